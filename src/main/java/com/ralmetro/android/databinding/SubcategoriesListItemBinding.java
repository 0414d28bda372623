/*
 * Abstract binding for a subcategory list row. It holds the icon, the title text and the root
 * layout, plus a SubCategoriesItem variable that the subclass's setter stores in
 * mSubCategoriesItem and getSubCategoriesItem reads back.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class SubcategoriesListItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconImage;

    public final com.google.android.material.textview.MaterialTextView titleText;

    public abstract void setSubCategoriesItem(ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem data);

    /**
     * Null until a setter call stores an item; while it is null, the subclass binds a 0 icon
     * resource, null text and an unselected state.
     */
    protected ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem mSubCategoriesItem;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Views arrive in the order the concrete binding takes them from its mapped slots.
     */
    protected SubcategoriesListItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconImage
        , com.google.android.material.textview.MaterialTextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }


    public ua.ralnorex.cosmos.ui.instruments.subcategories.SubCategoriesItem getSubCategoriesItem() {
        return mSubCategoriesItem;
    }
}
