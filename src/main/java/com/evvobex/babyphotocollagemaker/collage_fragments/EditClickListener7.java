/*
 * Launches the photo editor for the focused collage cell after closing the popup, handing over a
 * mutable copy of that cell's stored bitmap through a static field.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditClickListener7 implements View.OnClickListener {
    final FragmentCollageThirtyTwo fragment;

    EditClickListener7(FragmentCollageThirtyTwo fragment) {
        super();

        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.mPopupWindow.dismiss();
        Bitmap bitmap = this.fragment.getStoredBitmap(this.fragment.focusedView);
        BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
        // This is a raw Class, hence the suppressed warning, and the intent still targets the
        // editor activity.
        @SuppressWarnings("rawtypes")
        Class editorClass = BPCM_PhotoEditorActivity.class;
        Intent intent = new Intent(this.fragment.getActivity(), editorClass);
        intent.setAction(Intent.ACTION_MAIN);
        // Results return to this fragment tagged 733.
        this.fragment.startActivityForResult(intent, 733);
    }
}
