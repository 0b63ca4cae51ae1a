/*
 * Lays out and drives one five-photo collage: a square root sized to the screen width, six
 * RelativeLayout cells, five frames holding filterable images, and four dividers that can be
 * dragged to resize neighbouring cells. Photos come from the static selectedBitmaps list in
 * BPCM_ImageGalleryActivity, where index 0 to 4 maps to img1 to img5, and that list is written
 * back when a slot is filled, replaced or edited. Each loaded photo gets its own
 * ImageGLSurfaceView in glview_container; once that surface exists, the photo is bound to it,
 * given img1's filter and scaled to cover its frame. The filter, progress, radius and padding
 * callbacks apply to all five images or frames, while focusedView, set by clicks and touch
 * callbacks, decides which slot a picker or editor result goes to. With forShowOffOnly set, no
 * listeners or GL surfaces are attached and images are centre-cropped.
 */
package com.evvobex.babyphotocollagemaker.collage_fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;
import org.wysaid.view.ImageGLSurfaceView.OnSurfaceCreatedCallback;

public class FragmentCollageThirty extends Fragment implements View.OnClickListener,
        View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener {

    /**
     * Six cells placed by optimizeLayout; onTouch resizes pairs of them as the dividers move, and
     * setGridPadding reads their positions to place the dividers.
     */
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6;
    FrameLayout fl1, fl2, fl3, fl4, fl5;
    /**
     * Package-private, unlike the other images; its current filter config is copied onto every
     * photo loaded through createGLViewForImage.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;
    /**
     * Draggable dividers between cells, touch-enabled only when forShowOffOnly is false.
     */
    private View div1;
    private View div2;
    private View div3;
    private View div4;

    /**
     * Touch point from ACTION_DOWN in the divider's own coordinates; onTouch measures each move
     * from it.
     */
    private float tX = 0, tY = 0;

    PopupWindow mPopupWindow;
    private GestureDetector gdetector;
    private boolean forShowOffOnly;
    /**
     * Margin in pixels after setGridPadding, but raised to the divider thickness at its end;
     * starts from the default_padding resource value.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Added to the millisecond clock when setting GL surface ids, so surfaces made within the same
     * millisecond still get distinct ids.
     */
    int extraCount = 1;
    /**
     * focusedView is the image slot that the next picker or editor result targets; view is the
     * root kept from onViewCreated so onActivityResult can reach glview_container.
     */
    View focusedView, view;

    /**
     * The flag goes into the arguments bundle, which the framework keeps when it recreates the
     * fragment, rather than into a field that would be lost.
     */
    public static FragmentCollageThirty newInstance(boolean forShowOffOnly) {
        FragmentCollageThirty fragment = new FragmentCollageThirty();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bpcm_fragment_collage_30, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Stored because createGLViewForImage, called later from onActivityResult, looks up
        // glview_container through this root.
        this.view = view;
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        // Requires arguments set by newInstance; a fragment built any other way has no bundle
        // here.
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);
        rl4 = view.findViewById(R.id.rl4);
        rl5 = view.findViewById(R.id.rl5);
        rl6 = view.findViewById(R.id.rl6);

        fl1 = view.findViewById(R.id.fl1);
        fl2 = view.findViewById(R.id.fl2);
        fl3 = view.findViewById(R.id.fl3);
        fl4 = view.findViewById(R.id.fl4);
        fl5 = view.findViewById(R.id.fl5);

        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);


        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);

        // Show-off previews stay passive: without these listeners the dividers cannot be dragged
        // and images cannot be tapped to pick photos.
        if (!forShowOffOnly) {
            div1.setOnTouchListener(this);
            div2.setOnTouchListener(this);
            div3.setOnTouchListener(this);
            div4.setOnTouchListener(this);
            img1.setOnClickListener(this);
            img2.setOnClickListener(this);
            img3.setOnClickListener(this);
            img4.setOnClickListener(this);
            img5.setOnClickListener(this);
            ViewUtils.blinkMe(getActivity(), div1);
        }
        super.onViewCreated(view, savedInstanceState);

        // Posted so the sizing runs after the view is attached and queued behind the current work,
        // rather than during view creation.
        view.post(new Runnable() {
            @Override
            public void run() {
                optimizeLayout(view);
            }
        });

        // Must come before the setImageBitmap calls below, which pass gdetector into each image's
        // GestureTouchListener.
        initGd();
        // Fills up to five slots in list order; with, say, three selected bitmaps only img1 to
        // img3 get photos and surfaces, and img4 and img5 stay empty.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4) {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(view, img5, BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }
        initPopupWindow();

    }

    /**
     * Does nothing in show-off mode. Otherwise each call adds one more surface to
     * glview_container, so replacing a photo adds a new surface instead of reusing the old one.
     */
    private void createGLViewForImage(View view, GLFilterImageView img, Bitmap bitmap) {
        if (!forShowOffOnly) {
            ImageGLSurfaceView mImageGLSurfaceView = new ImageGLSurfaceView(getActivity(), null);
            RelativeLayout mRelativeLayout = view.findViewById(R.id.glview_container);
            // The clock value is cast to int, which truncates it; extraCount starts at 1 and rises
            // on every call, so two calls in one millisecond give T+1 and T+2.
            mImageGLSurfaceView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            mImageGLSurfaceView.setSurfaceCreatedCallback(new OnSurfaceCreatedCallback() {
                @Override
                public void surfaceCreated() {

                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0) {
                        // The surface callback may arrive off the main thread, so all view changes
                        // are posted to the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                img.setImageGLSurfaceView(mImageGLSurfaceView);
                                img.setGLBitmap(bitmap);
                                // Copying img1's current config gives a newly loaded photo the
                                // same filter the rest of the collage already shows.
                                img.setFilterConfig(img1.getmCurConfig());

                                FrameLayout frameLayout = (FrameLayout) img.getParent();
                                int maxWidth = frameLayout.getWidth();
                                int maxHeight = frameLayout.getHeight();

                                // First fits the bitmap inside the parent frame's current width
                                // and height, which are only valid once that frame has been laid
                                // out.
                                int sizes[] = ViewUtils.getResizeDim(bitmap.getWidth(),
                                        bitmap.getHeight(),
                                        maxWidth, maxHeight);

                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = sizes[0];
                                img.getLayoutParams().height = sizes[1];
                                float factor = 1;
                                // Scales by the larger of the two frame-to-image ratios so the
                                // image covers the frame. If the frame is 400x300 and sizes are
                                // 400x200, the ratios are 1.0 and 1.5, so factor is 1.5 and the
                                // image is drawn 600x300, filling the frame height and overflowing
                                // its width.
                                if (((float) maxWidth / sizes[0]) > (((float) maxHeight / sizes[1]))) {
                                    factor = ((float) maxWidth / sizes[0]);
                                } else {
                                    factor = ((float) maxHeight / sizes[1]);
                                }
                                img.setScaleX(factor);
                                img.setScaleY(factor);


                            }
                        });
                    }
                }
            });

            mRelativeLayout.addView(mImageGLSurfaceView);
        }

    }

    /**
     * Maps img1 to img5 to list indices 0 to 4 and returns a mutable copy, so changes to the
     * result leave the stored bitmap untouched. The view must be one of the five images and the
     * list must hold its index; otherwise bm stays null or get throws.
     */
    final Bitmap getStoredBitmap(View view) {
        Bitmap bm = null;
        if (view == img1) {
            bm = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }
        if (view == img2) {
            bm = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }
        if (view == img3) {
            bm = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }
        if (view == img4) {
            bm = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }
        if (view == img5) {
            bm = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }
        return bm.copy(bm.getConfig(), true);
    }

    private void initGd() {
        // The listener receives this fragment and is shared by every image's GestureTouchListener
        // through setImageBitmap.
        gdetector = new GestureDetector(getActivity(), new PopupGestureListener7(FragmentCollageThirty.this));
    }


    /**
     * Built once per view creation; each of the three TextViews gets a listener object that holds
     * this fragment, and the variable names stand as they are.
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater)
                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(
                layout,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // setElevation exists only from API 21, so older devices get a popup without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        TextView edit = layout.findViewById(R.id.delete);
        TextView select = layout.findViewById(R.id.cancel);
        TextView open = layout.findViewById(R.id.open);
        open.setOnClickListener(new OpenClickListener2(this));
        edit.setOnClickListener(new EditClickListener5(this));
        select.setOnClickListener(new CancelClickListener5(this));
    }

    /**
     * The request code comes back in onActivityResult. There, 533 fills an empty slot and 633
     * replaces the focused one.
     */
    final void onGalleryButtonClick(int requestCode) {
        // The chooser wraps an ACTION_PICK request for any image MIME type, and its result returns
        // to this fragment because the fragment's own startActivityForResult is used.
        Intent photoPickerIntent = new Intent();
        photoPickerIntent.setType("image/*");
        photoPickerIntent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(photoPickerIntent, getResources().getString(R.string.select_picture)), requestCode);
    }

    final void optimizeLayout(View view) {

        // The collage root is forced to a square whose side is the screen width.
        int size = BPCM_MainActivity.screenWidth;
        RelativeLayout layout = view.findViewById(R.id.main_rel);
        layout.getLayoutParams().width = size;
        layout.getLayoutParams().height = size;
        layout.invalidate();

        /*rl1*/
        // place and size each rl
        ViewUtils.optimizeView(rl1, 0, 0,
                LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        /*rl2*/
        ViewUtils.optimizeView(rl2, 0, LayoutConstants.S_2P,
                LayoutConstants.MATCH_PARENT, LayoutConstants.S_2P);

        /*rl3*/
        ViewUtils.optimizeView(rl3, 0, 0,
                LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        /*rl4*/
        ViewUtils.optimizeView(rl4, LayoutConstants.S_4P, 0,
                LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        /*rl5*/
        ViewUtils.optimizeView(rl5, LayoutConstants.S_4P * 2, 0,
                LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        /*rl6*/
        ViewUtils.optimizeView(rl6, LayoutConstants.S_4P * 3, 0,
                LayoutConstants.S_4P, LayoutConstants.MATCH_PARENT);

        // Queued on the view's message queue, so it runs after this method returns rather than in
        // the middle of the cell sizing above.
        view.post(new GridPaddingRunnable6(FragmentCollageThirty.this));

    }

    /**
     * Stretches the image view to fill its parent. Show-off mode crops to fill, while edit mode
     * fits the whole photo and adds gesture handling with rotation, with this fragment as the
     * touch callback target.
     */
    private void setImageBitmap(Bitmap selectedImage, ImageView imgView) {
        // Set the Image in ImageView for Previewing the Media
        imgView.setImageBitmap(selectedImage);
        imgView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imgView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;

        if (forShowOffOnly) {
            imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GestureTouchListener gestureListener = new GestureTouchListener()
                    .enableRotation(true)
                    .setOnTouchCallbackListener(this)
                    .setGestureListener(gdetector);

            imgView.setOnTouchListener(gestureListener);
        }


    }

    /**
     * Replaces the list entry at the index for img1 to img5 and does nothing for any other view.
     * Nothing is displayed here; the new bitmap appears when the surface callback in
     * createGLViewForImage sets it on the image.
     */
    private void storeBitmap(View focusedView, Bitmap selectedImage) {
        if (focusedView == img1) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, selectedImage);
        }
        if (focusedView == img2) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, selectedImage);
        }
        if (focusedView == img3) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, selectedImage);
        }
        if (focusedView == img4) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, selectedImage);
        }
        if (focusedView == img5) {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, selectedImage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and so are request codes other than 533, 633
        // and 733.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 533) {
                try {
                    // The picked image is resampled against the screen width before use; if
                    // reading it throws IOException, the trace is printed and no slot or list
                    // entry changes.
                    Bitmap selectedImage = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    // Appended rather than set, because this path fills a slot that had no list
                    // entry yet.
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(selectedImage);
                    setImageBitmap(selectedImage, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 633) {
                try {
                    Bitmap selectedImage = ViewUtils.getResampleImageBitmap(data.getData(),
                            getActivity(), BPCM_MainActivity.screenWidth);
                    // Replaces the focused slot's list entry in place, so the list length stays
                    // the same.
                    storeBitmap(focusedView, selectedImage);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, selectedImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 733) {
                // The editor's static result is copied into a new mutable bitmap, so the list
                // entry and the editor's bitmap are separate objects.
                Bitmap selectedImage = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, selectedImage);
                createGLViewForImage(view, (GLFilterImageView) focusedView, selectedImage);
            }

        }
    }

    @Override
    public void onClick(View view) {

        // Any of the five image taps makes that image the focus and opens the picker with 533;
        // clicks from any other id return without opening it.
        switch (view.getId()) {
            case R.id.img1:
                focusedView = img1;
                break;
            case R.id.img2:
                focusedView = img2;
                break;
            case R.id.img3:
                focusedView = img3;
                break;
            case R.id.img4:
                focusedView = img4;
                break;
            case R.id.img5:
                focusedView = img5;
                break;
            default:
                return;
        }

        onGalleryButtonClick(533);
    }

    //On Div TouchListener
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float curX, curY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raised on both DOWN and MOVE so the divider stays drawn above the cells it moves
                // across, and highlighted until ACTION_UP.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                tY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = event.getX();
                curY = event.getY();
                // Deltas are start minus current, so dragging down or right gives negative values,
                // and casting to int truncates fractions toward zero. tX and tY are not reset on
                // MOVE because the divider itself moves by the delta, which brings the finger back
                // to the same offset inside it, so each event gives only the step since the last
                // one.
                int dyi = (int) (tY - curY);
                int dxi = (int) (tX - curX);
                v.bringToFront();

                // div1 moves only while it stays within rl2's bottom edge and below 0. Trace:
                // finger down at y 15, next event at y 25 gives dyi -10, so rl1 grows by 10, rl2
                // shrinks by 10, and rl2 and div1 shift down 10, keeping the combined height
                // unchanged.
                if (v.getId() == R.id.div1 &&
                        !(v.getY() - dyi + v.getHeight() > rl2.getY() + rl2.getHeight())
                        && !(v.getY() - dyi < 0)) {

                    // A size that drops below zero hides the cell with GONE, and it shows again
                    // once a later drag brings the size back to zero or more.
                    rl1.getLayoutParams().height = rl1.getLayoutParams().height - dyi;
                    if (rl1.getLayoutParams().height >= 0) {
                        rl1.setVisibility(View.VISIBLE);
                    } else {
                        rl1.setVisibility(View.GONE);
                    }
                    rl2.getLayoutParams().height = rl2.getLayoutParams().height + dyi;
                    if (rl2.getLayoutParams().height >= 0) {
                        rl2.setVisibility(View.VISIBLE);
                    } else {
                        rl2.setVisibility(View.GONE);
                    }
                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().height + "  rl2 : " + rl2.getLayoutParams().height);
                    rl2.setY(rl2.getY() - dyi);
                    v.setY(v.getY() - dyi);
                } else if (v.getId() == R.id.div2
                        && !(v.getX() - dxi + v.getWidth() > div3.getX() + div3.getWidth())
                        && !(v.getX() - dxi < 0)) {

                    rl3.getLayoutParams().width = rl3.getLayoutParams().width - dxi;
                    if (rl3.getLayoutParams().width >= 0) {
                        rl3.setVisibility(View.VISIBLE);
                    } else {
                        rl3.setVisibility(View.GONE);
                    }
                    rl4.getLayoutParams().width = rl4.getLayoutParams().width + dxi;

                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }

                    rl4.setX(rl4.getX() - dxi);
                    v.setX(v.getX() - dxi);
                } else if (v.getId() == R.id.div4 && !(v.getX() - dxi + v.getWidth() > rl6.getX() + rl6.getWidth())
                        && !(v.getX() - dxi < div3.getX())) {

                    rl5.getLayoutParams().width = rl5.getLayoutParams().width - dxi;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                    rl6.getLayoutParams().width = rl6.getLayoutParams().width + dxi;
                    if (rl6.getLayoutParams().width >= 0) {
                        rl6.setVisibility(View.VISIBLE);
                    } else {
                        rl6.setVisibility(View.GONE);
                    }

                    rl6.setX(rl6.getX() - dxi);
                    v.setX(v.getX() - dxi);

                } else if (v.getId() == R.id.div3
                        && !(v.getX() - dxi + v.getWidth() > div4.getX() + div4.getWidth())
                        && !(v.getX() - dxi < div2.getX())) {

                    rl4.getLayoutParams().width = rl4.getLayoutParams().width - dxi;
                    if (rl4.getLayoutParams().width >= 0) {
                        rl4.setVisibility(View.VISIBLE);
                    } else {
                        rl4.setVisibility(View.GONE);
                    }
                    rl5.getLayoutParams().width = rl5.getLayoutParams().width + dxi;
                    if (rl5.getLayoutParams().width >= 0) {
                        rl5.setVisibility(View.VISIBLE);
                    } else {
                        rl5.setVisibility(View.GONE);
                    }

                    rl5.setX(rl5.getX() - dxi);
                    v.setX(v.getX() - dxi);
                }

                // The layout pass picks up the changed LayoutParams widths and heights; setX and
                // setY alone only move views without resizing them.
                v.requestLayout();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        // Returning true consumes every event, which keeps MOVE and UP coming to this listener
        // after DOWN.
        return true;
    }

    @Override
    public void setFilterConfig(String config) {
        img1.setFilterConfig(config);
        img2.setFilterConfig(config);
        img3.setFilterConfig(config);
        img4.setFilterConfig(config);
        img5.setFilterConfig(config);
    }

    @Override
    public void setCornerRadius(int radius) {
        // Stored before the casts; any exception is swallowed, so a frame that fails the cast
        // leaves the frames after it with their old radius.
        curRadius = radius;
        try {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
        } catch (Exception e) {

        }

    }

    @Override
    public void setGridPadding(int padding) {
        // padding is in dp. Outer edges get the full pixel value and shared edges half, so
        // neighbouring frames add up to one full gap: with 16 px, fl1's bottom 8 plus fl2's top 8
        // give 16. fl1 alone has a full top margin, and fl2 to fl5 all have a full bottom margin.
        curPadding = ViewUtils.dpToPx(getActivity(), padding);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        lp1.setMargins(curPadding, curPadding, curPadding, curPadding / 2);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        lp2.setMargins(curPadding, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        lp3.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp4 = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        lp4.setMargins(curPadding / 2, curPadding / 2, curPadding / 2, curPadding);
        RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        lp5.setMargins(curPadding / 2, curPadding / 2, curPadding, curPadding);

        fl1.setLayoutParams(lp1);
        fl2.setLayoutParams(lp2);
        fl3.setLayoutParams(lp3);
        fl4.setLayoutParams(lp4);
        fl5.setLayoutParams(lp5);

        // divs are at least 20dp thick
        if (padding < 20) curPadding = ViewUtils.dpToPx(getActivity(), 20);
        /*divs*/
        div1.getLayoutParams().height = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;

        //set div x and y
        div1.setY(rl1.getHeight() - curPadding / 2);

        div2.setX(rl3.getX() + rl3.getWidth() - curPadding / 2);
        div3.setX(rl4.getX() + rl4.getWidth() - curPadding / 2);
        div4.setX(rl5.getX() + rl5.getWidth() - curPadding / 2);

    }

    @Override
    public void setFilterProgress(float progress) {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
    }

    @Override
    public int setEffectConfigIndex(int effectIndex) {
        return effectIndex;
    }

    @Override
    public void setEffectProgress(int effectIndex, int progress) {

    }

    @Override
    public void onTouchCallback(View view) {
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view) {

    }
}
