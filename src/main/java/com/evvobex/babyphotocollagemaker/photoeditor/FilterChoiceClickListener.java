/*
 * Turns a tap on a dialog list item into an image filter. The tapped index picks a filter type
 * from the supplied FilterList, FilterFactory builds that filter with the stored context, and the
 * result goes to the chosen-filter listener.
 */
package com.evvobex.babyphotocollagemaker.photoeditor;

import android.content.Context;
import android.content.DialogInterface;

final class  FilterChoiceClickListener implements DialogInterface.OnClickListener {
    final FilterChosenListener listener;
    final FilterList filters;
    final Context context;

    FilterChoiceClickListener(FilterChosenListener l, Context context, FilterList fl) {
        super();
        this.listener = l;
        this.context = context;
        this.filters = fl;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // item is used directly as an index into filters.filters, so the dialog's items must be
        // listed in the same order as that list.
        this.listener.onGpuImageFilterChosenListener(FilterFactory.createFilterForType(context,filters.filters.get(item)));
    }
}
