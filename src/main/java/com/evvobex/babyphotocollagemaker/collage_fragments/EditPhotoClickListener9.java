/*
 * Runs the same edit flow for FragmentCollageTwentyFive: it dismisses the popup, stores a mutable
 * copy of the focused view's bitmap in BPCM_PhotoEditorActivity.bitmap, and launches that
 * activity.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener9 implements View.OnClickListener {
    final FragmentCollageTwentyFive fragment;

    EditPhotoClickListener9(FragmentCollageTwentyFive fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap getStorage = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = getStorage.copy(getStorage.getConfig(), true);
        Intent photoEditorIntent = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        photoEditorIntent.setAction(Intent.ACTION_MAIN);
        // The fragment, not its activity, starts the request, so the result comes back to this
        // fragment's onActivityResult with request code 733.
        this.fragment.startActivityForResult(photoEditorIntent, 733);
    }
}
