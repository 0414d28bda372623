/*
 * UI event that records whether the next login should target the demo server. Only a
 * CosmosUIEventProcessor handles it; for any other processor, processBy returns false without
 * calling it.
 */
package com.fenvetro.dxmobile.cosmos.ui.auth;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class ChangeServerEvent extends AbstractUIEvent {

    private final boolean loginToDemo;

    public ChangeServerEvent(Object source, boolean loginToDemo) {
        super(source);
        this.loginToDemo = loginToDemo;
    }

    public boolean isLoginToDemo() {
        return loginToDemo;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return (processor instanceof CosmosUIEventProcessor) && ((CosmosUIEventProcessor) processor).process(this);
    }
}
