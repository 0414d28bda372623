/*
 * Applies a BackgroundRes to the root LinearLayout of a three-text row. setBackground stores the
 * value and marks bit 0x1, and invalidateAll marks bit 0x2. On either bit executeBindings reads
 * the background resource and tint and passes both to the adapters. The three text views are
 * located by id only and are never written here.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class TieredMarginTextItemBindingImpl extends TieredMarginTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The ids fill slots 1 to 3 in reverse order: third_text is slot 1 and first_text is slot
        // 3, which is why the constructor passes slot 3 as firstText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.third_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        sViewsWithIds.put(R.id.first_text, 3);
    }

    public TieredMarginTextItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots: the root and the three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TieredMarginTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero local fields, because nothing observable is registered.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // rebind dirty flag
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change is handled and false is always returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.background == variableId) {
            setBackground((BackgroundRes) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackground(@Nullable BackgroundRes background) {
        // The value is stored before the bit is set, so the scheduled pass reads the new value.
        this.background = background;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundRes background = this.background;
        int backgroundBgRes = 0;
        int backgroundBgTint = 0;
        // Mask 0x3 covers both a new background and a full rebind; a null background leaves both
        // values at 0, which are still applied by the block below.
        if ((dirtyFlags & 0x3L) != 0 && background != null) {
            // read background.bgRes
            backgroundBgRes = background.getBgRes();
            // read background.bgTint
            backgroundBgTint = background.getBgTint();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setBackgroundRes(this.mboundView0, backgroundBgRes);
            BindingAdapterKt.setBackgroundTint(this.mboundView0, backgroundBgTint);
        }
    }
}
