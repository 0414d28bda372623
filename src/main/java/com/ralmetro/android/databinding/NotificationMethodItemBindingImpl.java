/*
 * Binds a notification method row made of a root layout and a label. Each of the three setters
 * stores its value, sets its own dirty bit (selected 0x1, label 0x2, enabled 0x4), notifies
 * observers and requests a rebind, while invalidateAll sets 0x8. executeBindings applies enabled
 * and selected to the root layout and the label to the text view, each only when its own bit or
 * 0x8 is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class NotificationMethodItemBindingImpl extends NotificationMethodItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray idViewMap;

    static {
        // A null map means neither view is looked up by id.
        idViewMap = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView labelView;
    private long dirtyFlags = -1L;

    public NotificationMethodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Two slots: the root at 0 and the label at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, idViewMap));
    }

    private NotificationMethodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no base fields to pass, because the label view is kept private here.
        super(bindingComponent, root, 0
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, included in masks 0x9, 0xa and 0xc.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type fails the cast with a
        // ClassCastException.
        if (com.ralmetro.android.BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (com.ralmetro.android.BR.label == variableId) {
            setLabel((String) variable);
        } else if (com.ralmetro.android.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Getters/Setters for variable

    @Override
    public void setSelected(@Nullable Boolean newValue) {
        this.selected = newValue;
        synchronized (this) {
            // Bit 0x1 is tested by mask 0x9, which means selected changed or a full rebind is
            // pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String newValue) {
        this.label = newValue;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean newValue) {
        this.enabled = newValue;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.Boolean selected = this.selected;
        java.lang.String label = this.label;
        java.lang.Boolean enabled = this.enabled;

        boolean booleanBindValue = false;
        boolean booleanBindValue1 = false;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null selected unboxes to false.
            booleanBindValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }

        // Mask 0xc covers enabled (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            booleanBindValue1 = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Enabled is applied before selected. For example, after setEnabled(false) alone the
            // flags are 0x4, so only this call runs.
            this.rootLayout.setEnabled(booleanBindValue1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.rootLayout.setSelected(booleanBindValue);
        }
        // Mask 0xa covers label (0x2) and full rebind; a null label goes straight to the text
        // adapter.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
}
