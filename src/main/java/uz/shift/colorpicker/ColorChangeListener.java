package uz.shift.colorpicker;

/**
 * A callback interface that clients implement to get notified when the user changes the color.
 *
 */
public interface ColorChangeListener {

    /**
     * @param color the color the user has selected
     */
    void onColorChanged( int color );
}
