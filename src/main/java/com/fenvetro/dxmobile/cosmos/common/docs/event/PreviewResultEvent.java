/*
 * A UI event with no fields beyond its source, dispatched to the PreviewResultEvent overload of a
 * MarketsUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.common.docs.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class PreviewResultEvent extends AbstractUIEvent {

    public PreviewResultEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false when the processor is not a MarketsUIEventProcessor, and the cast runs
        // only after the instanceof test passes.
        return (processor instanceof MarketsUIEventProcessor)
                && ((MarketsUIEventProcessor) processor).process(this);
    }
}
