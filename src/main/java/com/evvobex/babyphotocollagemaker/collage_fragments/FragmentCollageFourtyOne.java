/*
 * Builds a square collage of five side-by-side photo columns from the shared
 * BPCM_ImageGalleryActivity.selectedBitmaps list and lets the user edit it. onViewCreated binds
 * the cells, loads list entry i into image i, attaches an ImageGLSurfaceView to each filled image
 * for filtering, and posts optimizeLayout so sizes, margins and dividers are set after layout.
 * Unless forShowOffOnly is set, dragging a divider moves width between its two neighbouring
 * columns, tapping an image picks a gallery photo, and double-tapping opens a popup that replaces
 * the photo or sends it to BPCM_PhotoEditorActivity. focusedView records which slot
 * onActivityResult writes to, and the request codes 533, 633 and 733 choose how a result is
 * handled. The callback methods apply padding, corner radius and filter settings to all five cells
 * at once.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvobex.babyphotocollagemaker.BPCM_ImageGalleryActivity;
import com.evvobex.babyphotocollagemaker.BPCM_MainActivity;
import com.evvobex.babyphotocollagemaker.R;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.Utils.GestureTouchListener;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.OnTouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.RoundCornerFrameLayout;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.photoeditor.BPCM_PhotoEditorActivity;

import java.io.IOException;

import org.wysaid.view.ImageGLSurfaceView;

public class FragmentCollageFourtyOne extends Fragment implements View.OnClickListener, View.OnTouchListener, TouchCallbackListener, OnTouchCallbackListener
{
    /**
     * Read from the fragment arguments in onViewCreated. When true, no touch or click listeners
     * are attached, no GL surfaces are created and images use CENTER_CROP, so the collage can only
     * be viewed.
     */
    private boolean forShowOffOnly;
    /**
     * Cell frames inside the columns; setGridPadding sets their margins, and they are cast to
     * RoundCornerFrameLayout to apply the corner radius.
     */
    FrameLayout fl1;
    FrameLayout fl2;
    FrameLayout fl3;
    FrameLayout fl4;
    FrameLayout fl5;
    /**
     * Draggable bars on the column boundaries; each drag resizes the two columns it separates.
     */
    private View div1;
    private View div2;
    private View div3;
    private View div4;

    /**
     * img1 is also the filter source: every newly created GL surface copies img1's current filter
     * config.
     */
    GLFilterImageView img1;
    private GLFilterImageView img2;
    private GLFilterImageView img3;
    private GLFilterImageView img4;
    private GLFilterImageView img5;

    /**
     * Column containers. optimizeLayout gives them their first widths and x positions, and onTouch
     * changes both as dividers move.
     */
    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    /**
     * Finger x at ACTION_DOWN, in the divider's own coordinates. It is not updated on move,
     * because the divider is shifted by dx each step. For example, down at 10 and a move to 15
     * gives dx -5 and shifts the divider 5 right, so the next event at the same screen spot reads
     * 10 again and gives dx 0.
     */
    private float tX = 0;

    /**
     * Root view kept for later lookups of main_rel and glview_container from the popup, gesture
     * and result handlers.
     */
    View view;
    /**
     * Image that the next gallery or editor result applies to; set by onClick, by onTouchCallback
     * and in the 533 result path.
     */
    View focusedView;
    /**
     * Starts as the dp value from resources; after setGridPadding it holds pixels and ends up as
     * the divider width, which can differ from the margin.
     */
    int curPadding = 0;
    int curRadius = 0;
    /**
     * Must exist before setImageBitmap runs, because each GestureTouchListener receives the
     * detector at the moment it is attached.
     */
    private GestureDetector gdetector;
    /**
     * Stays null until initPopupWindow runs at the end of onViewCreated; onDoubleTap checks for
     * null.
     */
    PopupWindow mPopupWindow;
    /**
     * Added to the timestamp in createGLViewForImage so that several GL views created in the same
     * millisecond get different ids.
     */
    int extraCount = 1;
    public FragmentCollageFourtyOne()
    {
        // Required empty public constructor
    }

    /**
     * The flag is stored in the arguments Bundle rather than a field, so the platform keeps it
     * when it recreates the fragment; onViewCreated reads it back.
     */
    public static FragmentCollageFourtyOne newInstance(boolean forShowOffOnly)
    {
        FragmentCollageFourtyOne fragmentFirst = new FragmentCollageFourtyOne();
        Bundle bundle = new Bundle();
        bundle.putBoolean("forShowOffOnly", forShowOffOnly);
        fragmentFirst.setArguments(bundle);
        return fragmentFirst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.bpcm_fragment_collage_41, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState)
    {
        this.view = view;
        // Both values are plain integers from resources. The padding is treated as dp when
        // optimizeLayout later passes it to setGridPadding.
        curPadding = getActivity().getResources().getInteger(R.integer.default_padding);
        curRadius = getActivity().getResources().getInteger(R.integer.default_radus);
        forShowOffOnly = getArguments().getBoolean("forShowOffOnly");

        rl1 = (RelativeLayout) view.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) view.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) view.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) view.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) view.findViewById(R.id.rl5);

        fl1 = (FrameLayout) view.findViewById(R.id.fl1);
        fl2 = (FrameLayout) view.findViewById(R.id.fl2);
        fl3 = (FrameLayout) view.findViewById(R.id.fl3);
        fl4 = (FrameLayout) view.findViewById(R.id.fl4);
        fl5 = (FrameLayout) view.findViewById(R.id.fl5);

        img1 = (GLFilterImageView) view.findViewById(R.id.img1);
        img2 = (GLFilterImageView) view.findViewById(R.id.img2);
        img3 = (GLFilterImageView) view.findViewById(R.id.img3);
        img4 = (GLFilterImageView) view.findViewById(R.id.img4);
        img5 = (GLFilterImageView) view.findViewById(R.id.img5);

        div1 = view.findViewById(R.id.div1);
        div2 = view.findViewById(R.id.div2);
        div3 = view.findViewById(R.id.div3);
        div4 = view.findViewById(R.id.div4);

        // Only the editable collage gets listeners; in show-off mode dividers and images ignore
        // input.
        if (!forShowOffOnly)
        {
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
        // Posted so optimizeLayout runs after the first layout pass, when the root and columns
        // exist with real sizes.
        view.post(new Runnable()
        {
            @Override
            public void run()
            {
                optimizeLayout(view);
            }
        });

        // Called before the bitmaps are loaded; see gdetector.
        initGd();

        // Image i is filled only when the list has more than i entries. For example, three
        // selected photos fill img1 to img3 and leave img4 and img5 empty and without listeners.
        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0)
        {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(0), img1);
            createGLViewForImage(view, img1, BPCM_ImageGalleryActivity.selectedBitmaps.get(0));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 1)
        {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(1), img2);
            createGLViewForImage(view, img2, BPCM_ImageGalleryActivity.selectedBitmaps.get(1));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 2)
        {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(2), img3);
            createGLViewForImage(view, img3, BPCM_ImageGalleryActivity.selectedBitmaps.get(2));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 3)
        {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(3), img4);
            createGLViewForImage(view, img4, BPCM_ImageGalleryActivity.selectedBitmaps.get(3));
        }

        if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 4)
        {
            setImageBitmap(BPCM_ImageGalleryActivity.selectedBitmaps.get(4), img5);
            createGLViewForImage(view, img5, BPCM_ImageGalleryActivity.selectedBitmaps.get(4));
        }
        // Created last. A double tap before this point finds mPopupWindow null and does nothing.
        initPopupWindow();
    }

    /**
     * Does nothing in show-off mode. Otherwise it creates a new ImageGLSurfaceView for the image,
     * and its creation callback sets the bitmap, filter and fitted size once the surface exists.
     */
    private void createGLViewForImage(final View view, final GLFilterImageView img, final Bitmap bitmap)
    {
        if (!forShowOffOnly)
        {
            final ImageGLSurfaceView glView = new ImageGLSurfaceView(getActivity(), null);
            // The long timestamp is cast to int before extraCount is added, so the id is the
            // truncated low bits of the time plus a counter.
            glView.setId((int) System.currentTimeMillis() + extraCount);
            extraCount++;
            // The callback is not assumed to run on the UI thread, so all view changes inside are
            // posted with runOnUiThread.
            glView.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback()
            {
                @Override
                public void surfaceCreated()
                {
                    // Only checks that the shared list is not empty; the bitmap to show was
                    // captured when this method was called.
                    if (BPCM_ImageGalleryActivity.selectedBitmaps.size() > 0)
                    {
                        getActivity().runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                img.setImageGLSurfaceView(glView);
                                img.setGLBitmap(bitmap);
                                img.setFilterConfig(img1.getmCurConfig());
                                FrameLayout fl = (FrameLayout) img.getParent();
                                int Height = fl.getHeight();
                                int Width = fl.getWidth();
                                int finalWidth = bitmap.getWidth();
                                int finalHeight = bitmap.getHeight();
                                // Fits the bitmap into the cell, then scales by the larger of the
                                // two cell-to-image ratios so the image covers the whole cell. For
                                // example, a 200x600 cell and a resized 200x150 bitmap give scaleX
                                // 1.0 and scaleY 4.0, so the scale is 4.
                                int[] resized = ViewUtils.getResizeDim(finalWidth, finalHeight, Width, Height);
                                finalWidth = resized[0];
                                finalHeight = resized[1];
                                img.setImageBitmap(bitmap);
                                img.getLayoutParams().width = finalWidth;
                                img.getLayoutParams().height = finalHeight;
                                float scale;
                                float scaleX = (float) Width / finalWidth;
                                float scaleY = (float) Height / finalHeight;
                                if (scaleX > scaleY)
                                    scale = (float) Width / finalWidth;
                                else
                                    scale = (float) Height / finalHeight;
                                img.setScaleX(scale);
                                img.setScaleY(scale);


                            }
                        });
                    }
                }
            });
            // Each call adds a new surface to glview_container. The image is linked to it only
            // once that surface has been created, and then its previous surface is removed.
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.glview_container);
            // The surface is created, and the callback fires, only after the view is attached
            // here.
            rl.addView(glView);
        }
    }

    /**
     * Maps one of the five images to its list index and returns a mutable copy, so changes to the
     * result do not touch the stored bitmap. The view must be one of the five images and its index
     * must exist in the list; otherwise bitmap stays null or get throws.
     */
    final Bitmap getStoredBitmap(View view)
    {
        Bitmap bitmap = null;

        if (view == img1)
        {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(0);
        }

        if (view == img2)
        {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(1);
        }

        if (view == img3)
        {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(2);
        }

        if (view == img4)
        {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(3);
        }

        if (view == img5)
        {
            bitmap = BPCM_ImageGalleryActivity.selectedBitmaps.get(4);
        }

        return bitmap.copy(bitmap.getConfig(), true);
    }

    /**
     * Builds the detector shared by every image's GestureTouchListener; only double tap has an
     * effect.
     */
    private void initGd()
    {
        gdetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener()
        {
            @Override
            public void onLongPress(MotionEvent e)
            {
                super.onLongPress(e);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e)
            {
                // Consumes the events inside a double tap so they are not handled as further
                // gestures.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e)
            {
                if (mPopupWindow != null)
                {
                    // showAtLocation does nothing on a window that is already showing, so it is
                    // dismissed first to reopen it at the new tap point.
                    if (mPopupWindow.isShowing())
                    {
                        mPopupWindow.dismiss();
                    }

                    // Raw screen coordinates are passed to showAtLocation as they are. For
                    // example, a tap at (300,500) with main_rel at (0,150) gives (300,500).
                    int x = (int) e.getRawX();
                    int y = (int) e.getRawY();

                    RelativeLayout mainLay = (RelativeLayout) view.findViewById(R.id.main_rel);

                    mPopupWindow.showAtLocation(mainLay, Gravity.TOP | Gravity.LEFT, x, y);
                }
                return true;
            }

            @Override
            public boolean onDown(MotionEvent e)
            {
                // Returns true on down so the detector keeps following the gesture and can see the
                // second tap.
                return true;
            }
        });
    }

    /**
     * Inflates popup_dialog once and wires its three items: open replaces the focused photo, the
     * item with id delete opens the focused photo in BPCM_PhotoEditorActivity, and cancel only
     * closes the popup.
     */
    private void initPopupWindow()
    {
        LayoutInflater layoutInflater
                = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_dialog, null);
        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setElevation exists only from Lollipop, so older devices get the popup without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            mPopupWindow.setElevation(5.0f);
        }
        TextView button1 = (TextView) popupView.findViewById(R.id.delete);
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        TextView open = (TextView) popupView.findViewById(R.id.open);

        open.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPopupWindow.dismiss();

                // Request 633 makes onActivityResult replace the focused slot instead of appending
                // a new photo.
                onGalleryButtonClick(633);
            }
        });

        button1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPopupWindow.dismiss();
                Bitmap bm = getStoredBitmap(focusedView);
                // The bitmap is passed to the editor through a static field, not the Intent; the
                // editor's result comes back the same way through resultBitmap under request 733.
                BPCM_PhotoEditorActivity.bitmap = bm.copy(bm.getConfig(), true);
                Intent intent = new Intent(getActivity(), BPCM_PhotoEditorActivity.class);
                intent.setAction(Intent.ACTION_MAIN);
                startActivityForResult(intent, 733);

            }
        });

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Opens a chooser for any image type. The code is returned to onActivityResult and decides
     * whether the pick is appended (533) or replaces the focused slot (633).
     */
    final void onGalleryButtonClick(int code)
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), code);
    }

    /**
     * Makes main_rel a square of screen width and lays out five columns of width S_5P side by side
     * at x offsets 0, S_5P, 2*S_5P, 3*S_5P and 4*S_5P.
     */
    final void optimizeLayout(View frag_view)
    {
        RelativeLayout rel = (RelativeLayout) frag_view.findViewById(R.id.main_rel);
        rel.getLayoutParams().width = BPCM_MainActivity.screenWidth;
        rel.getLayoutParams().height = BPCM_MainActivity.screenWidth;
        rel.invalidate();

        ViewUtils.optimizeView(rl1, 0, 0, LayoutConstants.S_5P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl2, LayoutConstants.S_5P, 0, LayoutConstants.S_5P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl3, LayoutConstants.S_5P * 2, 0, LayoutConstants.S_5P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl4, LayoutConstants.S_5P * 3, 0, LayoutConstants.S_5P, LayoutConstants.MATCH_PARENT);
        ViewUtils.optimizeView(rl5, LayoutConstants.S_5P * 4, 0, LayoutConstants.S_5P, LayoutConstants.MATCH_PARENT);
        // Posted again so setGridPadding reads the column widths and positions after the new
        // layout params have been applied.
        frag_view.post(new Runnable()
        {
            @Override
            public void run()
            {
                setGridPadding(curPadding);
                // Exceptions from the casts or radius calls are swallowed, so a frame that cannot
                // take a radius leaves the padding already applied.
                try
                {
                    ((RoundCornerFrameLayout) fl1).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl2).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl3).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl4).setCornerRadius(curRadius);
                    ((RoundCornerFrameLayout) fl5).setCornerRadius(curRadius);
                } catch (Exception e)
                {
                }
            }
        });
    }

    /**
     * Shows the bitmap at full cell size. In editable mode it also attaches a GestureTouchListener
     * with rotation and the shared gesture detector, which reports touches to onTouchCallback.
     * createGLViewForImage later overrides the size and scale.
     */
    private void setImageBitmap(Bitmap bitmap, ImageView imageView)
    {
        imageView.setImageBitmap(bitmap);
        imageView.getLayoutParams().width = LayoutConstants.MATCH_PARENT;
        imageView.getLayoutParams().height = LayoutConstants.MATCH_PARENT;
        if (forShowOffOnly)
        {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else
        {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnTouchListener(new GestureTouchListener().enableRotation(true).
                    setOnTouchCallbackListener(this).setGestureListener(gdetector));
        }
    }

    /**
     * Replaces the list entry for the given image. The index must already exist, since set throws
     * beyond the list's end; any view other than the five images leaves the list unchanged.
     */
    private void storeBitmap(View view, Bitmap bitmap)
    {
        if (view == img1)
        {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(0, bitmap);
        }

        if (view == img2)
        {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(1, bitmap);
        }

        if (view == img3)
        {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(2, bitmap);
        }

        if (view == img4)
        {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(3, bitmap);
        }

        if (view == img5)
        {
            BPCM_ImageGalleryActivity.selectedBitmaps.set(4, bitmap);
        }
    }

    /**
     * Results are handled only with RESULT_OK, so a cancelled picker or editor leaves the collage
     * unchanged. 533 appends a new photo, 633 replaces the focused one, and 733 stores the
     * editor's output.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 533)
            {
                try
                {
                    // The picked image is decoded and resampled against the screen width. On
                    // IOException the stack trace is logged and nothing is stored.
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // The appended photo goes to the first empty cell, so its slot matches the list index.
                    focusedView = ViewUtils.firstEmptyCell(focusedView, BPCM_ImageGalleryActivity.selectedBitmaps.size(),
                            img1, img2, img3, img4, img5);
                    BPCM_ImageGalleryActivity.selectedBitmaps.add(bitmap);
                    setImageBitmap(bitmap, (ImageView) focusedView);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (requestCode == 633)
            {
                try
                {
                    Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), getActivity(), BPCM_MainActivity.screenWidth);
                    // For 633 and 733, setImageBitmap is not called; the new GL surface's callback
                    // puts the bitmap into the image.
                    storeBitmap(focusedView, bitmap);
                    createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (requestCode == 733)
            {
                // Copied so later changes to the editor's static result do not alter the stored
                // slot.
                Bitmap bitmap = BPCM_PhotoEditorActivity.resultBitmap.copy(BPCM_PhotoEditorActivity.resultBitmap.getConfig(), true);
                storeBitmap(focusedView, bitmap);
                createGLViewForImage(view, (GLFilterImageView) focusedView, bitmap);
            }
        }
    }

    /**
     * Registered only on the four dividers. It returns true for every event so the divider
     * receives the whole drag.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Brought to front so the divider draws and takes touches above the columns it
                // overlaps.
                v.bringToFront();
                v.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.divColor));
                tX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:

                float x = event.getX();

                // Positive dx means the finger moved left, so the left column shrinks and the
                // right column grows and moves left by the same amount.
                int dx = (int) (tX - x);
                Log.i("movetest", "tX : " + tX + "  x : " + x + "  dx : " + dx);

                v.bringToFront();
                if (v.getId() == R.id.div1)
                {
                    // The drag is ignored if it would push div1 past div2's right edge or off the
                    // left edge of the collage.
                    if (v.getX() - dx + v.getWidth() > div2.getX() + div2.getWidth() || v.getX() - dx < 0)
                    {
                        return true;
                    }

                    // For example, with dx 10, rl1 goes from 216 to 206 wide, and rl2 goes from
                    // 216 to 226 wide and from x 216 to 206, so rl2's right edge stays put and
                    // only the boundary moves. A column whose width drops below zero is hidden.
                    rl1.getLayoutParams().width = rl1.getLayoutParams().width - dx;
                    if (rl1.getLayoutParams().width >= 0)
                    {
                        rl1.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl1.setVisibility(View.GONE);
                    }

                    rl2.getLayoutParams().width = rl2.getLayoutParams().width + dx;
                    if (rl2.getLayoutParams().width >= 0)
                    {
                        rl2.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl2.setVisibility(View.GONE);
                    }

                    Log.i("movetest", "rl1 : " + rl1.getLayoutParams().width + "  rl2 : " + rl2.getLayoutParams().width);
                    rl2.setX(rl2.getX() - dx);

                    v.setX(v.getX() - dx);
                    break;

                } else if (v.getId() == R.id.div2)
                {
                    // div2 stays between div1's left edge and div3's right edge.
                    if (v.getX() - dx + v.getWidth() > div3.getX() + div3.getWidth() || v.getX() - dx < div1.getX())
                    {
                        return true;
                    }
                    rl2.getLayoutParams().width = rl2.getLayoutParams().width - dx;
                    if (rl2.getLayoutParams().width >= 0)
                    {
                        rl2.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl2.setVisibility(View.GONE);
                    }

                    rl3.getLayoutParams().width = rl3.getLayoutParams().width + dx;
                    if (rl3.getLayoutParams().width >= 0)
                    {
                        rl3.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl3.setVisibility(View.GONE);
                    }
                    rl3.setX(rl3.getX() - dx);
                    v.setX(v.getX() - dx);


                } else if (v.getId() == R.id.div3)
                {
                    // div3 stays between div2's left edge and div4's right edge.
                    if (v.getX() - dx + v.getWidth() > div4.getX() + div4.getWidth() || v.getX() - dx < div2.getX())
                    {
                        return true;
                    }
                    rl3.getLayoutParams().width = rl3.getLayoutParams().width - dx;
                    if (rl3.getLayoutParams().width >= 0)
                    {
                        rl3.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl3.setVisibility(View.GONE);
                    }

                    rl4.getLayoutParams().width = rl4.getLayoutParams().width + dx;
                    if (rl4.getLayoutParams().width >= 0)
                    {
                        rl4.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl4.setVisibility(View.GONE);
                    }
                    rl4.setX(rl4.getX() - dx);
                    v.setX(v.getX() - dx);
                } else if (v.getId() == R.id.div4)
                {
                    // The last divider is limited on the right by rl5's right edge, since no
                    // divider follows it.
                    if (v.getX() - dx + v.getWidth() > rl5.getX() + rl5.getWidth() || v.getX() - dx < div3.getX())
                    {
                        return true;
                    }
                    rl4.getLayoutParams().width = rl4.getLayoutParams().width - dx;
                    if (rl4.getLayoutParams().width >= 0)
                    {
                        rl4.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl4.setVisibility(View.GONE);
                    }

                    rl5.getLayoutParams().width = rl5.getLayoutParams().width + dx;
                    if (rl5.getLayoutParams().width >= 0)
                    {
                        rl5.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl5.setVisibility(View.GONE);
                    }
                    rl5.setX(rl5.getX() - dx);
                    v.setX(v.getX() - dx);
                } else
                {
                    rl3.getLayoutParams().width = rl3.getLayoutParams().width - dx;
                    if (rl3.getLayoutParams().width >= 0)
                    {
                        rl3.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl3.setVisibility(View.GONE);
                    }

                    rl4.getLayoutParams().width = rl4.getLayoutParams().width + dx;
                    if (rl4.getLayoutParams().width >= 0)
                    {
                        rl4.setVisibility(View.VISIBLE);
                    } else
                    {
                        rl4.setVisibility(View.GONE);
                    }
                    rl4.setX(rl4.getX() - dx);
                    v.setX(v.getX() - dx);
                }


                // Width changes to layout params take effect only after a new layout pass, so one
                // is requested.
                v.requestLayout();
                v.postInvalidate();

                break;

            case MotionEvent.ACTION_UP:
                // Clears the highlight set on ACTION_DOWN.
                v.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v)
    {
        // Maps the clicked id to its image; any other id returns without opening the picker.
        View selectedView = null;
        switch (v.getId())
        {
            case R.id.img1:
                selectedView = img1;
                break;
            case R.id.img2:
                selectedView = img2;
                break;
            case R.id.img3:
                selectedView = img3;
                break;
            case R.id.img4:
                selectedView = img4;
                break;
            case R.id.img5:
                selectedView = img5;
                break;
            default:
                return;
        }

        // focusedView decides which image the result of request 533 goes to, unless an earlier
        // image is still empty.
        focusedView = selectedView;
        onGalleryButtonClick(533);
    }

    /**
     * padding arrives in dp and is converted to pixels. Outer edges get the full padding and inner
     * edges half, so two neighbouring halves make one full gap; for example, 20px gives fl1
     * margins 20, 20, 10, 20 and a 20px gap between fl1 and fl2. Odd values lose a pixel to
     * integer division: 21 becomes 10 per side.
     */
    @Override
    public void setGridPadding(int padding)
    {
        curPadding = ViewUtils.dpToPx(getActivity(), padding);

        RelativeLayout.LayoutParams fl1_param = (RelativeLayout.LayoutParams) fl1.getLayoutParams();
        fl1_param.setMargins(curPadding, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams fl2_param = (RelativeLayout.LayoutParams) fl2.getLayoutParams();
        fl2_param.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding);


        RelativeLayout.LayoutParams fl3_param = (RelativeLayout.LayoutParams) fl3.getLayoutParams();
        fl3_param.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding);

        RelativeLayout.LayoutParams fl4_param = (RelativeLayout.LayoutParams) fl4.getLayoutParams();
        fl4_param.setMargins(curPadding / 2, curPadding, curPadding / 2, curPadding);


        RelativeLayout.LayoutParams fl5_param = (RelativeLayout.LayoutParams) fl5.getLayoutParams();
        fl5_param.setMargins(curPadding / 2, curPadding, curPadding, curPadding);


        fl1.setLayoutParams(fl1_param);
        fl2.setLayoutParams(fl2_param);
        fl3.setLayoutParams(fl3_param);
        fl4.setLayoutParams(fl4_param);
        fl5.setLayoutParams(fl5_param);

        // dividers stay at least 20dp wide so they can still be dragged
        if (padding < 20)
            curPadding = ViewUtils.dpToPx(getActivity(), 20);

        div1.getLayoutParams().width = curPadding;
        div2.getLayoutParams().width = curPadding;
        div3.getLayoutParams().width = curPadding;
        div4.getLayoutParams().width = curPadding;

        // Each divider is centred on the right edge of its column. For example, rl1 of width 216
        // and a 40px divider give x 196. div1 can use the width alone because rl1 starts at x 0.
        float posX = rl1.getWidth() - curPadding / 2;
        div1.setX(posX);

        posX = rl2.getX() + rl2.getWidth() - curPadding / 2;
        div2.setX(posX);

        posX = rl3.getX() + rl3.getWidth() - curPadding / 2;
        div3.setX(posX);

        posX = rl4.getX() + rl4.getWidth() - curPadding / 2;
        div4.setX(posX);
    }


    /**
     * curRadius is stored first so that a later optimizeLayout call reapplies the same radius.
     */
    @Override
    public void setCornerRadius(int radius)
    {
        curRadius = radius;
        try
        {
            ((RoundCornerFrameLayout) fl1).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl2).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl3).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl4).setCornerRadius(radius);
            ((RoundCornerFrameLayout) fl5).setCornerRadius(radius);
        } catch (Exception ex)
        {
        }
    }

    /**
     * The same filter name goes to all five images, including any that have no bitmap yet.
     */
    @Override
    public void setFilterConfig(String filterName)
    {
        img1.setFilterConfig(filterName);
        img2.setFilterConfig(filterName);
        img3.setFilterConfig(filterName);
        img4.setFilterConfig(filterName);
        img5.setFilterConfig(filterName);
    }

    @Override
    public void setFilterProgress(float progress)
    {
        img1.setFilterProgress(progress);
        img2.setFilterProgress(progress);
        img3.setFilterProgress(progress);
        img4.setFilterProgress(progress);
        img5.setFilterProgress(progress);
    }

    /**
     * Left empty, so effect progress has no effect on this layout.
     */
    @Override
    public void setEffectProgress(int index, int progress)
    {

    }

    /**
     * Returns the index unchanged without storing it.
     */
    @Override
    public int setEffectConfigIndex(final int index)
    {
        return index;
    }

    /**
     * Called by the images' GestureTouchListener, so the touched image becomes the target of the
     * popup's open and editor actions.
     */
    @Override
    public void onTouchCallback(View view)
    {
        focusedView = view;
    }

    @Override
    public void onTouchUpCallback(View view)
    {

    }
}
