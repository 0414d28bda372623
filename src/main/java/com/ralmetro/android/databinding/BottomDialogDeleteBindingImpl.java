/*
 * Wires a delete dialog whose texts, icon and color are fixed resources. On a full pass it sets
 * the confirm text and gives the included button component its icon, color attribute and action
 * text. invalidateAll, hasPendingBindings and setLifecycleOwner forward to the child, and each
 * pass ends by running the child's bindings. A whole-binding change from the child marks bit 0x1,
 * which schedules a pass without changing anything the parent writes.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class BottomDialogDeleteBindingImpl extends BottomDialogDeleteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The button layout is included under the root, view 0, with its binding in slot 2; the
        // title found by id takes slot 3 and the confirm button slot 1.
        sIncludes.setIncludes(0, new String[]{"button_component"}, new int[]{2},
                new int[]{R.layout.button_component});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.delete_title, 3);
    }

    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BottomDialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomDialogDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, id 0, which onFieldChange routes to the
        // button component.
        super(bindingComponent, root, 1, (Button) bindings[1],
                (ButtonComponentBinding) bindings[2], (TextView) bindings[3]);
        this.confirmButton.setTag(null);
        // Registers the child so that its change notifications reach onFieldChange as local field
        // 0.
        setContainedBinding(this.buttonComponent);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-pass bit, and the child is invalidated as well, so both refresh
            // everything.
            mDirtyFlags = 0x2L;
        }
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonComponent((ButtonComponentBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeButtonComponent(ButtonComponentBinding binding, int fieldId) {
        // Only a whole-binding change from the child is recorded; a single-property change returns
        // false and marks nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Resource ids are chosen only on a full pass. Otherwise they stay 0 and no child setter
        // is called, so the child keeps the values it already has.
        final long maskedDirtyFlags = dirtyFlags & 0x2L;
        int actionTextRes;
        int colorAttr;
        int confirmTextRes;
        int iconRes;
        if (maskedDirtyFlags != 0) {
            confirmTextRes = R.string.delete_dialog_confirm;
            iconRes = R.drawable.delete_button_icon;
            actionTextRes = R.string.delete_dialog_action;
            colorAttr = R.attr.buttonColor;
        } else {
            iconRes = 0;
            confirmTextRes = 0;
            actionTextRes = 0;
            colorAttr = 0;
        }

        if (maskedDirtyFlags != 0) {
            BindingAdapterKt.setTextRes(this.confirmButton, confirmTextRes, null, null, null, null);
            this.buttonComponent.setIconRes(iconRes);
            this.buttonComponent.setColorAttr(colorAttr);
            this.buttonComponent.setTextRes(actionTextRes);
        }
        // Runs on every parent pass, even when the parent mask is empty, so the child's own
        // pending changes are applied too.
        executeBindingsOn(buttonComponent);
    }
}
