/*
 * Visitor over navigation items, with a separate callback for fragmented items and a default
 * callback for plain navigation items.
 */
package com.fenvetro.dxmarket.client.ui.generic.navigation.visitor;

import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;

public interface NavigationItemVisitor {
    void visit(FragmentedNavigationItem fragmentedNavigationItem);
    void visitDefault(NavigationItem navigationItem);
}
