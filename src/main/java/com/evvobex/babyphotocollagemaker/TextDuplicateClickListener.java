/*
 * Duplicates text stickers. For each AutofitTextRel in txt_sticker_rel with a visible border, it
 * adds a new AutofitTextRel holding the same text info under a fresh view id, wires it to the
 * activity's touch callback, makes it the active sticker, and opens the color panel.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.view.View;

import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;

class TextDuplicateClickListener implements View.OnClickListener {

    final BPCM_CollageEditorActivity activity;

    TextDuplicateClickListener(BPCM_CollageEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})

    public void onClick(View view) {
        // The count is read before the loop, so copies appended during it sit past this bound and
        // are not visited.
        int childCount = activity.txt_sticker_rel.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = activity.txt_sticker_rel.getChildAt(i);
            if (childAt instanceof AutofitTextRel) {
                AutofitTextRel autofitTextRel = (AutofitTextRel) childAt;
                if (autofitTextRel.getBorderVisibility()) {
                    AutofitTextRel copy = new AutofitTextRel(activity);
                    // The copy is added before its text info is set.
                    activity.txt_sticker_rel.addView(copy);
                    activity.removeImageViewControll();
                    copy.setTextInfo(autofitTextRel.getTextInfo());
                    // generateViewId gives the copy an id that differs from the original's.
                    copy.setId(View.generateViewId());
                    copy.setOnTouchCallbackListener(activity);
                    activity.onTouchDown(copy); // bordered and last edited, as a tap makes it
                    // Footer position 3 is the text tab, so the footer shows text editing for the
                    // copy.
                    activity.footer_adapter.setSelected(3);
                    activity.color_container.startAnimation(activity.animSlideUp);
                    activity.color_container.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
