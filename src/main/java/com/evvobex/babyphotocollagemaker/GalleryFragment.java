/*
 * Builds the picker's photo grid and folder list. onCreateView inflates the layout, hands this
 * fragment to each click listener, starts an interstitial ad load and then starts ImagesLoadTask.
 * getImagesData, run off the UI thread, queries the media store newest first and builds a flat
 * list of images while also filling hashMap with per-folder lists. updateAdapterView redraws the
 * grid after the selection changes, and onDestroyView releases the ad.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Activity;
import android.app.Fragment;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.adapter.FolderRecyclerAdapter;
import com.evvobex.babyphotocollagemaker.adapter.GalleryAdapter;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The picker's photo grid and folder list, hosted by BPCM_ImageGalleryActivity.
 */
public class GalleryFragment extends Fragment {
    BPCM_ImageGalleryActivity mGalleryActivity;
    RecyclerView folder_recyclerview;
    ImageView img_arrow;
    GridView imagesGridView;
    TextView headertext;
    FolderRecyclerAdapter galleryRecyclerAdapter;
    GalleryAdapter mImagesAdapter;
    // Folder name -> its images; filled by getImagesData, read by ImagesLoadTask.
    HashMap<String, List<Uri>> hashMap = new HashMap<>();
    List<Uri> allImagesList;
    InterstitialAd fb_full;

    public GalleryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bpcm_fragment_custom_gallery, container, false);
        // The host must be BPCM_ImageGalleryActivity; any other activity makes this cast throw
        // ClassCastException.
        mGalleryActivity = (BPCM_ImageGalleryActivity) getActivity();

        folder_recyclerview = (RecyclerView) view.findViewById(R.id.folder_recyclerview);
        folder_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
        headertext = (TextView) view.findViewById(R.id.headertext);
        imagesGridView = (GridView) view.findViewById(R.id.imagesGridView);
        imagesGridView.setOnItemClickListener(new GalleryItemClickListener(this));

        view.findViewById(R.id.gallery_header).setOnClickListener(new FolderToggleClickListener(this));
        view.findViewById(R.id.btn_back).setOnClickListener(new FolderBackClickListener(this));
        // The fragment must be given arguments holding isOpenedForFreeCollage, since
        // getArguments() returns null without them and the visibility line below would throw.
        View done = view.findViewById(R.id.done);
        done.setOnClickListener(new NextClickListener(this));
        // Next leads to the free collage only; in grid mode a layout preview is tapped instead.
        done.setVisibility(getArguments().getBoolean("isOpenedForFreeCollage") ? View.VISIBLE : View.GONE);

        // The ad starts loading as soon as the view exists, and it is paired with the destroy call
        // in onDestroyView.
        fb_full = new InterstitialAd(getActivity(), getString(R.string.fb_full));
        fb_full.loadAd();

        // The task is given this fragment, so it can reach hashMap and the views set up above.
        new ImagesLoadTask(this).execute();
        return view;
    }

    /**
     * Lists the device images, newest first, and groups them by folder into hashMap. Runs off the
     * UI thread.
     */
    List<Uri> getImagesData(Activity activity) {
        List<Uri> images = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorting by DATE_ADDED descending keeps both the flat list and every folder list newest
        // first. A null cursor gives an empty list.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return images;
        }
        try {
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataColumn);
                // Rows without a path, or whose file no longer exists on disk, are skipped and
                // appear in neither list.
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (!file.exists()) {
                    continue;
                }
                String folder = cursor.getString(bucketColumn);
                // A missing bucket name falls back to the parent directory name, so
                // /sdcard/DCIM/Camera/a.jpg is grouped under "Camera".
                if (folder == null) {
                    folder = file.getParentFile().getName();
                }
                Uri uri = Uri.fromFile(file);
                images.add(uri);
                // The same Uri object goes into both lists. The first image of a folder creates
                // that folder's list.
                List<Uri> folderImages = hashMap.get(folder);
                if (folderImages == null) {
                    folderImages = new ArrayList<>();
                    hashMap.put(folder, folderImages);
                }
                folderImages.add(uri);
            }
        } finally {
            // The finally block closes the cursor even if reading a row throws.
            cursor.close();
        }
        return images;
    }

    void updateAdapterView() {
        // Redraws the cells so the selected foregrounds follow the selection.
        if (mImagesAdapter != null) {
            mImagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        fb_full.destroy();
        super.onDestroyView();
    }
}
