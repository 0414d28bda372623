/*
 * A plain-text CharSequenceBuilder backed by a StringBuilder. Span calls are accepted but ignored,
 * so any styling is dropped.
 */
package com.fenvetro.dxmarket.client.util;

public class DefaultCharSequenceBuilder implements CharSequenceBuilder {
    private final StringBuilder stringBuilder = new StringBuilder();

    @Override
    public CharSequenceBuilder append(CharSequence text) {
        stringBuilder.append(text);
        return this;
    }

    @Override
    public CharSequenceBuilder append(CharSequence text, int start, int end) {
        stringBuilder.append(text, start, end);
        return this;
    }

    @Override
    public CharSequenceBuilder append(char chr) {
        stringBuilder.append(chr);
        return this;
    }

    /**
     * Does nothing. The text still builds, but it carries no span.
     */
    @Override
    public void setSpan(Object what, int start, int end, int flags) {
    }

    @Override
    public void removeSpan(Object what) {
    }

    @Override
    public CharSequence toCharSequence() {
        // Returns the live StringBuilder, not a copy, so later appends also change a sequence
        // returned earlier.
        return stringBuilder;
    }
}
