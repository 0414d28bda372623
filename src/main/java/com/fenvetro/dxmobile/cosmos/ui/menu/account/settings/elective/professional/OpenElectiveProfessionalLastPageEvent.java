/*
 * Source-only event that only a MarketsUIEventProcessor can handle. processBy short-circuits to
 * false for any other processor; otherwise it returns whatever that processor's process call
 * returns.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenElectiveProfessionalLastPageEvent extends AbstractUIEvent {
    public OpenElectiveProfessionalLastPageEvent(Object source) {
        super(source);
    }

    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor &&
            ((MarketsUIEventProcessor)processor).process(this);
    }
}
