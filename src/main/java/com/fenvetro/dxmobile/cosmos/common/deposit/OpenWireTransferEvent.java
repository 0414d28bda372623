/*
 * Payload-free UI event built from a source alone. processBy forwards it to a
 * MarketsUIEventProcessor's process overload and returns false for every other processor, which
 * therefore never handles it.
 */
package com.fenvetro.dxmobile.cosmos.common.deposit;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenWireTransferEvent extends AbstractUIEvent {
    public OpenWireTransferEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
