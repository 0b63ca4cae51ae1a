package com.evvobex.babyphotocollagemaker.text;

/**
 * Parent of TextValueHolder: something that gives a string.
 */
abstract class TextSource {
    public abstract String getText();
}
