/*
 * On click, closes the popup and launches the photo editor with a copy of the focused view's
 * stored bitmap, handed over through a static field because the intent holds no extras.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener12 implements View.OnClickListener {
    final FragmentCollageTwentyTwo fragment;

    EditPhotoClickListener12(FragmentCollageTwentyTwo fragmentCollageTwentyTwo) {
        this.fragment = fragmentCollageTwentyTwo;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap bitmap = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent i = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        i.setAction(Intent.ACTION_MAIN);
        // The editor's result is delivered back to this fragment with request code 733.
        this.fragment.startActivityForResult(i, 733);
    }
}
