/*
 * Binds the residence onboarding screen to OnboardingResidenceViewModel. It covers the static
 * texts, the continue button's click, label and enabled state, and loading-versus-content
 * visibility. It also sets the visibility of two checkbox rows, a residence notice and the title,
 * and the models of six included child bindings. Four view-model LiveData are registered under
 * local field ids 0, 1, 2, 8 and 9, with the residence-enabled getter under both 1 and 9; ids 3 to
 * 7 and 10 track the child bindings. Each change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of the bits, clears them, recomputes the matching expressions,
 * writes the affected views and then runs each child's bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CheckboxModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.CountryPickerModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.OnboardingRegulationText;
import ua.ralnorex.cosmos.ui.onboarding.steps.residence.OnboardingResidenceViewModel;

public class OnboardingResidenceBindingImpl extends OnboardingResidenceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ScrollView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Click listener that routes back to _internalCallbackOnClick with source id 1; it is attached
     * to the continue button on full invalidation.
     */
    @Nullable
    private final View.OnClickListener mCallback0;
    /**
     * Bits: 0x1 regulation text, 0x2 and 0x200 residence-enabled LiveData (fields 1 and 9), 0x4
     * continue-enabled, 0x8 to 0x80 and 0x400 child bindings, 0x100 loading, 0x800 new view model,
     * 0x1000 full invalidation. Bits 0x2000 and 0x4000 are set only on the local copy inside
     * executeBindings, to record whether regulation text is present.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seventeen slots; the content column in slot 3 hosts six included layouts: three country
        // pickers in slots 9 to 11 and three checkbox rows in slots 12 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3,
                new String[]{"country_picker", "country_picker", "country_picker", "check_box_with_text", "check_box_with_text", "check_box_with_text"},
                new int[]{9, 10, 11, 12, 13, 14},
                new int[]{R.layout.C1, R.layout.C1, R.layout.C1, R.layout.d1, R.layout.d1, R.layout.d1});
        // The two images are found by id and placed in slots 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ih, 15);
        sViewsWithIds.put(R.id.c5, 16);
    }

    public OnboardingResidenceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OnboardingResidenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observable local fields, numbered as in onFieldChange. Slot order differs from
        // field order: countryPicker1 comes from slot 10, countryPicker3 from slot 9 and
        // privacyCheckBox from slot 12.
        super(bindingComponent, root, 11
                , (ImageView) bindings[16]

                , (MaskLoadingButton) bindings[7]

                , (LinearLayout) bindings[3]

                , (ImageView) bindings[15]

                , (CountryPickerBinding) bindings[10]

                , (CheckBoxWithTextBinding) bindings[13]

                , (CheckBoxWithTextBinding) bindings[14]

                , (CountryPickerBinding) bindings[11]

                , (CosmosProgressBar) bindings[1]

                , (TextView) bindings[8]

                , (CountryPickerBinding) bindings[9]

                , (CheckBoxWithTextBinding) bindings[12]

        );
        this.continueButton.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.setContainedBinding(countryPicker1);
        this.setContainedBinding(termsCheckBox);
        this.setContainedBinding(marketingCheckBox);
        this.setContainedBinding(countryPicker2);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.setContainedBinding(countryPicker3);
        this.setContainedBinding(privacyCheckBox);
        setRootTag(root);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Runs after mCallback0 is assigned, so the first bind pass attaches a non-null listener
        // to the continue button.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of the six children still has bindings to
        // apply.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (countryPicker3.hasPendingBindings()) {
            return true;
        }
        if (countryPicker1.hasPendingBindings()) {
            return true;
        }
        if (countryPicker2.hasPendingBindings()) {
            return true;
        }
        if (privacyCheckBox.hasPendingBindings()) {
            return true;
        }
        if (termsCheckBox.hasPendingBindings()) {
            return true;
        }
        if (marketingCheckBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x1000; each mask tested against the incoming flags includes that bit,
            // so one pass recomputes everything.
            mDirtyFlags = 0x1000L;
        }
        // Children are invalidated as well, so their views are refreshed in the same pass.
        countryPicker3.invalidateAll();
        countryPicker1.invalidateAll();
        countryPicker2.invalidateAll();
        privacyCheckBox.invalidateAll();
        termsCheckBox.invalidateAll();
        marketingCheckBox.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the regulation-text LiveData registered in executeBindings; its
                // change sets bit 0x1.
                return onChangeViewModelLoadFlag((MutableLiveData) object, fieldId);
            case 1:
                // Field 1 is the residence-enabled LiveData that drives checkbox visibility (0x2).
                return onChangeViewModelFlag((MutableLiveData) object, fieldId);
            case 2:
                // Field 2 is the continue-button enabled LiveData (0x4).
                return onChangeLiveDataState((LiveData) object, fieldId);
            case 3:
                // Cases 3 to 7 and 10 are the child bindings. No mask in executeBindings tests
                // their bits, but the bits still trigger a pass that runs executeBindingsOn for
                // each child.
                return onChangeCheckBoxPrivacy((CheckBoxWithTextBinding) object, fieldId);
            case 4:
                return onChangeCountryPicker2((CountryPickerBinding) object, fieldId);
            case 5:
                return onChangeCountryPicker1((CountryPickerBinding) object, fieldId);
            case 6:
                return onChangeCheckBoxTerms((CheckBoxWithTextBinding) object, fieldId);
            case 7:
                return onChangeCheckBoxMarketing((CheckBoxWithTextBinding) object, fieldId);
            case 8:
                // Field 8 is the loading LiveData (0x100).
                return onChangeViewModelHintFlag((MutableLiveData) object, fieldId);
            case 9:
                // Field 9 is the residence-enabled LiveData again, feeding the notice and the
                // title (0x200).
                return onChangeViewModelErrorFlag((MutableLiveData) object, fieldId);
            case 10:
                return onChangeCountryPicker3((CountryPickerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoadFlag(MutableLiveData ViewModelLoadFlag, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(MutableLiveData ViewModelFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveDataState(LiveData LiveDataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckBoxPrivacy(CheckBoxWithTextBinding CheckBoxPrivacy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryPicker2(CountryPickerBinding CountryPicker2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryPicker1(CountryPickerBinding CountryPicker1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckBoxTerms(CheckBoxWithTextBinding CheckBoxTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckBoxMarketing(CheckBoxWithTextBinding CheckBoxMarketing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHintFlag(MutableLiveData ViewModelHintFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorFlag(MutableLiveData ViewModelErrorFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCountryPicker3(CountryPickerBinding CountryPicker3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child so their LiveData-driven bindings follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);

        countryPicker3.setLifecycleOwner(lifecycleOwner);
        countryPicker1.setLifecycleOwner(lifecycleOwner);
        countryPicker2.setLifecycleOwner(lifecycleOwner);
        privacyCheckBox.setLifecycleOwner(lifecycleOwner);
        termsCheckBox.setLifecycleOwner(lifecycleOwner);
        marketingCheckBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingResidenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // The field is read at click time, so a click before any model is set, or after it is set
        // to null, does nothing; sourceId is not checked because only one callback exists.
        OnboardingResidenceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onContinueClicked();
        }
    }

    @Override
    public void setViewModel(@Nullable OnboardingResidenceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x800 is part of every mask except the static-text one, so the next pass
            // re-reads all LiveData and child models from the new instance.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingResidenceViewModel viewModel = this.viewModel;
        int continueButtonText;
        int mboundView5Text;
        int mboundView4Text;
        // Static label ids are resolved only on full invalidation; the zeros in the other branch
        // are never used, because the text block below is skipped then.
        if ((dirtyFlags & 0x1000L) != 0) {
            mboundView5Text = R.string.xW;
            mboundView4Text = R.string.Hm;
            continueButtonText = R.string.Tc;
        } else {
            continueButtonText = 0;
            mboundView5Text = 0;
            mboundView4Text = 0;
        }
        boolean regulationTextPresent;
        boolean checkBoxesVisible;
        boolean continueEnabled;
        boolean loading;
        boolean contentVisible;
        LiveData residenceEnabledLiveData;
        Boolean residenceEnabledValue;
        boolean residenceEnabled;
        CountryPickerModel countryPicker3Model;
        CountryPickerModel countryPicker2Model;
        CheckboxModel checkBoxPrivacyModel;
        CountryPickerModel countryPicker1Model;
        boolean residenceDisabled;
        CheckboxModel termsCheckBoxModel;
        CheckboxModel marketingCheckBoxModel;
        // Mask 0x1b07 gathers every bit that feeds a computed value; outside it, all locals keep
        // their defaults and only the child bindings are re-executed.
        if ((dirtyFlags & 0x1b07L) != 0) {
            // Child models are fetched only when the view model changed or on full invalidation; a
            // null view model yields null models, which are then pushed to the children below.
            if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {
                countryPicker3Model = viewModel.getResidenceCountryPickerModel();
                marketingCheckBoxModel = viewModel.getSecondaryCheckbox();
                termsCheckBoxModel = viewModel.getConsentCheckbox();
                countryPicker2Model = viewModel.getSecondaryCountryPicker();
                checkBoxPrivacyModel = viewModel.getResidenceCheckbox();
                countryPicker1Model = viewModel.getNationalityCountryPickerModel();
            } else {
                countryPicker3Model = null;
                marketingCheckBoxModel = null;
                termsCheckBoxModel = null;
                countryPicker2Model = null;
                checkBoxPrivacyModel = null;
                countryPicker1Model = null;
            }
            if ((dirtyFlags & 0x1a01L) != 0) {
                LiveData viewModelRegulationTextLiveData;
                if (viewModel != null) {
                    viewModelRegulationTextLiveData = viewModel.getRegulationTextLiveData();
                } else {
                    viewModelRegulationTextLiveData = null;
                }
                // Points field 0 at the current regulation LiveData so later changes set bit 0x1.
                updateLiveDataRegistration(0, viewModelRegulationTextLiveData);
                // Present means the LiveData exists and holds a non-null value; a null model or a
                // null value counts as absent.
                regulationTextPresent = (viewModelRegulationTextLiveData != null
                        ? (OnboardingRegulationText) viewModelRegulationTextLiveData.getValue() : null) != null;
                // Records the outcome as 0x4000 (present) or 0x2000 (absent) on the local copy
                // only; 0x4000 triggers the extra residence read below.
                if (regulationTextPresent) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            } else {
                regulationTextPresent = false;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getResidenceEnabledLiveData();
                } else {
                    viewModelFlag = null;
                }
                updateLiveDataRegistration(1, viewModelFlag);
                // safeUnbox maps a missing LiveData or a null value to false, so the terms and
                // privacy rows stay gone until the flag is true.
                checkBoxesVisible = ViewDataBinding.safeUnbox(viewModelFlag != null ? (Boolean) viewModelFlag.getValue() : null);
            } else {
                checkBoxesVisible = false;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData liveDataState;
                if (viewModel != null) {
                    liveDataState = viewModel.getContinueButtonEnabled();
                } else {
                    liveDataState = null;
                }
                updateLiveDataRegistration(2, liveDataState);
                // Same null-to-false rule: the button stays disabled until the LiveData holds
                // true.
                continueEnabled = ViewDataBinding.safeUnbox(liveDataState != null ? (Boolean) liveDataState.getValue() : null);
            } else {
                continueEnabled = false;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData showLoading;
                if (viewModel != null) {
                    showLoading = viewModel.getShowLoading();
                } else {
                    showLoading = null;
                }
                updateLiveDataRegistration(8, showLoading);
                loading = ViewDataBinding.safeUnbox(showLoading != null ? (Boolean) showLoading.getValue() : null);
                // Example: showLoading true gives loading true and contentVisible false, so the
                // progress bar shows and the scroll view is gone; a null value gives the reverse.
                contentVisible = ViewDataBinding.safeUnbox(!loading);
            } else {
                loading = false;
                contentVisible = false;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    residenceEnabledLiveData = viewModel.getResidenceEnabledLiveData();
                } else {
                    residenceEnabledLiveData = null;
                }
                // Same getter as field 1, registered again under field 9 so its changes also set
                // 0x200 for the notice and the title.
                updateLiveDataRegistration(9, residenceEnabledLiveData);
                if (residenceEnabledLiveData != null) {
                    residenceEnabledValue = (Boolean) residenceEnabledLiveData.getValue();
                } else {
                    residenceEnabledValue = null;
                }
                residenceEnabled = ViewDataBinding.safeUnbox(residenceEnabledValue);
                // The notice text view is shown when the residence flag is false or missing.
                residenceDisabled = ViewDataBinding.safeUnbox(!residenceEnabled);
            } else {
                residenceEnabledLiveData = null;
                residenceEnabledValue = null;
                residenceEnabled = false;
                residenceDisabled = false;
            }
        } else {
            checkBoxesVisible = false;
            regulationTextPresent = false;
            continueEnabled = false;
            loading = false;
            countryPicker1Model = null;
            contentVisible = false;
            residenceEnabledLiveData = null;
            marketingCheckBoxModel = null;
            termsCheckBoxModel = null;
            residenceEnabledValue = null;
            residenceEnabled = false;
            countryPicker2Model = null;
            countryPicker3Model = null;
            checkBoxPrivacyModel = null;
            residenceDisabled = false;
        }
        // the residence flag is only read for the footer when regulation text is present
        if ((dirtyFlags & 0x4000L) != 0) {
            // Example: dirty 0x1 alone with text present skips the 0x1a00 branch, which leaves
            // residenceEnabled false and the LiveData null; this fetch supplies the real flag for
            // the title.
            if (viewModel != null) {
                residenceEnabledLiveData = viewModel.getResidenceEnabledLiveData();
            }
            updateLiveDataRegistration(9, residenceEnabledLiveData);
            // With no view model the LiveData is still null, so this falls back to
            // residenceEnabledValue, which is null here and unboxes to false.
            residenceEnabled = ViewDataBinding.safeUnbox(residenceEnabledLiveData != null
                    ? (Boolean) residenceEnabledLiveData.getValue() : residenceEnabledValue);
        }
        // The title needs a matching mask, non-null regulation text and a true residence flag; any
        // false term hides it.
        boolean titleTextVisible = ((dirtyFlags & 0x1a01L) != 0) && regulationTextPresent && residenceEnabled;
        if ((dirtyFlags & 0x1000L) != 0) {
            // Full invalidation alone attaches the click listener and the static texts, since the
            // listener is final and the text ids are constants.
            BindingAdapterKt.bindClickListener(this.continueButton, mCallback0);
            BindingAdapterKt.bindShowingText(this.continueButton, continueButtonText);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView4, mboundView4Text, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setLocalizedTextWithArgs(this.mboundView5, mboundView5Text, null, null, null, null);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            BindingAdapterKt.bindLayoutEnabled(this.continueButton, continueEnabled);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.mboundView2, contentVisible);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.mboundView6, residenceDisabled);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Pushes the fetched models into the children; with a null view model this sets each
            // child's model to null.
            this.countryPicker1.setModel(countryPicker1Model);
            this.termsCheckBox.setModel(termsCheckBoxModel);
            this.marketingCheckBox.setModel(marketingCheckBoxModel);
            this.countryPicker2.setModel(countryPicker2Model);
            this.countryPicker3.setModel(countryPicker3Model);
            this.privacyCheckBox.setModel(checkBoxPrivacyModel);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // Only the terms and privacy rows depend on this flag; the marketing row is not
            // toggled here.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.termsCheckBox.getRoot(), checkBoxesVisible);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.privacyCheckBox.getRoot(), checkBoxesVisible);
        }
        if ((dirtyFlags & 0x1a01L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.titleText, titleTextVisible);
        }
        // Children run last, so they apply the models assigned above in the same pass.
        ViewDataBinding.executeBindingsOn(countryPicker3);
        ViewDataBinding.executeBindingsOn(countryPicker1);
        ViewDataBinding.executeBindingsOn(countryPicker2);
        ViewDataBinding.executeBindingsOn(privacyCheckBox);
        ViewDataBinding.executeBindingsOn(termsCheckBox);
        ViewDataBinding.executeBindingsOn(marketingCheckBox);
    }
}
