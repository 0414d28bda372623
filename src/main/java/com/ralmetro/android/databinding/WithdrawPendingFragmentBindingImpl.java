/*
 * Binds the pending-withdrawal screen: it sets three fixed localized texts on a full rebind and
 * passes the WithdrawStateViewModel to the included title layout. Three dirty bits drive each
 * pass: 0x1 for changes inside the title include, 0x2 for a new view model and 0x4 for a full
 * rebind. Setters and invalidateAll set bits and request a rebind, and executeBindings applies and
 * clears them before running the title's own pending work.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.withdraw.result.WithdrawStateViewModel;

public class WithdrawPendingFragmentBindingImpl extends WithdrawPendingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: the root (0) includes the title layout into slot 4, slots 1 to 3
        // are tagged text views, and no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"layout_withdraw_title"}, new int[] {4}, new int[] {R.layout.Ib});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public WithdrawPendingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawPendingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observed local field is the title include, which is field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LayoutWithdrawTitleBinding) bindings[4]
            , (TextView) bindings[3]
            );
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-rebind bit; together with titleBinding.invalidateAll, it makes
                // the next pass reset the labels and the title.
                mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The variable id is BR.viewModel, although the setter is setStateViewModel; any other
            // id returns false.
            if (BR.viewModel == variableId) {
                setStateViewModel((WithdrawStateViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStateViewModel(@Nullable WithdrawStateViewModel StateViewModel) {
        mStateViewModel = StateViewModel;
        synchronized(this) {
            // Sets 0x2, which matches the 0x6 mask but not the full-rebind check, so on the next
            // pass only the title's view model changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBinding((LayoutWithdrawTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBinding(LayoutWithdrawTitleBinding TitleBinding, int fieldId) {
        // A change inside the title include sets 0x1. No mask in executeBindings tests that bit,
        // so its only effect is the pass itself, whose closing executeBindingsOn applies the
        // include's own changes.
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
        // The flags are copied and cleared under the lock, so bits set during the pass trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawStateViewModel stateViewModel = mStateViewModel;
        long invalidateAllFlag = dirtyFlags & 0x4L;
        int mboundView1TextRes;
        int mboundView2TextRes;
        int statusViewTextRes;
        // The label resources are constant, so they are chosen and applied only on a full rebind;
        // the zeros are never passed to a view.
        if (invalidateAllFlag != 0) {
            mboundView2TextRes = R.string.Mn0;
            statusViewTextRes = R.string.Qc;
            mboundView1TextRes = R.string.jo0;
        } else {
            statusViewTextRes = 0;
            mboundView2TextRes = 0;
            mboundView1TextRes = 0;
        }
        // Example: after setStateViewModel the flags hold 0x2, 0x2 & 0x6 is non-zero, and the
        // title gets the view model, while 0x2 & 0x4 is zero and the three labels stay as they
        // are.
        if ((dirtyFlags & 0x6L) != 0) {
                this.titleBinding.setViewModel(stateViewModel);
        }
        if (invalidateAllFlag != 0) {
                BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView1, mboundView1TextRes, null, null, null, null);
                BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView2, mboundView2TextRes, null, null, null, null);
                BindingAdapterKt.setLocalizedTextWithArgs(this.statusView, statusViewTextRes, null, null, null, null);
        }
        ViewDataBinding.executeBindingsOn(titleBinding);
    }
    // 0x1 title binding, 0x2 view model, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
