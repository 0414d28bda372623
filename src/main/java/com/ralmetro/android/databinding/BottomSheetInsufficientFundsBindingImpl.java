/*
 * Applies fixed resources to an insufficient-funds bottom sheet. The action button gets a text,
 * the loading button a background, tint, text color and enabled state, and a nested icon button
 * component an icon and text. The constructor maps seven slots, registers the nested binding, and
 * invalidates with bit 0x8; a whole change in the nested binding sets bit 0x1. executeBindings
 * takes and clears the bits, writes every resource only when 0x8 is present, then lets the nested
 * binding run its own pending work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class BottomSheetInsufficientFundsBindingImpl extends BottomSheetInsufficientFundsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The nested component is included inside the content layout at slot 1 and fills slot 4.
        sIncludes.setIncludes(1, new String[]{"button_component_with_icon"},
                new int[]{4}, new int[]{R.layout.button_component_with_icon});
        sViewsWithIds = new SparseIntArray();
        // The subtitle and message are found by id into slots 5 and 6 and receive no values from
        // this class.
        sViewsWithIds.put(R.id.subtitleText, 5);
        sViewsWithIds.put(R.id.messageText, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public BottomSheetInsufficientFundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetInsufficientFundsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the nested component, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (ua.ralnorex.cosmos.ui.loading.widget.CosmosLoadingButton) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.ralmetro.android.databinding.ButtonComponentWithIconBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.actionButton.setTag(null);
        this.loadingButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registering the nested binding ties its changes and rebinds to this binding.
        setContainedBinding(this.buttonComponent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full bit 0x8, invalidates the nested component,
                // then schedules a rebind.
                mDirtyFlags = 0x8L;
        }
        buttonComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested component's pending work also counts as pending here.
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested component observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    public void setEnabled(java.lang.Boolean enabled) {
        this.mEnabled = enabled;
    }
    /**
     * Stores the value only; no dirty bit is set and no rebind is requested.
     */
    public void setText(java.lang.String text) {
        this.mText = text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonComponent((com.ralmetro.android.databinding.ButtonComponentWithIconBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonComponent(com.ralmetro.android.databinding.ButtonComponentWithIconBinding buttonComponent, int fieldId) {
        // Only a whole-object change in the nested component marks bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock so bits set during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingTextColorRes = 0;
        int buttonIconRes = 0;
        int loadingBackgroundRes = 0;
        int loadingTintRes = 0;
        int buttonTextRes = 0;
        int actionTextRes = 0;

        // Example: after invalidateAll the flags are 0x8, so every resource id is chosen and
        // applied. A pass caused only by the nested component (flags 0x1) skips both blocks and
        // just runs the nested binding.
        if ((dirtyFlags & 0x8L) != 0) {


                loadingTextColorRes = R.color.loading_button_text;
                buttonIconRes = R.drawable.button_icon;
                loadingBackgroundRes = R.drawable.loading_button_background;
                loadingTintRes = R.color.loading_button_tint;
                buttonTextRes = R.string.insufficient_funds_action;
                actionTextRes = R.string.insufficient_funds_button;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.actionButton, actionTextRes, null, null, null, null);
            this.loadingButton.setButtonBackground(loadingBackgroundRes);
            this.loadingButton.setButtonBackgroundTint(loadingTintRes);
            // Every full pass passes false to setButtonDisabled.
            this.loadingButton.setButtonDisabled(false);
            this.loadingButton.setButtonTextColor(loadingTextColorRes);            this.buttonComponent.setIconResValue(buttonIconRes);
            this.buttonComponent.setTextSizeValue(buttonTextRes);
        }
        // The nested component applies its own pending work after its icon and text are handed to
        // it.
        ViewDataBinding.executeBindingsOn(this.buttonComponent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
