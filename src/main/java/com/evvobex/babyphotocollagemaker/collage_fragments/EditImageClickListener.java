/*
 * Opens the photo editor from the popup's edit action. It dismisses the popup, takes a mutable
 * copy of the focused cell's bitmap and hands it to the editor through that activity's static
 * field. It then starts the editor with request code 733, which the fragment's onActivityResult
 * uses to store the edited result back into the same slot.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditImageClickListener implements View.OnClickListener {
    final FragmentCollageTwentyEight fragment;

    EditImageClickListener(FragmentCollageTwentyEight frag) {
        fragment = frag;
    }

    @Override
    public void onClick(View v) {
        fragment.mPopupWindow.dismiss();
        Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        Intent startMain = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        startMain.setAction(Intent.ACTION_MAIN);
        fragment.startActivityForResult(startMain, 733);
    }
}
