/*
 * Binds the main withdrawal screen to WithdrawalMainViewModel. Ten LiveData values from the model
 * drive the account texts, the amount input, the pending-deposit and method rows, and the content
 * and loading visibility, while three click listeners call back into the model. Each observed
 * value owns one bit of dirtyFlags, 0x400 marks a new model and 0x800 a full invalidation. Change
 * callbacks only set bits; executeBindings snapshots them, reregisters the affected observers and
 * rewrites just the views whose masks match. Three included error layouts are held as child
 * bindings that share invalidation, pending checks and the lifecycle owner.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.common.withdrawal2.main.WithdrawalMainViewModel;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class Withdrawal2MainBindingImpl extends Withdrawal2MainBinding implements OnClickListener.Listener {

    /**
     * Bits: 0x1 pending-deposit availability, 0x2 method selection enabled, 0x4 amount enabled,
     * 0x8 pending-deposit amount, 0x10 show content, 0x20 method name, 0x40 show loading, 0x80
     * account name, 0x100 currency symbol, 0x200 account amount, 0x400 model replaced, 0x800 full
     * invalidation. The all-ones start is replaced by 0x800 in the constructor.
     */
    private long dirtyFlags = -1L;

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        // Twenty-six slots in total; the three included layouts occupy slots 15 to 17 under the
        // root at slot 0, and their layout names and resources are listed in that same order.
        includedLayouts = new IncludedLayouts(26);
        includedLayouts.setIncludes(0, new String[]{ "withdrawal2_main_error_funds"
                , "withdrawal2_main_error_server"
                , "withdrawal2_main_error_verification"}, new int[]{ 15, 16, 17}, new int[]{ R.layout.withdrawal2_main_error_funds
                , R.layout.withdrawal2_main_error_server
                , R.layout.withdrawal2_main_error_verification});
        // Views looked up by id rather than by tag land in slots 18 to 25; slots 1 to 14 hold the
        // tagged views.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.balance_text, 18);
        viewIds.put(R.id.logo_image, 19);
        viewIds.put(R.id.pending_deposit_text, 20);
        viewIds.put(R.id.divider, 21);
        viewIds.put(R.id.method_container, 22);
        viewIds.put(R.id.amount_hint, 23);
        viewIds.put(R.id.submit_hint_text, 24);
        viewIds.put(R.id.subtitle_text, 25);
    }

    private final FrameLayout rootLayout;
    private final Withdrawal2MainErrorFundsBinding errorFundsBinding;
    private final Withdrawal2MainErrorServerBinding errorServerBinding;
    private final Withdrawal2MainErrorVerificationBinding errorVerificationBinding;
    private final View.OnClickListener selectAccountListener;
    private final View.OnClickListener withdrawListener;
    private final View.OnClickListener selectMethodListener;

    public Withdrawal2MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIds));
    }

    private Withdrawal2MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData slots and matches the cases in onFieldChange. Each
        // argument is picked by slot index, so this list must follow the parent constructor's
        // parameter order exactly.
        super(bindingComponent, root, 10
                , (TextView) bindings[5]
                , (ImageView) bindings[19]
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (TextView) bindings[11]
                , (EditText) bindings[12]
                , (TextView) bindings[23]
                , (View) bindings[21]
                , (TextView) bindings[13]
                , (TextView) bindings[20]
                , (ScrollView) bindings[2]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[7]
                , (ImageView) bindings[10]
                , (View) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[25]
                , (CosmosProgressBar) bindings[1]
                , (TextView) bindings[24]
                , (Button) bindings[14]
        );
        // Clears the tags used to find these views during mapping, so they carry no leftover tag
        // values.
        this.accountAmountText.setTag(null);
        this.accountSelector.setTag(null);
        this.accountNameText.setTag(null);
        this.currencySymbolText.setTag(null);
        this.amountInput.setTag(null);
        this.pendingDepositLabel.setTag(null);
        this.contentScroll.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorFundsBinding = (Withdrawal2MainErrorFundsBinding) bindings[15];
        // Makes this binding the child's container, so rebind requests from the included layout
        // are routed through this binding.
        setContainedBinding(this.errorFundsBinding);
        this.errorServerBinding = (Withdrawal2MainErrorServerBinding) bindings[16];
        setContainedBinding(this.errorServerBinding);
        this.errorVerificationBinding = (Withdrawal2MainErrorVerificationBinding) bindings[17];
        setContainedBinding(this.errorVerificationBinding);
        this.limitText.setTag(null);
        this.limitIcon.setTag(null);
        this.methodSelector.setTag(null);
        this.methodNameText.setTag(null);
        this.methodHintText.setTag(null);
        this.progressBar.setTag(null);
        this.withdrawButton.setTag(null);
        setRootTag(root);
        // The second argument is the id handleClick receives: 1 opens account selection, 2 method
        // selection and 3 withdraws.
        this.selectAccountListener = new OnClickListener(this, 1);
        this.withdrawListener = new OnClickListener(this, 3);
        this.selectMethodListener = new OnClickListener(this, 2);
        // Must come after the child bindings are assigned, because invalidateAll calls into each
        // of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child, so any single pending child keeps the whole
        // screen reported as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorFundsBinding.hasPendingBindings()) {
            return true;
        }
        if (errorServerBinding.hasPendingBindings()) {
            return true;
        }
        if (errorVerificationBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x800 rather than OR-ing it in; every update mask in executeBindings
            // contains 0x800, so all views and listeners are rewritten anyway. The children are
            // invalidated before the one rebind request.
            dirtyFlags = 0x800L;
        }
        errorFundsBinding.invalidateAll();
        errorServerBinding.invalidateAll();
        errorVerificationBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // cast holds only while a slot is always registered with the same kind of LiveData.
        switch (localFieldId) {
            case 0:
                return onPendingDepositAvailableChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onMethodSelectionEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 2:
                return onEnableAmountChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onPendingDepositAmountChanged((LiveData<String>) object, fieldId);
            case 4:
                return onShowContentChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onSelectedMethodNameChanged((LiveData<String>) object, fieldId);
            case 6:
                return onShowLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onSelectedAccountNameChanged((LiveData<String>) object, fieldId);
            case 8:
                return onSelectedAccountCurrencySymbolChanged((LiveData<String>) object, fieldId);
            case 9:
                return onSelectedAccountAmountChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPendingDepositAvailableChanged(LiveData<Boolean> ViewModel, int fieldId) {
        // LiveData changes arrive with BR._all; only then is the bit set, and returning true makes
        // the caller request a rebind. Bit 0x1 feeds the pending label and, inverted, the limit
        // and method rows.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 only changes whether the method selector is clickable.
     */
    private boolean onMethodSelectionEnabledChanged(LiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only changes whether the amount input is enabled.
     */
    private boolean onEnableAmountChanged(LiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 rewrites the text of the amount input.
     */
    private boolean onPendingDepositAmountChanged(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 toggles the visibility of the content scroll view.
     */
    private boolean onShowContentChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 rewrites the method name text.
     */
    private boolean onSelectedMethodNameChanged(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles the visibility of the progress bar.
     */
    private boolean onShowLoadingChanged(MutableLiveData<Boolean> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 rewrites the account name text.
     */
    private boolean onSelectedAccountNameChanged(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 rewrites the currency symbol text.
     */
    private boolean onSelectedAccountCurrencySymbolChanged(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 rewrites the account amount text.
     */
    private boolean onSelectedAccountAmountChanged(LiveData<String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children hold their own LiveData listeners; those listeners observe only once a
        // lifecycle owner is set, so without this the error panels would not react to model
        // changes.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorFundsBinding.setLifecycleOwner(lifecycleOwner);
        this.errorServerBinding.setLifecycleOwner(lifecycleOwner);
        this.errorVerificationBinding.setLifecycleOwner(lifecycleOwner);
    }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the viewModel variable is accepted; any other id returns false and leaves the
            // binding unchanged.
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
        // Reads mViewModel at tap time, so a tap before a model is set does nothing, and later
        // model swaps need no new listeners.
        switch(method) {
            case 1: {
                WithdrawalMainViewModel viewModel = mViewModel;
                boolean localViewModelJavaLangObjectNull;

                localViewModelJavaLangObjectNull = (viewModel) != (null);
                if (localViewModelJavaLangObjectNull) {

                    viewModel.openAccountSelection();
                }
                break;
            }
            case 3: {
                WithdrawalMainViewModel viewModel = mViewModel;
                boolean localViewModelJavaLangObjectNull;

                localViewModelJavaLangObjectNull = (viewModel) != (null);
                if (localViewModelJavaLangObjectNull) {

                    viewModel.withdraw();
                }
                break;
            }
            case 2: {
                WithdrawalMainViewModel viewModel = mViewModel;
                boolean localViewModelJavaLangObjectNull;

                localViewModelJavaLangObjectNull = (viewModel) != (null);
                if (localViewModelJavaLangObjectNull) {

                    viewModel.openMethodSelection();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(WithdrawalMainViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 is part of every data mask, so a new model makes the next pass reread all ten
            // LiveData values and move the observers over. It is not in the 0x800-only listener
            // block, so the click listeners stay as they were.
            dirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during the pass set bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelGetSelectedAccountAmountGetValue = null;
        boolean viewModelEnableAmount = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailable = false;
        String viewModelGetPendingDepositAmountGetValue = null;
        String viewModelGetSelectedAccountNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsMethodSelectionEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowContent = false;
        String viewModelGetSelectedAccountCurrencySymbolGetValue = null;
        String viewModelGetSelectedMethodNameGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailableTmp = false;
        LiveData<String> viewModelGetSelectedAccountCurrencySymbol = null;
        LiveData<String> viewModelGetSelectedAccountName = null;
        WithdrawalMainViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable = false;
        LiveData<Boolean> viewModelEnableAmount1 = null;
        LiveData<String> viewModelGetSelectedMethodName = null;
        LiveData<Boolean> viewModelIsMethodSelectionEnabled = null;
        LiveData<Boolean> viewModelIsPendingDepositAvailable = null;
        LiveData<String> viewModelGetPendingDepositAmount = null;
        LiveData<String> viewModelGetSelectedAccountAmount = null;
        LiveData<Boolean> viewModelShowContent1 = null;
        LiveData<Boolean> viewModelShowLoading1 = null;

        // 0xfff covers all twelve bits, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xc01 is 0x800 | 0x400 | 0x1. A full invalidation or a new model enters every block
            // below. A lone account-name change (0x80) enters only the 0xc80 block, so just
            // accountNameText is rewritten.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPendingDepositAvailable()
                        viewModelIsPendingDepositAvailable = viewModel.isPendingDepositAvailable();
                    }
                    // Registering under slot 0 replaces any LiveData observed there before; with
                    // no model the argument is null and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelIsPendingDepositAvailable);

                    // safeUnbox turns a null LiveData value into false, so with no model the label
                    // gets false and the inverted value below gets true.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailable = ViewDataBinding.safeUnbox(viewModelIsPendingDepositAvailable != null ? viewModelIsPendingDepositAvailable.getValue() : null);
                // The inverted flag drives the limit and method rows, so they always get the
                // opposite of the pending label.
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailableTmp = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailable;
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailableTmp);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMethodSelectionEnabled()
                        viewModelIsMethodSelectionEnabled = viewModel.isMethodSelectionEnabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsMethodSelectionEnabled);

                    // Used below as the method selector's clickable state.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsMethodSelectionEnabled = ViewDataBinding.safeUnbox(viewModelIsMethodSelectionEnabled != null ? viewModelIsMethodSelectionEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEnableAmount()
                        viewModelEnableAmount1 = viewModel.getEnableAmount();
                    }
                    updateLiveDataRegistration(2, viewModelEnableAmount1);

                    // A missing model or value yields false, which disables the amount input.
                    viewModelEnableAmount = ViewDataBinding.safeUnbox(viewModelEnableAmount1 != null ? viewModelEnableAmount1.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPendingDepositAmount()
                        viewModelGetPendingDepositAmount = viewModel.getPendingDepositAmount();
                    }
                    updateLiveDataRegistration(3, viewModelGetPendingDepositAmount);


                    // The value may stay null; TextViewBindingAdapter.setText then leaves
                    // amountInput with empty text.
                    if (viewModelGetPendingDepositAmount != null) {
                        // read viewModel.getPendingDepositAmount().getValue()
                        viewModelGetPendingDepositAmountGetValue = viewModelGetPendingDepositAmount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowContent()
                        viewModelShowContent1 = viewModel.getShowContent();
                    }
                    updateLiveDataRegistration(4, viewModelShowContent1);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowContent = ViewDataBinding.safeUnbox(viewModelShowContent1 != null ? viewModelShowContent1.getValue() : null);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedMethodName()
                        viewModelGetSelectedMethodName = viewModel.getSelectedMethodName();
                    }
                    updateLiveDataRegistration(5, viewModelGetSelectedMethodName);


                    if (viewModelGetSelectedMethodName != null) {
                        // read viewModel.getSelectedMethodName().getValue()
                        viewModelGetSelectedMethodNameGetValue = viewModelGetSelectedMethodName.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading1 = viewModel.getShowLoading();
                    }
                    updateLiveDataRegistration(6, viewModelShowLoading1);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading = ViewDataBinding.safeUnbox(viewModelShowLoading1 != null ? viewModelShowLoading1.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedAccountName()
                        viewModelGetSelectedAccountName = viewModel.getSelectedAccountName();
                    }
                    updateLiveDataRegistration(7, viewModelGetSelectedAccountName);


                    if (viewModelGetSelectedAccountName != null) {
                        // read viewModel.getSelectedAccountName().getValue()
                        viewModelGetSelectedAccountNameGetValue = viewModelGetSelectedAccountName.getValue();
                    }
            }
            // 0xd00 is 0x800 | 0x400 | 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedAccountCurrencySymbol()
                        viewModelGetSelectedAccountCurrencySymbol = viewModel.getSelectedAccountCurrencySymbol();
                    }
                    updateLiveDataRegistration(8, viewModelGetSelectedAccountCurrencySymbol);


                    if (viewModelGetSelectedAccountCurrencySymbol != null) {
                        // read viewModel.getSelectedAccountCurrencySymbol().getValue()
                        viewModelGetSelectedAccountCurrencySymbolGetValue = viewModelGetSelectedAccountCurrencySymbol.getValue();
                    }
            }
            // 0xe00 is 0x800 | 0x400 | 0x200.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedAccountAmount()
                        viewModelGetSelectedAccountAmount = viewModel.getSelectedAccountAmount();
                    }
                    updateLiveDataRegistration(9, viewModelGetSelectedAccountAmount);


                    if (viewModelGetSelectedAccountAmount != null) {
                        // read viewModel.getSelectedAccountAmount().getValue()
                        viewModelGetSelectedAccountAmountGetValue = viewModelGetSelectedAccountAmount.getValue();
                    }
            }
        }
        // Each write repeats its read mask, so a view is touched only when its own value changed,
        // the model changed or everything was invalidated.
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.accountAmountText, viewModelGetSelectedAccountAmountGetValue);
        }
        // These listeners do not depend on the model because handleClick reads it at tap time, so
        // they are attached only on full invalidation.
        if ((dirtyFlags & 0x800L) != 0) {

            this.accountSelector.setOnClickListener(selectAccountListener);
            this.withdrawButton.setOnClickListener(withdrawListener);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            TextViewBindingAdapter.setText(this.accountNameText, viewModelGetSelectedAccountNameGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            TextViewBindingAdapter.setText(this.currencySymbolText, viewModelGetSelectedAccountCurrencySymbolGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.amountInput.setEnabled(viewModelEnableAmount);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // The amount input shows the pending-deposit amount string; whether it is enabled
            // comes from a separate value.
            TextViewBindingAdapter.setText(this.amountInput, viewModelGetPendingDepositAmountGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            // The label receives the availability flag and the five limit and method views receive
            // its inverse, so the two groups always get opposite values.
            BindingAdapterKt.setVisibleOrGone(this.pendingDepositLabel, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailable);
            BindingAdapterKt.setVisibleOrGone(this.limitText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable);
            BindingAdapterKt.setVisibleOrGone(this.limitIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable);
            BindingAdapterKt.setVisibleOrGone(this.methodSelector, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable);
            BindingAdapterKt.setVisibleOrGone(this.methodNameText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable);
            BindingAdapterKt.setVisibleOrGone(this.methodHintText, androidxDatabindingViewDataBindingSafeUnboxViewModelIsPendingDepositAvailableInvViewModelIsPendingDepositAvailable);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.contentScroll, androidxDatabindingViewDataBindingSafeUnboxViewModelShowContent);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // The model is passed on only on invalidation or model change, and only to the funds
            // error panel; the server and verification panels are not given one here.
            this.errorFundsBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // setOnClick attaches the listener and sets clickable from the enabled flag, so when
            // selection is disabled the selector keeps its listener but is not clickable.
            ViewBindingAdapter.setOnClick(this.methodSelector, this.selectMethodListener, androidxDatabindingViewDataBindingSafeUnboxViewModelIsMethodSelectionEnabled);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            TextViewBindingAdapter.setText(this.methodNameText, viewModelGetSelectedMethodNameGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            BindingAdapterKt.setVisibleOrGone(this.progressBar, androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoading);
        }
        // The children run last, after this pass has handed the model to the funds panel, so they
        // read the updated model in the same pass.
        ViewDataBinding.executeBindingsOn(this.errorFundsBinding);
        ViewDataBinding.executeBindingsOn(this.errorServerBinding);
        ViewDataBinding.executeBindingsOn(this.errorVerificationBinding);
    }
}
