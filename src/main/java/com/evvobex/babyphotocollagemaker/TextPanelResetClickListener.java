/*
 * Returns the text editing area to its control panel. The four tab views for font, color, shadow
 * and background lose their fill, and the four matching sub-panels are hidden. All nine views come
 * from the constructor, so the listener works on whichever layouts the caller passes; the activity
 * field is stored but not read here.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Clears the text tab highlights and shows the text control panel.
 */
class TextPanelResetClickListener implements View.OnClickListener {
    final BPCM_CollageEditorActivity activity;
    final RelativeLayout textFont;
    final RelativeLayout textColor;
    final RelativeLayout textShadow;
    final RelativeLayout textBg;
    final RelativeLayout relativeTextControl;
    final RelativeLayout relativeTextFont;
    final RelativeLayout relativeTextColor;
    final RelativeLayout relativeTextShadow;
    final RelativeLayout relativeTextBg;

    TextPanelResetClickListener(BPCM_CollageEditorActivity activity, RelativeLayout textFont, RelativeLayout textColor, RelativeLayout textShadow, RelativeLayout textBg, RelativeLayout relativeTextControl, RelativeLayout relativeTextFont, RelativeLayout relativeTextColor, RelativeLayout relativeTextShadow, RelativeLayout relativeTextBg) {
        this.activity = activity;
        this.textFont = textFont;
        this.textColor = textColor;
        this.textShadow = textShadow;
        this.textBg = textBg;
        this.relativeTextControl = relativeTextControl;
        this.relativeTextFont = relativeTextFont;
        this.relativeTextColor = relativeTextColor;
        this.relativeTextShadow = relativeTextShadow;
        this.relativeTextBg = relativeTextBg;
    }

    /**
     * Passing 0 makes each tab background fully transparent. The control panel is made visible and
     * its four sibling panels GONE, so it is the only one of these five panels left showing.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        textFont.setBackgroundColor(0);
        textColor.setBackgroundColor(0);
        textShadow.setBackgroundColor(0);
        textBg.setBackgroundColor(0);
        relativeTextControl.setVisibility(View.VISIBLE);
        relativeTextFont.setVisibility(View.GONE);
        relativeTextColor.setVisibility(View.GONE);
        relativeTextShadow.setVisibility(View.GONE);
        relativeTextBg.setVisibility(View.GONE);
    }
}
