/*
 * Connects a back-confirmation bottom sheet's views to a dialog object. On a full invalidation it
 * applies fixed string, color and drawable resources, and it puts one click listener on both the
 * confirm button and the nested button component's root, forwarding clicks to the dialog. State
 * moves through dirty bits: 0x1 for a whole change in the nested component, 0x2 for a new dialog,
 * 0x4 for full invalidation. Setters set bits and request a rebind; executeBindings takes and
 * clears the bits, applies the matching groups, and then runs the nested binding. The listener
 * object is created once and repointed at each new dialog.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class BottomSheetBackConfirmationBindingImpl extends BottomSheetBackConfirmationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 to 3 are the message, title and confirm views, and 4 is the
        // nested button component included directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"button_component"}, new int[]{4}, new int[]{R.layout.button_component});
        // No views are looked up by plain id.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on first use and kept across rebinds; setValue repoints it at the current dialog.
     */
    private OnClickListenerImpl mDialogOnClickListener;

    public BottomSheetBackConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetBackConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the nested button component, which onFieldChange sees as id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        setContainedBinding(this.buttonComponent);
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonComponent((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonComponent(com.ralmetro.android.databinding.ButtonComponentBinding buttonComponent, int fieldId) {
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
            // Takes and clears the flags under the lock so changes made during the pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog Dialog = this.mDialog;
        int confirmTextRes = 0;
        int componentTextRes = 0;
        int titleTextRes = 0;
        int messageTextRes = 0;
        int componentColorAttr = 0;
        int componentDrawableRes = 0;
        OnClickListenerImpl dialogOnClickListener = null;

        // Resource ids are chosen only on a full invalidation (bit 0x4). Otherwise they stay 0,
        // and the block that applies them below is skipped as well.
        if ((dirtyFlags & 0x4L) != 0) {


                confirmTextRes = R.string.back_confirmation_button;
                componentTextRes = R.string.back_confirmation_component_button;
                messageTextRes = R.string.back_confirmation_message;
                componentColorAttr = R.attr.back_confirmation_button_color;
                titleTextRes = R.string.back_confirmation_title;
                componentDrawableRes = R.drawable.back_confirmation_button_drawable;
        }
        // Mask 0x6 matches a new dialog or a full pass. With a null dialog the listener stays
        // null, so both click targets get a null listener rather than one bound to an earlier
        // dialog.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Dialog != null) {
                if (mDialogOnClickListener == null) {
                    mDialogOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null dialog, setValue returns the same reused instance.
                dialogOnClickListener = mDialogOnClickListener.setValue(Dialog);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same listener serves both the confirm button and the nested component's root.
            this.confirmButton.setOnClickListener(dialogOnClickListener);
            this.buttonComponent.getRoot().setOnClickListener(dialogOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Sets text on the confirm, title and message views through the shared setTextRes
            // adapter, and sets the icon, color attribute and text on the nested component.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.confirmButton, confirmTextRes, null, null, null, null);            this.buttonComponent.setIconRes(componentDrawableRes);
            this.buttonComponent.setColorAttr(componentColorAttr);
            this.buttonComponent.setTextRes(componentTextRes);            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.titleText, titleTextRes, null, null, null, null);            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(this.messageText, messageTextRes, null, null, null, null);
        }
        // The nested component applies its own pending work after the values above are handed to
        // it.
        ViewDataBinding.executeBindingsOn(this.buttonComponent);
    }

    /**
     * Forwards each click to the dialog it currently holds. One instance is reused and repointed
     * through setValue.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog value;

        /**
         * Stores the dialog and returns this listener, or null for a null dialog, so the result
         * can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ua.ralnorex.cosmos.ui.trade.bottomsheet.documentUploadBottomDialog.BackConfirmationBottomDialog value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Hands the clicked view to the dialog's onClick.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
