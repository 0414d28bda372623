/*
 * Tracks which navigation items are expanded as a list of ids, along with the id most recently
 * expanded, the id most recently collapsed, and a one-shot requested item id. switchExpandItem
 * toggles an id's membership and calls dataChanged with ITEMS_EXPANSION_CHANGED.
 * clearAnimationItems resets only the last expanded and collapsed ids.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

import java.util.ArrayList;
import java.util.List;

public class NavigationItemsDataHolder extends DataHolder {

    public static final String ITEMS_EXPANSION_CHANGED = "item_expansion_changed";

    private List<String> expandItems = new ArrayList<>();
    private String requestedItemId;
    private String expandItemId = "";
    private String collapsedItemId = "";

    public NavigationItemsDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        expandItems = new ArrayList<>();
        clearAnimationItems();
    }

    public void clearAnimationItems() {
        expandItemId = "";
        collapsedItemId = "";
    }

    public String getCollapsedItem() {
        return collapsedItemId;
    }

    public String getExpandItem() {
        return expandItemId;
    }

    /**
     * Reading the id consumes it: a second call returns null until setItemId runs again.
     */
    public String getRequestedItemId() {
        String res = requestedItemId;
        requestedItemId = null;
        return res;
    }

    public boolean isExpandItem(String itemId) {
        return expandItems.contains(itemId);
    }

    public void setItemId(String itemId) {
        requestedItemId = itemId;
    }

    public void switchExpandItem(String itemId) {
        // remove returns true only when the id was present, so each call toggles it and this path
        // never adds a duplicate. Switching "a" twice leaves expandItemId = "a" and also
        // collapsedItemId = "a", because neither branch resets the other field.
        if (expandItems.remove(itemId)) {
            collapsedItemId = itemId;
        } else {
            expandItems.add(itemId);
            expandItemId = itemId;
        }
        dataChanged(ITEMS_EXPANSION_CHANGED);
    }
}
