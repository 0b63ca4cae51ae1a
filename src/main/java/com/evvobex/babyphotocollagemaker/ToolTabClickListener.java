/*
 * Switches the background tool tabs. It marks the tab selected and resets the shared panels, then
 * builds the view for the chosen tab: tabs 0 and 1 show icon lists in bg_recycler, tab 2 the color
 * list, and tab 3 imgRecShow. It reads selection state kept on the activity (textNum, bgNum,
 * colNum, numBgBlur, numBGSelection) and writes checkTextOrBack.
 */
package com.evvobex.babyphotocollagemaker;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evvobex.babyphotocollagemaker.customview.OnTabClickListener;

class ToolTabClickListener implements OnTabClickListener {
    final BPCM_CollageEditorActivity activity;
    final RecyclerView colorRecyclerView;

    ToolTabClickListener(BPCM_CollageEditorActivity activity, RecyclerView colorRecyclerView) {
        this.activity = activity;
        this.colorRecyclerView = colorRecyclerView;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onTabClick(int tabId, String tag) {
        activity.tabhost.setTabSelected(tabId);
        colorRecyclerView.setVisibility(View.GONE);
        activity.bg_recycler.setVisibility(View.VISIBLE);
        activity.color_container.setVisibility(View.GONE);
        // Selection 500 is applied for every tab first. Tabs 0 and 1 then replace it with their
        // saved index, while tabs 2 and 3 leave it.
        activity.bg_adapter.setSelected(500);
        if (activity.numBgBlur) {
            activity.relativeBlur.setVisibility(View.VISIBLE);
        } else {
            activity.relativeBlur.setVisibility(View.GONE);
        }

        // Tabs 0 and 1 share bg_recycler and differ only in icon array, saved position and
        // checkTextOrBack, which is false for tab 0 and true for tab 1.
        if (tabId == 0) {
            activity.bg_adapter.setIconImages(activity.bgIconArr);
            if (activity.numBGSelection) {
                activity.imageColRel.setVisibility(View.VISIBLE);
            }

            activity.bg_adapter.notifyDataSetChanged();
            activity.bg_recycler.scrollToPosition(activity.textNum);
            activity.bg_adapter.setSelected(activity.textNum);
            activity.checkTextOrBack = false;
        } else if (tabId == 1) {
            activity.bg_adapter.setIconImages(activity.bgIconArrBackground);
            activity.imageColRel.setVisibility(View.GONE);
            activity.bg_adapter.notifyDataSetChanged();
            activity.bg_recycler.scrollToPosition(activity.bgNum);
            activity.bg_adapter.setSelected(activity.bgNum);
            activity.checkTextOrBack = true;
        } else if (tabId == 2) {
            activity.bg_recycler.setVisibility(View.GONE);
            colorRecyclerView.setVisibility(View.VISIBLE);
            activity.colorLayoutRec.setVisibility(View.VISIBLE);
            activity.imgRecShow.setVisibility(View.GONE);
            activity.imageColRel.setVisibility(View.GONE);
            if (activity.colorAdapter != null) {
                activity.colorAdapter.setSelected(activity.colNum);
            }
            // Tabs 2 and 3 return early to skip the hiding of colorLayoutRec and imgRecShow below,
            // which would undo the panel each has just shown. Any other id returns after only the
            // common reset.
            return;
        } else if (tabId == 3) {
            activity.imageColRel.setVisibility(View.GONE);
            activity.bg_recycler.setVisibility(View.GONE);
            activity.colorLayoutRec.setVisibility(View.GONE);
            activity.imgRecShow.setVisibility(View.VISIBLE);
            return;
        } else {
            return;
        }

        activity.colorLayoutRec.setVisibility(View.GONE);
        activity.imgRecShow.setVisibility(View.GONE);
    }
}
