/*
 * Holds one constructor-supplied string as a TextSource; getText returns that same value, null
 * included.
 */
package com.evvobex.babyphotocollagemaker.text;

class TextValueHolder extends TextSource {

    private final String text;

    TextValueHolder(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
