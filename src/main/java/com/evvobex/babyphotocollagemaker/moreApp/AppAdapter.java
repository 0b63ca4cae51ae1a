/*
 * Feeds the shared static ExitActivity.ourApps list into a RecyclerView, one custom_data_view cell
 * per entry. Each cell shows the app name and loads the logo string with Glide into the cell's
 * image. View holders get this adapter so their click handler can reach the activity to start
 * intents.
 */
package com.evvobex.babyphotocollagemaker.moreApp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvobex.babyphotocollagemaker.R;
import com.bumptech.glide.Glide;

public class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
    Context ctx;
    final ExitActivity exitActivity;

    public AppAdapter(ExitActivity exitActivity, Context ctx) {
        this.exitActivity = exitActivity;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        // Count and binding both read the same static list, so positions stay valid only while the
        // list matches what was last reported.
        return ExitActivity.ourApps.size();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        holder.app_name.setText(ExitActivity.ourApps.get(position).getApps_name());
        // The logo string goes to Glide exactly as it was read from the JSON icon field.
        Glide.with(ctx).load(ExitActivity.ourApps.get(position).getLogo()).into(holder.logo);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_data_view, parent, false);
        // Passing this adapter lets the holder reach exitActivity on click.
        return new AppViewHolder(AppAdapter.this, itemView);
    }
}
