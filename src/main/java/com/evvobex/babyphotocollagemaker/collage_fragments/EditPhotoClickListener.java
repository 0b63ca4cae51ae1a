/*
 * Sends the focused collage photo to the photo editor from the popup entry with id delete. The
 * editor gets its input through a static field and answers with request code 733, which the
 * fragment's onActivityResult handles.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

/** @noinspection ALL*/
class EditPhotoClickListener implements View.OnClickListener {

    final FragmentCollageEighteen fragment;

    EditPhotoClickListener(FragmentCollageEighteen fragmentCollageEighteen) {
        this.fragment = fragmentCollageEighteen;
    }

    @Override
    public void onClick(View view) {
        fragment.mPopupWindow.dismiss();
        // getStoredBitmap already returns a copy; copying again gives the editor its own mutable
        // bitmap, detached from the one that was read.
        Bitmap toEdit = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = toEdit.copy(toEdit.getConfig(), true);
        Intent editIntent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        editIntent.setAction(Intent.ACTION_MAIN);
        // Starting it through the fragment rather than the activity routes the result back to this
        // fragment's onActivityResult.
        fragment.startActivityForResult(editIntent, 733);
    }
}
