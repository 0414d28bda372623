/*
 * Applies the icon button's bound values to its root LinearLayout, its label and its icon. Setters
 * store a value, OR a bit into mDirtyFlags, notify observers and request a rebind. The bits are
 * iconResValue 0x1, textColorValue 0x2, textSizeValue 0x4, enabledFlag 0x10 and pressedFlag 0x20.
 * executeBindings takes and clears the bits under the lock and runs the blocks whose masks match
 * them. invalidateAll sets 0x40, which every mask includes, so the constructor's first pass
 * applies everything.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class ButtonComponentWithIconBindingImpl extends ButtonComponentWithIconBinding {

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
    private final LinearLayout mboundView0;

    public ButtonComponentWithIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the icon and 2 the label. The super call passes the label
        // first, to match the base constructor's parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonComponentWithIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The first matching id wins. An unknown id returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.propertyIdLowerH0 == variableId) {
            setIconResValue((Integer) variable);
        }
        else if (BR.propertyIdLowerK == variableId) {
            setTextColorValue((Integer) variable);
        }
        else if (BR.propertyIdLowerS2 == variableId) {
            setTextSizeValue((Integer) variable);
        }
        else if (BR.propertyIdLowerQ2 == variableId) {
            setIconSizeValue((Integer) variable);
        }
        else if (BR.propertyIdI == variableId) {
            setEnabledFlag((Boolean) variable);
        }
        else if (BR.propertyIdQ == variableId) {
            setPressedFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIconResValue(@Nullable Integer IconResValue) {
        this.iconResValue = IconResValue;
        synchronized(this) {
            // Marked under the lock that executeBindings clears under, so a change made during a
            // pass waits for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyIdLowerH0);
        super.requestRebind();
    }
    @Override
    public void setTextColorValue(@Nullable Integer TextColorValue) {
        this.textColorValue = TextColorValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        notifyPropertyChanged(BR.propertyIdLowerS2);
        super.requestRebind();
    }
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.propertyIdI);
        super.requestRebind();
    }
    public void setPressedFlag(@Nullable Boolean PressedFlag) {
        this.pressedFlag = PressedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.propertyIdQ);
        super.requestRebind();
    }
    public void setIconSizeValue(@Nullable Integer IconSizeValue) {
        this.iconSizeValue = IconSizeValue;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing together with the copy means a setter that runs after this point starts a
            // new pending pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer iconResValue = this.iconResValue;
        java.lang.Integer textColorValue = this.textColorValue;
        java.lang.Integer textSizeValue = this.textSizeValue;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        java.lang.Boolean pressedFlag = this.pressedFlag;
        int javaLangStringIconResValue = 0;
        int javaLangStringTextSizeValue = 0;
        boolean propertyIdI = false;
        boolean pressed = false;

        if ((dirtyFlags & 0x41L) != 0) {

                    // An unset iconResValue unboxes to 0 before it reaches bindImage.
                    javaLangStringIconResValue = ViewDataBinding.safeUnbox(iconResValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    javaLangStringTextSizeValue = ViewDataBinding.safeUnbox(textSizeValue);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    // the views are interactive only while the flag is unset
                    propertyIdI = ViewDataBinding.safeUnbox(enabledFlag);

                    // Example: enabledFlag true gives propertyIdI false and disables the root and
                    // label; false or null gives true.
                    propertyIdI = ViewDataBinding.safeUnbox(!propertyIdI);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                    pressed = ViewDataBinding.safeUnbox(pressedFlag);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The icon view is not included and gets no enabled state here.
            this.mboundView0.setClickable(propertyIdI);
            this.mboundView0.setEnabled(propertyIdI);
            this.mboundView0.setFocusable(propertyIdI);
            this.labelView.setEnabled(propertyIdI);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // textColorValue is given to bindBackground for the root, not to the label.
            BindingAdapterKt.bindBackground(this.mboundView0, textColorValue);
        }
        // A text id that no caller has set (null) leaves the label as its caller wrote it.
        if ((dirtyFlags & 0x44L) != 0 && textSizeValue != null) {

            // textSizeValue is unboxed and passed to bindText as the label text.
            BindingAdapterKt.bindText(this.labelView, javaLangStringTextSizeValue, null, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // A null pressedFlag unboxes to false, and bindPressed acts only on the label.
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindPressed(this.labelView, pressed, null);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Runs when iconResValue changes or on full invalidation, passing 0 when the value is
            // unset.
            BindingAdapterKt.bindImage(this.iconView, javaLangStringIconResValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Mask 0x40 matches only a full invalidation, so the icon is shown on the first pass,
            // and single setters do not repeat this call.
            BindingAdapterKt.bindVisible(this.iconView, true);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Sets only 0x40. Each block's mask includes it, so no per-value bits are
                    // needed.
                    mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is handled.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
