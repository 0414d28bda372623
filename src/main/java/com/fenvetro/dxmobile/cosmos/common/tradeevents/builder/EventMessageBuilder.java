package com.fenvetro.dxmobile.cosmos.common.tradeevents.builder;

import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;

/**
 * Interface for managing strategies of creating messages for different type of
 * events for trading.
 */

public interface EventMessageBuilder {

    /**
     * Appends the event body to the given builder.
     */
    void writeMessage(CharSequenceBuilder sb);

    /**
     * Appends the event title; an implementation may leave the builder unchanged.
     */
    void writeTitle(CharSequenceBuilder sb);

}
