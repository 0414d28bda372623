/*
 * Binds four popup variables onto its views: two Booleans set the visibility of the icon and the
 * close icon, a Float goes to setLayoutBias on both icons, and a String becomes the text. Each
 * setter stores its value, sets its own bit (0x1, 0x2, 0x4 or 0x8) and requests a rebind.
 * executeBindings takes and clears the bits and updates only the matching views. The
 * invalidate-all bit 0x10 refreshes all four.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class TourPopupBindingImpl extends TourPopupBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TourPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 4 slots: 0 is the root, 1 the close icon, 2 the text view and 3 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TourPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the mapping tags after each view has been placed in its slot.
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this single bit refreshes all
                // four bindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (BR.primaryVisible == variableId) {
            setPrimaryVisible((java.lang.Boolean) variable);
        }
        else if (BR.opacity == variableId) {
            setOpacity((java.lang.Float) variable);
        }
        else if (BR.secondaryVisible == variableId) {
            setSecondaryVisible((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryVisible(java.lang.Boolean PrimaryVisible) {
        this.mPrimaryVisible = PrimaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryVisible);
        super.requestRebind();
    }
    @Override
    public void setOpacity(java.lang.Float Opacity) {
        this.mOpacity = Opacity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.opacity);
        super.requestRebind();
    }
    @Override
    public void setSecondaryVisible(java.lang.Boolean SecondaryVisible) {
        this.mSecondaryVisible = SecondaryVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryVisible);
        super.requestRebind();
    }
    @Override
    public void setText(java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes made during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean primaryVisible = mPrimaryVisible;
        java.lang.Float opacity = mOpacity;
        java.lang.Boolean secondaryVisible = mSecondaryVisible;
        java.lang.String text = mText;
        float unboxedOpacity = 0f;
        boolean isPrimaryVisible = false;
        boolean isSecondaryVisible = false;

        // Example: after setOpacity alone the flags are 0x2, so only the 0x12 mask is nonzero and
        // only the two layout-bias calls run.
        long dirtyFlagsAnd0x11 = dirtyFlags & 0x11L;
        long dirtyFlagsAnd0x12 = dirtyFlags & 0x12L;
        long dirtyFlagsAnd0x14 = dirtyFlags & 0x14L;
        long dirtyFlagsAnd0x18 = dirtyFlags & 0x18L;

        if (dirtyFlagsAnd0x11 != 0) {
            // safeUnbox turns null into false, so an unset primaryVisible passes false to
            // setVisibleOrGone.
            isPrimaryVisible = androidx.databinding.ViewDataBinding.safeUnbox(primaryVisible);
        }
        if (dirtyFlagsAnd0x12 != 0) {

                // A null opacity becomes 0f.
                unboxedOpacity = androidx.databinding.ViewDataBinding.safeUnbox(opacity);
        }
        if (dirtyFlagsAnd0x14 != 0) {
            isSecondaryVisible = androidx.databinding.ViewDataBinding.safeUnbox(secondaryVisible);
        }

        if (dirtyFlagsAnd0x11 != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.icon, isPrimaryVisible);
        }
        if (dirtyFlagsAnd0x12 != 0) {
            // The same unboxed value goes to setLayoutBias on both the icon and the close icon.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutBias(this.icon, unboxedOpacity);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutBias(this.closeIcon, unboxedOpacity);
        }
        if (dirtyFlagsAnd0x18 != 0) {
            // The text is passed as is, so a null String reaches the TextView adapter unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if (dirtyFlagsAnd0x14 != 0) {
            // A null secondaryVisible passes false here, in the same way as primaryVisible above.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.closeIcon, isSecondaryVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryVisible
        flag 1 (0x2L): opacity
        flag 2 (0x4L): secondaryVisible
        flag 3 (0x8L): text
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
