/*
 * Dismisses the popup and launches the photo editor with a copy of the focused view's stored
 * bitmap, shared through the editor activity's static field.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener7 implements View.OnClickListener {
    final FragmentCollageThirtyThree fragment;

    EditPhotoClickListener7(FragmentCollageThirtyThree fragmentCollageThirtyThree) {
        fragment = fragmentCollageThirtyThree;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        // A null stored bitmap for focusedView would throw at the copy, so one must exist.
        Bitmap b = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = b.copy(b.getConfig(), true);
        Intent openCurImage = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        openCurImage.setAction(Intent.ACTION_MAIN);
        // The result is delivered to this fragment tagged 733.
        fragment.startActivityForResult(openCurImage, 733);
    }
}
