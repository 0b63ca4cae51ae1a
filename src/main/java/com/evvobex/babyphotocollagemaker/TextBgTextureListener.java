/*
 * Applies a background texture to the text, choosing the texture name from the clicked position.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

class TextBgTextureListener implements OnItemClickListener {
    final BPCM_FreeCollageActivity activity;
    final SeekBar seekBar;

    TextBgTextureListener(BPCM_FreeCollageActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The name is "btxt" followed by the position: position 3 gives "btxt3". The seek bar is
        // passed along with it.
        this.activity.setTextBgTexture("btxt" + String.valueOf(position), this.seekBar);
    }
}
