/*
 * Fills an account menu row from an AccountMenuItem and drives the included button binding from
 * the item's optional extra item. setItem stores the item, marks it dirty and asks for a rebind.
 * The framework then calls executeBindings, which snapshots and clears dirtyFlags, reads each item
 * value once, and pushes the values to the views and the button before running the button's own
 * pending bindings. A change reported by the button only raises bit 0, so the pass it triggers
 * skips the item views and just re-executes the button.
 */
package com.ralmetro.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuExtraItem;
import ua.ralnorex.cosmos.ui.account.adapter.entity.AccountMenuItem;

public class AccountMenuItemBindingImpl extends AccountMenuItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout rootLayout;
    // Bit 0: included button changed, bit 1: item changed, bit 2: full rebind
    private long dirtyFlags = -1;
    private final View divider;

    static {
        // Eleven slots: the root is at 0, the bound views at 1 to 9, and the included button at
        // 10. setIncludes places the include inside the view at slot 4, the content layout, and
        // puts its binding in slot 10.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts = layouts;
        layouts.setIncludes(4, new String[]{"button_fixed_component"}, new int[]{10}, new int[]{R.layout.N0});
    }

    public AccountMenuItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includedLayouts, viewsWithIds));
    }

    private AccountMenuItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 declares one tracked local field, id 0, which is the included button. That is why
        // onFieldChange only handles id 0.
        super(dataBindingComponent, view, 1, (ImageView) objArr[1], (ImageView) objArr[5], (MaterialTextView) objArr[3], (CheckBox) objArr[8], (ImageView) objArr[6], (TextView) objArr[7], (ButtonFixedComponentBinding) objArr[10], (ConstraintLayout) objArr[4], (MaterialTextView) objArr[2]);
        this.icon.setTag((Object) null);
        this.extraIcon.setTag((Object) null);
        this.title.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.arrow.setTag((Object) null);
        this.description.setTag((Object) null);
        // Links the button's binding to this one, so a rebind the button requests is routed
        // through this row's binding.
        setContainedBinding(this.extraButton);
        this.contentLayout.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        View view2 = (View) objArr[9];
        this.divider = view2;
        view2.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        setRootTag(view);
        // Replaces the initial -1 with 4. On the first pass, 4 & 6 is non-zero, so the item views
        // are bound and the arrow's RTL mirroring is set.
        invalidateAll();
    }

    private boolean onButtonChanged(ButtonFixedComponentBinding buttonFixedComponentBinding, int i) {
        // Only a whole-binding notification (BR._all) counts. A change to a single button property
        // returns false and leaves the flags untouched.
        if (i == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The row stays pending while the included button still has bindings to run, even when
        // this row's own flags are clear.
        if (this.extraButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bit 0 or bit 1 is dropped. Bit 2 covers
            // both: it rebinds the item views, and the button is executed on every pass anyway.
            this.dirtyFlags = 4;
        }
        this.extraButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onButtonChanged((ButtonFixedComponentBinding) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included button observes with the same lifecycle owner as the row.
        this.extraButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (BR.item == i) {
            setItem((AccountMenuItem) obj);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(AccountMenuItem accountMenuItem) {
        // The item is stored before bit 1 is raised, so the pass that consumes the bit reads this
        // item.
        this.item = accountMenuItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Tells property listeners on this binding that item changed, then defers the view work to
        // executeBindings instead of binding right away.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A setItem that arrives while
            // views are being bound raises its bit again for a later pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountMenuItem accountMenuItem = this.item;
        // Mask 6 keeps bits 1 and 2. Flags 2 after setItem give 2 and rebind the item views. Flags
        // 1 from a button change give 0 and skip them. Flags 4 after invalidateAll give 4.
        long itemFlags = flags & 6;
        AccountMenuExtraItem extraItem = null;
        CharSequence titleText = null;
        int iconRes = 0;
        int hasExtra = 0;
        boolean arrowVisible;
        CharSequence descriptionText;
        boolean checkBoxVisible;
        int iconTint;
        int buttonTextSize;
        int buttonBackgroundColor;
        int buttonTextColor;
        int subtitleRes;
        boolean descriptionVisible;
        boolean dividerVisible;
        int titleAppearance;
        int extraIconRes;
        if (itemFlags != 0) {
            // A null item takes the else branch: texts become null, visibility flags false, and
            // resource and colour values 0. Every bound view is therefore reset instead of keeping
            // the previous item's content.
            if (accountMenuItem != null) {
                dividerVisible = accountMenuItem.getShowDivideLine();
                iconTint = accountMenuItem.getIconTint();
                checkBoxVisible = accountMenuItem.getShowCheckButton();
                titleText = accountMenuItem.getRightText();
                extraItem = accountMenuItem.getItemAccountMenuExtra();
                arrowVisible = accountMenuItem.getShowRightArrow();
                subtitleRes = accountMenuItem.getItemTitle();
                titleAppearance = accountMenuItem.getDescTextStyle();
                iconRes = accountMenuItem.getIcon();
                descriptionText = accountMenuItem.getDescription();
            } else {
                descriptionText = null;
                titleText = null;
                dividerVisible = false;
                iconTint = 0;
                checkBoxVisible = false;
                arrowVisible = false;
                subtitleRes = 0;
                titleAppearance = 0;
                iconRes = 0;
            }
            // extraItem stays null when the item is null, so the button values fall to 0 as well.
            if (extraItem != null) {
                buttonTextSize = extraItem.getButtonTitle();
                extraIconRes = extraItem.getBadgeIcon();
                buttonBackgroundColor = extraItem.getButtonBackground();
                buttonTextColor = extraItem.getButtonTextColor();
            } else {
                buttonTextSize = 0;
                extraIconRes = 0;
                buttonBackgroundColor = 0;
                buttonTextColor = 0;
            }
            // hasExtra becomes 1 only when an extra item exists. It controls the visibility of
            // both the badge icon and the button.
            if (extraItem != null) {
                hasExtra = 1;
            }
            // The description is shown only when it is non-empty: both null and "" hide it.
            descriptionVisible = !TextUtils.isEmpty(descriptionText);
        } else {
            descriptionText = null;
            dividerVisible = false;
            titleAppearance = 0;
            extraIconRes = 0;
            iconTint = 0;
            checkBoxVisible = false;
            arrowVisible = false;
            descriptionVisible = false;
            buttonTextSize = 0;
            buttonBackgroundColor = 0;
            buttonTextColor = 0;
            subtitleRes = 0;
        }
        if (itemFlags != 0) {
            BindingAdapterKt.setImageRes(this.icon, iconRes);
            BindingAdapterKt.setTint(this.icon, iconTint);
            BindingAdapterKt.setImageRes(this.extraIcon, extraIconRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.extraIcon, hasExtra != 0);
            TextViewBindingAdapter.setText(this.title, titleText);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.checkBox, checkBoxVisible);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.arrow, arrowVisible);
            TextViewBindingAdapter.setText(this.description, descriptionText);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.description, descriptionVisible);
            this.extraButton.setTextColorValue(buttonTextColor);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.extraButton.getRoot(), hasExtra != 0);
            this.extraButton.setTextSizeValue(buttonTextSize);
            this.extraButton.setBackgroundColorValue(buttonBackgroundColor);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.divider, dividerVisible);
            BindingAdapterKt.setTextRes(this.subtitle, subtitleRes, null, null, null, null);
            // The int overload of setTextAppearance exists from API 23 on. On older devices the
            // title keeps the style from its layout.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.title.setTextAppearance(titleAppearance);
            }
        }
        // The mirroring value is constant, so it is applied only on a full rebind (bit 2), not on
        // every item change.
        if ((flags & 4) != 0) {
            BindingAdapterKt.setMirroredInRtl(this.arrow, true);
        }
        // Runs on every pass, after the new values are pushed to the button. The button applies
        // them in this same pass, and a button-only change (bit 0) is also applied here.
        ViewDataBinding.executeBindingsOn(this.extraButton);
    }
}
