/*
 * Shows a bitmap in a full-screen dialog where the user picks a square crop. The done button
 * passes the cropped bitmap to onGetBitmap, and the back button only closes the dialog. The bitmap
 * is taken off the crop view in onPause and put back in onResume. A dialog that has no bitmap
 * closes itself in onStart.
 */
package com.evvobex.babyphotocollagemaker.widget;

import android.content.Context;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.evvobex.babyphotocollagemaker.R;
import com.edmodo.cropper.CropImageView;

@SuppressLint({"ValidFragment"})
public class CropDialogFragment extends DialogFragment {
    CropImageView cropimage;
    RelativeLayout done;
    RelativeLayout rel;
    // Must be set before done is pressed, because CropDoneClickListener calls it without checking
    // for null.
    public BitmapResultListener onGetBitmap = null;
    Bitmap bitmap;

    @SuppressLint({"ValidFragment"})
    public CropDialogFragment(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    // The system re-creates a shown dialog through this constructor when its screen is recreated.
    // The bitmap and the listener are not kept, so onStart closes that copy.
    public CropDialogFragment() {
    }

    // True only when an active network exists and reports itself connected; a null from
    // getActiveNetworkInfo counts as no network.
    private boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the DialogMy theme with a normal frame; setStyle only takes effect when called
        // before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogMy);
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bpcm_crop, container, false);
        this.rel = (RelativeLayout) view.findViewById(R.id.rel);
        this.cropimage = (CropImageView) view.findViewById(R.id.cropimage);
        this.done = (RelativeLayout) view.findViewById(R.id.done);
        this.cropimage.setImageBitmap(this.bitmap);
        // Locks the selection to a 1:1 ratio, so the cropped bitmap is square.
        this.cropimage.setFixedAspectRatio(true);
        this.cropimage.setAspectRatio(1, 1);
        ((ImageButton) view.findViewById(R.id.btn_bck)).setOnClickListener(new CropCancelClickListener(this));
        this.done.setOnClickListener(new CropDoneClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cropimage.setImageBitmap(null);
        this.cropimage = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set again in onResume from this.bitmap, which holds the cropped image once done has been
        // pressed.
        this.cropimage.setImageBitmap(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.cropimage.setImageBitmap(this.bitmap);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.bitmap == null) {
            dismiss();
            return;
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog is null when the fragment is embedded instead of shown as a dialog, so the
            // window is sized only in the dialog case.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
