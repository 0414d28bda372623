/*
 * Applies the four bound values of the animated button to its root ConstraintLayout and its title
 * view. Each setter stores its value, sets its own bit in mDirtyFlags, notifies observers and asks
 * for a rebind. The bits are primaryValue 0x1, secondaryValue 0x2, stateValue 0x4 and enabledFlag
 * 0x8. executeBindings takes and clears the bits under the lock, then runs only the blocks whose
 * mask meets them. invalidateAll sets 0x10, and every mask includes that bit, so a full
 * invalidation, including the constructor's, runs every block.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ButtonComponentAnimatedBindingImpl extends ButtonComponentAnimatedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The left, right and end icons are mapped by id to slots 2 to 4. Slots 0 and 1, the root
        // and the title, are the views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_icon_view, 2);
        sViewsWithIds.put(R.id.right_icon_view, 3);
        sViewsWithIds.put(R.id.end_icon_view, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ButtonComponentAnimatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title, and 2 to 4 the three icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ButtonComponentAnimatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the two bound views once the mapping is done.
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x10 and schedules the first pass, so all views get values before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Compares the id with each known BR id in turn and casts to that setter's type. A value
        // of the wrong type throws ClassCastException, and an unknown id returns false without
        // storing anything.
        if (BR.propertyIdLowerK == variableId) {
            setPrimaryValue((Integer) variable);
        }
        else if (BR.propertyIdLowerS2 == variableId) {
            setSecondaryValue((Integer) variable);
        }
        else if (BR.propertyIdLowerQ2 == variableId) {
            setStateValue((Integer) variable);
        }
        else if (BR.propertyIdI == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryValue(@Nullable Integer PrimaryValue) {
        this.primaryValue = PrimaryValue;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear, so a
            // setter that runs during a pass is kept for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyIdLowerK);
        super.requestRebind();
    }
    @Override
    public void setSecondaryValue(@Nullable Integer SecondaryValue) {
        this.secondaryValue = SecondaryValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.propertyIdLowerS2);
        super.requestRebind();
    }
    @Override
    public void setStateValue(@Nullable Integer StateValue) {
        this.stateValue = StateValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.propertyIdLowerQ2);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.propertyIdI);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means any bit set after this point starts a
            // new pending pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are copied into locals once, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        java.lang.Integer primaryValue = this.primaryValue;
        java.lang.Integer secondaryValue = this.secondaryValue;
        java.lang.Integer stateValue = this.stateValue;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        boolean propertyIdI = false;
        int javaLangStringSecondaryValue = 0;
        int javaLangStringStateValue = 0;

        // safeUnbox turns a null Integer into 0, so an unset secondaryValue reaches bindText as 0.
        if ((dirtyFlags & 0x12L) != 0) {

                    javaLangStringSecondaryValue = ViewDataBinding.safeUnbox(secondaryValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                    javaLangStringStateValue = ViewDataBinding.safeUnbox(stateValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                    // the views are interactive only while the flag is unset
                    propertyIdI = ViewDataBinding.safeUnbox(enabledFlag);

                    // Example: enabledFlag true gives propertyIdI false, so the root and title are
                    // disabled; false or null gives true.
                    propertyIdI = ViewDataBinding.safeUnbox(!propertyIdI);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Root and title share one state, but the title gets only setEnabled, not clickable or
            // focusable.
            this.mboundView0.setClickable(propertyIdI);
            this.mboundView0.setEnabled(propertyIdI);
            this.mboundView0.setFocusable(propertyIdI);
            this.titleView.setEnabled(propertyIdI);
        }
        // A setStateValue call on its own sets only 0x4, so among the view blocks only
        // bindAnimatedButtonStyle runs, and the background and text keep their last values.
        if ((dirtyFlags & 0x11L) != 0) {

            BindingAdapterKt.bindBackground(this.mboundView0, primaryValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapterKt.bindAnimatedButtonStyle(this.titleView, javaLangStringStateValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            BindingAdapterKt.bindText(this.titleView, javaLangStringSecondaryValue, null, null, null, null);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter or from invalidateAll has not yet been cleared by a
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Only 0x10 is set. Every mask tests this bit, so no per-value bits are
                    // needed.
                    mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reports here and nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
