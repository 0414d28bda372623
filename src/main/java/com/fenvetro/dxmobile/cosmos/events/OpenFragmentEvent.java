/*
 * Carries a request to show a fragment, optionally closing the menu, through the generic UI event
 * pipeline. Callers build it fluently with setFragment and setCloseMenu, which return the same
 * event, and processBy passes it only to a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

/**
 * Event to open fragment
 */
public class OpenFragmentEvent extends AbstractUIEvent {
    /**
     * Defaults to false and the fragment to null until the setters are called.
     */
    private boolean closeMenu;
    private GenericFragment fragment;

    public OpenFragmentEvent(Object source) {
        super(source);
    }

    public boolean closeMenu() {
        return closeMenu;
    }

    public GenericFragment getFragment() {
        return fragment;
    }

    @Override
    public boolean processBy(UIEventProcessor eventProcessor) {
        // Any other processor type yields false without being called, so a dispatcher can fall
        // back to another handler.
        return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) eventProcessor).process(this);
    }

    public OpenFragmentEvent setCloseMenu(boolean closeMenu) {
        this.closeMenu = closeMenu;
        return this;
    }

    public OpenFragmentEvent setFragment(GenericFragment fragment) {
        this.fragment = fragment;
        return this;
    }
}
