/*
 * Closes the popup and opens the photo editor on a copy of the focused view's stored bitmap,
 * passed through the editor's static field.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditClickListener8 implements View.OnClickListener {

    final FragmentCollageTwenty fragment;

    EditClickListener8(FragmentCollageTwenty fragmentcollagetwenty) {
        fragment = fragmentcollagetwenty;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        Bitmap bm = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bm.copy(bm.getConfig(), true);
        Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // The request code here is the fragment's MODE_EFFECT field rather than a literal, so the
        // result arrives tagged with that value.
        fragment.startActivityForResult(intent, fragment.MODE_EFFECT);
    }
}
