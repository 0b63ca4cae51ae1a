/*
 * Opens the photo editor for the focused image: dismisses the popup, stores a mutable copy of its
 * bitmap in the editor's static field, and starts the editor for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener5 implements View.OnClickListener {

    final FragmentCollageFourtySix fragment;

    EditPhotoClickListener5(FragmentCollageFourtySix fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        Bitmap storedBitmap = fragment.getStoredBitmap(fragment.focusedView);
        // The copy keeps editor changes away from the bitmap the fragment holds.
        BPCM_PhotoEditorActivity.bitmap = storedBitmap.copy(storedBitmap.getConfig(), true);
        Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(intent, 733);
    }
}
