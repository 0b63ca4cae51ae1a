/*
 * Runs the grid collage editor on a square canvas as wide as the screen, stacking a background
 * image, a layout fragment that holds the selected photos, and a layer of text boxes and stickers.
 * Footer tabs switch between the panels, and many small listener classes call back into the
 * package-level methods here. Those methods act on the text or sticker whose border is showing,
 * and each path here that shows a border first hides the others. The static resultBitmap holds the
 * background bitmap: callSaveImage swaps it for a snapshot of the canvas while the save runs, and
 * onResume puts it back. Text goes through a BPCM_TextActivity round trip, and gallery or camera
 * pictures pass through a crop dialog before use.
 */
package com.evvobex.babyphotocollagemaker;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.evvobex.babyphotocollagemaker.Utils.EffectConfigs;
import com.evvobex.babyphotocollagemaker.Utils.LayoutConstants;
import com.evvobex.babyphotocollagemaker.Utils.TouchCallbackListener;
import com.evvobex.babyphotocollagemaker.Utils.ViewUtils;
import com.evvobex.babyphotocollagemaker.adapter.BackgroundAdapter;
import com.evvobex.babyphotocollagemaker.adapter.BackgroundImageAdapter;
import com.evvobex.babyphotocollagemaker.adapter.ColorAdapter;
import com.evvobex.babyphotocollagemaker.adapter.EffectAdapter;
import com.evvobex.babyphotocollagemaker.adapter.FontAdapter;
import com.evvobex.babyphotocollagemaker.adapter.IconAdapter;
import com.evvobex.babyphotocollagemaker.adapter.IconAdapter2;
import com.evvobex.babyphotocollagemaker.adapter.IconImageListener;
import com.evvobex.babyphotocollagemaker.adapter.IconListAdapter;
import com.evvobex.babyphotocollagemaker.adapter.RecyclerTouchListener;
import com.evvobex.babyphotocollagemaker.collage_fragments.FragmentsManager;
import com.evvobex.babyphotocollagemaker.customview.CustomTabHost;
import com.evvobex.babyphotocollagemaker.customview.ResizableStickerView;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextListener;
import com.evvobex.babyphotocollagemaker.texteditor.AutofitTextRel;
import com.evvobex.babyphotocollagemaker.texteditor.BPCM_TextActivity;
import com.evvobex.babyphotocollagemaker.texteditor.TextInfo;
import com.evvobex.babyphotocollagemaker.widget.BitmapResultListener;
import com.evvobex.babyphotocollagemaker.widget.ColorListener;
import com.evvobex.babyphotocollagemaker.widget.ColorPickerDialog;
import com.evvobex.babyphotocollagemaker.widget.CropDialogFragment;
import com.evvobex.babyphotocollagemaker.widget.RepeatClickTouchListener;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;

import uz.shift.colorpicker.LineColorPicker;
import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The grid collage editor: one collage_fragments layout filled with the selected photos, over a
 * background, with texts and stickers on top. The picker opens it with the layout's class name in
 * the "className" extra.
 */
public class BPCM_CollageEditorActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener,
        AutofitTextListener, IconImageListener, View.OnClickListener {

    // Request codes of the editor's own round trips; the fragments use 533, 633 and 733.
    private static final int TEXT_REQUEST = 1301;
    private static final int GALLERY_REQUEST = 1302;
    private static final int CAMERA_REQUEST = 1303;
    // Step in px of one sticker nudge.
    private static final int NUDGE_STEP = 4;

    /**
     * The current background bitmap, which the tile size bar rebuilds. While a save runs it holds
     * the canvas snapshot instead, until onResume restores keptBackground.
     */
    static Bitmap resultBitmap;
    /**
     * Interstitial ad, loaded at the start of onCreate and destroyed in onDestroy before the
     * activity goes.
     */
    InterstitialAd fb_full;
    int countBgCount, countEffect, countCollage;
    String filename;

    /**
     * The square canvas. onCreate sets its height to the screen width, and both saving and the
     * colour dropper snapshot it through viewToBitmap.
     */
    RelativeLayout center_rel;
    ImageView bg_image;
    /**
     * Layer holding the AutofitTextRel and ResizableStickerView children. Every per-selection
     * method scans its children for the one with a visible border.
     */
    RelativeLayout txt_sticker_rel;

    RelativeLayout collage_res_lay;
    IconAdapter2 collage_adapter;
    /**
     * Class names of the layouts offered for the current photo count, in the same order as the
     * icons in collage_adapter, so an index in one is an index in the other.
     */
    String[] collageNameArr;
    /**
     * The layout fragment now in collage_container, set by loadCollageLayout. The padding, radius
     * and effect bars forward their values to it.
     */
    TouchCallbackListener curFragment;
    SeekBar seekbar_padding, seekbar_radius;

    RelativeLayout effect_res_lay, effectRel;
    EffectAdapter effects_adapter;
    SeekBar effect_seekBar;

    RelativeLayout bg_res_lay, imageColRel, colorLayoutRec, imgRecShow, relativeBlur;
    CustomTabHost tabhost;
    RecyclerView bg_recycler;
    IconAdapter bg_adapter;
    SeekBar bg_seekBar, seekBarBlur;
    ColorAdapter colorAdapter;
    int[] bgIconArr, bgIconArrBackground;
    String[] pallete;
    int textNum = 500, bgNum = 500, colNum = 500;
    /**
     * curTileId is the drawable the tile size bar repeats. bgColor is the start colour of the
     * background colour wheel, and updateBgColor also writes it.
     */
    int curTileId, blurProgress, bgColor;
    // The start-up background is a tile of tab 0.
    boolean numBGSelection = true, numBgBlur, checkTextOrBack, isUnlocked;

    BackgroundImageAdapter footer_adapter;
    Animation animSlideUp;
    RelativeLayout color_container;
    RelativeLayout relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5;
    RelativeLayout relativeLayout7, relativeLayout8, relativeLayout9, relativeLayout10;
    ColorAdapter recyclr_Color;
    String[] fontNameArr;
    /**
     * textColorSet seeds the text colour wheel. lastShadowColor seeds the shadow wheel and is
     * rewritten by every updateShadow call.
     */
    int colorPos, tempColor, textColorSet, lastShadowColor;

    RelativeLayout relativeLayoutSticker;
    View showColor;
    LinearLayout linearLayoutPicker, linearLayoutHue;

    /**
     * The text box last selected, added or re-edited. onDelete clears it when that box is removed.
     */
    private AutofitTextRel lastEditedText;
    // The text box being edited again after a double tap, null while a new text is added.
    private AutofitTextRel reEditedText;
    /**
     * Child index in txt_sticker_rel of the item whose border removeImageViewControll last hid, or
     * -1 if none was showing.
     */
    private int removedBorderPosition = -1;
    // SaveBitmapTask writes and recycles resultBitmap, so the background is kept across a save.
    private Bitmap keptBackground;
    /**
     * True from callSaveImage until the next onResume, which uses it to restore the background
     * reference exactly once.
     */
    private boolean saved;
    private View double_tap_lay;
    /**
     * Kept as a field so the shadow colour wheel opened in onClick gets the same strength bar as
     * the other shadow controls.
     */
    private SeekBar shadowSeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All sizes derive from the screen width. For a width of 1080 the S_ constants become
        // 1080, 540, 360, 270 and 216; integer division truncates, so 1000 gives S_3P = 333.
        int side = BPCM_MainActivity.screenWidth;
        // These static values are set before any view is built, so tiles and stickers sized later
        // in this class read the current screen's numbers.
        LayoutConstants.MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;
        LayoutConstants.WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
        LayoutConstants.S_1P = side;
        LayoutConstants.S_2P = side / 2;
        LayoutConstants.S_3P = side / 3;
        LayoutConstants.S_4P = side / 4;
        LayoutConstants.S_5P = side / 5;

        setContentView(R.layout.bpcm_activity_collage_editor);
        center_rel = (RelativeLayout) findViewById(R.id.center_rel);
        // Makes the canvas exactly side pixels tall, which is the height of the snapshots taken
        // from it.
        center_rel.getLayoutParams().height = side;
        bg_image = (ImageView) findViewById(R.id.bg_image);
        txt_sticker_rel = (RelativeLayout) findViewById(R.id.txt_sticker_rel);
        double_tap_lay = findViewById(R.id.double_tap_lay);
        collage_res_lay = (RelativeLayout) findViewById(R.id.collage_res_lay);
        seekbar_padding = (SeekBar) findViewById(R.id.seekbar_padding);
        seekbar_radius = (SeekBar) findViewById(R.id.seekbar_radius);
        effect_res_lay = (RelativeLayout) findViewById(R.id.effect_res_lay);
        effectRel = (RelativeLayout) findViewById(R.id.effectRel);
        effect_seekBar = (SeekBar) findViewById(R.id.effect_seekBar);
        bg_res_lay = (RelativeLayout) findViewById(R.id.bg_res_lay);
        imageColRel = (RelativeLayout) findViewById(R.id.imageColRel);
        colorLayoutRec = (RelativeLayout) findViewById(R.id.colorLayoutRec);
        imgRecShow = (RelativeLayout) findViewById(R.id.imgRecShow);
        relativeBlur = (RelativeLayout) findViewById(R.id.relativeBlur);
        tabhost = (CustomTabHost) findViewById(R.id.tabhost);
        bg_recycler = (RecyclerView) findViewById(R.id.bg_recycler);
        bg_seekBar = (SeekBar) findViewById(R.id.bg_seekBar);
        seekBarBlur = (SeekBar) findViewById(R.id.seekBarBlur);
        color_container = (RelativeLayout) findViewById(R.id.color_container);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.relativeLayout2);
        relativeLayout3 = (RelativeLayout) findViewById(R.id.relativeLayout3);
        relativeLayout4 = (RelativeLayout) findViewById(R.id.relativeLayout4);
        relativeLayout5 = (RelativeLayout) findViewById(R.id.relativeLayout5);
        relativeLayout7 = (RelativeLayout) findViewById(R.id.relativeLayout7);
        relativeLayout8 = (RelativeLayout) findViewById(R.id.relativeLayout8);
        relativeLayout9 = (RelativeLayout) findViewById(R.id.relativeLayout9);
        relativeLayout10 = (RelativeLayout) findViewById(R.id.relativeLayout10);
        relativeLayoutSticker = (RelativeLayout) findViewById(R.id.relativeLayoutSticker);
        showColor = findViewById(R.id.showColor);
        linearLayoutPicker = (LinearLayout) findViewById(R.id.linearLayoutPicker);
        linearLayoutHue = (LinearLayout) findViewById(R.id.linearLayoutHue);

        fb_full = new InterstitialAd(this, getString(R.string.fb_full));
        fb_full.loadAd();

        bgIconArr = new int[]{R.drawable.bg_pattern_0, R.drawable.bg_pattern_1, R.drawable.bg_pattern_2,
                R.drawable.bg_pattern_3, R.drawable.bg_pattern_4, R.drawable.bg_pattern_5, R.drawable.bg_pattern_6,
                R.drawable.bg_pattern_7, R.drawable.bg_pattern_8, R.drawable.bg_pattern_9};
        bgIconArrBackground = new int[]{R.drawable.bg_image_0, R.drawable.bg_image_1, R.drawable.bg_image_2};
        // Palette strings are parsed once into ints for the three LineColorPickers.
        // Color.parseColor throws on an entry it cannot read, so each entry must be a valid colour
        // string.
        pallete = getResources().getStringArray(R.array.pallete);
        int[] palleteColors = new int[pallete.length];
        for (int i = 0; i < pallete.length; i++) {
            palleteColors[i] = Color.parseColor(pallete[i]);
        }
        fontNameArr = getResources().getStringArray(R.array.fonts_array);
        // The layouts on offer depend on how many bitmaps the gallery selected. Here the fragment
        // instances are used only for their class names, and every layout gets the same icon.
        Fragment[] layouts = FragmentsManager.getFragmentsByCount(BPCM_ImageGalleryActivity.selectedBitmaps.size());
        collageNameArr = new String[layouts.length];
        int[] layoutIcons = new int[layouts.length];
        for (int i = 0; i < layouts.length; i++) {
            collageNameArr[i] = layouts[i].getClass().getName();
            layoutIcons[i] = R.drawable.editor_layout_icon;
        }
        int[] effectIcons = drawableIds(R.array.effect_icons);
        String[] effectNames = getResources().getStringArray(R.array.effect_names);
        int[] footerIcons = {R.drawable.editor_footer_collage, R.drawable.editor_footer_effects,
                R.drawable.editor_footer_background, R.drawable.editor_footer_text, R.drawable.editor_footer_stickers};
        String[] footerLabels = {getString(R.string.collage), getString(R.string.filters),
                getString(R.string.background), getString(R.string.text), getString(R.string.stickers)};
        // Textures and stickers are found by numbered resource names rather than by a fixed array,
        // so adding btxtN or stickerN drawables extends the lists.
        int[] textureIds = numberedDrawables("btxt");
        int[] stickerIds = numberedDrawables("sticker");

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(new SaveAdClickListener(this));
        Button btnDoubleTap = (Button) findViewById(R.id.btn_double_tap);
        btnDoubleTap.setOnClickListener(new DoubleTabClickListener(this));
        bg_image.setOnTouchListener(new ControlsHideTouchListener(this));
        txt_sticker_rel.setOnTouchListener(new ControlsHideTouchListenerAlt(this));

        footer_adapter = new BackgroundImageAdapter(this, footerIcons, footerLabels);
        footer_adapter.setOnItemClickListner(new ToolbarTabClickListener(this));
        setList(R.id.footer_recycler, footer_adapter);
        // The collage tab starts highlighted, matching the collage panel that is shown first.
        footer_adapter.setSelected(0);

        collage_adapter = new IconAdapter2(this, layoutIcons);
        collage_adapter.setOnItemClickListner(new CollageItemClickListener(this));
        setList(R.id.collage_recycler, collage_adapter);
        seekbar_padding.setOnSeekBarChangeListener(this);
        seekbar_radius.setOnSeekBarChangeListener(this);

        effects_adapter = new EffectAdapter(this, effectIcons, effectNames);
        effects_adapter.setOnItemClickListner(new EffectItemClickListener(this));
        setList(R.id.effect_recycler, effects_adapter);

        colorAdapter = new ColorAdapter(this, pallete);
        RecyclerView bgColorRecycler = setList(R.id.bgColorRecycler, colorAdapter);
        tabhost.addTab(getString(R.string.patterns), "patterns");
        tabhost.addTab(getString(R.string.images), "images");
        tabhost.addTab(getString(R.string.color), "color");
        tabhost.addTab(getString(R.string.gallery), "gallery");
        // Tab 0 (patterns) starts selected, consistent with numBGSelection being true and
        // bg_adapter being built from bgIconArr.
        tabhost.setOnTabClickListener(new ToolTabClickListener(this, bgColorRecycler));
        tabhost.setTabSelected(0);
        bg_adapter = new IconAdapter(this, bgIconArr);
        bg_adapter.setOnItemClickListner(new BackgroundItemClickListener(this));
        setList(R.id.bg_recycler, bg_adapter);
        // The start-up background is a tile, so the tile size bar acts on it at once.
        bg_seekBar.setOnSeekBarChangeListener(this);
        seekBarBlur.setOnSeekBarChangeListener(new BlurSeekBarListener(this));
        // The colour lists take item touches through RecyclerTouchListener instead of an adapter
        // click callback.
        bgColorRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new BgColorItemListener(this)));
        findViewById(R.id.bg_color_pick).setOnClickListener(this);
        findViewById(R.id.bg_color_wheel).setOnClickListener(this);
        findViewById(R.id.bg_from_gallery).setOnClickListener(this);
        findViewById(R.id.bg_from_camera).setOnClickListener(this);

        // The reset listener receives all nine sub-panels of the text tools so it can act on each
        // of them.
        findViewById(R.id.relativeLayout6).setOnClickListener(new TextPanelResetClickListener(this, relativeLayout7,
                relativeLayout8, relativeLayout9, relativeLayout10, relativeLayout, relativeLayout2, relativeLayout3,
                relativeLayout4, relativeLayout5));
        relativeLayout7.setOnClickListener(new SecondLayoutClickListener(this));
        relativeLayout8.setOnClickListener(new ThirdLayoutClickListener(this));
        relativeLayout9.setOnClickListener(new FourthLayoutClickListener(this));
        relativeLayout10.setOnClickListener(new PanelSwitchClickListener(this));

        Button btnLeft = (Button) findViewById(R.id.btn_left);
        Button btnCenter = (Button) findViewById(R.id.btn_center);
        Button btnRight = (Button) findViewById(R.id.btn_right);
        Button btnDuplicate = (Button) findViewById(R.id.btn_duplicate);
        btnLeft.setOnClickListener(new LeftGravityClickListener(this));
        btnCenter.setOnClickListener(new CenterGravityClickListener(this));
        btnRight.setOnClickListener(new RightGravityClickListener(this));
        btnDuplicate.setOnClickListener(new TextDuplicateClickListener(this));
        // Each alignment or action button also gets its own touch listener holding a reference to
        // that button.
        btnLeft.setOnTouchListener(new ButtonBorderTouchListener(this, btnLeft));
        btnCenter.setOnTouchListener(new SecondButtonBorderTouchListener(this, btnCenter));
        btnRight.setOnTouchListener(new ThirdButtonBorderTouchListener(this, btnRight));
        btnDuplicate.setOnTouchListener(new FourthButtonBorderTouchListener(this, btnDuplicate));
        btnDoubleTap.setOnTouchListener(new FifthButtonBorderTouchListener(this, btnDoubleTap));

        FontAdapter fontAdapter = new FontAdapter(this, fontNameArr);
        RecyclerView fontRecycler = setList(R.id.font_recycler, fontAdapter);
        fontRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new FontItemClickListener(this, fontAdapter)));

        recyclr_Color = new ColorAdapter(this, pallete);
        RecyclerView textColorRecycler = setList(R.id.text_color_recycler, recyclr_Color);
        textColorRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new PaletteItemClickListener(this)));
        findViewById(R.id.text_color_pick).setOnClickListener(this);
        findViewById(R.id.text_color_wheel).setOnClickListener(this);
        ((SeekBar) findViewById(R.id.text_alpha_seek)).setOnSeekBarChangeListener(new TextAlphaSeekListener2(this));

        shadowSeek = (SeekBar) findViewById(R.id.shadow_seek);
        shadowSeek.setOnSeekBarChangeListener(new TextShadowSeekListener2(this));
        LineColorPicker shadowLine = (LineColorPicker) findViewById(R.id.shadow_line_picker);
        shadowLine.setColors(palleteColors);
        // Every shadow control receives shadowSeek, the bar whose progress updateShadow stores as
        // shadowProg.
        shadowLine.setOnColorChangedListener(new ShadowColorListener(this, shadowSeek));
        findViewById(R.id.shadow_color_pick).setOnClickListener(new ColorPickerClickListener(this, shadowSeek));
        findViewById(R.id.shadow_color_wheel).setOnClickListener(this);
        findViewById(R.id.shadow_apply).setOnClickListener(new ShadowApplyClickListener(this, shadowSeek));

        SeekBar bgSeek = (SeekBar) findViewById(R.id.text_bg_alpha_seek);
        bgSeek.setOnSeekBarChangeListener(new TextBgAlphaSeekListener2(this));
        LineColorPicker bgLine = (LineColorPicker) findViewById(R.id.text_bg_line_picker);
        bgLine.setColors(palleteColors);
        // The text background controls share bgSeek, whose progress becomes bgAlpha in
        // updateBgColor and the texture alpha in setTextBgTexture.
        bgLine.setOnColorChangedListener(new BgColorChangeListener(this, bgSeek));
        findViewById(R.id.text_bg_color_pick).setOnClickListener(new BgColorDialogClickListener(this, bgSeek));
        findViewById(R.id.text_bg_color_wheel).setOnClickListener(new BgColorPickerClickListener(this, bgSeek));
        BackgroundAdapter textureAdapter = new BackgroundAdapter(this, textureIds);
        RecyclerView textureRecycler = setList(R.id.text_bg_recycler, textureAdapter);
        textureRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, new TextBgTextureClickListener(this, bgSeek)));
        findViewById(R.id.text_bg_none).setOnClickListener(new TextBgClearClickListener(this, bgSeek, textureAdapter));

        // isUnlocked is still false here, and onImageClick refuses stickers at position 8 and
        // above while it stays false.
        IconListAdapter stickerAdapter = new IconListAdapter(this, stickerIds, isUnlocked);
        stickerAdapter.setListner(this);
        setList(R.id.sticker_recycler, stickerAdapter);
        LineColorPicker stickerLine = (LineColorPicker) findViewById(R.id.sticker_line_picker);
        stickerLine.setColors(palleteColors);
        stickerLine.setOnColorChangedListener(new ColorChangedListener(this));
        ((SeekBar) findViewById(R.id.sticker_opacity_seek)).setOnSeekBarChangeListener(new StickerAlphaSeekBarListener(this));
        ((SeekBar) findViewById(R.id.sticker_alpha_seek)).setOnSeekBarChangeListener(new StickerAlphaSeekBarListenerAlt(this));
        findViewById(R.id.sticker_color_pick).setOnClickListener(this);
        findViewById(R.id.sticker_color_wheel).setOnClickListener(this);
        findViewById(R.id.sticker_right).setOnTouchListener(new RepeatClickTouchListener(400, 100, new IncreaseXClickListener(this)));
        findViewById(R.id.sticker_left).setOnTouchListener(new RepeatClickTouchListener(400, 100, new DecreaseXClickListener(this)));
        findViewById(R.id.sticker_down).setOnTouchListener(new RepeatClickTouchListener(400, 100, new IncreaseYClickListener(this)));
        findViewById(R.id.sticker_up).setOnTouchListener(new RepeatClickTouchListener(400, 100, new DecreaseYClickListener(this)));

        // Slides a view up from one own-height below its place to its place, over 300 ms.
        // showTextPanel plays it on the text panel.
        animSlideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animSlideUp.setDuration(300);

        // Posted to center_rel's queue so the background set-up runs after onCreate returns and
        // the canvas has been attached.
        center_rel.post(new InitBackgroundRunnable(this));
    }

    /**
     * Every list in the editor is a single horizontal row. The RecyclerView is returned so callers
     * can add touch listeners to it.
     */
    private RecyclerView setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Resource ids of a typed array, in order, with 0 for any entry that is not a resource. The
     * array is recycled only after every id has been read.
     */
    private int[] drawableIds(int arrayId) {
        TypedArray array = getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    // The drawables prefix0, prefix1, ... up to the first missing number.
    private int[] numberedDrawables(String prefix) {
        // getIdentifier returns 0 for an unknown name, so counting stops at the first gap. With
        // sticker0, sticker1, sticker2 and sticker4, count is 3 and sticker4 is never listed.
        int count = 0;
        while (getResources().getIdentifier(prefix + count, "drawable", getPackageName()) != 0) {
            count++;
        }
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = getResources().getIdentifier(prefix + i, "drawable", getPackageName());
        }
        return ids;
    }

    /**
     * Replaces the layout in collage_container. executePendingTransactions runs the commit at once
     * so the fragment is in place before it is configured. Every layout class must implement
     * TouchCallbackListener, or the cast throws ClassCastException.
     */
    void loadCollageLayout(String className) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("forShowOffOnly", false);
        Fragment fragment = Fragment.instantiate(this, className, arguments);
        getFragmentManager().beginTransaction().replace(R.id.collage_container, fragment).commit();
        getFragmentManager().executePendingTransactions();
        curFragment = (TouchCallbackListener) fragment;
        // The new cells take the effect the list marks, at its strength.
        curFragment.setFilterConfig(EffectConfigs.EFFECT_CONFIGS[effects_adapter.getSelected()]);
        // The stored strength is a percentage, so 75 becomes 0.75f.
        curFragment.setFilterProgress(effects_adapter.getSelected_position_progress(effects_adapter.getSelected()) / 100f);
        // Highlights the icon whose class name matches. If none matches, the previous highlight
        // stays.
        for (int i = 0; i < collageNameArr.length; i++) {
            if (collageNameArr[i].equals(className)) {
                collage_adapter.setSelected(i);
            }
        }
    }

    /**
     * Draws the view and its children as they look now, so any visible border or handle appears in
     * the image, which is why callers hide borders first. A view of zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    Bitmap viewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Order matters: borders and panels are hidden before the snapshot, and the background
     * reference is kept before resultBitmap is overwritten. The task runs on a new thread with the
     * progress dialog, and dismissing that dialog triggers ShareOnDismissListener.
     */
    void callSaveImage() {
        removeImageViewControll();
        keptBackground = resultBitmap;
        saved = true;
        resultBitmap = viewToBitmap(center_rel);
        ProgressDialog dialog = ProgressDialog.show(this, "", getString(R.string.please_wait), true);
        dialog.setOnDismissListener(new ShareOnDismissListener(this));
        new Thread(new SaveBitmapTask(this, null, dialog)).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (saved) {
            resultBitmap = keptBackground;
            saved = false;
        }
    }

    /**
     * Asks the VM to finalize and collect garbage. Any exception is ignored, since this is only a
     * request.
     */
    void callClear() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
        }
    }

    /**
     * Hides the border of every text and sticker and remembers the index of the last one it hid.
     * For children [text, bordered sticker, text] the result is 1; if several had borders, the
     * highest index wins. It then closes the text and sticker panels.
     */
    void removeImageViewControll() {
        removedBorderPosition = -1;
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                ((AutofitTextRel) child).setBorderVisibility(false);
                removedBorderPosition = i;
            } else if (child instanceof ResizableStickerView && ((ResizableStickerView) child).getBorderVisbilty()) {
                ((ResizableStickerView) child).setBorderVisibility(false);
                removedBorderPosition = i;
            }
        }
        color_container.setVisibility(View.GONE);
        showColor.setVisibility(View.GONE);
    }

    int getRemoveBoderPosition() {
        return removedBorderPosition;
    }

    AutofitTextRel getLastEditedText() {
        return lastEditedText;
    }

    // Raises a bar from 0 so that the value it applies shows.
    private void raise(SeekBar seekBar) {
        if (seekBar.getProgress() == 0) {
            seekBar.setProgress(seekBar.getMax() / 2);
        }
    }

    /**
     * Applies a plain background colour to each bordered text. Its bgDrawable becomes "0", and its
     * alpha is read after raise, so it is never 0 at this point. bgColor is written even if no
     * text is selected.
     */
    void updateBgColor(int color, SeekBar seekBar) {
        bgColor = color;
        raise(seekBar);
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                TextInfo info = ((AutofitTextRel) child).getTextInfo();
                info.bgDrawable = "0";
                info.bgColor = color;
                info.bgAlpha = seekBar.getProgress();
                ((AutofitTextRel) child).setTextInfo(info);
            }
        }
    }

    /**
     * Stores the colour for the shadow wheel, then writes colour and strength into each bordered
     * text. The strength is read after raise, so it is never 0 here.
     */
    void updateShadow(int color, SeekBar seekBar) {
        lastShadowColor = color;
        raise(seekBar);
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                TextInfo info = ((AutofitTextRel) child).getTextInfo();
                info.shadowColor = color;
                info.shadowProg = seekBar.getProgress();
                ((AutofitTextRel) child).setTextInfo(info);
            }
        }
    }

    /**
     * Behaves exactly like updateShadow with the same arguments.
     */
    void applyClickShadow(int color, SeekBar seekBar) {
        updateShadow(color, seekBar);
    }

    /**
     * The gravity string is stored in TextInfo as given, with no check.
     */
    void setGravityText(String gravity) {
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                TextInfo info = ((AutofitTextRel) child).getTextInfo();
                info.gravity = gravity;
                ((AutofitTextRel) child).setTextInfo(info);
            }
        }
    }

    /**
     * Stores the font asset name in each bordered text's TextInfo and reapplies it.
     */
    void setTextFonts(String fontAsset) {
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                TextInfo info = ((AutofitTextRel) child).getTextInfo();
                info.fontName = fontAsset;
                ((AutofitTextRel) child).setTextInfo(info);
            }
        }
    }

    /**
     * Unlike updateBgColor, this sets the texture and alpha through the view's own setters instead
     * of rewriting TextInfo.
     */
    void setTextBgTexture(String drawableName, SeekBar seekBar) {
        raise(seekBar);
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof AutofitTextRel && ((AutofitTextRel) child).getBorderVisibility()) {
                ((AutofitTextRel) child).setBgDrawable(drawableName);
                ((AutofitTextRel) child).setBgAlpha(seekBar.getProgress());
            }
        }
    }

    /**
     * Only stickers react here; a bordered text is left unchanged.
     */
    void updateColor(int color) {
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof ResizableStickerView && ((ResizableStickerView) child).getBorderVisbilty()) {
                ((ResizableStickerView) child).setColor(color);
            }
        }
    }

    /**
     * Moves each bordered sticker by NUDGE_STEP through its layout margins, so incrX turns a
     * leftMargin of 360 into 364. An unknown op leaves the margins unchanged but still requests
     * layout. Margins can go negative, which moves the sticker partly off the canvas.
     */
    void updatePositionSticker(String op) {
        for (int i = 0; i < txt_sticker_rel.getChildCount(); i++) {
            View child = txt_sticker_rel.getChildAt(i);
            if (child instanceof ResizableStickerView && ((ResizableStickerView) child).getBorderVisbilty()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
                if (op.equals("incrX")) {
                    params.leftMargin += NUDGE_STEP;
                } else if (op.equals("decX")) {
                    params.leftMargin -= NUDGE_STEP;
                } else if (op.equals("incrY")) {
                    params.topMargin += NUDGE_STEP;
                } else if (op.equals("decY")) {
                    params.topMargin -= NUDGE_STEP;
                }
                child.requestLayout();
            }
        }
    }

    /**
     * Clears reEditedText so the result from the text screen creates a new box instead of
     * overwriting one.
     */
    void addText() {
        reEditedText = null;
        startActivityForResult(new Intent(this, BPCM_TextActivity.class), TEXT_REQUEST);
    }

    void doubleTabPrass() {
        double_tap_lay.setVisibility(View.GONE);
    }

    // Shows the text panel with the text tab of the footer selected.
    private void showTextPanel() {
        // Hides the collage, effect, background and sticker panels before showing the text panel.
        // Index 3 is the text entry in the footer arrays.
        collage_res_lay.setVisibility(View.GONE);
        effect_res_lay.setVisibility(View.GONE);
        bg_res_lay.setVisibility(View.GONE);
        relativeLayoutSticker.setVisibility(View.GONE);
        color_container.startAnimation(animSlideUp);
        color_container.setVisibility(View.VISIBLE);
        footer_adapter.setSelected(3);
    }

    /**
     * A sticker of colour type "white" gets the line colour picker; any other type gets the hue
     * controls.
     */
    private void showStickerControls(ResizableStickerView sticker) {
        showColor.setVisibility(View.VISIBLE);
        boolean white = "white".equals(sticker.getColorType());
        linearLayoutPicker.setVisibility(white ? View.VISIBLE : View.GONE);
        linearLayoutHue.setVisibility(white ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == bg_seekBar) {
            try {
                resultBitmap = ViewUtils.getTiledBitmap(this, curTileId, LayoutConstants.S_1P, LayoutConstants.S_1P,
                        progress == 0 ? 10 : progress);
                bg_image.setImageBitmap(resultBitmap);
            } catch (Exception e) {
            }
        } else if (seekBar == effect_seekBar) {
            curFragment.setFilterProgress(progress / 100f);
            effects_adapter.setSelected_position_progress(progress);
        } else if (seekBar == seekbar_padding) {
            curFragment.setGridPadding(progress);
        } else if (seekBar == seekbar_radius) {
            curFragment.setCornerRadius(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onTouchDown(View view) {
        removeImageViewControll();
        if (view instanceof AutofitTextRel) {
            ((AutofitTextRel) view).setBorderVisibility(true);
            lastEditedText = (AutofitTextRel) view;
            showTextPanel();
        } else if (view instanceof ResizableStickerView) {
            ((ResizableStickerView) view).setBorderVisibility(true);
            showStickerControls((ResizableStickerView) view);
        }
    }

    @Override
    public void onDelete(View view) {
        if (view == lastEditedText) {
            lastEditedText = null;
        }
        color_container.setVisibility(View.GONE);
        showColor.setVisibility(View.GONE);
    }

    @Override
    public void onDoubleTap(View view) {
        if (view instanceof AutofitTextRel) {
            reEditedText = (AutofitTextRel) view;
            lastEditedText = reEditedText;
            Intent intent = new Intent(this, BPCM_TextActivity.class);
            BPCM_TextActivity.putTextInfo(intent, reEditedText.getTextInfo());
            startActivityForResult(intent, TEXT_REQUEST);
        }
    }

    @Override
    public void onTouchUp(View view) {
    }

    @Override
    public void onTouchMove(View view) {
    }

    @Override
    public void onRotateUp(View view) {
    }

    @Override
    public void onRotateDown(View view) {
    }

    @Override
    public void onRotateMove(View view) {
    }

    @Override
    public void onScaleUp(View view) {
    }

    @Override
    public void onScaleDown(View view) {
    }

    @Override
    public void onScaleMove(View view) {
    }

    @Override
    public void onEdit(View view, String visibility) {
    }

    @Override
    public void onImageClick(int position, int drawableId) {
        if (position >= 8 && !isUnlocked) {
            Toast.makeText(this, R.string.unlock_sticker, Toast.LENGTH_SHORT).show();
            return;
        }
        ResizableStickerView sticker = new ResizableStickerView(this);
        sticker.setSticker(drawableId, "white");
        sticker.setOnTouchCallbackListener(this);
        int size = LayoutConstants.S_3P;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.leftMargin = (LayoutConstants.S_1P - size) / 2;
        params.topMargin = (LayoutConstants.S_1P - size) / 2;
        txt_sticker_rel.addView(sticker, params);
        removeImageViewControll();
        sticker.setBorderVisibility(true);
        showStickerControls(sticker);
        relativeLayoutSticker.setVisibility(View.GONE);
    }

    // Openers that have no listener class of their own.
    @Override
    public void onClick(View view) {
        // The three dropper cases hide borders first, so the snapshot in showColorPicker does not
        // show them. For the sticker case the hidden index is read right after hiding, so it is
        // the sticker that was just selected.
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.bg_color_pick:
                removeImageViewControll();
                showColorPicker(new CollageColorSelectionListener(this));
                break;
            case R.id.text_color_pick:
                removeImageViewControll();
                showColorPicker(new TextColorCallback(this));
                break;
            case R.id.sticker_color_pick:
                // Built after the borders are hidden, so the index is that of the sticker just selected.
                removeImageViewControll();
                showColorPicker(new StickerColorCallback(this, getRemoveBoderPosition()));
                break;
            case R.id.bg_color_wheel:
                // Each wheel starts from the colour last used for its target, except the sticker
                // wheel, which always starts from white.
                new AmbilWarnaDialog(this, bgColor, new ColorDialogListener(this, 2)).show();
                break;
            case R.id.text_color_wheel:
                new AmbilWarnaDialog(this, textColorSet, new ColorDialogListener(this, 0)).show();
                break;
            case R.id.sticker_color_wheel:
                new AmbilWarnaDialog(this, Color.WHITE, new ColorDialogListener(this, 1)).show();
                break;
            case R.id.shadow_color_wheel:
                new AmbilWarnaDialog(this, lastShadowColor, new ShadowColorPickerCallback(this, shadowSeek)).show();
                break;
            case R.id.bg_from_gallery:
                // Gallery picks go through a chooser and return in onActivityResult under
                // GALLERY_REQUEST.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startForResult(Intent.createChooser(intent, getString(R.string.select_picture)), GALLERY_REQUEST);
                break;
            case R.id.bg_from_camera:
                // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap in the
                // "data" extra, which onActivityResult reads.
                startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
                break;
        }
    }

    // The colour dropper: a snapshot of the canvas, taken once the borders are hidden.
    private void showColorPicker(ColorListener listener) {
        // The dialog samples colours from a snapshot of the canvas taken at this moment.
        ColorPickerDialog dialog = new ColorPickerDialog(viewToBitmap(center_rel));
        dialog.listener = listener;
        dialog.show(getFragmentManager(), "color");
    }

    private void startForResult(Intent intent, int requestCode) {
        // With no app to handle the intent, a toast is shown instead of letting
        // ActivityNotFoundException end the activity.
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find an app for this", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The crop result is delivered to the given listener, not to this activity.
     */
    private void showCrop(Bitmap bitmap, BitmapResultListener listener) {
        CropDialogFragment crop = new CropDialogFragment(bitmap);
        crop.onGetBitmap = listener;
        crop.show(getFragmentManager(), "crop");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // reEditedText is cleared before anything else, so a cancelled or empty result still ends
        // the edit.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEXT_REQUEST) {
            AutofitTextRel edited = reEditedText;
            reEditedText = null;
            if (resultCode != RESULT_OK || data == null) {
                return;
            }
            TextInfo info = BPCM_TextActivity.readTextInfo(data);
            // If the edited box was removed from the layer meanwhile, the result is added as a new
            // box instead.
            if (edited != null && edited.getParent() == txt_sticker_rel) {
                // The edited box keeps its place, size and rotation.
                TextInfo old = edited.getTextInfo();
                info.x = old.x;
                info.y = old.y;
                info.width = old.width;
                info.height = old.height;
                info.rotation = old.rotation;
                edited.setTextInfo(info);
                return;
            }
            // The new text is added to the layer, all borders are hidden, and then the new box
            // alone gets its border and the text panel.
            AutofitTextRel text = new AutofitTextRel(this);
            txt_sticker_rel.addView(text);
            removeImageViewControll();
            text.setTextInfo(info);
            text.setOnTouchCallbackListener(this);
            text.setBorderVisibility(true);
            lastEditedText = text;
            showTextPanel();
        } else if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data != null) {
            try {
                // The picked image is resampled against the screen width before cropping. An
                // IOException is logged and the pick is dropped.
                Bitmap bitmap = ViewUtils.getResampleImageBitmap(data.getData(), this, BPCM_MainActivity.screenWidth);
                if (bitmap != null) {
                    showCrop(bitmap, new BackgroundBitmapListener(this));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null) {
            // The camera thumbnail goes to the crop dialog with its own listener.
            Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
            if (bitmap != null) {
                showCrop(bitmap, new BitmapResultListener2(this));
            }
        }
    }

    @Override
    public void onBackPressed() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.back_dialog);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new DialogExitClickListener(this, dialog));
        dialog.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The ad is released before the activity's own teardown.
        fb_full.destroy();
        super.onDestroy();
    }
}
