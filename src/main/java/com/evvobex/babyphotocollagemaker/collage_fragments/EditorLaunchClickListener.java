/*
 * Click handler for one entry of the fragment's popup. It hands the focused cell's photo to the
 * photo editor and starts the editor with request code 733; the fragment's onActivityResult stores
 * the edited photo back into that cell.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

class EditorLaunchClickListener implements View.OnClickListener {
    final FragmentCollageThirtyEight fragmentCollageThirtyEight;

    EditorLaunchClickListener(FragmentCollageThirtyEight fragmentCollageThirtyEight) {
        this.fragmentCollageThirtyEight = fragmentCollageThirtyEight;
    }

    @Override
    public void onClick(View v) {
        this.fragmentCollageThirtyEight.mPopupWindow.dismiss();
        Bitmap b = this.fragmentCollageThirtyEight.getStoredBitmap(this.fragmentCollageThirtyEight.focusedView);
        // The editor reads its input from this static field. It gets a mutable copy, so edits
        // never touch the bitmap held in the shared list.
        BPCM_PhotoEditorActivity.bitmap = b.copy(b.getConfig(), true);
        Intent intent = new Intent(this.fragmentCollageThirtyEight.getActivity(), BPCM_PhotoEditorActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        this.fragmentCollageThirtyEight.startActivityForResult(intent, 733);
    }
}
