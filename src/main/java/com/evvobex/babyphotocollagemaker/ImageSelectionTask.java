/*
 * Background task run for one tapped gallery image. It toggles the URI in the shared static
 * selectedUris and selectedBitmaps lists, decoding a resampled bitmap when adding, and then
 * rebuilds the row of collage layout previews for the new selection count. onPreExecute shows the
 * loading overlay, and doInBackground changes both lists together so that index i of one always
 * matches index i of the other. onPostExecute refreshes the gallery fragment, then either rebuilds
 * the previews or shows a warning, and finally hides the overlay.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.collage_fragments.FragmentsManager;

public class ImageSelectionTask extends AsyncTask<Uri, Object, Boolean> {
    final BPCM_ImageGalleryActivity activity;

    public ImageSelectionTask(BPCM_ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.findViewById(R.id.textMsg).setVisibility(View.GONE);
        this.activity.loading_lay.setVisibility(View.VISIBLE);
        this.activity.loading_view.show();
    }

    @Override
    protected Boolean doInBackground(Uri... uriArr) {
        // Only the first URI passed to execute is handled.
        Uri uri = uriArr[0];
        // An already selected URI is removed from both lists at the same index, and the removal
        // counts as success.
        if (BPCM_ImageGalleryActivity.selectedUris.contains(uri)) {
            int indexOf = BPCM_ImageGalleryActivity.selectedUris.indexOf(uri);
            BPCM_ImageGalleryActivity.selectedUris.remove(indexOf);
            BPCM_ImageGalleryActivity.selectedBitmaps.remove(indexOf);
            return true;
        }
        try {
            // The limit is checked before decoding, so no bitmap is made once maxSelectionSize is
            // reached. For example, with a limit of 9 and 9 images selected, a tenth add returns
            // false.
            if (BPCM_ImageGalleryActivity.selectedUris.size() >= this.activity.maxSelectionSize) {
                return false;
            }
            // The image is resampled against the main activity's screen width, and a null result
            // leaves the selection unchanged.
            Bitmap resampleImageBitmap = ViewUtils.getResampleImageBitmap(uri, this.activity, BPCM_MainActivity.screenWidth);
            if (resampleImageBitmap == null) {
                return false;
            }
            BPCM_ImageGalleryActivity.selectedUris.add(uri);
            BPCM_ImageGalleryActivity.selectedBitmaps.add(resampleImageBitmap);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        // The gallery fragment's view is refreshed whatever the outcome.
        this.activity.galleryFragment.updateAdapterView();
        if (bool) {
            // Previews are rebuilt only when the screen was not opened for a free collage; in that
            // mode only the lists change.
            if (!this.activity.isOpenedForFreeCollage) {
                if (BPCM_ImageGalleryActivity.selectedUris.size() == 0) {
                    this.activity.collage_fragment_container.removeAllViews();
                } else {
                    // 10 dp is converted once and used as the left and right margin of every
                    // preview frame.
                    int dpToPx = ViewUtils.dpToPx(this.activity, 10);
                    // FragmentsManager supplies the fragment array for the current selection
                    // count, and each fragment gets its own frame below.
                    Fragment[] fragmentsByCount = FragmentsManager.getFragmentsByCount(BPCM_ImageGalleryActivity.selectedUris.size());
                    this.activity.collage_fragment_container.removeAllViews();
                    System.currentTimeMillis();
                    for (int index = 0; index < fragmentsByCount.length; index++) {
                        // Container ids start at 1
                        int frameId = index + 1;
                        Fragment fragment = fragmentsByCount[index];
                        FrameLayout frameLayout = new FrameLayout(this.activity);
                        // The frame's id is the container targeted by the replace call below, so
                        // each index needs a distinct id.
                        frameLayout.setId(frameId);
                        // Width and height both equal the container's height, so every preview is
                        // square.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.activity.collage_fragment_container.getHeight(), this.activity.collage_fragment_container.getHeight());
                        layoutParams.setMargins(dpToPx, 0, dpToPx, 0);
                        frameLayout.setLayoutParams(layoutParams);
                        frameLayout.setBackgroundColor(Color.parseColor("#eeeeee"));
                        // The frame is added to the container before the transaction runs, so the
                        // id that replace targets exists in the view hierarchy.
                        this.activity.collage_fragment_container.addView(frameLayout);
                        this.activity.getFragmentManager().beginTransaction().replace(frameId, fragment).commit();
                        frameLayout.setOnClickListener(new CollageFragmentClickListener(this, fragment));
                    }
                }
            }
        } else {
            // A false result covers a full selection, a null bitmap, and any caught exception or
            // out-of-memory error.
            Toast.makeText(this.activity, this.activity.getResources().getString(R.string.selection_warning), Toast.LENGTH_SHORT).show();
        }
        // The overlay is hidden on every path, whether the task succeeded or failed.
        this.activity.loading_lay.setVisibility(View.GONE);
        this.activity.loading_view.hide();
    }
}
