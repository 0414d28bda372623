/*
 * Turns three Boolean flags into view state for the paging strip: whether the whole container
 * shows, and whether the previous and next containers are enabled and how opaque they are. Each
 * setter stores its value, sets one dirty bit, notifies observers and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views whose own bit, or the
 * full-rebind bit 0x8, is set. No fields are observed, so onFieldChange never marks anything
 * dirty.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ui.OpacityLevel;

public class TcArticlePagingSectionBindingImpl extends TcArticlePagingSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the page label is found by id, at slot 3; slots 1 and 2 hold the tagged containers
        // and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Qn, 3);
    }

    // bit 0: pagingVisible, bit 1: nextEnabled, bit 2: previousEnabled, bit 3: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout pagingContainer;

    public TcArticlePagingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TcArticlePagingSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matters here: slot 2 becomes previousContainer and slot 1 nextContainer.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.previousContainer.setTag(null);
        this.nextContainer.setTag(null);
        this.pagingContainer = (android.widget.LinearLayout) bindings[0];
        this.pagingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Values are cast straight to Boolean, so a different type for a matching id throws
        // ClassCastException; an id matching none of the three flags returns false.
        if (BR.pagingVisible == variableId) {
            setPagingVisible((Boolean) variable);
        }
        else if (BR.nextEnabled == variableId) {
            setNextEnabled((Boolean) variable);
        }
        else if (BR.previousEnabled == variableId) {
            setPreviousEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviousEnabled(Boolean PreviousEnabled) {
        this.previousEnabled = PreviousEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The property change is announced before the rebind is requested, so observers hear of
        // the new value even though the views update later.
        notifyPropertyChanged(BR.previousEnabled);
        super.requestRebind();
    }
    @Override
    public void setNextEnabled(Boolean NextEnabled) {
        this.nextEnabled = NextEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nextEnabled);
        super.requestRebind();
    }
    @Override
    public void setPagingVisible(Boolean PagingVisible) {
        this.pagingVisible = PagingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pagingVisible);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared under the same lock the setters use, so a setter running
            // during this pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so every view in this pass sees one consistent set of
        // values.
        java.lang.Boolean pagingVisible = this.pagingVisible;
        java.lang.Boolean nextEnabled = this.nextEnabled;
        java.lang.Boolean previousEnabled = this.previousEnabled;
        boolean pagingVisibleValue = false;
        boolean nextEnabledValue = false;
        boolean nextDisabled = false;
        boolean previousEnabledValue = false;
        boolean previousDisabled = false;

        // 0x9 is bit 0 (pagingVisible) plus bit 3 (full rebind); the same pattern gives 0xa for
        // nextEnabled and 0xc for previousEnabled.
        if ((dirtyFlags & 0x9L) != 0) {
                    // safeUnbox turns null into false, so an unset flag hides the container.
                    pagingVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(pagingVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                    nextEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(nextEnabled);
                    // Worked case: with nextEnabled null, nextEnabledValue is false and
                    // nextDisabled is true, so the next container is disabled and setOpacity gets
                    // true with OpacityLevel.HIGH.
                    nextDisabled = androidx.databinding.ViewDataBinding.safeUnbox(!nextEnabledValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                    previousEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(previousEnabled);
                    previousDisabled = androidx.databinding.ViewDataBinding.safeUnbox(!previousEnabledValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapterKt.setVisibleOrGone(this.pagingContainer, pagingVisibleValue);
        }
        // After only setPreviousEnabled(true), dirtyFlags is 0x4, so this block alone runs; 0x4 &
        // 0x9 and 0x4 & 0xa are both zero, leaving the container and the next view untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            this.previousContainer.setEnabled(previousEnabledValue);
            BindingAdapterKt.setOpacity(this.previousContainer, previousDisabled, OpacityLevel.HIGH);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.nextContainer.setEnabled(nextEnabledValue);
            BindingAdapterKt.setOpacity(this.nextContainer, nextDisabled, OpacityLevel.HIGH);
        }
    }
}
