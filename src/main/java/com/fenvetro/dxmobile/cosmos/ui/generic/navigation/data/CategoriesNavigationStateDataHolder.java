/*
 * Holds the category navigation state: the item currently marked as expanded, the item expanded
 * before it (the one to collapse), and the name of the last clicked category. Both expand setters
 * shift the current expand item into the collapse slot before storing the new one.
 * setCategoriesExpandItem and requestOpenCategoryScreen call dataChanged with their key constant,
 * while setCategoriesExpandByDefault updates without notifying.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;

public class CategoriesNavigationStateDataHolder extends DataHolder {

    public static final String CATEGORIES_EXPANSION_CHANGED = "cec";
    public static final String CATEGORIES_ITEM_CLICKED = ".categories_item_clicked";

    private String clickedCategoryName;

    private NavigationItem<?> mCategoriesExpandItem;
    private NavigationItem<?> mCollapseItem;

    public CategoriesNavigationStateDataHolder(DXMarketApplication app) {
        super(app);
    }

    @Override
    public void clear() {
        // The clicked category name is left as it was, so getCategoryName still returns the last
        // name after clear.
        mCollapseItem = null;
        mCategoriesExpandItem = null;
    }

    public void clearCollapseItem() {
        mCollapseItem = null;
    }

    public NavigationItem<?> getCategoriesCollapseItem() {
        return mCollapseItem;
    }

    public NavigationItem<?> getCategoriesExpandItem() {
        return mCategoriesExpandItem;
    }

    public String getCategoryName() {
        return clickedCategoryName;
    }

    public void requestOpenCategoryScreen(String categoryName) {
        // The name is stored before dataChanged, so code handling CATEGORIES_ITEM_CLICKED can read
        // it through getCategoryName.
        this.clickedCategoryName = categoryName;
        dataChanged(CATEGORIES_ITEM_CLICKED);
    }

    public void setCategoriesExpandByDefault(NavigationItem<?> item) {
        // Expanding A and then B leaves collapse = A and expand = B.
        mCollapseItem = mCategoriesExpandItem;
        mCategoriesExpandItem = item;
    }

    public void setCategoriesExpandItem(NavigationItem<?> item) {
        mCollapseItem = mCategoriesExpandItem;
        mCategoriesExpandItem = item;
        dataChanged(CATEGORIES_EXPANSION_CHANGED);
    }
}
