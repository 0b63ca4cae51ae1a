/*
 * Sends a tap to the IconAdapter listener as onImageClick when its fixed position differs from
 * selected_position, or as onImageReClick when that position is already selected; the selection
 * itself is left unchanged.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class ReClickListener implements android.view.View.OnClickListener {
    final IconAdapter adapter;
    final int position;

    ReClickListener(IconAdapter iconAdapter, int position) {
        this.adapter = iconAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.selected_position != this.position) {

            this.adapter.listener.onImageClick(this.position, this.adapter.iconImages[this.position]);
        } else {
            this.adapter.listener.onImageReClick(this.position, this.adapter.iconImages[this.position]);
        }

    }
}
