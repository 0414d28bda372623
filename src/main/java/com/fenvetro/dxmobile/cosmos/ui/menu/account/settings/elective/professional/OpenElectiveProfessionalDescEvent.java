/*
 * Event that carries only its source. processBy hands it to the processor only when that processor
 * is a MarketsUIEventProcessor; for any other processor it returns false without a call.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenElectiveProfessionalDescEvent extends AbstractUIEvent {
    public OpenElectiveProfessionalDescEvent(Object source) {
        super(source);
    }

    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor &&
            ((MarketsUIEventProcessor)processor).process(this);
    }
}
