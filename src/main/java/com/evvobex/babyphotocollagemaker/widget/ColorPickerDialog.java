package com.evvobex.babyphotocollagemaker.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvobex.babyphotocollagemaker.R;

/**
 * Shows a snapshot bitmap; touching it samples the pixel under the finger into img_putcolor. OK
 * sends the last sample to listener, cancel sends nothing.
 */
@SuppressLint({"ValidFragment"})
public class ColorPickerDialog extends DialogFragment {
    // Must be set before OK is tapped, because ColorConfirmClickListener calls it without a null
    // check.
    public ColorListener listener;
    Bitmap bitmap;
    int pixel;
    float initialX;
    float initialY;
    ImageView img_bitmap;
    ImageView img_putcolor;

    @SuppressLint({"ValidFragment"})
    public ColorPickerDialog(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // The system re-creates a shown dialog through this constructor when its screen is recreated.
    // The bitmap and the listener are not kept, so onStart closes that copy.
    public ColorPickerDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pick_color_fragemnt, container, false);
        img_bitmap = (ImageView) view.findViewById(R.id.img_bitmap);
        img_putcolor = (ImageView) view.findViewById(R.id.img_putcolor);
        // scaleType matrix with the identity matrix draws the bitmap unscaled from the top-left,
        // so touch x/y are bitmap pixels.
        img_bitmap.setImageBitmap(bitmap);
        img_bitmap.setOnTouchListener(new ColorPickTouchListener(this, img_putcolor));
        view.findViewById(R.id.ok).setOnClickListener(new ColorConfirmClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new ColorCancelClickListener(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bitmap == null) {
            dismiss();
            return;
        }
        // The snapshot is as wide as the screen, so the dialog window fills it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
