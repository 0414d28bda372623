/*
 * Resolves the withdrawal layout's views from a 17-slot array, binds four included sub-layouts and
 * sets the submit button's text. The public constructor calls ViewDataBinding.mapBindings with the
 * id map built in the static block, and the private one hands the slots to the base-class fields.
 * invalidateAll then marks the binding dirty and requests a rebind, and executeBindings later
 * takes the dirty bits under the object lock and applies the localized submit text.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class WithdrawalAvailableLayoutBindingImpl extends WithdrawalAvailableLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 16; mapBindings fills slots 0 to 6 from the layout's binding
        // tags, which is why the array size is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withdrawal_title, 7);
        sViewsWithIds.put(R.id.withdrawal_subtitle, 8);
        sViewsWithIds.put(R.id.withdrawal_fee, 9);
        sViewsWithIds.put(R.id.withdrawal_account_chooser_container, 10);
        sViewsWithIds.put(R.id.withdrawal_icon, 11);
        sViewsWithIds.put(R.id.withdrawal_available_amount, 12);
        sViewsWithIds.put(R.id.withdrawal_method_group, 13);
        sViewsWithIds.put(R.id.withdrawal_method_chooser_container, 14);
        sViewsWithIds.put(R.id.withdrawal_payment_system_container, 15);
        sViewsWithIds.put(R.id.withdrawal_progress, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final AccountChooserLayoutBinding mboundView10;
    @Nullable
    private final MethodChooserLayoutBinding mboundView11;
    @Nullable
    private final WithdrawalAmountLayoutBinding mboundView12;
    @Nullable
    private final WithdrawalBottomNoteLayoutBinding mboundView13;

    public WithdrawalAvailableLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WithdrawalAvailableLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Binding tags are cleared once the view has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 3 to 6 hold the roots of included layouts; each is bound with its own view
        // binding, and an empty slot leaves the field null.
        this.mboundView10 = bindings[3] != null ? AccountChooserLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView11 = bindings[4] != null ? MethodChooserLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView12 = bindings[5] != null ? WithdrawalAmountLayoutBinding.bind((View) bindings[5]) : null;
        this.mboundView13 = bindings[6] != null ? WithdrawalBottomNoteLayoutBinding.bind((View) bindings[6]) : null;
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with every bit set, so this returns true even before the first
            // invalidateAll; it turns false only after executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty bit this binding uses, and it drives the submit-text
                // binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and reset under the lock, so bits set after this point stay set
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int submitTextRes = 0;

        // With bit 0x1 set, as right after construction, the button gets
        // R.string.withdrawal_submit; with the bit clear, the button is left unchanged.
        if ((dirtyFlags & 0x1L) != 0) {
                submitTextRes = R.string.withdrawal_submit;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.submitButton, submitTextRes, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
