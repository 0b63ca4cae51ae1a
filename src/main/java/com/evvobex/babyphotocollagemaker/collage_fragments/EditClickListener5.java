/*
 * Closes the popup and opens the photo editor on the focused view's stored bitmap, shared as a
 * copy through the editor activity's static field.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditClickListener5 implements View.OnClickListener {
    final FragmentCollageThirty fragment;

    EditClickListener5(FragmentCollageThirty fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
        // getStoredBitmap must return a bitmap for focusedView, since a null one would throw at
        // the copy below.
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(intent, 733);
    }
}
