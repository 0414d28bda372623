/*
 * Pushes the button's bound values onto its root FrameLayout and its label TextView. Each setter
 * stores the value, ORs its own bit into mDirtyFlags, notifies observers under its BR id and
 * requests a rebind. The bits are visibilityValue 0x1, colorAttr 0x2, textRes 0x4, textSizeValue
 * 0x8, enabledFlag 0x10, pressedFlag 0x20, iconRes 0x100, iconSize 0x200, loading 0x400 and
 * background 0x800. executeBindings snapshots and clears the bits, then runs only the blocks whose
 * masks meet them. invalidateAll sets 0x80, and every mask includes it, so the first pass and any
 * full invalidation apply every value.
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

public class ButtonComponentBindingImpl extends ButtonComponentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include or id tables are used. The two slots come only from the layout's bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ButtonComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root FrameLayout and 1 is the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Ids are checked in this order and the first match wins. The cast must match the setter's
        // type or ClassCastException is thrown, and an id with no branch returns false.
        if (BR.propertyIdJ == variableId) {
            setVisibilityValue((Integer) variable);
        }
        else if (BR.propertyIdLowerK == variableId) {
            setColorAttr((Integer) variable);
        }
        else if (BR.propertyIdLowerS2 == variableId) {
            setTextRes((Integer) variable);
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
        else if (BR.iconRes == variableId) {
            setIconRes((Integer) variable);
        }
        else if (BR.iconSize == variableId) {
            setIconSize((Integer) variable);
        }
        else if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.background == variableId) {
            setBackground((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorAttr(@Nullable Integer ColorAttr) {
        this.colorAttr = ColorAttr;
        synchronized(this) {
            // The bit is set under the lock that executeBindings clears under, so a change made
            // during a pass is kept for the next one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.propertyIdLowerK);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable Boolean EnabledFlag) {
        this.enabledFlag = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.propertyIdI);
        super.requestRebind();
    }
    @Override
    public void setVisibilityValue(@Nullable Integer VisibilityValue) {
        this.visibilityValue = VisibilityValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.propertyIdJ);
        super.requestRebind();
    }
    @Override
    public void setPressedFlag(@Nullable Boolean PressedFlag) {
        this.pressedFlag = PressedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.propertyIdQ);
        super.requestRebind();
    }
    @Override
    public void setTextSizeValue(@Nullable Integer TextSizeValue) {
        this.textSizeValue = TextSizeValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.propertyIdLowerQ2);
        super.requestRebind();
    }
    @Override
    public void setTextRes(@Nullable Integer TextRes) {
        this.textRes = TextRes;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.propertyIdLowerS2);
        super.requestRebind();
    }
    @Override
    public void setIconRes(@Nullable Integer IconRes) {
        this.iconRes = IconRes;
        synchronized(this) {
            // The icon, size, loading and background bits sit above 0x80, so each block pairs them
            // with 0x80 in the masks 0x380, 0x480 and 0x880.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }
    @Override
    public void setIconSize(@Nullable Integer IconSize) {
        this.iconSize = IconSize;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.iconSize);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    @Override
    public void setBackground(@Nullable Integer Background) {
        this.background = Background;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.background);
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
        java.lang.Integer visibilityValue = this.visibilityValue;
        java.lang.Integer colorAttr = this.colorAttr;
        java.lang.Integer textRes = this.textRes;
        java.lang.Integer textSizeValue = this.textSizeValue;
        java.lang.Boolean enabledFlag = this.enabledFlag;
        java.lang.Boolean pressedFlag = this.pressedFlag;
        int javaLangStringTextSizeValue = 0;
        int javaLangStringBackgroundColorValue = 0;
        boolean propertyIdI = false;
        boolean pressed = false;

        // Mask 0x89 covers textSizeValue, visibilityValue and full invalidation, because
        // bindButtonStyle takes both values. A setVisibilityValue call on its own sets 0x1 and
        // reruns the call with the current textSizeValue.
        if ((dirtyFlags & 0x89L) != 0) {

                    javaLangStringTextSizeValue = ViewDataBinding.safeUnbox(textSizeValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                    javaLangStringBackgroundColorValue = ViewDataBinding.safeUnbox(textRes);
        }
        // Example: enabledFlag null gives true, true gives true, and false gives false. safeUnbox
        // is reached only when the value is not null.
        if ((dirtyFlags & 0x90L) != 0) {

                    // the views are interactive while the flag is unset or true
                    propertyIdI = enabledFlag == null || ViewDataBinding.safeUnbox(enabledFlag);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                    pressed = ViewDataBinding.safeUnbox(pressedFlag);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // Clickable also needs loading to be false. loading is read straight from the field
            // because it is not in this block's mask. Enabled and focusable follow propertyIdI
            // alone.
            this.mboundView0.setClickable(propertyIdI && !ViewDataBinding.safeUnbox(this.loading));
            this.mboundView0.setEnabled(propertyIdI);
            this.mboundView0.setFocusable(propertyIdI);
            this.labelView.setEnabled(propertyIdI);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            BindingAdapterKt.bindBackground(this.mboundView0, colorAttr);
        }
        // A text id that no caller has set (null) leaves the label as its caller wrote it.
        if ((dirtyFlags & 0x89L) != 0) {

            // The ternary yields a boxed Integer, so an unset textSizeValue reaches
            // bindButtonStyle as null instead of 0. Example: 14 passes 14, and null passes null.
            BindingAdapterKt.bindButtonStyle(this.labelView, textSizeValue != null ? javaLangStringTextSizeValue : null, visibilityValue);
        }
        if ((dirtyFlags & 0x84L) != 0 && textRes != null) {

            // textRes was unboxed into javaLangStringBackgroundColorValue above and is given to
            // bindText as the label text.
            BindingAdapterKt.bindText(this.labelView, javaLangStringBackgroundColorValue, null, null, null, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // A null pressedFlag was unboxed to false, and only the label is passed to
            // bindPressed.
            ua.gartevan.cosmos.utils.BindingAdapterKt.bindPressed(this.labelView, pressed, null);
        }
        // The icon sits before the label; a size above 0 scales it to a square of that size.
        if ((dirtyFlags & 0x380L) != 0) {
            // Both values are read from the fields, so a pass started by either bit uses the
            // latest icon and size; null unboxes to 0.
            int iconResValue = ViewDataBinding.safeUnbox(this.iconRes);
            int iconSizeValue = ViewDataBinding.safeUnbox(this.iconSize);
            // An id of 0 skips the lookup and yields no icon.
            android.graphics.drawable.Drawable icon = iconResValue != 0
                ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.labelView.getContext(), iconResValue)
                : null;
            if (icon != null) {
                if (iconSizeValue > 0) {
                    // setCompoundDrawablesRelative draws using each drawable's existing bounds, so
                    // the bounds must be set here. Example: iconSize 24 gives a 24 by 24 box, in
                    // the same units the caller passed.
                    icon.setBounds(0, 0, iconSizeValue, iconSizeValue);
                } else {
                    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                }
            }
            // A null icon clears the start drawable. This call always clears the top, end and
            // bottom drawables.
            this.labelView.setCompoundDrawablesRelative(icon, null, null, null);
        }
        // While loading the label is hidden and the button takes no clicks.
        if ((dirtyFlags & 0x480L) != 0) {
            boolean loadingValue = ViewDataBinding.safeUnbox(this.loading);
            // INVISIBLE keeps the label's space, so the button does not change size while loading.
            // A null loading counts as false.
            this.labelView.setVisibility(loadingValue ? View.INVISIBLE : View.VISIBLE);
            // This block comes after the enabled block, so when both run in one pass, this
            // setClickable value is the one left on the root.
            this.mboundView0.setClickable(!loadingValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            // Runs after the colorAttr block, so after a full pass the root ends with this
            // background.
            BindingAdapterKt.bindBackground(this.mboundView0, this.background);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter bit or the invalidateAll bit is still waiting for a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Only 0x80 is set. The per-value bits stay clear, because every mask tests
                    // 0x80 as well.
                    mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field reports here.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
