/*
 * Maps a ConstraintLayout root, a title text and an icon, then copies the item's title and icon
 * onto them; unlike the focused row, no title colour is applied. setItem stores the item, sets bit
 * 0x1, notifies observers and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * updates both views whenever either bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter.PasswordValidationItem;

public class ForgetPasswordValidationListItemBindingImpl extends ForgetPasswordValidationListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id table; all three slots are filled from the layout by
        // mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;
    public ForgetPasswordValidationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordValidationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is slot 0; the title (slot 2) and icon (slot 1) were stored by the base
        // constructor before their tags are cleared here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it shares the mask 0x3 with the item bit, so both
                // lead to the same updates.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast to PasswordValidationItem, so a value of another type throws
        // ClassCastException; other ids return false.
        if (BR.M0 == variableId) {
            setItem((ua.ralnorex.cosmos.unauthorized.ui.recover.validation.adapter.PasswordValidationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Declared here rather than overridden, because the base class has no abstract setItem; it is
     * reached directly or through setVariable with BR.M0.
     */
    public void setItem(@Nullable PasswordValidationItem Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.M0);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once so the title and icon come from the same item.
        PasswordValidationItem item = this.item;
        java.lang.String itemTitle = null;
        int itemIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the defaults stay: a null title and icon 0, and both are
                // applied to the views.
                if (item != null) {
                    itemTitle = item.getTitle();
                    itemIcon = item.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            // Sets the icon from a resource id; with id 0 from a null item, the adapter receives
            // 0.
            BindingAdapterKt.setImageResourceWithVisibility(this.iconView, itemIcon);
        }
    }
}
