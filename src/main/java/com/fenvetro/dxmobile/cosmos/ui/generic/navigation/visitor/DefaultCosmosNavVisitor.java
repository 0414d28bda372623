/*
 * Base visitor in which every visit overload, including the one for FragmentedNavigationItem from
 * the parent interface, forwards to visitDefault, which does nothing. A subclass can therefore
 * override only the item types it handles and leave the rest as no-ops.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor;

import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem;

public class DefaultCosmosNavVisitor implements com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor {
    @Override
    public void visit(CategoryNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(CategoryExpandableNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(FragmentedNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(StateMachineNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(ExpandableNavigationItem item) {
        visitDefault(item);
    }

    /**
     * Overriding this one method changes the behaviour for every item type whose own overload is
     * not overridden.
     */
    @Override
    public void visitDefault(NavigationItem item) {
    }
}
