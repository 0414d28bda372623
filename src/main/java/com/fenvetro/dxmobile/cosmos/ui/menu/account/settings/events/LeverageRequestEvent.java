/*
 * Event carrying a leverage ratio and an optional SimpleLiveObjectListener to a
 * CosmosUIEventProcessor. The shorter constructors chain into the full one, and processBy returns
 * false for any processor that is not a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class LeverageRequestEvent extends AbstractUIEvent {
    private final long leverageRatio;
    private final SimpleLiveObjectListener listener;

    public LeverageRequestEvent(Object source) {
        // Chains through the two-argument constructor. The result is ratio 0 and listener null, so
        // handlers must accept both defaults.
        this(source, 0);
    }

    public LeverageRequestEvent(Object source, long leverageRatio) {
        // Leaves the listener null; getListener then returns null.
        this(source, leverageRatio, null);
    }

    public LeverageRequestEvent(
        Object source,
        long leverageRatio,
        SimpleLiveObjectListener listener)
    {
        super(source);
        this.leverageRatio = leverageRatio;
        this.listener = listener;
    }

    public long getLeverageRatio() {
        return leverageRatio;
    }

    public SimpleLiveObjectListener getListener() {
        return listener;
    }

    @Override public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor &&
            ((CosmosUIEventProcessor)processor).process(this);
    }
}
