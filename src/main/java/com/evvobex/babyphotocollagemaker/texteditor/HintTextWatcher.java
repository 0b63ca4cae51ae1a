/*
 * Shows the hint label only while the editor is empty. Each text change sets hint_txt to VISIBLE
 * when the length is 0 and to GONE, which drops it from layout, otherwise. The other two callbacks
 * do nothing.
 */
package com.evvobex.babyphotocollagemaker.texteditor;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class HintTextWatcher implements TextWatcher {
    final BPCM_TextActivity activity;

    HintTextWatcher(BPCM_TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.hint_txt.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
