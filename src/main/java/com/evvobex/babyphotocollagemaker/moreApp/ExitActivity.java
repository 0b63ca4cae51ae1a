/*
 * Shows the exit screen: a toolbar, a three-column grid of apps from the static ourApps list, and
 * cancel and exit buttons. Cancel finishes only this activity, while exit and the back key both
 * finish every activity in the task's affinity. The adapter and view holders read ourApps
 * directly, so it must be filled before the grid binds.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

import java.util.ArrayList;

public class ExitActivity extends AppCompatActivity {
    Context ctx;
    AppAdapter mAdapter;
    CardView lv_card_view;
    int width, height;
    /**
     * Static and public, so one list is shared by the adapter, the view holders and any code that
     * fills it.
     */
    public static ArrayList<AppInfo> ourApps = new ArrayList<>();
    RecyclerView recyclerview;
    LinearLayoutManager mLayoutManager;
    TextView iv_cancel, iv_exit;
    Toolbar toolbar;

    @Override
    public void onBackPressed() {
        // Back finishes the whole affinity rather than returning to the previous screen.
        ActivityCompat.finishAffinity(ExitActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);
        ctx = ExitActivity.this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        lv_card_view = (CardView) findViewById(R.id.lv_card_view);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview_main_list);
        iv_cancel = (TextView) findViewById(R.id.tv_cancel);
        iv_exit = (TextView) findViewById(R.id.tv_exit);

        iv_exit.setOnClickListener(new ExitClickListener(this));
        iv_cancel.setOnClickListener(new CancelClickListener(this));
        recyclerview.setHasFixedSize(true);
        // Three columns per row.
        mLayoutManager = new GridLayoutManager(ctx, 3);
        recyclerview.setLayoutManager(mLayoutManager);
        // The adapter needs the activity for starting intents and the context for Glide.
        mAdapter = new AppAdapter(ExitActivity.this, ctx);
        recyclerview.setAdapter(mAdapter);
    }
}
