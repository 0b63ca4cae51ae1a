/*
 * Closes the FragmentCollageTwelve popup, puts a mutable copy of the focused view's stored bitmap
 * in BPCM_PhotoEditorActivity's static bitmap field, then starts that activity for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener8 implements View.OnClickListener {

    final FragmentCollageTwelve fragment;

    EditPhotoClickListener8(FragmentCollageTwelve fragmentCollageTwelve) {
        this.fragment = fragmentCollageTwelve;
    }

    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        // The copy is a new bitmap, so edits to it leave the stored one unchanged; it must be set
        // before the launch below.
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent i = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        i.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(i, 733);
    }

}
