/*
 * Navigation row type that dispatches itself to the visitor overload for category-expandable
 * items; the view holder shows its expand arrow and rotates it when the categories navigation
 * state changes.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;

/**
 * Allows to expand / collapse item's children if there are any.
 */
public class CategoryExpandableNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    public CategoryExpandableNavigationItem(int titleResourceId, int iconResourceId) {
        super(titleResourceId, iconResourceId);
    }

    public CategoryExpandableNavigationItem(int titleResourceId, String title) {
        super(null, titleResourceId, title, 0, null);
    }

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }
}
