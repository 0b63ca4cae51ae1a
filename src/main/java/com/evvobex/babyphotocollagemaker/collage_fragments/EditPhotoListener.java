/*
 * Opens the photo editor from the popup. It closes the popup, passes a copy of the focused cell's
 * photo through the editor's static field, and starts the editor for a result under code 733,
 * which the fragment writes back into that cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoListener  implements View.OnClickListener {
    final FragmentCollageTen fragment;
    EditPhotoListener(FragmentCollageTen cl){
        fragment = cl;
    }
    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        final Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent i = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        i.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(i, 733);

    }
}
