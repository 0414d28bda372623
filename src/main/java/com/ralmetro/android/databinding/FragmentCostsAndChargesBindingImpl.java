/*
 * Binds a layout whose inner LinearLayout holds two includes. The constructor maps six slots and
 * clears the view tags. On a full pass only, executeBindings pushes fixed resource ids into the
 * button include and localized text into the title, then runs both includes' pending bindings.
 * mDirtyFlags holds 0x1 and 0x2 for changes reported by the button and item includes and 0x4 for a
 * full pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentCostsAndChargesBindingImpl extends FragmentCostsAndChargesBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 2 contains the item include in slot 3 and the button include in slot 4. The list is
        // found by id into slot 5, and the root and the title take slots 0 and 1.
        sIncludes.setIncludes(2, new String[]{"costs_and_charges_item", "button_component_with_icon"}, new int[]{3, 4}, new int[]{R.layout.y1, R.layout.M0});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wr, 5);
    }

    public FragmentCostsAndChargesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCostsAndChargesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching onFieldChange ids 0 and 1, one per include.
        super(bindingComponent, root, 2, (LinearLayout) bindings[2], (ButtonComponentWithIconBinding) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[1], (CostsAndChargesItemBinding) bindings[3]
        );
        this.rootLayout.setTag(null);
        setContainedBinding(this.buttonComponent);
        this.layoutContainer.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.costsItem);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Handles only BR._all. No branch in executeBindings tests 0x1 or 0x2, so these bits only keep
     * hasPendingBindings true until the next pass.
     */
    private boolean onChangeButtonComponent(ButtonComponentWithIconBinding ButtonComponent, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCostsItem(CostsAndChargesItemBinding CostsItem, int propertyId) {
        if (propertyId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (costsItem.hasPendingBindings()) {
            return true;
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, the one flag executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        costsItem.invalidateAll();
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonComponent((ButtonComponentWithIconBinding) object, fieldId);
            case 1:
                return onChangeCostsItem((CostsAndChargesItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        costsItem.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonComponentTextSizeValue = 0;
        int buttonComponentTextColorValue = 0;
        int titleResId = 0;

        if ((dirtyFlags & 0x4L) != 0) {

            buttonComponentTextSizeValue = R.string.I5;

            buttonComponentTextColorValue = R.string.GQ;

            titleResId = R.drawable.d;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonComponent.setTextColorValue(titleResId);
            this.buttonComponent.setTextSizeValue(buttonComponentTextSizeValue);
            BindingAdapterKt.setLocalizedText(this.titleText, buttonComponentTextColorValue, null);
        }
        // The includes run after the button values are set, so a full pass applies those values
        // within the same pass.
        ViewDataBinding.executeBindingsOn(costsItem);
        ViewDataBinding.executeBindingsOn(buttonComponent);
    }
}
