/*
 * Expandable navigation row that dispatches to its own visitor overload; the view holder shows its
 * arrow and animates it from the expanded-items holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;

public class ExpandableNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    public ExpandableNavigationItem(int titleResourceId, int iconResourceId) {
        super(titleResourceId, iconResourceId);
    }

    public ExpandableNavigationItem(int titleResId, String title) {
        super(null, titleResId, title, 0, null);
    }

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * The only constructor that sets an id, which the view holder uses to look up this item's
     * expand state.
     */
    public ExpandableNavigationItem(String id, int titleResId, String title) {
        super(id, titleResId, title, 0, null);
    }
}
