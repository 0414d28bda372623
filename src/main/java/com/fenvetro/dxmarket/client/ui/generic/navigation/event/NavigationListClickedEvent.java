/*
 * Carries a click on a navigation list entry, keeping the clicked item and its position, and hands
 * itself to a UIEventProcessor through the overload that takes this event type.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation.event;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;

public class NavigationListClickedEvent extends GenericListView.UIListClickedEvent<NavigationItem> {
    private final NavigationItem item;
    private final int index;

    public NavigationListClickedEvent(Object source, NavigationItem item, int index) {
        super(source, item);
        this.item = item;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public NavigationItem getItem() {
        return item;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Overload resolution on the static type of this picks the processor method for navigation
        // clicks.
        return processor.process(this);
    }
}
