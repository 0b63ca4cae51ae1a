package com.evvobex.babyphotocollagemaker;

import android.graphics.Color;
import android.view.View;

import com.evvobex.babyphotocollagemaker.adapter.OnItemClickListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextColorItemClickListener implements OnItemClickListener {
final BPCM_FreeCollageActivity activity; TextColorItemClickListener(BPCM_FreeCollageActivity activity) { this.activity = activity;}
/**
 * Acts only when a text was last edited. Then the palette entry at position sets its color,
 * textColorSet and colorPos. Color.parseColor throws on an entry it cannot parse.
 */
public void onItemClick(View view, int position) {AutofitTextRel textRel = this.activity.getLastEditedText();if (textRel != null) {textRel.setTextColor(Color.parseColor(this.activity.pallete[position]));textRel.setBorderVisibility(true);this.activity.textColorSet = Color.parseColor(this.activity.pallete[position]);this.activity.colorPos = position;}}}
