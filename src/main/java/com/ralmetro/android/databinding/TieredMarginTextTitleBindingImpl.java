/*
 * Applies a BackgroundRes to the root LinearLayout of a header row and writes three fixed title
 * strings. setBackground marks bit 0x1 and invalidateAll marks bit 0x2. Either bit applies the
 * background and tint, but only bit 0x2 writes the titles, because their resources never change.
 * With no id map, all four views are found by their tags during mapping.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.background.BackgroundRes;

public class TieredMarginTextTitleBindingImpl extends TieredMarginTextTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TieredMarginTextTitleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four slots, all found by tag: the root is 0, and the title text views are 1 to 3, passed
        // to the base class in reverse order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TieredMarginTextTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The titles carry binding expressions, so their tags are cleared once they are mapped.
        this.firstTitle.setTag(null);
        this.secondTitle.setTag(null);
        this.thirdTitle.setTag(null);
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
        // A null background leaves both values at 0, and they are still applied when mask 0x3
        // matches.
        if ((dirtyFlags & 0x3L) != 0 && background != null) {
            // read background.bgTint
            backgroundBgTint = background.getBgTint();
            // read background.bgRes
            backgroundBgRes = background.getBgRes();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.setBackgroundRes(this.mboundView0, backgroundBgRes);
            BindingAdapterKt.setBackgroundTint(this.mboundView0, backgroundBgTint);
        }
        // Only a full rebind writes the titles. Example: setBackground gives dirtyFlags 0x1, 0x1 &
        // 0x3 applies the background, and 0x1 & 0x2 is 0, so the titles are left alone.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setTextRes(this.firstTitle, com.ralmetro.android.R.string.tiered_margin_first_title, null
                    , null
                    , null
                    , null
            );
            BindingAdapterKt.setTextRes(this.secondTitle, com.ralmetro.android.R.string.tiered_margin_second_title, null, null
                    , null
                    , null
            );
            BindingAdapterKt.setTextRes(this.thirdTitle, com.ralmetro.android.R.string.tiered_margin_third_title, null, null, null
                    , null
            );
        }
    }
}
