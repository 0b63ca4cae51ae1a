/*
 * Click handler that moves the focused collage image into the photo editor: it closes the popup,
 * puts a mutable copy of the stored bitmap in the editor's static field, and starts the editor
 * expecting a result.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditPhotoClickListener6 implements View.OnClickListener{

        final FragmentCollageFourtyTwo fragment;

        EditPhotoClickListener6(FragmentCollageFourtyTwo fragment) {
            this.fragment = fragment;
        }

        @Override
            public void onClick(View v) {
                fragment.mPopupWindow.dismiss();
                Bitmap temp = fragment.getStoredBitmap(fragment.focusedView);
                BPCM_PhotoEditorActivity.bitmap = temp.copy(temp.getConfig(), true);
                Intent editActivity = new Intent(fragment.getActivity(), BPCM_PhotoEditorActivity.class);
                editActivity.setAction(Intent.ACTION_MAIN);
                // The result arrives back in this fragment's onActivityResult with code 733.
                fragment.startActivityForResult(editActivity, 733);
            }

}
