/*
 * Opens the photo editor on the focused cell's image: the popup closes, a copy of the stored
 * bitmap goes into the editor's static field, and the editor starts for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

final class EditClickListener3 implements View.OnClickListener {
    final FragmentCollageNineteen fragment;

    EditClickListener3(FragmentCollageNineteen nineteen) {
        this.fragment = nineteen;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap bitmap = this.fragment.getStoredBitmap(this.fragment.focusedView);
        // The copy is mutable, so editing leaves the stored bitmap alone; a null stored bitmap
        // would throw here.
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent intent = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        this.fragment.startActivityForResult(intent, 733);
    }
}
