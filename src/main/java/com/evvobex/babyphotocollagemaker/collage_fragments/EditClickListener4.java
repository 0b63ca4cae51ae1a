/*
 * Click handler that sends the focused collage image to the photo editor, passing a copy through a
 * static field since the intent carries no extras, then waits for the editor's result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditClickListener4 implements View.OnClickListener {
    final FragmentCollageSeventeen fragment;

    EditClickListener4(FragmentCollageSeventeen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap bmp = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bmp.copy(bmp.getConfig(), true);
        Intent photoEditorIntent = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        photoEditorIntent.setAction(Intent.ACTION_MAIN);
        // The result comes back to this fragment's onActivityResult tagged 733.
        this.fragment.startActivityForResult(photoEditorIntent, 733);
    }
}
