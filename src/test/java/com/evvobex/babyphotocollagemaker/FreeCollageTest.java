/*
 * Robolectric tests of the free collage, reached the way a user reaches it: main screen,
 * free-collage button, picker, then Done, which starts the collage for result 195. Each picked
 * photo becomes a CardView in center_rel holding a GLFilterImageView, below txt_sticker_rel where
 * texts and stickers go. The static helpers build two-colour photos, bind list rows, and send
 * single or multi-pointer MotionEvents, so card drag, pinch and rotate gestures can be driven with
 * exact numbers. Tests share state through the picker's static selectedBitmaps and the collage's
 * static resultBitmap.
 */
package com.evvobex.babyphotocollagemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.evvobex.babyphotocollagemaker.Utils.EffectConfigs;
import com.evvobex.babyphotocollagemaker.Utils.GLFilterImageView;
import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The free collage, opened as the picker's Next opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCollageTest {
    /**
     * Photo i is made from COLORS[i], so at most ten photos can be created; 7 plus 3 added fills
     * the ten the add-more test reaches.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            Color.GRAY, Color.DKGRAY, Color.LTGRAY, Color.BLACK};

    @Before
    public void grantPermissions() {
        grant();
    }

    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A photo: its colour on the left half, white on the right. */
    static Bitmap photo(int color) {
        // 60x40, the given colour in x 0..29 and white in x 30..59, so a pixel near the left edge
        // names the photo and a blur mixes both halves at the middle.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        new Canvas(bitmap).drawRect(30, 0, 60, 40, white);
        return bitmap;
    }

    static BPCM_FreeCollageActivity open(int photos) {
        // Returns just the activity; start() returns the controller for tests that pause and
        // resume it.
        return start(photos).get();
    }

    /** Main → Free collage → the photos are picked → Next. */
    static ActivityController<BPCM_FreeCollageActivity> start(int photos) {
        BPCM_MainActivity main = Robolectric.buildActivity(BPCM_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_freecollage).performClick();
        // The main screen starts the picker with a plain start, not for a result.
        Intent toPicker = shadowOf(main).getNextStartedActivity();
        BPCM_ImageGalleryActivity picker = Robolectric.buildActivity(BPCM_ImageGalleryActivity.class, toPicker).setup().get();
        for (int i = 0; i < photos; i++) {
            BPCM_ImageGalleryActivity.selectedBitmaps.add(photo(COLORS[i]));
        }
        // Done starts the free collage for a result, with request code 195.
        picker.findViewById(R.id.done).performClick();
        ShadowActivity.IntentForResult next = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(195, next.requestCode);
        ActivityController<BPCM_FreeCollageActivity> controller =
                Robolectric.buildActivity(BPCM_FreeCollageActivity.class, next.intent).setup();
        settle();
        // Cleared so the picker's queue holds nothing stale for later reads.
        shadowOf(picker).clearNextStartedActivities();
        return controller;
    }

    static List<CardView> cards(BPCM_FreeCollageActivity free) {
        List<CardView> cards = new ArrayList<>();
        // Only CardView children count; the background view and txt_sticker_rel in center_rel are
        // skipped.
        for (int i = 0; i < free.center_rel.getChildCount(); i++) {
            if (free.center_rel.getChildAt(i) instanceof CardView) cards.add((CardView) free.center_rel.getChildAt(i));
        }
        return cards;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Footer positions used: 0 add more, 1 effects, 2 background, 4 stickers.
     */
    static void footer(BPCM_FreeCollageActivity free, int position) {
        row(free.findViewById(R.id.footer_recycler), position).findViewById(R.id.linear).performClick();
        settle();
    }

    /** A tap on a list whose rows are read by RecyclerTouchListener. */
    static void tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Builds one event with n pointers from flat x, y pairs, ids 0..n-1: xy = 10, 10, 30, 10 gives
     * pointers (10, 10) and (30, 10).
     */
    static void touch(View v, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static int pixel(int drawableId) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId).getPixel(0, 0);
    }

    @Test
    public void eachPhotoIsACardThatMovesZoomsAndRotates() {
        BPCM_FreeCollageActivity free = open(2);
        List<CardView> cards = cards(free);
        assertEquals(2, cards.size());
        // The cards lie over the background and under the texts and stickers.
        assertEquals(free.center_rel.getChildCount() - 1, free.center_rel.indexOfChild(free.txt_sticker_rel));
        for (int i = 0; i < 2; i++) {
            GLFilterImageView image = (GLFilterImageView) cards.get(i).getChildAt(0);
            // Pixel (5, 5) lies in the coloured left half of each card's photo.
            assertEquals(COLORS[i], ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
        }
        CardView card = cards.get(1);
        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        touch(card, MotionEvent.ACTION_MOVE, 40, 30);
        touch(card, MotionEvent.ACTION_UP, 40, 30);
        // A drag from (10, 10) to (40, 30) translates the card by (30, 20).
        assertEquals(30f, card.getTranslationX(), 0.5f);
        assertEquals(20f, card.getTranslationY(), 0.5f);

        touch(card, MotionEvent.ACTION_DOWN, 10, 10);
        // The pointer index goes in the bits above ACTION_POINTER_INDEX_SHIFT; index 1 marks the
        // second finger, at (30, 10).
        touch(card, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 30, 10);
        touch(card, MotionEvent.ACTION_MOVE, 10, 10, 10, 50);
        // The second finger moves from (30, 10) to (10, 50): the vector from the first goes from
        // (20, 0) to (0, 40), so the span doubles and the angle turns by 90 degrees.
        assertEquals(2f, card.getScaleX(), 0.05f);
        assertEquals(90f, card.getRotation(), 1f);
    }

    @Test
    public void addMoreGoesToThePickerWithTheRoomLeftAndAddsCards() {
        BPCM_FreeCollageActivity free = open(7);
        footer(free, 0);
        ShadowActivity.IntentForResult toPicker = shadowOf(free).getNextStartedActivityForResult();
        assertEquals(free.MORE_IMAGES, toPicker.requestCode);
        // With 7 of 10 photos placed, add more allows 10 - 7 = 3.
        assertEquals(3, toPicker.intent.getIntExtra("maxSelectionSize", 0));
        assertTrue(toPicker.intent.getBooleanExtra("forAddMoreIMages", false));

        BPCM_ImageGalleryActivity picker = Robolectric.buildActivity(BPCM_ImageGalleryActivity.class, toPicker.intent).setup().get();
        // The picker opened for add more starts with an empty selection.
        assertEquals(0, BPCM_ImageGalleryActivity.selectedBitmaps.size());
        BPCM_ImageGalleryActivity.selectedBitmaps.add(photo(Color.WHITE));
        BPCM_ImageGalleryActivity.selectedBitmaps.add(photo(Color.BLACK));
        BPCM_ImageGalleryActivity.selectedBitmaps.add(photo(Color.GRAY));
        picker.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        // The result carries no data; the collage takes the new photos from selectedBitmaps.
        shadowOf(free).receiveResult(toPicker.intent, Activity.RESULT_OK, null);
        settle();
        shadowOf(free).clearNextStartedActivities();
        assertEquals(10, cards(free).size());

        // No room is left: a warning, and the picker stays shut.
        footer(free, 0);
        assertNull(shadowOf(free).getNextStartedActivityForResult());
        assertEquals(free.getString(R.string.selection_warning), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backgroundTextureImageColourOwnPhotoAndBlur() {
        BPCM_FreeCollageActivity free = open(1);
        // At start: a random tile.
        assertEquals(pixel(free.curTileId), BPCM_FreeCollageActivity.resultBitmap.getPixel(0, 0));
        footer(free, 2);
        assertEquals(View.VISIBLE, free.bg_res_lay.getVisibility());
        int next = 0;
        while (free.bgIconArr[next] == free.curTileId) next++;
        row(free.bg_recycler, next).findViewById(R.id.item_image).performClick();
        assertEquals(free.bgIconArr[next], free.curTileId);
        assertEquals(pixel(free.bgIconArr[next]), shown(free).getPixel(0, 0));

        ViewGroup tabs = free.tabhost;
        tabs.getChildAt(1).performClick();
        settle();
        row(free.bg_recycler, 1).findViewById(R.id.item_image).performClick();
        assertEquals(pixel(free.bgIconArrBackground[1]), shown(free).getPixel(0, 0));

        tabs.getChildAt(2).performClick();
        settle();
        tapRow(free.findViewById(R.id.color_recycler), 2);
        // The colour tab leaves the image drawable with no bitmap, and the colour goes to the
        // background.
        assertNull(shown(free));
        assertEquals(Color.parseColor(free.pallete[2]), ((ColorDrawable) free.bg_image.getBackground()).getColor());

        // Own photo: the card's photo, cropped, then blurred by the bar.
        tabs.getChildAt(3).performClick();
        settle();
        // blur_photo offers the first card's photo to the crop dialog.
        free.findViewById(R.id.blur_photo).performClick();
        settle();
        DialogFragment crop = (DialogFragment) free.getFragmentManager().findFragmentByTag("crop");
        crop.getView().findViewById(R.id.done).performClick();
        settle();
        assertEquals(View.VISIBLE, free.relativeBlur.getVisibility());
        // Before blurring, the corner shows the card photo's own colour.
        assertEquals(COLORS[0], BPCM_FreeCollageActivity.resultBitmap.getPixel(1, 1));
        SeekBar blur = free.findViewById(R.id.seekBarBlur);
        // A touch at 80% of the bar's width moves it as a user would.
        touch(blur, MotionEvent.ACTION_DOWN, blur.getWidth() * 0.8f, blur.getHeight() / 2f);
        touch(blur, MotionEvent.ACTION_UP, blur.getWidth() * 0.8f, blur.getHeight() / 2f);
        settle();
        assertTrue(blur.getProgress() > 10);
        // The photo's two halves run into each other at its middle.
        Bitmap blurred = shown(free);
        // The red and white halves mix at the middle once blurred.
        int middle = blurred.getPixel(blurred.getWidth() / 2, blurred.getHeight() / 2);
        assertNotEquals(COLORS[0], middle);
        assertNotEquals(Color.WHITE, middle);
    }

    static Bitmap shown(BPCM_FreeCollageActivity free) {
        return ((BitmapDrawable) free.bg_image.getDrawable()).getBitmap();
    }

    @Test
    public void anEffectAppliesToEveryCard() {
        BPCM_FreeCollageActivity free = open(3);
        footer(free, 1);
        assertEquals(View.VISIBLE, free.effect_res_lay.getVisibility());
        row(free.findViewById(R.id.effect_recycler), 3).performClick();
        // The chosen effect is set on the image of every card.
        for (CardView card : cards(free)) {
            assertEquals(EffectConfigs.EFFECT_CONFIGS[3], ((GLFilterImageView) card.getChildAt(0)).getmCurConfig());
        }
        assertEquals(View.VISIBLE, free.effectRel.getVisibility());
        free.effect_seekBar.setProgress(70);
        assertEquals(70, free.effects_adapter.getSelected_position_progress(3));
    }

    @Test
    public void saveWritesAPngTostsItsPathAndOpensTheShareScreen() throws Exception {
        ActivityController<BPCM_FreeCollageActivity> controller = start(1);
        BPCM_FreeCollageActivity free = controller.get();
        Bitmap background = BPCM_FreeCollageActivity.resultBitmap;
        // A coloured sticker, and the card dragged under it: the sticker stays on top, to a touch too.
        footer(free, 4);
        row(free.findViewById(R.id.sticker_recycler), 0).performClick();
        settle();
        ResizableStickerView sticker = (ResizableStickerView) free.txt_sticker_rel.getChildAt(0);
        View picker = free.findViewById(R.id.sticker_line_picker);
        float cell = picker.getWidth() / (float) free.pallete.length;
        touch(picker, MotionEvent.ACTION_DOWN, cell * 3.5f, 5);
        touch(picker, MotionEvent.ACTION_UP, cell * 3.5f, 5);
        // The sticker's centre in center_rel coordinates, where the card is then dragged.
        int x = sticker.getLeft() + sticker.getWidth() / 2;
        int y = sticker.getTop() + sticker.getHeight() / 2;
        CardView card = cards(free).get(0);
        // The card is moved so that a point 2 px left of its centre sits under the sticker's
        // centre, leaving the card's left half there.
        float dx = x - (card.getWidth() / 2f - 2), dy = y - card.getHeight() / 2f;
        touch(card, MotionEvent.ACTION_DOWN, 0, 0);
        touch(card, MotionEvent.ACTION_MOVE, dx, dy);
        touch(card, MotionEvent.ACTION_UP, dx, dy);
        // Touching the card clears the sticker's selection.
        assertFalse(sticker.getBorderVisbilty());
        // A tap at that point selects the sticker, not the card beneath it, and leaves the card's
        // translation at dx.
        touch(free.center_rel, MotionEvent.ACTION_DOWN, x, y);
        touch(free.center_rel, MotionEvent.ACTION_UP, x, y);
        assertTrue(sticker.getBorderVisbilty());
        assertEquals(dx, card.getTranslationX(), 0.5f);
        free.findViewById(R.id.btn_save).performClick();
        Intent share = null;
        for (int i = 0; i < 100 && share == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            share = shadowOf(free).getNextStartedActivity();
        }
        assertNotNull(share);
        assertEquals(BPCM_ShareImageActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("uri");
        File file = new File(path);
        assertEquals(free.getString(R.string.app_name), file.getParentFile().getName());
        assertTrue(file.getName().endsWith(".png"));
        // The toast shows the saved text, a space, then the PNG's path.
        assertEquals(free.getString(R.string.saved) + " " + path, ShadowToast.getTextOfLatestToast());
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(free.center_rel.getWidth(), png.getWidth());
        // The card is in the picture, under the sticker.
        assertEquals(COLORS[0], png.getPixel((int) dx + 4, y));
        assertEquals(Color.parseColor(free.pallete[3]), png.getPixel(x, y));
        // Back from the share screen, the background is there again.
        controller.pause().resume();
        // After a pause and resume the collage holds the background bitmap it had before saving.
        assertEquals(background, BPCM_FreeCollageActivity.resultBitmap);
    }
}
