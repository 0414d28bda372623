/*
 * A UI event that carries a string tag next to its source and is handed to the ChooseDocumentEvent
 * overload of a MarketsUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class ChooseDocumentEvent extends AbstractUIEvent {

    private final String tag;

    public ChooseDocumentEvent(Object source, String tag) {
        super(source);
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // A processor of any other type short-circuits to false with no cast; otherwise the
        // processor's own boolean is returned unchanged.
        return (processor instanceof MarketsUIEventProcessor)
                && ((MarketsUIEventProcessor) processor).process(this);
    }
}
