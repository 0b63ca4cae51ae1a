package com.evvobex.babyphotocollagemaker.texteditor;

import android.view.View;

/**
 * Interface used to listen to the double tap, touch, rotate, scale, delete
 * and edit events of an AutofitTextRel
 */
public interface AutofitTextListener {

    void onDoubleTap(View view);

    void onTouchUp(View view);

    void onTouchDown(View view);

    void onTouchMove(View view);

    void onRotateUp(View view);

    void onRotateDown(View view);

    void onRotateMove(View view);

    void onScaleUp(View view);

    void onScaleDown(View view);

    void onScaleMove(View view);

    void onDelete(View view);

    /**
     * Rotation passes "gone" when a rotate starts and "view" when it ends; other callers may pass
     * other strings.
     */
    void onEdit(View view, String visibility);

}
