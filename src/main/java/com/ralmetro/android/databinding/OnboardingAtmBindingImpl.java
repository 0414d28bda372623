/*
 * Binds the ATM onboarding step to an OnboardingAtmViewModel. Four LiveData values drive the title
 * text, the amount field, the progress bar and the visibility of loadingText. Fixed string and
 * color resources, click callbacks and the text watcher are applied on a full invalidation. Dirty
 * bits, set by setViewModel, invalidateAll and the LiveData listeners in onFieldChange, choose
 * which blocks executeBindings reruns. Clicks on the back button, loadingButton and loadingText
 * pass through numbered OnClickListener callbacks into handleClick, which forwards them to the
 * current view model. Edits to the amount field are written back into its input LiveData, which
 * then rebinds the field.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.google.android.material.textfield.TextInputEditText;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingText;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.atm.OnboardingAtmViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;

public class OnboardingAtmBindingImpl extends OnboardingAtmBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 11 have no binding expressions and are found by ID, which is why the
        // constructor leaves their tags alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image, 9);
        sViewsWithIds.put(R.id.root_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 amount text, 0x2 loading flag, 0x4 currency symbol, 0x8 in-progress flag, 0x10 new
     * view model, 0x20 full invalidation. Starting at -1 keeps everything dirty until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public OnboardingAtmBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingAtmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, matching onFieldChange cases 0 to 3; the array has twelve
        // slots, and slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 4
            , (MaskLoadingButton) bindings[6]
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[9]
            , (CosmosProgressBar) bindings[8]
            , (RecyclerView) bindings[11]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[3]
            , (MaskLoadingText) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.loadingButton.setTag(null);
        this.backButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.inputEditText.setTag(null);
        this.titleText.setTag(null);
        this.loadingText.setTag(null);
        this.labelText.setTag(null);
        this.descriptionText.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        // Without this first full pass the texts, color, click callbacks and text watcher, which
        // are bound only under 0x20, would never be applied.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask tested in executeBindings, so the next pass
                // rebinds all views and re-registers all four LiveData values.
                mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls in executeBindings: 0 amount text, 1
        // loading, 2 currency symbol, 3 in progress; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInputValue((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeShowLoading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeCurrencySymbol((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeInProgress((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputValue(MutableLiveData MutableData, int fieldId) {
        // Only a whole-object BR._all notification sets the bit and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLoading(MutableLiveData MutableData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrencySymbol(MutableLiveData MutableData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInProgress(MutableLiveData MutableData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingAtmViewModel) variable);
        }
        else {
            // false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OnboardingAtmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x30, 0x31, 0x32, 0x34 and 0x38 masks, so the next pass re-reads
            // every LiveData from the new model, moves the observers to them and calls
            // isBackNavigable again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taken and cleared under the lock, so bits set during the pass schedule another one
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        OnboardingAtmViewModel viewModel = mViewModel;
        boolean backButtonVisible = false;
        int loadingTextRes = 0;
        int loadingTextColor = 0;
        int labelTextRes = 0;
        int loadingButtonTextRes = 0;
        int descriptionTextRes = 0;
        // Constant resource ids are picked only on a full invalidation; otherwise they stay 0, and
        // the block that applies them is skipped too.
        if ((dirtyFlags & 0x20L) != 0L) {
            loadingTextRes = R.string.onboarding_atm_loading_text;
            labelTextRes = R.string.onboarding_atm_label;
            loadingButtonTextRes = R.string.onboarding_atm_button_text;
            loadingTextColor = R.color.onboarding_atm_loading_text_color;
            descriptionTextRes = R.string.onboarding_atm_description;
        }
        String viewModelInputValueText = null;
        String viewModelAmountInputTextValue = null;
        int loadingTextVisibility = 0;
        boolean showLoading = false;
        if ((dirtyFlags & 0x3fL) != 0L) {
             if ((dirtyFlags & 0x32L) != 0L) {
                     LiveData viewModelShowLoading = (viewModel != null) ? viewModel.getShowLoading() : null;
                     updateLiveDataRegistration(1, viewModelShowLoading);
                     showLoading = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? (Boolean) viewModelShowLoading.getValue() : null);
             }
             if ((dirtyFlags & 0x34L) != 0L) {
                     // The currency-symbol LiveData feeds titleText; a null model, LiveData or
                     // value binds null text.
                     LiveData viewModelInputValue = (viewModel != null) ? viewModel.getCurrencySymbol() : null;
                     updateLiveDataRegistration(2, viewModelInputValue);
                     viewModelInputValueText = viewModelInputValue != null ? (String) viewModelInputValue.getValue() : null;
             }
             if ((dirtyFlags & 0x31L) != 0L) {
                     // The amount text LiveData sits inside the model's amountInput; a null at
                     // either level unregisters field 0 and binds null text.
                     OnboardingInputModel viewModelAmountInput = (viewModel != null) ? viewModel.getAmountInput() : null;
                     LiveData viewModelAmountInputText = viewModelAmountInput != null ? viewModelAmountInput.getText() : null;
                     updateLiveDataRegistration(0, viewModelAmountInputText);
                     viewModelAmountInputTextValue = viewModelAmountInputText != null ? (String) viewModelAmountInputText.getValue() : null;
             }
             long inProgressDirtyFlags = dirtyFlags & 0x38L;
             if (inProgressDirtyFlags != 0L) {
                     LiveData viewModelInProgress = (viewModel != null) ? viewModel.getInProgress() : null;
                     updateLiveDataRegistration(3, viewModelInProgress);
                     boolean inProgress = ViewDataBinding.safeUnbox(viewModelInProgress != null ? (Boolean) viewModelInProgress.getValue() : null);
                     if (inProgressDirtyFlags != 0L) {
                         if (inProgress) {
                             dirtyFlags |= 0x80L;
                         }
                         else {
                             dirtyFlags |= 0x40L;
                         }
                     }
                     // A null value unboxes to false, so only true hides loadingText: true gives
                     // GONE, while false or null gives VISIBLE.
                     loadingTextVisibility = inProgress ? View.GONE : View.VISIBLE;
             }
             if ((dirtyFlags & 0x30L) != 0L && viewModel != null) {
                     // isBackNavigable is a plain call rather than an observed value, so it is
                     // re-read only when the model changes or everything is invalidated; with no
                     // model the back button stays hidden.
                     backButtonVisible = viewModel.isBackNavigable();
             }
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdapterKt.setMaskLoadingEnabled(this.loadingButton, true);
            BindingAdapterKt.setMaskText(this.loadingButton, loadingButtonTextRes);
            BindingAdapterKt.setMaskOnClick(this.loadingButton, mCallback2);
            this.backButton.setOnClickListener(mCallback1);
            // No before, on or after text hooks are passed; only the inverse listener is attached,
            // and it pushes each edit into the view model.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputEditTextandroidText);
            BindingAdapterKt.setMaskLoadingEnabled(this.loadingText, true);
            BindingAdapterKt.setMaskText(this.loadingText, loadingTextRes);
            BindingAdapterKt.setMaskOnClick(this.loadingText, mCallback3);
            BindingAdapterKt.setMaskTextColor(this.loadingText, loadingTextColor);
            // Fully qualified because the imported BindingAdapterKt is the loading-widget one;
            // this one formats the label and the description from their resource ids.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setFormattedText(this.labelText, labelTextRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setFormattedText(this.descriptionText, descriptionTextRes, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.backButton, backButtonVisible);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.progressBar, showLoading);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            // A typed edit returns here through the amount LiveData;
            // TextViewBindingAdapter.setText leaves the field alone when the content is unchanged,
            // so the cursor is not reset and no update loop starts.
            TextViewBindingAdapter.setText(this.inputEditText, viewModelAmountInputTextValue);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelInputValueText);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.loadingText.setVisibility(loadingTextVisibility);
        }
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // The model is read when the click happens, not when the listener was attached, so clicks
        // follow later setViewModel calls; with no model a click does nothing, as does an unknown
        // source id.
        OnboardingAtmViewModel viewModel = mViewModel;
        boolean viewModelJAVALANGObjectNull = false;

        viewModelJAVALANGObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 2: {
                if (viewModelJAVALANGObjectNull) {
                    viewModel.onContinueClick();
                }
                break;
            }
            case 3: {
                if (viewModelJAVALANGObjectNull) {
                    viewModel.onDepositLaterClick();
                }
                break;
            }
            case 1: {
                if (viewModelJAVALANGObjectNull) {
                    viewModel.onBackClick();
                }
                break;
            }
        }
    }

    // Writes the edited text back into viewModel.amountInput.getText()
    private InverseBindingListener inputEditTextandroidText = new InverseBindingListener() {
        // MutableLiveData.setValue must run on the main thread, which holds because text watchers
        // fire on the UI thread; a null model, amountInput or LiveData drops the edit, and a
        // successful write marks field 0 dirty.
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            OnboardingAtmViewModel viewModel = mViewModel;
            if (viewModel != null) {
                OnboardingInputModel viewModelAmountInput = viewModel.getAmountInput();
                if (viewModelAmountInput != null) {
                    MutableLiveData viewModelAmountInputText = viewModelAmountInput.getText();
                    if (viewModelAmountInputText != null) {
                        viewModelAmountInputText.setValue(callbackArg_0);
                    }
                }
            }
        }
    };
}
