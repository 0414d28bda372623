/*
 * Binds a ThemeItem to a radio button: the checked state comes from the item's ObservableBoolean
 * and the text from its title resource. Setting the item marks bit 0x2, invalidateAll marks 0x4,
 * and a change in the observed ObservableBoolean arrives as local field 0 and marks 0x1. Any of
 * these bits makes executeBindings register the current item's ObservableBoolean again, so
 * replacing the item moves the listener to the new one.
 */
package com.ralmetro.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.menu.theme.adapter.model.ThemeItem;

public class ThemeListItemBindingImpl extends ThemeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ThemeListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Two slots, the root (0) and the radio button (1); there is no id map, so both are found
        // by their tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ThemeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field, for the item's ObservableBoolean, registered in executeBindings.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
        );
        this.radioButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // rebind dirty flag
        requestRebind();
    }

    /**
     * Only BR._all marks the checked bit; other field ids return false and request no rebind.
     */
    private boolean onCheckedChanged(ObservableBoolean item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.themeItem == variableId) {
            setThemeItem((ThemeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeItem(@Nullable ThemeItem themeItem) {
        this.themeItem = themeItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeItem themeItem = this.themeItem;
        boolean radioButtonCheckedGet0 = false;
        int themeItemNameRes = 0;
        // Mask 0x7 covers every bit, so the checked state is read again on any change.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableBoolean radioButtonChecked1 = null;
            if (themeItem != null) {
                radioButtonChecked1 = themeItem.getChecked();
            }
            // Slot 0 always follows the current item's ObservableBoolean; when there is none, null
            // is registered and the button ends up unchecked.
            updateRegistration(0, radioButtonChecked1);
            if (radioButtonChecked1 != null) {
                radioButtonCheckedGet0 = radioButtonChecked1.get();
            }
            // The title is read only for an item change or a full rebind. Example: toggling the
            // ObservableBoolean gives dirtyFlags 0x1, and 0x1 & 0x6 is 0, so only setChecked runs
            // and the text stays.
            if ((dirtyFlags & 0x6L) != 0 && themeItem != null) {
                themeItemNameRes = themeItem.getTitleRes();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, radioButtonCheckedGet0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item, resource id 0 is passed on.
            BindingAdapterKt.setTextRes(this.radioButton, themeItemNameRes, null, null
                    , null
                    , null
            );
        }
    }
}
