package com.evvobex.babyphotocollagemaker;

import android.view.View;

// Click listener for the back button: closes the folder panel or finishes the activity
class FolderBackClickListener implements View.OnClickListener {
    final GalleryFragment fragment;

    FolderBackClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Back first closes an open folder list; the activity finishes only when the list is
        // already hidden.
        if (this.fragment.folder_recyclerview.getVisibility() == View.VISIBLE) {
            this.fragment.folder_recyclerview.setVisibility(View.GONE);
            this.fragment.img_arrow.setRotationX(this.fragment.img_arrow.getRotationX() == -180.0f ? 0.0f : -180.0f);
            return;
        }
        this.fragment.getActivity().finish();
    }
}
