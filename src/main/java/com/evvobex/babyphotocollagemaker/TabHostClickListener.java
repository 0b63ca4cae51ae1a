/*
 * Switches the background panel between its four tabs. On each click it marks the tab selected and
 * resets the shared views: bg_recycler is shown, the colour list and colour container are hidden,
 * and blur follows numBgBlur. Tabs 0 and 1 load different icon arrays into the same bg_adapter and
 * restore the selection kept in textNum or bgNum. Tabs 2 and 3 hide bg_recycler and show the
 * colour layout or imgRecShow, selecting colNum.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvobex.babyphotocollagemaker.customview.OnTabClickListener;

class TabHostClickListener implements OnTabClickListener {
    final BPCM_FreeCollageActivity activity;
    final RecyclerView colorRecyclerView;

    TabHostClickListener(BPCM_FreeCollageActivity activity, RecyclerView colorRecyclerView) {
        this.activity = activity;
        this.colorRecyclerView = colorRecyclerView;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onTabClick(int index, String tag) {
        activity.tabhost.setTabSelected(index);
        // These resets run before the tab branches, so each branch only needs to show its own
        // views.
        this.colorRecyclerView.setVisibility(View.GONE);
        activity.bg_recycler.setVisibility(View.VISIBLE);
        activity.color_container.setVisibility(View.GONE);
        // This selection is set again from textNum or bgNum in tabs 0 and 1, but tabs 2 and 3 keep
        // the 500 set here.
        activity.bg_adapter.setSelected(500);
        if (activity.numBgBlur) {
            activity.relativeBlur.setVisibility(View.VISIBLE);
        } else {
            activity.relativeBlur.setVisibility(View.GONE);
        }
        // Tab 0 stores its scroll position and selection in textNum. For example, with textNum 12
        // it scrolls to item 12 and selects it.
        if (index == 0) {
            activity.bg_adapter.setIconImages(activity.bgIconArr);
            activity.bg_adapter.notifyDataSetChanged();
            activity.bg_recycler.scrollToPosition(activity.textNum);
            activity.bg_adapter.setSelected(activity.textNum);
            // checkTextOrBack is false for tab 0 and true for tab 1, marking which of the two icon
            // sets is showing.
            activity.checkTextOrBack = false;
            activity.colorLayoutRec.setVisibility(View.GONE);
            activity.imgRecShow.setVisibility(View.GONE);
            // imageColRel shows only on tab 0 and only while numBGSelection is set; every other
            // tab hides it.
            if (activity.numBGSelection) {
                activity.imageColRel.setVisibility(View.VISIBLE);
            } else {
                activity.imageColRel.setVisibility(View.GONE);
            }
        } else if (index == 1) {
            activity.bg_adapter.setIconImages(activity.bgIconArrBackground);
            activity.imageColRel.setVisibility(View.GONE);
            activity.bg_adapter.notifyDataSetChanged();
            activity.bg_recycler.scrollToPosition(activity.bgNum);
            activity.bg_adapter.setSelected(activity.bgNum);
            activity.checkTextOrBack = true;
            activity.colorLayoutRec.setVisibility(View.GONE);
            activity.imgRecShow.setVisibility(View.GONE);
        } else if (index == 2) {
            activity.imageColRel.setVisibility(View.GONE);
            activity.bg_recycler.setVisibility(View.GONE);
            this.colorRecyclerView.setVisibility(View.VISIBLE);
            activity.colorLayoutRec.setVisibility(View.VISIBLE);
            activity.imgRecShow.setVisibility(View.GONE);
            // The colour adapter may still be null, so the selection is set only when it exists.
            if (activity.colorAdapter != null) {
                activity.colorAdapter.setSelected(activity.colNum);
            }
        } else if (index == 3) {
            activity.imageColRel.setVisibility(View.GONE);
            activity.bg_recycler.setVisibility(View.GONE);
            activity.colorLayoutRec.setVisibility(View.GONE);
            activity.imgRecShow.setVisibility(View.VISIBLE);
            if (activity.colorAdapter != null) {
                activity.colorAdapter.setSelected(activity.colNum);
            }
        }
    }
}
