/*
 * Hides the popup, copies the focused image's stored bitmap into the editor activity's static
 * field, then starts the editor for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener2 implements View.OnClickListener {
    final FragmentCollageFifteen fragment;

    EditPhotoClickListener2(FragmentCollageFifteen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        // This is a separate mutable copy, so changes in the editor do not reach the stored
        // original.
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent i = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        i.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(i, 733);
    }
}
