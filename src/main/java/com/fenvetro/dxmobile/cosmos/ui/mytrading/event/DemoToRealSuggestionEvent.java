/*
 * Asks a Cosmos event processor to suggest moving from demo to real, optionally tagged with an
 * EventReason. Each reason supplies the title and message string resource ids for that suggestion,
 * so the handler can pick its texts from the event alone.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.ralmetro.android.R;

public class DemoToRealSuggestionEvent extends AbstractUIEvent {

    private EventReason eventReason;

    /**
     * Each constant pairs a title resource id with a message resource id. The order in the
     * constructor call is title first, then message, which is the reverse of the getter order
     * below.
     */
    public enum EventReason {
        CLOSED_POSITION_POSITIVE_PL(R.string.uc, R.string.cs),
        EVERY_5_POSITIONS(R.string.RY, R.string.ds);

        private final int titleTextId;
        private final int messageTextId;

        EventReason(int titleTextId, int messageTextId) {
            this.titleTextId = titleTextId;
            this.messageTextId = messageTextId;
        }

        public int getMessageTextId() {
            return messageTextId;
        }

        public int getTitleTextId() {
            return titleTextId;
        }
    }

    /**
     * With this constructor eventReason stays null, so getEventReason returns null and a handler
     * must check for it before reading resource ids.
     */
    public DemoToRealSuggestionEvent(Object source) {
        super(source);
    }

    public DemoToRealSuggestionEvent(Object source, EventReason eventReason) {
        super(source);
        this.eventReason = eventReason;
    }

    public EventReason getEventReason() {
        return eventReason;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // A non-Cosmos processor gets false with no call; a CosmosUIEventProcessor gets the event
        // and decides the result.
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor)processor).process(this);
    }
}
