/*
 * A text builder interface with chainable appends, span setting and removal by index range, and a
 * final conversion to a CharSequence.
 */
package com.fenvetro.dxmarket.client.util;

public interface CharSequenceBuilder {
    CharSequenceBuilder append(CharSequence text);
    CharSequenceBuilder append(CharSequence text, int start, int end);
    CharSequenceBuilder append(char chr);
    void setSpan(Object what, int start, int end, int flags);
    void removeSpan(Object what);
    CharSequence toCharSequence();
}
