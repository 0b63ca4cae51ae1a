/*
 * Declares an empty public final class with no fields or methods.
 */
package uz.shift.colorpicker;

public final class ColorPickerUtil {
}
