/*
 * Base binding for a selectable crypto network row. It exposes the icon and the ConstraintLayout
 * root and keeps the bound CryptoNetItem. ItemNetworkTypeBindingImpl stores the item through
 * setItem, marks it dirty and requests a rebind. Its executeBindings then writes the item name
 * into a private text view and picks the selected or default network background from the item's
 * selected flag.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.CryptoNetItem;

public abstract class ItemNetworkTypeBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    /**
     * Slot 0 of the mapped views, the layout root itself. The Impl swaps its background by
     * selection state.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    protected CryptoNetItem networkItem;
    /**
     * Stores the bound views of the layout.
     *
     * @param bindingComponent Data binding component.
     * @param root View of the layout, which contains this binding.
     * @param LocalFieldCount number of local fields.
     */
    protected ItemNetworkTypeBinding(Object bindingComponent, View root, int LocalFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(bindingComponent, root, LocalFieldCount);
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }

    /**
     * Called directly or through setVariable with BR.item. A null item leaves the name null and
     * the background unselected.
     */
    public abstract void setItem(CryptoNetItem item);
    public static ItemNetworkTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ItemNetworkTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemNetworkTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_network_type, parent, attachToParent, bindingComponent);
    }

}
