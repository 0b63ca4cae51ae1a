package com.evvobex.babyphotocollagemaker.texteditor;

/**
 * Everything an AutofitTextRel shows: the text and its style, and its place on the canvas. It is
 * also what BPCM_TextActivity returns.
 */
public class TextInfo {
    public String text = "";
    /** Asset path of the font, e.g. "fonts/font1.ttf"; null keeps the default typeface. */
    public String fontName;
    public int textColor = 0xFF000000;
    /** 0..255 */
    public int textAlpha = 255;
    public int shadowColor = 0;
    /** Shadow radius, in the shadow bar's units; 0 = no shadow. */
    public int shadowProg = 0;
    /** "0" = plain colour (bgColor), else a drawable name "btxtN". */
    public String bgDrawable = "0";
    public int bgColor = 0;
    /** 0..255 */
    public int bgAlpha = 255;
    /** "L", "C" or "R". */
    public String gravity = "C";
    /** Position and size in the parent; all 0 = not placed yet. */
    public int x;
    public int y;
    public int width;
    public int height;
    public float rotation;
}
