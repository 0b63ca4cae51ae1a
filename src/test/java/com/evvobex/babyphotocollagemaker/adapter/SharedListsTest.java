package com.evvobex.babyphotocollagemaker.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.customview.CustomTabHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedListsTest {
    private static final int[] ICONS = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4,
            R.drawable.sticker5, R.drawable.sticker6, R.drawable.sticker7, R.drawable.sticker8, R.drawable.sticker9,
            R.drawable.sticker10, R.drawable.sticker11, R.drawable.sticker12};
    private static final String[] NAMES = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l"};
    private AppCompatActivity activity;
    private final List<String> taps = new ArrayList<>();
    private int selectColor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        selectColor = ContextCompat.getColor(activity, R.color.layout_background_color_select);
    }

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static int background(View v) {
        return v.getBackground() == null ? 0 : ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void effectsListReportsTapsAndShowsTheSelectedStrength() {
        EffectAdapter adapter = new EffectAdapter(activity, ICONS, NAMES);
        adapter.setOnItemClickListner(new EffectSelectionListener() {
            public void onImageClick(int position, int id) { taps.add("pick " + position + " " + id); }
            public void onImageReClick(int position, int id) { taps.add("again " + position); }
        });
        RecyclerView list = show(adapter);
        row(list, 2).performClick();
        adapter.setSelected(2);
        row(list, 2).performClick();
        assertEquals(List.of("pick 2 " + ICONS[2], "again 2"), taps);
        adapter.setSelected_position_progress(70);
        assertEquals("70", ((TextView) row(list, 2).findViewById(R.id.progress_text)).getText().toString());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.progress_text).getVisibility());
    }

    @Test
    public void footerAndColourListsReportTapsAndMarkTheSelectedRow() {
        BackgroundImageAdapter footer = new BackgroundImageAdapter(activity, ICONS, NAMES);
        footer.setOnItemClickListner((position, icon) -> taps.add("footer " + position + " " + icon));
        RecyclerView footerList = show(footer);
        row(footerList, 3).findViewById(R.id.linear).performClick();
        footer.setSelected(3);
        assertEquals(selectColor, background(row(footerList, 3).findViewById(R.id.linear)));
        assertEquals(0, background(row(footerList, 2).findViewById(R.id.linear)));

        String[] pallete = activity.getResources().getStringArray(R.array.pallete);
        ColorAdapter colors = new ColorAdapter(activity, pallete);
        RecyclerView colorList = show(colors);
        colorList.addOnItemTouchListener(new RecyclerTouchListener(activity, (view, position) -> taps.add("colour " + position)));
        View tapped = row(colorList, 4);
        long t = SystemClock.uptimeMillis();
        colorList.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, tapped.getTop() + 5, 0));
        colorList.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, tapped.getTop() + 5, 0));
        colors.setSelectedByColor(Color.parseColor(pallete[4]));
        assertEquals(View.VISIBLE, row(colorList, 4).findViewById(R.id.view_image).getVisibility());
        assertEquals(View.INVISIBLE, row(colorList, 3).findViewById(R.id.view_image).getVisibility());
        assertEquals(List.of("footer 3 " + ICONS[3], "colour 4"), taps);

        CustomTabHost tabs = new CustomTabHost(activity, null);
        tabs.addTab("one", "t1");
        tabs.addTab("two", "t2");
        tabs.setOnTabClickListener((index, tag) -> taps.add("tab " + index + " " + tag));
        tabs.getChildAt(1).performClick();
        tabs.setTabSelected(1);
        assertEquals("tab 1 t2", taps.get(2));
        assertEquals(selectColor, background(tabs.getChildAt(1)));
        assertEquals(0, background(tabs.getChildAt(0)));
    }

    @Test
    public void stickerRowsFromEightOnStayLocked() {
        IconListAdapter adapter = new IconListAdapter(activity, ICONS, false);
        adapter.setListner((position, id) -> taps.add(position + " " + id));
        RecyclerView list = show(adapter);
        for (int i = 0; i < ICONS.length; i++) {
            assertEquals("row " + i, i < 8 ? View.GONE : View.VISIBLE, row(list, i).findViewById(R.id.imageView2).getVisibility());
        }
        row(list, 9).performClick();
        assertEquals(List.of("9 " + ICONS[9]), taps);
    }
}
