/*
 * Dismisses the popup, puts a mutable copy of the focused view's stored bitmap in the editor's
 * static field, and starts the editor for a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

final class EditClickListener2 implements View.OnClickListener {
    final FragmentCollageFourtyEight fragment;

    EditClickListener2(FragmentCollageFourtyEight fragment) {
        this.fragment = fragment;
    }

    /**
     * The editor reads its input from the static BPCM_PhotoEditorActivity.bitmap. Request code 733
     * brings its result back to onActivityResult.
     */
    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap b = this.fragment.getStoredBitmap(this.fragment.focusedView);
        // The copy is a new mutable bitmap with the original config, so the editor works on its
        // own bitmap, not the fragment's stored one.
        BPCM_PhotoEditorActivity.bitmap = b.copy(b.getConfig(), true);
        Intent intent = new Intent(this.fragment.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        // Android delivers the editor's result to this fragment's onActivityResult with
        // requestCode 733.
        this.fragment.startActivityForResult(intent, 733);
    }
}
