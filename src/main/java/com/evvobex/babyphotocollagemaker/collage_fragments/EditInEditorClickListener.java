/*
 * Closes the popup, then opens the photo editor on a writable copy of the focused cell's bitmap,
 * handing it over through the editor's static bitmap field. Request code 733 makes the fragment's
 * onActivityResult store the edited result back into that cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditInEditorClickListener implements View.OnClickListener {
    final FragmentCollageTwentyFour fragment;

    EditInEditorClickListener(FragmentCollageTwentyFour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap storedBitmap = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = storedBitmap.copy(storedBitmap.getConfig(), true);
        Intent intent = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        this.fragment.startActivityForResult(intent, 733);
    }
}
