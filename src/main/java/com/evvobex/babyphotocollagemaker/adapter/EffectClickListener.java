/*
 * Routes a tap on an effect item to the adapter's listener: onImageClick when the position differs
 * from selected_position, onImageReClick when it matches; it never changes selected_position
 * itself.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

class EffectClickListener implements android.view.View.OnClickListener {
    final EffectAdapter adapter;
    final int position;

    EffectClickListener(EffectAdapter effectAdapter, int position) {
        this.adapter = effectAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.selected_position != this.position) {
            // A new selection first resets the adapter's progress value to 50.
            this.adapter.selected_position_progress = 50;
            this.adapter.listener.onImageClick(this.position, this.adapter.iconImages[this.position]);
        } else {
            this.adapter.listener.onImageReClick(this.position, this.adapter.iconImages[this.position]);
        }

    }
}
