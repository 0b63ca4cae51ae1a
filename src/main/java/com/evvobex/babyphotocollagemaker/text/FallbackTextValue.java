/*
 * Wraps one string, fixed at construction, as a TextProvider whose getText returns it unchanged.
 */
package com.evvobex.babyphotocollagemaker.text;

class FallbackTextValue extends TextProvider {

    private final String text;

    FallbackTextValue(String text) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
