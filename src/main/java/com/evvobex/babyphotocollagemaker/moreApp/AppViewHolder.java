/*
 * Binds one grid cell's name and logo views and opens the app's redirect URL when the cell is
 * tapped.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.R;

public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView app_name;
    ImageView logo;
    final AppAdapter adapter;

    public AppViewHolder(AppAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        this.app_name = (TextView) view.findViewById(R.id.tv_appname);
        // Selected state is what lets a marquee-ellipsized TextView scroll.
        app_name.setSelected(true);
        this.logo = (ImageView) view.findViewById(R.id.iv_app);

        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The current adapter position indexes ExitActivity.ourApps, the list the adapter bound
        // from.
        int pos = getAdapterPosition();
        // An ACTION_VIEW intent on the parsed URL lets the system choose the handler.
        adapter.exitActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ExitActivity.ourApps.get(pos).getRedirectUrl())));
    }
}
