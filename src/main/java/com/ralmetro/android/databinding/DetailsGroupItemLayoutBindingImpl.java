/*
 * Binds the group row, whose root is itself the RecyclerView. Setting the background sets bit 0x1
 * and requests a rebind. On a pass where that bit or the full-rebind bit 0x2 is set, the
 * background resource and tint are applied to the RecyclerView, with 0 used for both when the
 * background is null.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class DetailsGroupItemLayoutBindingImpl extends DetailsGroupItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;
    }

    public DetailsGroupItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-element array; slot 0 is the root RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
    }
    private DetailsGroupItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so a full pass applies the background.
                dirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        boolean variableSet = true;
        // Returns true only for background and false for every other id.
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variableValue);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackground(@Nullable BackgroundRes Background) {
        background = Background;
        synchronized(this) {
            // Bit 0x1 is the other bit of mask 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BackgroundRes background = this.background;
        int backgroundResId = 0;
        int backgroundTintColorId = 0;

        // Example: flags 0x1 after setBackground give 0x1 & 0x3 = 0x1, so the values are read;
        // with a null background both stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (background != null) {
                    backgroundResId = background.getBgRes();
                    backgroundTintColorId = background.getBgTint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapters target the RecyclerView directly because it is also the root view.
            BindingAdapterKt.setBackgroundRes(this.recyclerView, backgroundResId);
            BindingAdapterKt.setBackgroundTint(this.recyclerView, backgroundTintColorId);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): background
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
