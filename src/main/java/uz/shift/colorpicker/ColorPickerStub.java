/*
 * Declares an empty package-private class with no fields or methods.
 */
package uz.shift.colorpicker;

class ColorPickerStub {
}
