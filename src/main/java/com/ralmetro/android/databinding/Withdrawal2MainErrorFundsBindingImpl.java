/*
 * Binds the funds error panel to the withdrawal main model. It observes two LiveData values from
 * the model, one setting the container's visibility and one filling the message text, and sends
 * taps on the support text and the add-funds button to model methods. Change callbacks and
 * setViewModel only set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * the bits, reregisters the observers it needs and updates just the views whose mask matches.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainViewModel;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class Withdrawal2MainErrorFundsBindingImpl extends Withdrawal2MainErrorFundsBinding implements OnClickListener.Listener {

    /**
     * Bits: 0x1 visibility value changed, 0x2 message value changed, 0x4 model replaced, 0x8 full
     * invalidation. It starts at all ones and becomes 0x8 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds = null;

    private final TextView errorMessageText;
    private final TextView supportLinkText;
    private final Button addFundsButton;
    private final View.OnClickListener addFundsListener;
    private final View.OnClickListener supportListener;

    public Withdrawal2MainErrorFundsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root container at 0 and three tagged children at 1 to 3; no views are
        // looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }

    private Withdrawal2MainErrorFundsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
        );
        this.errorMessageText = (TextView) bindings[1];
        this.errorMessageText.setTag(null);
        this.supportLinkText = (TextView) bindings[2];
        this.supportLinkText.setTag(null);
        this.addFundsButton = (Button) bindings[3];
        this.addFundsButton.setTag(null);
        this.errorContainer.setTag(null);
        setRootTag(root);
        // The second argument is the id handleClick receives: 2 for add funds, 1 for support.
        this.addFundsListener = new OnClickListener(this, 2);
        this.supportListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing, which drops pending field bits; 0x8 is in every mask of
            // executeBindings, so nothing is missed.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 for the visibility value
        // and 1 for the message text.
        switch (localFieldId) {
            case 0:
                return onShowFundsErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onErrorTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onShowFundsErrorChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorTextChanged(MutableLiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                    setViewModel((WithdrawalMainViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

    @Override
    public final void handleClick(int method, View view) {
        switch(method) {
            case 1: {
                WithdrawalMainViewModel viewModel = mViewModel;
                boolean localViewModelJavaLangObjectNull;

                localViewModelJavaLangObjectNull = (viewModel) != (null);
                if (localViewModelJavaLangObjectNull) {

                    viewModel.onOpenSupport();
                }
                break;
            }
            case 2: {
                WithdrawalMainViewModel viewModel = mViewModel;
                boolean localViewModelJavaLangObjectNull;

                localViewModelJavaLangObjectNull = (viewModel) != (null);
                if (localViewModelJavaLangObjectNull) {

                    viewModel.onAddFundsClick();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(WithdrawalMainViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both LiveData masks, so a new model makes the next pass reread both values
            // and move the observers over.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelErrorText = null;
        LiveData<String> viewModelErrorText1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowFundsError = false;
        WithdrawalMainViewModel viewModel = mViewModel;
        int depositStringRes = 0;
        LiveData<Boolean> viewModelShowFundsError = null;

        // The button label resource depends only on full invalidation, so it is resolved only
        // then.
        if ((dirtyFlags & 0x8L) != 0) {
            depositStringRes = R.string.deposit;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1. With no model, null is registered, which drops the old
            // observer, and safeUnbox turns the missing value into false. Example: if only the
            // message value fires, the flags are 0x2, so 0xe matches while 0xd and 0x8 do not, and
            // only errorMessageText is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowFundsError()
                        viewModelShowFundsError = viewModel.getShowFundsError();
                    }
                    updateLiveDataRegistration(0, viewModelShowFundsError);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowFundsError = ViewDataBinding.safeUnbox(viewModelShowFundsError != null ? viewModelShowFundsError.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorText()
                        viewModelErrorText1 = viewModel.getErrorText();
                    }
                    updateLiveDataRegistration(1, viewModelErrorText1);


                    if (viewModelErrorText1 != null) {
                        // read viewModel.getErrorText().getValue()
                        viewModelErrorText = viewModelErrorText1.getValue();
                    }
            }
        }
        // 0xe is 0x8 | 0x4 | 0x2; a null value passes null text to the message view.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.errorMessageText, viewModelErrorText);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners and the label do not depend on the model, so they are set once per full
            // invalidation rather than on every model change.
            this.supportLinkText.setOnClickListener(supportListener);
            this.addFundsButton.setOnClickListener(addFundsListener);
            BindingAdapterKt.setLocalizedTextWithArgs(this.addFundsButton, depositStringRes, null, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrInvisible(this.errorContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelShowFundsError);
        }
    }
}
