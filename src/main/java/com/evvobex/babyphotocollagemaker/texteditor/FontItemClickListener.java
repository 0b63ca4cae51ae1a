/*
 * Applies the font chosen from the font list to the text editor.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.graphics.Typeface;
import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final BPCM_TextActivity activity;

    FontItemClickListener(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.fontName = ((String) activity.adapter.getItem(position));
        // The text is saved before the typeface changes and set back afterwards. The view is then
        // invalidated so it redraws in the new font. The adapter item is used as an asset path for
        // Typeface.createFromAsset.
        Editable text = activity.autoFitEditText.getText();
        activity.autoFitEditText.setTypeface(Typeface.createFromAsset(activity.getAssets(), activity.fontName));
        activity.autoFitEditText.setText(text);
        activity.autoFitEditText.invalidate();
        activity.adapter.setSelected(position);
    }
}
