/*
 * Opens the photo editor on the focused image: the popup is dismissed, a copy of the stored bitmap
 * is placed in the editor activity's static field, and the editor starts for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener10 implements View.OnClickListener {

    /**
     * Outer instance.
     */
    final FragmentCollageTwentyNine fragment;

    EditPhotoClickListener10(FragmentCollageTwentyNine f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();

        Bitmap b = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = b.copy(b.getConfig(), true);

        Intent toEdit = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        toEdit.setAction(Intent.ACTION_MAIN);
        // The result arrives at this fragment's onActivityResult with the PHOTO_EDITOR code.
        fragment.startActivityForResult(toEdit, FragmentCollageTwentyNine.PHOTO_EDITOR);
    }
}
