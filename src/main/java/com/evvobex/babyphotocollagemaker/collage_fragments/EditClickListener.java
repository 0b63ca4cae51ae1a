/*
 * Sends the focused collage photo to the photo editor screen from the popup menu. It hands a
 * private copy of the cell's bitmap over through the editor's static field rather than through the
 * intent. It starts the editor for a result with code 733, so the fragment's onActivityResult can
 * store the edited image back into the same cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditClickListener implements View.OnClickListener {
    private final FragmentCollageExtraTwo fragment;

    EditClickListener(FragmentCollageExtraTwo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        // focusedView must be one of the seven image views; it is set by the gesture callback when
        // the user touches a cell.
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        // The static field is the hand-off to the editor, and a separate mutable copy is given so
        // edits there never alter the bitmap held in selectedBitmaps.
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // Started from the fragment rather than the activity so the result comes back to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, FragmentCollageExtraTwo.REQUEST_CODE_GALLERY_FOR_PHOTO_EDITOR);
    }
}
