/*
 * Writes an event's title or its message text into a builder supplied by the caller.
 */
package com.fenvetro.dxmarket.client.model.event.builder;

import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;

public interface EventMessageBuilder {
    void writeTitle(CharSequenceBuilder builder);
    void writeMessage(CharSequenceBuilder builder);
}
