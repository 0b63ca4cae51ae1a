/*
 * Closes the popup and sends a copy of the focused view's stored bitmap to the photo editor via
 * its static field, starting it for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener4 implements View.OnClickListener {
    final FragmentCollageFourtyFive fragment;

    EditPhotoClickListener4(FragmentCollageFourtyFive f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // The result returns to this fragment's onActivityResult tagged 733.
        fragment.startActivityForResult(intent, 733);
    }
}
