/*
 * Holds three integer attribute ids that ColorPickerSwatches gathers into its swatchIds array.
 */
package uz.shift.colorpicker;

/**
 * Attribute resource ids.
 */
public final class ColorPickerResourceIds {

	public static final int swatchItemId = 2130903130;

	public static final int swatchRingId = 2130903269;
    public static final int swatchSelectedId = 2130903309;
}
