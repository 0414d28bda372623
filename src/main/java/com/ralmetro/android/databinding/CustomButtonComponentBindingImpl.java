/*
 * Keeps a FrameLayout button and its label TextView in step with four bound values: button type,
 * text, active state and enabled state. Each setter stores its value, ORs one bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the bits under the lock and pushes
 * only the changed values to the views. invalidateAll sets bit 0x10, which is part of every mask
 * in executeBindings, so the first pass after construction applies all four values. There are no
 * observable fields, so onFieldChange never reports a change.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class CustomButtonComponentBindingImpl extends CustomButtonComponentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.FrameLayout mboundView0;

    public CustomButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array from the root; the private constructor casts slot 0 to
        // the root FrameLayout and slot 1 to the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomButtonComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are passed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 alone is enough to make every branch of
                // executeBindings run.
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
        // Returns false for an id it does not handle, so the caller can tell the variable is not
        // part of this layout; a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.buttonType == variableId) {
            setButtonType((ua.ralnorex.cosmos.common.view.button.ButtonType) variable);
        }
        else if (BR.text == variableId) {
            setButtonText((String) variable);
        }
        else if (BR.active == variableId) {
            setActive((Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonType(ua.ralnorex.cosmos.common.view.button.ButtonType ButtonType) {
        this.mButtonType = ButtonType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.buttonType);
        super.requestRebind();
    }
    @Override
    public void setButtonText(String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    public void setActive(Boolean Active) {
        // The active value is stored in mLoading and flagged as 0x4, so in executeBindings it
        // drives the label opacity, not the enabled state.
        this.mLoading = Active;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.active);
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
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.common.view.button.ButtonType buttonTypeJavaLangObjectNull = mButtonType;
        java.lang.String buttonTextJavaLangObjectNull = mButtonText;
        int buttonTypeBgSelector = 0;
        java.lang.Boolean loadingJavaLangObjectNull = mLoading;
        int buttonTypeTextColorSelector = 0;
        java.lang.Boolean enabledJavaLangObjectNull = mEnabled;
        boolean loadingBoolean = false;
        boolean enabledBoolean = false;

        if ((dirtyFlags & 0x11L) != 0) {

                // With a null button type both resource ids stay 0 and are still passed to the
                // adapters below.
                if (buttonTypeJavaLangObjectNull != null) {
                    // read buttonType.bgSelector
                    buttonTypeBgSelector = buttonTypeJavaLangObjectNull.getBgSelector();
                    // read buttonType.textColorSelector
                    buttonTypeTextColorSelector = buttonTypeJavaLangObjectNull.getTextColorSelector();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(loading)
                loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loadingJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // read safeUnbox(enabled)
                enabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabledJavaLangObjectNull);
        }
        // Enabled drives four properties together; e.g. setEnabled(null) sets 0x8, 0x8 & 0x18 is
        // non-zero, and the container's clickable, enabled and focusable and the label's enabled
        // all become false.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setClickable(enabledBoolean);
            this.mboundView0.setEnabled(enabledBoolean);
            this.mboundView0.setFocusable(enabledBoolean);
            this.labelText.setEnabled(enabledBoolean);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setBackgroundDrawableRes(this.mboundView0, buttonTypeBgSelector);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextColorStateListRes(this.labelText, buttonTypeTextColorSelector);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, buttonTextJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Label opacity depends only on the unboxed active value; the third argument is always
            // null here.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setOpacity(this.labelText, loadingBoolean, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonType
        flag 1 (0x2L): buttonText
        flag 2 (0x4L): loading
        flag 3 (0x8L): enabled
        flag 4 (0x10L): null
    flag mapping end*/
}
