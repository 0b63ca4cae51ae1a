package com.evvobex.babyphotocollagemaker.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

/**
 * A row of text tabs added in code. A tap reports the tab's index and tag; the listener marks the
 * tab itself with setTabSelected.
 */
public class CustomTabHost extends LinearLayout {
    private OnTabClickListener listener;

    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(String title, final String tag) {
        final int index = getChildCount();
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTag(tag);
        tab.setGravity(Gravity.CENTER);
        tab.setTextColor(Color.BLACK);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        tab.setPadding(padding, padding, padding, padding);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTabClick(index, tag);
                }
            }
        });
        addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights tab index and clears the others; it does not call the listener.
     */
    public void setTabSelected(int index) {
        int selectColor = ContextCompat.getColor(getContext(), R.color.layout_background_color_select);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == index ? selectColor : 0);
        }
    }
}
