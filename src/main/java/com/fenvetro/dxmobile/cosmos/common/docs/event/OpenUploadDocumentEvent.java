/*
 * A UI event that holds nothing but its source and reaches a MarketsUIEventProcessor through that
 * processor's OpenUploadDocumentEvent overload.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenUploadDocumentEvent extends AbstractUIEvent {

    public OpenUploadDocumentEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Here this has the static type OpenUploadDocumentEvent, so the compiler binds
        // process(this) to exactly that overload.
        return (processor instanceof MarketsUIEventProcessor)
                && ((MarketsUIEventProcessor) processor).process(this);
    }
}
