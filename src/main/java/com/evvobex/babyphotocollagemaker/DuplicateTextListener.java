/*
 * Copies every text widget in txt_sticker_rel that shows a border. Each copy takes the original's
 * text info, gets a fresh view id and becomes the touched widget, and the colour panel slides up
 * with footer item 3 selected.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class DuplicateTextListener implements View.OnClickListener {
    final BPCM_FreeCollageActivity activity;

    DuplicateTextListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi", "WrongConstant"})
    public void onClick(View view) {
        // The count is read once, so copies added inside the loop are not visited again and are
        // not copied in turn.
        int size = activity.txt_sticker_rel.getChildCount();
        for (int i = 0; i < size; i++) {
            View child = activity.txt_sticker_rel.getChildAt(i);
            if ((child instanceof AutofitTextRel) && ((AutofitTextRel) child).getBorderVisibility()) {
                AutofitTextRel textInfoWidget = new AutofitTextRel(activity);
                activity.txt_sticker_rel.addView(textInfoWidget);
                activity.removeImageViewControll();
                textInfoWidget.setTextInfo(((AutofitTextRel) child).getTextInfo());
                // A generated id keeps the copy from sharing an id with the widget it came from.
                textInfoWidget.setId(View.generateViewId());
                textInfoWidget.setOnTouchCallbackListener(activity);
                activity.onTouchDown(textInfoWidget); // bordered and last edited, as a tap makes it
                activity.footer_adapter.setSelected(3);
                activity.color_container.startAnimation(activity.animSlideUp);
                activity.color_container.setVisibility(View.VISIBLE);
            }
        }
    }
}
