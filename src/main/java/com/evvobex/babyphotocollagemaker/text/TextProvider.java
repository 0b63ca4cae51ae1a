package com.evvobex.babyphotocollagemaker.text;

/**
 * Parent of FallbackTextValue: something that gives a string.
 */
abstract class TextProvider {
    public abstract String getText();
}
