/*
 * Maps a tap on the text background texture list to a texture name and passes it, with the held
 * seek bar, to setTextBgTexture.
 */
package com.evvobex.babyphotocollagemaker;

import android.view.View;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;

class TextBgTextureClickListener implements OnItemClickListener {

    final BPCM_CollageEditorActivity activity;
    final SeekBar seekBar;

    TextBgTextureClickListener(BPCM_CollageEditorActivity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The name joins "btxt" and the position, so position 4 gives "btxt4".
        activity.setTextBgTexture("btxt" + String.valueOf(position), seekBar);
    }
}
