/*
 * Extends NavigationItemVisitor with one visit overload for each of four navigation item types
 * from this package, so an implementer handles each of these types in its own method.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor;

import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem;

public interface CosmosNavigationItemVisitor extends NavigationItemVisitor {

    void visit(CategoryExpandableNavigationItem item);

    void visit(CategoryNavigationItem item);

    void visit(ExpandableNavigationItem item);

    void visit(StateMachineNavigationItem item);

}
