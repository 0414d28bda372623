/*
 * Fills a stroked account menu row from an AccountMenuItem and pushes the optional extra item's
 * values into the included button binding. setItem stores the item, raises bit 1 and schedules a
 * pass. When bit 1 or bit 2 is set, executeBindings binds the icon, tint, badge, title text and
 * style, check box and subtitle. It mirrors the arrow on a full rebind and then runs the button's
 * own bindings. A change reported by the button only raises bit 0, so the pass it triggers touches
 * just the button.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

public class AccountMenuItemStrokedBindingImpl extends AccountMenuItemStrokedBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    // Bit 0: included button changed, bit 1: item changed, bit 2: full rebind
    private long dirtyFlags = -1;

    static {
        // Nine slots in all. The include sits directly in the root (slot 0) and its binding goes
        // in slot 7. Views 1 to 6 are bound, and the container, which has no bound expression, is
        // found by id in slot 8.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"button_fixed_component"}, new int[]{7}, new int[]{R.layout.N0});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.zh, 8);
    }

    public AccountMenuItemStrokedBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    private AccountMenuItemStrokedBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 declares a single tracked field, id 0, which is the included button that
        // onFieldChange checks for.
        super(dataBindingComponent, view, 1, (ImageView) objArr[1], (ImageView) objArr[4], (MaterialTextView) objArr[3], (CheckBox) objArr[6], (ImageView) objArr[5], (ButtonFixedComponentBinding) objArr[7], (LinearLayout) objArr[8], (MaterialTextView) objArr[2]);
        this.icon.setTag((Object) null);
        this.extraIcon.setTag((Object) null);
        this.title.setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.arrow.setTag((Object) null);
        // Routes rebind requests from the button through this row's binding.
        setContainedBinding(this.extraButton);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.subtitle.setTag((Object) null);
        setRootTag(view);
        // Turns the initial -1 into 4, so the first pass binds every item view and mirrors the
        // arrow.
        invalidateAll();
    }

    private boolean onButtonChanged(ButtonFixedComponentBinding buttonFixedComponentBinding, int i) {
        // Only a whole-binding change of the button counts. Single-property changes return false.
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
        // The row stays pending while the included button has bindings left to run.
        if (this.extraButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment drops earlier bits, and bit 2 covers them: it rebinds the item
            // views, and the button is executed on every pass anyway.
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
        // The item is stored before bit 1 is raised, so the pass that consumes the bit reads it.
        // notifyPropertyChanged then informs listeners, and requestRebind defers the view work to
        // executeBindings.
        this.item = accountMenuItem;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Clearing under the lock means a setItem arriving mid-pass raises its bit again for
            // the next pass.
            this.dirtyFlags = 0;
        }
        AccountMenuItem accountMenuItem = this.item;
        // Keeps bits 1 and 2. Flags 2 after setItem, or 4 after invalidateAll, bind the item
        // views. Flags 1 from the button alone give 0 and skip them.
        long itemFlags = flags & 6;
        AccountMenuExtraItem extraItem = null;
        CharSequence titleText = null;
        int iconRes = 0;
        int hasExtra = 0;
        int titleAppearance;
        int iconTint;
        int buttonTextSize;
        int buttonBackgroundColor;
        int buttonTextColor;
        int subtitleRes;
        boolean checkVisible;
        int extraIconRes;
        if (itemFlags != 0) {
            // A null item sets the title text to null, the resource and colour values to 0 and the
            // check box to hidden, which clears whatever the previous item showed.
            if (accountMenuItem != null) {
                iconTint = accountMenuItem.getIconTint();
                titleText = accountMenuItem.getRightText();
                extraItem = accountMenuItem.getItemAccountMenuExtra();
                subtitleRes = accountMenuItem.getItemTitle();
                titleAppearance = accountMenuItem.getDescTextStyle();
                iconRes = accountMenuItem.getIcon();
                checkVisible = accountMenuItem.getShowCheckButton();
            } else {
                titleText = null;
                checkVisible = false;
                iconTint = 0;
                subtitleRes = 0;
                titleAppearance = 0;
                iconRes = 0;
            }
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
            // hasExtra becomes 1 only when an extra item exists, and it controls both the badge
            // icon and the button's visibility. Without an extra item, the button values stay 0.
            if (extraItem != null) {
                hasExtra = 1;
            }
        } else {
            extraIconRes = 0;
            iconTint = 0;
            hasExtra = 0;
            checkVisible = false;
            titleAppearance = 0;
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
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.checkBox, checkVisible);
            this.extraButton.setTextColorValue(buttonTextColor);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.extraButton.getRoot(), hasExtra != 0);
            this.extraButton.setTextSizeValue(buttonTextSize);
            this.extraButton.setBackgroundColorValue(buttonBackgroundColor);
            BindingAdapterKt.setTextRes(this.subtitle, subtitleRes, null, null, null, null);
            // The int overload of setTextAppearance is available from API 23 on. Older devices
            // keep the title's style from the layout.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.title.setTextAppearance(titleAppearance);
            }
        }
        // The arrow only gets constant RTL mirroring here. Its visibility is not bound in this
        // row.
        if ((flags & 4) != 0) {
            BindingAdapterKt.setMirroredInRtl(this.arrow, true);
        }
        // Runs on every pass after the values are set, so button-only changes (bit 0) are applied
        // too.
        ViewDataBinding.executeBindingsOn(this.extraButton);
    }
}
