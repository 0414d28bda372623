/*
 * Binds three string variables and one Boolean onto a margin info layout, and fills six fixed
 * labels with localized resource text. Each setter stores its value, sets one bit in dirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits, then updates only the
 * views whose mask overlaps them. Bit 0x10 means full refresh and is part of every mask, so
 * invalidateAll redraws everything. No observable fields are watched, so views change only through
 * the setters or a full refresh.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class OrderMarginInfoComponentBindingImpl extends OrderMarginInfoComponentBinding  {

    /**
     * Null because this layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives slots 11–18 to views that carry an id but no binding expression; mapBindings fills
        // the lower slots from the binding tags on the expression views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.j8, 11);
        sViewsWithIds.put(R.id.f8, 12);
        sViewsWithIds.put(R.id.pE, 13);
        sViewsWithIds.put(R.id.h8, 14);
        sViewsWithIds.put(R.id.DE, 15);
        sViewsWithIds.put(R.id.WI, 16);
        sViewsWithIds.put(R.id.Af, 17);
        sViewsWithIds.put(R.id.m8, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout20;
    // OnDirty Flags for Handler, Live and BR
    private long dirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and returns 19 slots (0–18), which the private
     * constructor casts to concrete view types.
     */
    public OrderMarginInfoComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private OrderMarginInfoComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The slot order in this argument list must match the superclass constructor's parameter
        // order, or a cast fails or a field gets the wrong view. Slot 0, the root layout, is taken
        // separately below. The 0 means no observable local fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                );
        // Tags are cleared once the views are mapped, because the binding tags are only needed by
        // mapBindings.
        this.marginGroup.setTag(null);
        this.marginLabel.setTag(null);
        this.marginValue.setTag(null);
        this.requiredLabel.setTag(null);
        this.availableLabel.setTag(null);
        this.currentLabel.setTag(null);
        this.maxLabel.setTag(null);
        this.rootLayout20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout20.setTag(null);
        this.footerLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.extraLabel.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with the full-refresh bit, so the static labels
        // appear even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with 0x10. No update is lost, because
            // every mask in executeBindings includes 0x10.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // There are no observables, so every field change is rejected and no rebind is requested.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Routes by BR id. It returns false for ids this layout does not declare, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (BR.visibility == variableId) {
            setVisibility((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // The title is stored in mSubtitleText, which executeBindings writes into availableLabel
        // under bit 0x4.
        this.mSubtitleText = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        // The subtitle is stored in mValueText, which is shown in marginValue under bit 0x1.
        this.mValueText = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setVisibility(java.lang.Boolean Visibility) {
        // A null Boolean is accepted here; executeBindings unboxes it to false.
        this.mVisibility = Visibility;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.visibility);
        super.requestRebind();
    }
    @Override
    public void setValue(java.lang.String Value) {
        // The value is stored in mTitleText, which is shown in maxLabel under bit 0x8.
        this.mTitleText = Value;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock. A setter that runs during this pass sets fresh
        // bits and causes another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies make every view in this pass use the same value, even if a setter runs
        // meanwhile.
        java.lang.String valueTextGetVal = mValueText;
        java.lang.Boolean visibilityGetVal = mVisibility;
        java.lang.String subtitleTextGetVal = mSubtitleText;
        java.lang.String titleTextGetVal = mTitleText;

        int presetel = 0;
        int limitexceededel = 0;
        int entryel = 0;
        int currencyel = 0;
        int bottomel = 0;
        int titleel = 0;

        // Resource ids are resolved only on a full refresh. Otherwise they stay 0, and the label
        // branch below is skipped as well.
        if ((dirtyFlags & 0x10L) != 0) {
            presetel = R.string.ZL;
            limitexceededel = R.string.qo;
            entryel = R.string.RQ;
            currencyel = R.string.UQ;
            bottomel = R.string.oz;
            titleel = R.string.cc0;
        }
        boolean visible = false;

        // Example: setVisibility(true) sets 0x2, and 0x2 & 0x12 = 0x2, so marginGroup is shown
        // while the labels (mask 0x10 only) are left alone. safeUnbox turns null into false, which
        // hides the group.
        if ((dirtyFlags & 0x12L) != 0) {
            visible = androidx.databinding.ViewDataBinding.safeUnbox(visibilityGetVal);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapterKt.setVisible(this.marginGroup, visible);
        }
        // Each label gets fixed text from a resource id, with all four argument slots passed as
        // null; these labels change only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.marginLabel, bottomel, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.requiredLabel, entryel, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.currentLabel, currencyel, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.footerLabel, limitexceededel, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.hintLabel, presetel, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.extraLabel, titleel, null, null, null, null);
        }
        // Mask 0x11 means a subtitle change or a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.marginValue, valueTextGetVal);
        }
        // Mask 0x14 means a title change or a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableLabel, subtitleTextGetVal);
        }
        // Mask 0x18 means a value change or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLabel, titleTextGetVal);
        }
    }
}
