/*
 * Leaf navigation row for a category, carrying its path and id and dispatching to the
 * category-item visitor overload, where the view holder hides the expand arrow and applies
 * sub-category styling.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;

public class CategoryNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {
    private final String categoryPath;

    private final String categoryId;

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }

    public CategoryNavigationItem(int titleResourceId, String title, String categoryPath, String iconUrl,
                                  String categoryId) {
        // categoryPath fills the base's first slot, the one ExpandableNavigationItem fills with an
        // id.
        super(categoryPath, titleResourceId, title, -1, iconUrl, null);
        this.categoryPath = categoryPath;
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryPath() {
        return categoryPath;
    }
}
