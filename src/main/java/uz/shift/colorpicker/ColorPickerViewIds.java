/*
 * Exposes two view ids from the generated R.id class as constants.
 */
package uz.shift.colorpicker;

public final class ColorPickerViewIds {

	public static final int hexInputId = R.id.color_picker_hex;
	public static final int colorPreviewId = R.id.colorPreview;
}
