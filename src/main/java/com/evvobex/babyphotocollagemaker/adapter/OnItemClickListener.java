/*
 * Callback for a tapped RecyclerView child, given its view and adapter position.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.view.View;

public interface OnItemClickListener {

    public void onItemClick(View view, int position);


}
