/*
 * Sends the focused collage image to the photo editor by closing the popup, storing a mutable copy
 * of its bitmap in the editor's static field, and starting the editor for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener11 implements View.OnClickListener {
    final FragmentCollageTwentyThreee fragment;

    EditPhotoClickListener11(FragmentCollageTwentyThreee fragmentCollageBabyThree) {
        this.fragment = fragmentCollageBabyThree;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        // focusedView must map to a stored bitmap, since a null result would throw at the copy.
        Bitmap bitmap = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent openEditor = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        openEditor.setAction(Intent.ACTION_MAIN);
        this.fragment.startActivityForResult(openEditor, 733);
    }
}
