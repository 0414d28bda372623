/*
 * Binds the withdraw amount screen to a WithdrawInputViewModel: it reads seven state flows and one
 * LiveData from the view model, pushes their values into text fields, visibility and the submit
 * button, and writes edits of the amount field back into the amount flow. Each observed source
 * owns one bit of mDirtyFlags. Setters and change callbacks set bits and request a rebind, and
 * executeBindings later snapshots the bits and updates only the views those bits touch. The two
 * included layouts, a title and a loading button, are kept as child bindings that get the same
 * lifecycle owner, are invalidated with this binding and run their own pending work at the end of
 * each pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import kotlinx.coroutines.flow.MutableStateFlow;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.withdraw.fund.input.WithdrawInputViewModel;

public class WithdrawInputFragmentBindingImpl extends WithdrawInputFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout is split into 21 slots. The root at index 0 includes the title layout into
        // slot 13, and the view at slot 11 includes the loading-button layout into slot 14, so
        // mapBindings fills those two slots with child bindings rather than plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(
            0, new String[] {"layout_withdraw_title"}, new int[] {13}, new int[] {R.layout.Ib});
        sIncludes.setIncludes(
            11, new String[] {"layout_loading_button"}, new int[] {14}, new int[] {R.layout.sb});
        // Views listed here carry no binding expressions and are found by id; they land in slots
        // 15 to 20, after the tagged views 0 to 12 and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.St, 15);
        sViewsWithIds.put(R.id.Qf, 16);
        sViewsWithIds.put(R.id.Ic, 17);
        sViewsWithIds.put(R.id.bh, 18);
        sViewsWithIds.put(R.id.qL, 19);
        sViewsWithIds.put(R.id.Pk, 20);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final CosmosProgressBar progressBar;
    /**
     * Attached to amountInput only during a full rebind (see executeBindings). It reads mViewModel
     * at the time of each edit, so a later setViewModel redirects edits without re-attaching the
     * watcher; with no view model or a null amount flow the edit is dropped.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountFlow.value:
            // the edited text is written back into viewModel.getAmountFlow()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
            WithdrawInputViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelAmountFlow = viewModel.getAmountFlow();
                if (viewModelAmountFlow != null) {
                    viewModelAmountFlow.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once, using the two tables above, to fill the 21-slot
     * array that the private constructor consumes.
     */
    public WithdrawInputFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WithdrawInputFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable local fields, matching cases 0 to 9 in onFieldChange;
        // each slot is cast to the view type the layout places there, so slot numbers must stay in
        // step with the layout.
        super(bindingComponent, root, 10
            , (ConstraintLayout) bindings[11]
            , (AppCompatEditText) bindings[5]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[16]
            , (AppCompatImageView) bindings[18]
            , (LayoutLoadingButtonBinding) bindings[14]
            , (LayoutWithdrawTitleBinding) bindings[13]
            , (View) bindings[20]
            , (ConstraintLayout) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find each tagged view; the id-found
        // views in slots 15 to 20 are left alone.
        this.rootLayout.setTag(null);
        this.amountInput.setTag(null);
        // Marks the two included bindings as children of this one.
        setContainedBinding(this.submitButton);
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (CosmosProgressBar) bindings[12];
        this.progressBar.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        this.labelSeven.setTag(null);
        this.labelNine.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view gets its first values on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so this one bit refreshes all views, the text watcher and the constant
                // labels. It replaces any pending bits, including the all-ones start value, rather
                // than adding to them.
                mDirtyFlags = 0x800L;
        }
        // Included bindings keep their own flags, so they are invalidated separately.
        titleBinding.invalidateAll();
        submitButton.invalidateAll();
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
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((WithdrawInputViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WithdrawInputViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        submitButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHintFlow((MutableStateFlow<String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorFlow((MutableStateFlow<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFeeFlow((MutableStateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelCurrencyFlow((MutableStateFlow<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAmountFlow((MutableStateFlow<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoadingLiveData((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeTitleBinding((LayoutWithdrawTitleBinding) object, fieldId);
            case 7 :
                return onChangeSubmitButton((LayoutLoadingButtonBinding) object, fieldId);
            case 8 :
                return onChangeViewModelLimitFlow((MutableStateFlow<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMethodFlow((MutableStateFlow<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each helper takes only BR._all changes, sets its bit under the lock and returns true so a
     * rebind is scheduled. 0x80 appears in none of the masks tested in executeBindings, so setting
     * it only makes a pass run, whose closing executeBindingsOn applies the button's own pending
     * changes.
     */
    private boolean onChangeSubmitButton(LayoutLoadingButtonBinding SubmitButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the submit button, with bit 0x40 for the title include.
     */
    private boolean onChangeTitleBinding(LayoutWithdrawTitleBinding TitleBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4 is registered for availableTextFlow, so bit 0x10 refreshes labelFour through the
     * 0xc10 mask.
     */
    private boolean onChangeViewModelAmountFlow(MutableStateFlow<String> ViewModelAmountFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 holds submitEnabledFlow; bit 0x4 re-reads it and updates the button's enabled state
     * through 0xc04.
     */
    private boolean onChangeViewModelFeeFlow(MutableStateFlow<Boolean> ViewModelFeeFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 8 holds inputErrorFlow; bit 0x100 is part of 0xd00 and toggles labelTwo's visibility.
     */
    private boolean onChangeViewModelLimitFlow(MutableStateFlow<Boolean> ViewModelLimitFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 9 holds errorTextFlow; bit 0x200 is part of 0xe00 and replaces labelTwo's text.
     */
    private boolean onChangeViewModelMethodFlow(MutableStateFlow<String> ViewModelMethodFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3 holds amountFlow; bit 0x8 re-reads it and pushes the text into amountInput.
     */
    private boolean onChangeViewModelCurrencyFlow(MutableStateFlow<String> ViewModelCurrencyFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5 holds the loading LiveData; bit 0x20 switches between the content block and the
     * progress bar.
     */
    private boolean onChangeViewModelLoadingLiveData(LiveData<Boolean> ViewModelLoadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 0 holds currencyFlow; bit 0x1 updates labelOne.
     */
    private boolean onChangeViewModelHintFlow(MutableStateFlow<String> ViewModelHintFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 holds selectTextFlow; bit 0x2 updates labelFive.
     */
    private boolean onChangeViewModelErrorFlow(MutableStateFlow<String> ViewModelErrorFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawInputViewModel viewModel = mViewModel;
        long invalidateAllFlag = dirtyFlags & 0x800L;
        int labelSixTextRes;
        int submitButtonTextRes;
        int submitButtonLabelAttr;
        int submitButtonBackgroundAttr;
        int labelSevenTextRes;
        int submitButtonIconRes;
        int labelThreeTextRes;
        int labelNineTextRes;
        // The constant label and button resources are chosen only on a full rebind; the zeros in
        // the other branch are never used, because every setter that takes them is guarded by the
        // same flag.
        if (invalidateAllFlag != 0) {
            labelThreeTextRes = R.string.nl0;
            labelSixTextRes = R.string.vG;
            labelSevenTextRes = R.string.jl0;
            submitButtonTextRes = R.string.Tc;
            submitButtonLabelAttr = R.attr.v;
            submitButtonBackgroundAttr = R.attr.c0;
            labelNineTextRes = R.string.Vk0;
            submitButtonIconRes = R.drawable.f0;
        } else {
            labelSixTextRes = 0;
            submitButtonTextRes = 0;
            submitButtonLabelAttr = 0;
            submitButtonBackgroundAttr = 0;
            labelSevenTextRes = 0;
            submitButtonIconRes = 0;
            labelThreeTextRes = 0;
            labelNineTextRes = 0;
        }
        String viewModelCurrencyFlowValue = null;
        String viewModelSelectTextFlowValue = null;
        boolean submitButtonIsEnabled = false;
        String viewModelAmountFlowValue = null;
        String viewModelAvailableTextFlowValue = null;
        boolean viewModelLoadingLiveDataValue = false;
        boolean contentVisible = false;
        boolean viewModelInputErrorFlowValue = false;
        String viewModelErrorTextFlowValue = null;

        // 0xf3f is every bit except 0x40 and 0x80, so a change inside an included binding alone
        // skips all view-model reads.
        if ((dirtyFlags & 0xf3fL) != 0) {
            // Each block reads one source when its own bit, the view-model bit 0x400 or the
            // full-rebind bit 0x800 is set. For example, after setViewModel the flags hold 0x400,
            // 0x400 & 0xc01 is non-zero, and the currency flow is fetched again from the new view
            // model.
            if ((dirtyFlags & 0xc01L) != 0) {
                MutableStateFlow<String> viewModelCurrencyFlow = null;
                if (viewModel != null) {
                    viewModelCurrencyFlow = viewModel.getCurrencyFlow();
                }
                // Keeps field 0 pointed at the current flow so its emissions reach
                // onFieldChange(0, ...); with a null view model a null flow is passed and nothing
                // stays observed at this index.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCurrencyFlow);
                if (viewModelCurrencyFlow != null) {
                    viewModelCurrencyFlowValue = viewModelCurrencyFlow.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                MutableStateFlow<String> viewModelSelectTextFlow = null;
                if (viewModel != null) {
                    viewModelSelectTextFlow = viewModel.getSelectTextFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSelectTextFlow);
                if (viewModelSelectTextFlow != null) {
                    viewModelSelectTextFlowValue = viewModelSelectTextFlow.getValue();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                MutableStateFlow<Boolean> viewModelSubmitEnabledFlow = null;
                if (viewModel != null) {
                    viewModelSubmitEnabledFlow = viewModel.getSubmitEnabledFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSubmitEnabledFlow);
                // safeUnbox turns a null flow or value into false, so the submit button is
                // disabled when there is no view model.
                submitButtonIsEnabled = ViewDataBinding.safeUnbox(
                        viewModelSubmitEnabledFlow != null ? viewModelSubmitEnabledFlow.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                MutableStateFlow<String> viewModelAmountFlow = null;
                if (viewModel != null) {
                    viewModelAmountFlow = viewModel.getAmountFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelAmountFlow);
                if (viewModelAmountFlow != null) {
                    viewModelAmountFlowValue = viewModelAmountFlow.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                MutableStateFlow<String> viewModelAvailableTextFlow = null;
                if (viewModel != null) {
                    viewModelAvailableTextFlow = viewModel.getAvailableTextFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelAvailableTextFlow);
                if (viewModelAvailableTextFlow != null) {
                    viewModelAvailableTextFlowValue = viewModelAvailableTextFlow.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<Boolean> viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(5, viewModelLoadingLiveData);
                // A null LiveData or value counts as not loading: loading is false and
                // contentVisible is true, so the content shows and the progress bar is hidden.
                viewModelLoadingLiveDataValue = ViewDataBinding.safeUnbox(
                        viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                // the content is shown only while nothing is loading
                contentVisible = ViewDataBinding.safeUnbox(!viewModelLoadingLiveDataValue);
            }
            // 0xd00 is 0x800, 0x400 and 0x100, and 0xe00 below swaps 0x100 for 0x200, so the two
            // labelTwo sources refresh independently.
            if ((dirtyFlags & 0xd00L) != 0) {
                MutableStateFlow<Boolean> viewModelInputErrorFlow = null;
                if (viewModel != null) {
                    viewModelInputErrorFlow = viewModel.getInputErrorFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelInputErrorFlow);
                viewModelInputErrorFlowValue = ViewDataBinding.safeUnbox(
                        viewModelInputErrorFlow != null ? viewModelInputErrorFlow.getValue() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                MutableStateFlow<String> viewModelErrorTextFlow = null;
                if (viewModel != null) {
                    viewModelErrorTextFlow = viewModel.getErrorTextFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, viewModelErrorTextFlow);
                if (viewModelErrorTextFlow != null) {
                    viewModelErrorTextFlowValue = viewModelErrorTextFlow.getValue();
                }
            }
        }
        // Text written back by textListener returns here on the next pass; the library adapter
        // leaves the field alone when the text is unchanged, which keeps the cursor in place and
        // ends the round trip between the watcher and the flow.
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, viewModelAmountFlowValue);
        }
        if (invalidateAllFlag != 0) {
            // The watcher is attached once per full rebind, not on each view-model change, because
            // textListener reads mViewModel when an edit happens.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, textListener);
            this.submitButton.setIconRes(submitButtonIconRes);
            this.submitButton.setLabelRes(submitButtonLabelAttr);
            this.submitButton.setBackgroundRes(submitButtonBackgroundAttr);
            this.submitButton.setTextRes(submitButtonTextRes);
            BindingAdapterKt.setLocalizedTextWithArgs(this.labelThree, labelThreeTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.labelSix, labelSixTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.labelSeven, labelSevenTextRes, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.labelNine, labelNineTextRes, null, null, null, null);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.submitButton.setEnabled(submitButtonIsEnabled);
        }
        // 0xc00 means the view model was replaced or everything was invalidated; the title include
        // is then given the same view model.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.titleBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // contentVisible is the negation of the loading value, so the content block and the
            // progress bar always get opposite flags.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.mboundView1, contentVisible);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.progressBar, viewModelLoadingLiveDataValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.labelOne, viewModelCurrencyFlowValue);
        }
        // labelTwo has two sources: the input-error flag sets its visibility and the error-text
        // flow sets its text, each on its own bit.
        if ((dirtyFlags & 0xd00L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.labelTwo, viewModelInputErrorFlowValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.labelTwo, viewModelErrorTextFlowValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.labelFour, viewModelAvailableTextFlowValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.labelFive, viewModelSelectTextFlowValue);
        }
        // The includes run their own pending work last, after this binding has handed the title
        // its view model.
        ViewDataBinding.executeBindingsOn(titleBinding);
        ViewDataBinding.executeBindingsOn(submitButton);
    }
    // one bit per observed field (0x1 to 0x200), 0x400 for the view model, 0x800 for a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
