/*
 * Binds three strings to the quick-button views. Each setter stores its value, sets its own bit in
 * a dirty mask and asks for a rebind. executeBindings later reads and clears the mask and updates
 * only the views whose bits are set. Bits are 0x1 title, 0x2 icon URL, 0x4 subtitle and 0x8 full
 * binding, and each view's mask includes 0x8 so a full pass refreshes everything.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class BigQuickButtonItemBindingImpl extends BigQuickButtonItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, and the constructor replaces this with the full-binding bit
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BigQuickButtonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are collected from the layout; the private constructor casts slot 0 as
        // container, 1 icon, 2 title, 3 arrow and 4 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BigQuickButtonItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[4],
                (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0]);
        this.icon.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.arrow.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // bit 0x8 marks the initial full binding
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, drops any pending per-field bits; they are still covered because
            // every view's mask includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and change nothing; a known id given a non-String value throws
        // ClassCastException at the cast.
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.iconUrl == variableId) {
            setIconUrl((String) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            // Only the subtitle bit is marked here; the view itself changes later in
            // executeBindings, not inside this call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    public void setIconUrl(String IconUrl) {
        this.iconUrl = IconUrl;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iconUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen under one lock, so a setter that runs during a pass sets a
        // fresh bit that the next pass picks up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String title = this.title;
        String iconUrl = this.iconUrl;
        String subtitle = this.subtitle;

        // Example: after setTitle alone the mask is 0x1, so 0x1 & 0x9 is nonzero and the title is
        // written, while 0x1 & 0xa and 0x1 & 0xc give zero and icon and subtitle are skipped.
        final long maskedDirtyFlags = dirtyFlags & 0x9L;
        final long maskedDirtyFlags1 = dirtyFlags & 0xaL;
        final long maskedDirtyFlags2 = dirtyFlags & 0xcL;

        // Icon and arrow visibility is set only on a full pass, never on single-field updates.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setVisible(this.icon, true);
            BindingAdapterKt.setVisible(this.arrow, true);
        }
        if (maskedDirtyFlags1 != 0) {
            BindingAdapterKt.loadImage(this.icon, iconUrl, 0, 0);
        }
        if (maskedDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (maskedDirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
