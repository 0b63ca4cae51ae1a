/*
 * Collects the three attribute ids from ColorPickerResourceIds into one array, with named
 * constants for indexing it.
 */
package uz.shift.colorpicker;

public final class ColorPickerSwatches {

    /**
     * Attribute ids, addressed by the index constants below.
     */
    public static final int[] swatchIds = {
            ColorPickerResourceIds.swatchItemId, ColorPickerResourceIds.swatchRingId,
            ColorPickerResourceIds.swatchSelectedId };

    /**
     * indexFirst selects swatchItemId, indexSecond selects swatchRingId, and indexThird selects
     * swatchSelectedId.
     */
    public final static int indexFirst = 0;
    public final static int indexSecond = 1;
    public final static int indexThird = 2;
}
