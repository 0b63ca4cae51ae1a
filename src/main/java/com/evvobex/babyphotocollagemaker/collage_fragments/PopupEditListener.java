/*
 * Sends the focused cell's photo to the photo editor through its static bitmap field and starts
 * the editor with request code 733. The fragment's onActivityResult then writes the edited photo
 * back into that cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class PopupEditListener implements View.OnClickListener {
    final FragmentCollageEight fragment;

    PopupEditListener(FragmentCollageEight fragmentCollageEight) {
        this.fragment = fragmentCollageEight;
    }

    public void onClick(View view) {
        // Closes the popup first so it does not stay over the editor. getStoredBitmap already
        // returns a copy, and that copy is copied again here.
        this.fragment.mPopupWindow.dismiss();
        Bitmap bit = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bit.copy(bit.getConfig(), true);
        Intent intent = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        this.fragment.startActivityForResult(intent, 733);
    }
}
