/*
 * Turns three values into view state for a frame that holds a shimmer layout and a label. Each
 * setter stores its value, sets one dirty bit (loading 0x1, shown 0x2, text 0x4) and requests a
 * rebind. executeBindings takes the bits under the lock and updates only the views whose inputs
 * changed. loading switches between the shimmer and the label, shown controls the root frame, and
 * text fills the label.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralmetro.android.BR;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ToolbarLabelComponentBindingImpl extends ToolbarLabelComponentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No views are looked up by id; all three slots of the bindings array are filled from
        // layout tags.
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout mboundView0;

    // One bit per changed variable, 0x8 marks a full rebind
    private long mDirtyFlags = -1L;

    public ToolbarLabelComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarLabelComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShimmerFrameLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used, then links this binding to root.
        this.shimmerLayout.setTag(null);
        this.labelView.setTag(null);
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
            // 0x8 alone matches every mask in executeBindings (0x9, 0xa, 0xc), so the next pass
            // binds all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Maps loading, shown and text to their setters; any other id returns false, and a value
        // of the wrong type fails the cast.
        if (BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else if (BR.shown == variableId) {
            setShown((java.lang.Boolean) variable);
        } else if (BR.text == variableId) {
            setText((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loadingValue = Loading;
        synchronized (this) {
            // Bit 0x1 is read by mask 0x9, which updates both shimmerLayout and labelView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setShown(java.lang.Boolean Shown) {
        this.shownValue = Shown;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shown);
        super.requestRebind();
    }

    @Override
    public void setText(java.lang.CharSequence Text) {
        this.textValue = Text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields watched, this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a setter called mid-pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean loadingValue = this.loadingValue;
        java.lang.Boolean shownValue = this.shownValue;
        java.lang.CharSequence textValue = this.textValue;
        boolean shownValueBoolean = false;
        boolean loadingValueBoolean = false;
        boolean loadingNot = false;

        // Example: loading true passes true to shimmerLayout and false to labelView. Loading
        // false, or null unboxed to false, does the reverse, so in this branch the two views
        // always receive opposite values.
        if ((dirtyFlags & 0x9L) != 0) {
            // read loadingValue
            loadingValueBoolean = ViewDataBinding.safeUnbox(loadingValue);
            // read !loadingValue
            loadingNot = ViewDataBinding.safeUnbox(!loadingValueBoolean);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // read shownValue
            shownValueBoolean = ViewDataBinding.safeUnbox(shownValue);
        }

        // A null shown value unboxes to false before it reaches setVisibleOrGone.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.mboundView0, shownValueBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.shimmerLayout, loadingValueBoolean);
            BindingAdapterKt.setVisibleOrGone(this.labelView, loadingNot);
        }
        // Text is set whatever the loading value is, so labelView already holds the latest text
        // when loading turns false.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, textValue);
        }
    }
}
