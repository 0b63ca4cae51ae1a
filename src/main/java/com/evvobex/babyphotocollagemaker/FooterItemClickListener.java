/*
 * Handles taps on the footer menu. Position 0 opens the image gallery to add photos, or shows a
 * warning once the collage holds maxSelectionSize images. Every other position first hides all
 * resource panels and then shows the one for its item: effects 1, backgrounds 2, add text 3,
 * stickers 4.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.adapter.BackgroundImageListener;

class FooterItemClickListener implements BackgroundImageListener {
    final BPCM_FreeCollageActivity activity;

    FooterItemClickListener(BPCM_FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onImageClick(int pos, int imageIndex) {
        if (pos == 0) {
            int imageCount = activity.getCardViewCount();
            // The gallery may pick only the free slots: with maxSelectionSize 9 and 4 images on
            // the collage, it is asked for at most 5.
            if (imageCount < activity.maxSelectionSize) {
                Intent intent = new Intent(activity, BPCM_ImageGalleryActivity.class);
                intent.putExtra("isOpenedForFreeCollage", true);
                intent.putExtra("needToClear", true);
                intent.putExtra("forAddMoreIMages", true);
                intent.putExtra("maxSelectionSize", activity.maxSelectionSize - imageCount);
                // The result comes back to the activity under the MORE_IMAGES request code.
                activity.startActivityForResult(intent, activity.MORE_IMAGES);
                return;
            }
            Toast.makeText(activity, activity.getResources().getString(R.string.selection_warning), Toast.LENGTH_SHORT).show();
            return;
        }
        // Everything is hidden first, so exactly one panel shows afterwards; a position above 4
        // leaves them all hidden.
        activity.footer_adapter.setSelected(pos);
        activity.res_container.setVisibility(View.VISIBLE);
        activity.effect_res_lay.setVisibility(View.GONE);
        activity.bg_res_lay.setVisibility(View.GONE);
        activity.linearLayoutPicker.setVisibility(View.GONE);
        activity.linearLayoutHue.setVisibility(View.GONE);
        activity.relativeLayoutSticker.setVisibility(View.GONE);
        if (pos == 1) {
            activity.effect_res_lay.setVisibility(View.VISIBLE);
        } else if (pos == 2) {
            activity.bg_res_lay.setVisibility(View.VISIBLE);
        } else if (pos == 3) {
            activity.addText();
        } else if (pos == 4) {
            activity.relativeLayoutSticker.setVisibility(View.VISIBLE);
        }
        // Position 0 returns before this line, so the image controls are removed only for the
        // other items.
        activity.removeImageViewControll();
    }
}
