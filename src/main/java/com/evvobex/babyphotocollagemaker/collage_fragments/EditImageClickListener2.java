/*
 * Click handler that hides the popup, copies the focused cell's stored bitmap into the editor
 * activity's static field and starts that editor for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditImageClickListener2 implements View.OnClickListener {
    final FragmentCollageTwentySeven fragment;

    EditImageClickListener2(FragmentCollageTwentySeven fragmentCollageTwentySeven) {
        fragment = fragmentCollageTwentySeven;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();

        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        // The copy is mutable and separate, so edits leave the fragment's own bitmap unchanged; a
        // null stored bitmap would throw here.
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent photoEditIntent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        photoEditIntent.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(photoEditIntent, 733);
    }
}
