/*
 * Applies the palette entry at the tapped position to the last edited text and records it as
 * colorPos, tempColor and textColorSet. With no text being edited, the tap does nothing.
 */
package com.evvobex.babyphotocollagemaker;

import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

// Item click listener for the color palette: applies the color to the last edited text
class PaletteItemClickListener implements OnItemClickListener {
    final BPCM_CollageEditorActivity activity;

    PaletteItemClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        AutofitTextRel text_editText = this.activity.getLastEditedText();
        if (text_editText != null) {
            // Entries are color strings for Color.parseColor, which throws on a malformed entry,
            // and position must fall within pallete.
            text_editText.setTextColor(Color.parseColor(this.activity.pallete[position]));
            text_editText.setBorderVisibility(true);
            this.activity.colorPos = position;
            this.activity.tempColor = Color.parseColor(this.activity.pallete[position]);
            this.activity.textColorSet = Color.parseColor(this.activity.pallete[position]);
        }
    }
}
