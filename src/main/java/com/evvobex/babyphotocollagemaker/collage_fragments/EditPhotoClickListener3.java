/*
 * Click handler that opens the photo editor on the focused cell's stored image, passing a copy
 * through a static field and waiting for the editor's result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener3 implements View.OnClickListener {
    final FragmentCollageFour fragment;


    EditPhotoClickListener3(FragmentCollageFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        // This throws if no bitmap is stored for focusedView, since the copy below dereferences
        // it.
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(),true);
        Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(intent, 733);
    }
}
