/*
 * Applies the fixed button's bound values to its root FrameLayout and its label. Setters store a
 * value, OR a bit into mDirtyFlags and request a rebind. The bits are textColorValue 0x1,
 * backgroundColorValue 0x2, textSizeValue 0x4, enabledFlag 0x8, pressedFlag 0x10 and titleColor
 * 0x80. executeBindings snapshots and clears the bits under the lock and runs the blocks whose
 * masks match. invalidateAll sets 0x40, which every mask includes, so the first pass after
 * construction applies every value.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ButtonFixedComponentBindingImpl extends ButtonFixedComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ButtonFixedComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonFixedComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No branch handles titleColor, so it can only be set through setTitleColor. An unmatched
        // id returns false, and a value of the wrong type throws ClassCastException.
        if (BR.propertyIdLowerK == variableId) {
            setTextColorValue((Integer) variable);
        }
        else if (BR.propertyIdLowerS2 == variableId) {
            setBackgroundColorValue((Integer) variable);
        }
        else if (BR.propertyIdLowerQ2 == variableId) {
            setTextSizeValue((Integer) variable);
        }
        else if (BR.propertyIdI == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (BR.propertyIdQ == variableId) {
            setPressedFlag((Boolean) variable);
        }
        else if (BR.propertyIdLowerI0 == variableId) {
            setMarginValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextColorValue(@Nullable Integer TextColorValue) {
        this.textColorValue = TextColorValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyIdLowerK);
        super.requestRebind();
    }
    @Override
    public void setTextSizeValue(@Nullable Integer TextSizeValue) {
        this.textSizeValue = TextSizeValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.propertyIdLowerQ2);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColorValue(@Nullable Integer BackgroundColorValue) {
        this.backgroundColorValue = BackgroundColorValue;
        // Set under the lock that executeBindings reads under, so a change made mid-pass is kept
        // for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.propertyIdLowerS2);
        super.requestRebind();
    }
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.propertyIdI);
        super.requestRebind();
    }
    public void setPressedFlag(@Nullable Boolean PressedFlag) {
        this.pressedFlag = PressedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.propertyIdQ);
        super.requestRebind();
    }
    @Override
    public void setTitleColor(@Nullable Integer TitleColor) {
        this.titleColor = TitleColor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // No notifyPropertyChanged is sent here, so property-change callbacks get no event. The
        // label still updates on the next pass through bit 0x80.
        super.requestRebind();
    }
    public void setMarginValue(@Nullable Integer MarginValue) {
        this.marginValue = MarginValue;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textColorValue = this.textColorValue;
        java.lang.Integer backgroundColorValue = this.backgroundColorValue;
        java.lang.Integer textSizeValue = this.textSizeValue;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        java.lang.Boolean pressedFlag = this.pressedFlag;
        int javaLangStringTextSizeValue = 0;
        int javaLangStringBackgroundColorValue = 0;
        boolean propertyIdI = false;
        boolean pressed = false;

        if ((dirtyFlags & 0x42L) != 0) {

                    // A null backgroundColorValue becomes 0 before it reaches bindText below.
                    javaLangStringBackgroundColorValue = ViewDataBinding.safeUnbox(backgroundColorValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    // A null textSizeValue becomes 0 before it reaches bindFixedButtonStyle.
                    javaLangStringTextSizeValue = ViewDataBinding.safeUnbox(textSizeValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {

                    // the views are interactive only while the flag is unset
                    propertyIdI = ViewDataBinding.safeUnbox(enabledFlag);

                    // Example: enabledFlag true gives false and disables the root and label; false
                    // or null gives true.
                    propertyIdI = ViewDataBinding.safeUnbox(!propertyIdI);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    pressed = ViewDataBinding.safeUnbox(pressedFlag);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The label gets only setEnabled; clickable and focusable apply to the root alone.
            this.mboundView0.setClickable(propertyIdI);
            this.mboundView0.setEnabled(propertyIdI);
            this.mboundView0.setFocusable(propertyIdI);
            this.labelView.setEnabled(propertyIdI);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // textColorValue is passed to bindBackground for the root, not to the label.
            BindingAdapterKt.bindBackground(this.mboundView0, textColorValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            BindingAdapterKt.bindFixedButtonStyle(this.labelView, javaLangStringTextSizeValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            BindingAdapterKt.bindText(this.labelView, javaLangStringBackgroundColorValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // A null pressedFlag counts as false.
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindPressed(this.labelView, pressed, null);
        }
        // A title color of 0 or null keeps the label's own color.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Mask 0xc0 runs this on setTitleColor or on full invalidation, and it reads the field
            // directly.
            int titleColorRes = ViewDataBinding.safeUnbox(this.titleColor);
            if (titleColorRes != 0) {
                // Resolves the resource id through the label's context. This is the last
                // text-color call in the pass.
                this.labelView.setTextColor(androidx.core.content.ContextCompat.getColor(this.labelView.getContext(), titleColorRes));
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter or from invalidateAll is still waiting for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Only 0x40 is set, and each block tests it, so every block runs.
                    mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
