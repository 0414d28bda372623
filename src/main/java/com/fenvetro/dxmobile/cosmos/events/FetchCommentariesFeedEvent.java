/*
 * event asking for a commentaries feed with an update period. The period defaults to
 * BaseFeedDataHolder.LONG_UPDATE_PERIOD unless withPeriod overrides it. Dispatch goes only to
 * CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.feeds.BaseFeedDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class FetchCommentariesFeedEvent extends AbstractUIEvent {

    private long period = BaseFeedDataHolder.LONG_UPDATE_PERIOD;

    public FetchCommentariesFeedEvent(Object source) {
        super(source);
    }

    public long getPeriod() {
        return period;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
                ((CosmosUIEventProcessor) processor).process(this);
    }

    /**
     * returns this so the period can be chained onto the constructor.
     */
    public FetchCommentariesFeedEvent withPeriod(long period) {
        this.period = period;
        return this;
    }

}
