/*
 * A UI event that holds only its source and is routed to the UploadDocumentEvent overload of a
 * MarketsUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class UploadDocumentEvent extends AbstractUIEvent {

    public UploadDocumentEvent(Object source) {
        super(source);
    }


    @Override
    public boolean processBy(UIEventProcessor processor) {
        // A plain UIEventProcessor gets false, because the && stops before the cast and the call.
        return (processor instanceof MarketsUIEventProcessor)
                && ((MarketsUIEventProcessor) processor).process(this);
    }
}
