/*
 * Sends the focused image to the photo editor: the popup is closed, a mutable copy of the stored
 * bitmap is placed in the editor's static field, and the editor is launched expecting a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditClickListener6 implements View.OnClickListener {
        final FragmentCollageThirtyOne fragment;
        EditClickListener6(FragmentCollageThirtyOne fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.mPopupWindow.dismiss();
            Bitmap bitmap = fragment.getStoredBitmap(fragment.focusedView);
            // Copying means edits never touch the bitmap the fragment keeps.
            BPCM_PhotoEditorActivity.bitmap = bitmap.copy(bitmap.getConfig(), true);
            Intent intent = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
            intent.setAction(Intent.ACTION_MAIN);
            // 733: photo editor request
            fragment.startActivityForResult(intent, 733);
        }
    }
