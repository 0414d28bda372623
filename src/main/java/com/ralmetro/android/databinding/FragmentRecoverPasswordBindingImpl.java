/*
 * Binds the recover-password screen to a RecoverPasswordViewModel in both directions. View-model
 * LiveData drive texts, visibility, the submit button's enabled state and the two included input
 * bindings, while three inverse listeners copy what those included bindings hold back into the
 * view model's email, country code and phone number. Changes are recorded as bits in mDirtyFlags
 * under the object lock and a rebind is requested; executeBindings later takes and clears those
 * bits and reapplies only the groups they select. Bit 0x100 marks a full pass, which alone sets
 * the string resources and attaches the inverse listeners. The included email and phone bindings
 * share this binding's lifecycle owner, invalidation and pending state, and are flushed at the end
 * of each pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

public class FragmentRecoverPasswordBindingImpl extends FragmentRecoverPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 16 slots cover every mapped view; slot 5 hosts the included email layout, whose binding
        // lands in slot 9, and slot 6 hosts the phone layout, whose binding lands in slot 10,
        // which is why the constructor casts those two slots to binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(5, new String[] {"layout_email_input_layout_new"},
                new int[] {9}, new int[] {R.layout.layout_email_input_layout_new});
        sIncludes.setIncludes(6, new String[] {"layout_phone_number_input_layout_new"},
                new int[] {10}, new int[] {R.layout.layout_phone_number_input_layout_new});
        // Views that have an id but no binding expression get fixed slots 11 to 15, so mapBindings
        // still hands them to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.input_frame, 13);
        sViewsWithIds.put(R.id.header_frame, 14);
        sViewsWithIds.put(R.id.content_frame, 15);
    }

    /**
     * The inverse listeners currently attached to the included bindings; they stay null until the
     * first full pass stores them, and are then passed as the old listeners to
     * setBindingInverseListener.
     */
    private InverseBindingListener emailListener;
    private InverseBindingListener phoneListener;
    private InverseBindingListener phoneCodeListener;
    // views
    private final ConstraintLayout mboundView0;
    // variables

    private ViewDataBinding.PropertyChangedInverseListener mOldViewModelEmailAndroidxLifecycleMutableLiveDataString = new ViewDataBinding.PropertyChangedInverseListener(BR.liveData) {
        // Runs when emailInput reports a change of its BR.liveData property; if no view model is
        // set, or it returns no email LiveData, the edit is dropped.
        @Override
        public void onChange() {
            // Writes the text of emailInput back to viewModel.email
            LiveData<String> viewModelEmailAndroidxLifecycleMutableLiveDataString = emailInput.getLiveData();
            // localize variables for thread safety
            // viewModel
            RecoverPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.email
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(viewModelEmailAndroidxLifecycleMutableLiveDataString.getValue());
                }
            }
        }
    };
    /**
     * Same pattern keyed on BR.dialCodeData: a change in phoneInput's dial code LiveData is copied
     * into the view model's country code, skipped when either the view model or its LiveData is
     * null.
     */
    private ViewDataBinding.PropertyChangedInverseListener mOldViewModelPhoneAndroidxLifecycleMutableLiveDataString = new ViewDataBinding.PropertyChangedInverseListener(BR.dialCodeData) {
        @Override
        public void onChange() {
            // Writes the dial code of phoneInput back to viewModel.countryCode
            LiveData<String> viewModelPhoneAndroidxLifecycleMutableLiveDataString = phoneInput.getDialCodeData();
            // localize variables for thread safety
            // viewModel
            RecoverPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.countryCode
                MutableLiveData<String> viewModelPhone = viewModel.getCountryCode();
                if (viewModelPhone != null) {
                    viewModelPhone.setValue(viewModelPhoneAndroidxLifecycleMutableLiveDataString.getValue());
                }
            }
        }
    };
    /**
     * Keyed on BR.numberData: a change in phoneInput's number LiveData is copied into the view
     * model's phone number, with the same null checks.
     */
    private ViewDataBinding.PropertyChangedInverseListener mOldViewModelPhoneCodeAndroidxLifecycleMutableLiveDataString = new ViewDataBinding.PropertyChangedInverseListener(BR.numberData) {
        @Override
        public void onChange() {
            // Writes the number of phoneInput back to viewModel.phoneNumber
            LiveData<String> viewModelPhoneCodeAndroidxLifecycleMutableLiveDataString = phoneInput.getNumberData();
            // localize variables for thread safety
            // viewModel
            RecoverPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.phoneNumber
                MutableLiveData<String> viewModelPhoneCode = viewModel.getPhoneNumber();
                if (viewModelPhoneCode != null) {
                    viewModelPhoneCode.setValue(viewModelPhoneCodeAndroidxLifecycleMutableLiveDataString.getValue());
                }
            }
        }
    };
    /**
     * One bit per tracked input: 0x1 to 0x40 for local fields 0 to 6, 0x80 for a new view model
     * and 0x100 for a full pass. It starts as all ones, but the constructor's invalidateAll
     * replaces it with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills the 16-slot array that the private constructor
     * unpacks.
     */
    public FragmentRecoverPasswordBindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentRecoverPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids, 0 to 6, that onFieldChange handles.
        super(bindingComponent, root, 7
                , (AppCompatImageView) bindings[1], (FrameLayout) bindings[14], (FrameLayout) bindings[15]
                , (TextView) bindings[4], (ImageView) bindings[11], (ImageView) bindings[2]
                , (LayoutEmailInputLayoutNewBinding) bindings[9], (ConstraintLayout) bindings[5], (FrameLayout) bindings[13]
                , (LayoutPhoneNumberInputLayoutNewBinding) bindings[10], (ConstraintLayout) bindings[6]
                , (TextView) bindings[8], (MaskLoadingButton) bindings[7], (TabLayout) bindings[12]
                , (TextView) bindings[3]);
        // Each bound view gets its binding tag cleared after mapping, and the two included
        // bindings are registered with setContainedBinding, so their state is tied to this
        // binding.
        this.backIcon.setTag(null);
        this.emailLabel.setTag(null);
        this.phoneIcon.setTag(null);
        setContainedBinding(this.emailInput);
        this.rootLayout.setTag(null);
        setContainedBinding(this.phoneInput);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.footerText.setTag(null);

        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reports pending work if any own dirty bit is set or if either included binding has pending
     * bindings; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailInput.hasPendingBindings()) {
            return true;
        }
        if (phoneInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x100 instead of OR-ing it in, so any partial bits are dropped in favour of a full
     * pass. It also invalidates both included bindings so they redraw.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        emailInput.invalidateAll();
        phoneInput.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 3 and 6 match the updateLiveDataRegistration calls below (2, 4 and 5 are not registered). An unknown id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            // Each case casts the observed object and maps its id to one dirty bit: 0 to 0x1, 1 to
            // 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to 0x20 and 6 to 0x40.
            case 0 :
                return onEmailLayoutChanged((LayoutEmailInputLayoutNewBinding) object, fieldId);
            case 1 :
                return onPhoneLayoutChanged((LayoutPhoneNumberInputLayoutNewBinding) object, fieldId);
            case 2 :
                return onPhoneNumberChanged((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onCosmosDataChanged((CosmosLiveData) object, fieldId);
            case 4 :
                return onEmailChanged((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onCountryCodeChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onLiveDataChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below reacts only to BR._all: it sets its bit and returns true, which makes the
     * base class request a rebind. Any other property id leaves the flags untouched and returns
     * false.
     */
    private boolean onEmailLayoutChanged(LayoutEmailInputLayoutNewBinding LayoutEmailInputLayoutNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneLayoutChanged(LayoutPhoneNumberInputLayoutNewBinding LayoutPhoneNumberInputLayoutNew, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountryCodeChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveDataChanged(LiveData<Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneNumberChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCosmosDataChanged(CosmosLiveData CosmosLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to both included bindings, so the LiveData they observe follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailInput.setLifecycleOwner(lifecycleOwner);
        phoneInput.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecoverPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x80, which every view-model mask in executeBindings includes, so the next pass
     * re-reads each LiveData from the new model. String resources and inverse listeners are not
     * reapplied.
     */
    @Override
    public void setViewModel(RecoverPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Each mask combines one field bit with 0x180, e.g. 0x188 = full pass, view model and tab
     * LiveData. Trace: after setViewModel, dirtyFlags is 0x80, so every group is recomputed but
     * the 0x100-only steps are skipped. After only the tab LiveData changes, dirtyFlags is 0x8, so
     * only the tab block and the two layout visibilities run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecoverPasswordViewModel viewModel = mViewModel;
        // 0x100 is only set by invalidateAll()
        long initialBindingFlags = 0x100L & dirtyFlags;
        int hintTextRes;
        int submitTextRes;
        int emailLabelRes;
        int footerTextRes;
        // The 0 values keep the locals definitely assigned; they are only used under the same
        // full-pass condition.
        if (initialBindingFlags != 0) {
            hintTextRes = R.string.recover_password_hint;
            submitTextRes = R.string.recover_password_submit;
            emailLabelRes = R.string.email_label;
            footerTextRes = R.string.recover_password_footer;
        } else {
            hintTextRes = 0;
            submitTextRes = 0;
            emailLabelRes = 0;
            footerTextRes = 0;
        }
        MutableLiveData<String> viewModelPhoneNumber;
        boolean tabNotSelected;
        MutableLiveData<String> viewModelEmail;
        MutableLiveData<String> viewModelCountryCode;
        boolean submitEnabled;
        boolean tabSelected;
        boolean loggedOut;
        // 0x1fc covers every bit from 0x4 to 0x100, so a change reported only by an included
        // layout (0x1 or 0x2) skips all view-model reads.
        if ((dirtyFlags & 0x1fcL) != 0) {
            // isLoggedOut is a plain call and is not observed, so it is re-read only on a new view
            // model or a full pass; a null view model gives false.
            loggedOut = (dirtyFlags & 0x180L) != 0 && viewModel != null ? viewModel.isLoggedOut() : false;
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                } else {
                    viewModelPhoneNumber = null;
                }
                // Not observed here: phoneInput holds this LiveData itself, and its write-back listener sets it again,
                // so observing it would rebind on every frame.
                if (viewModelPhoneNumber != null) {
                    String viewModelPhoneNumberValue = viewModelPhoneNumber.getValue();
                }
            } else {
                viewModelPhoneNumber = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData viewModelTabSelected;
                if (viewModel != null) {
                    viewModelTabSelected = viewModel.getTabSelected();
                } else {
                    viewModelTabSelected = null;
                }
                // Registers local field 3 on this LiveData, so its later changes come back as bit
                // 0x8; passing null unregisters the previous one.
                updateLiveDataRegistration(3, viewModelTabSelected);
                // safeUnbox turns a missing value or missing LiveData into false, so with no view
                // model rootLayout gets false and contentLayout gets true.
                tabSelected = ViewDataBinding.safeUnbox(viewModelTabSelected != null ? (Boolean) viewModelTabSelected.getValue() : null);
                tabNotSelected = ViewDataBinding.safeUnbox(!tabSelected);
            } else {
                tabSelected = false;
                tabNotSelected = false;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                } else {
                    viewModelEmail = null;
                }
                // Not observed here, for the same reason: emailInput holds it and writes it back.
                if (viewModelEmail != null) {
                    String viewModelEmailValue = viewModelEmail.getValue();
                }
            } else {
                viewModelEmail = null;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    viewModelCountryCode = viewModel.getCountryCode();
                } else {
                    viewModelCountryCode = null;
                }
                // Not observed here, for the same reason: phoneInput holds it and writes it back.
                if (viewModelCountryCode != null) {
                    String viewModelCountryCodeValue = viewModelCountryCode.getValue();
                }
            } else {
                viewModelCountryCode = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData viewModelSubmitEnabled;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelSubmitEnabled = null;
                }
                // Local field 6 tracks submit enablement; its changes set bit 0x40 and rerun only
                // this block and setButtonEnabled.
                updateLiveDataRegistration(6, viewModelSubmitEnabled);
                submitEnabled = ViewDataBinding.safeUnbox(viewModelSubmitEnabled != null ? (Boolean) viewModelSubmitEnabled.getValue() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            // Reached when only included-layout bits are set; none of the guarded steps below run,
            // and only the final flush of the included bindings does work.
            tabSelected = false;
            submitEnabled = false;
            loggedOut = false;
            viewModelPhoneNumber = null;
            tabNotSelected = false;
            viewModelEmail = null;
            viewModelCountryCode = null;
        }
        // Full pass only. The inverse listeners are attached before the included bindings receive
        // their LiveData below, and setBindingInverseListener removes the stored old listener
        // before adding the new one.
        if (initialBindingFlags != 0) {
            BindingAdapterKt.visible(this.backIcon, true);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextResource(this.emailLabel, emailLabelRes, null);
            ViewDataBinding.setBindingInverseListener(this.emailInput, emailListener, mOldViewModelEmailAndroidxLifecycleMutableLiveDataString);
            ViewDataBinding.setBindingInverseListener(this.phoneInput, phoneListener, mOldViewModelPhoneAndroidxLifecycleMutableLiveDataString);
            ViewDataBinding.setBindingInverseListener(this.phoneInput, phoneCodeListener, mOldViewModelPhoneCodeAndroidxLifecycleMutableLiveDataString);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextResource(this.hintText, hintTextRes, null);
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.setButtonText(this.submitButton, submitTextRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setTextResource(this.footerText, footerTextRes, null);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.visible(this.phoneIcon, loggedOut);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // emailInput receives the LiveData object itself, not its value, and binds to it on
            // its own.
            this.emailInput.setLiveData(viewModelEmail);
        }
        // The two flags are each other's negation, so exactly one of rootLayout and contentLayout
        // is passed true.
        if ((dirtyFlags & 0x188L) != 0) {
            ua.gartevan.cosmos.utils.BindingAdapterKt.visible(this.rootLayout, tabSelected);
            ua.gartevan.cosmos.utils.BindingAdapterKt.visible(this.contentLayout, tabNotSelected);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The dial code and number LiveData go to the same included binding in separate steps,
            // each guarded by its own mask.
            this.phoneInput.setDialCodeData(viewModelCountryCode);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.phoneInput.setNumberData(viewModelPhoneNumber);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.setButtonEnabled(this.submitButton, submitEnabled);
        }
        // Remembered so that a later full pass passes the same instances in as the old listeners;
        // because old and new are then the same instance, nothing is added twice.
        if (initialBindingFlags != 0) {
            this.emailListener = mOldViewModelEmailAndroidxLifecycleMutableLiveDataString;
            this.phoneListener = mOldViewModelPhoneAndroidxLifecycleMutableLiveDataString;
            this.phoneCodeListener = mOldViewModelPhoneCodeAndroidxLifecycleMutableLiveDataString;
        }
        // The included bindings are flushed last, after they have received this pass's LiveData,
        // so their views update in the same pass.
        ViewDataBinding.executeBindingsOn(this.emailInput);
        ViewDataBinding.executeBindingsOn(this.phoneInput);
    }
}
