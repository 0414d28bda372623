/*
 * Binds the email and phone registration screen's views to a RegistrationViewModel through the
 * Android data binding library. The constructor maps 34 view slots, five of which hold nested
 * layout bindings, and queues a full rebind. LiveData callbacks and the view-model setter then OR
 * bits into dirtyFlags. executeBindings reads and clears those bits to decide which values to
 * re-read and which views to update. Text typed into the four nested input layouts flows back into
 * the view model through PropertyChangedInverseListener objects attached on a full rebind, and a
 * keep-logged-in LiveData chooses whether the email form or the phone form is shown.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.registration.VerificationCodeViewModel;

public class FragmentRegistrationEmailBindingImpl extends FragmentRegistrationEmailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 34 is the size of the bindings array that mapBindings fills, slots 0 to 33, and must
        // match the count passed in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // Parent slot 1 hosts the social buttons include, which lands in slot 15. Slots 4 and 5
        // below each host an input include plus a password include.
        sIncludes.setIncludes(1, 
            new String[] {"social_buttons_container"},
            new int[] {15},
            new int[] {com.ralmetro.android.R.layout.social_buttons_container});
        sIncludes.setIncludes(4, 
            new String[] {"layout_email_input_layout", "layout_password_input_layout"},
            new int[] {11, 12},
            new int[] {com.ralmetro.android.R.layout.layout_email_input_layout, com.ralmetro.android.R.layout.layout_password_input_layout});
        sIncludes.setIncludes(5, 
            new String[] {"layout_phone_number_input_layout", "layout_password_input_layout"},
            new int[] {13, 14},
            new int[] {com.ralmetro.android.R.layout.layout_phone_number_input_layout, com.ralmetro.android.R.layout.layout_password_input_layout});
        // Views that have an id but no binding expression still need a slot, so they are mapped
        // here to slots 16 through 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.scroll_view, 16);
        sViewsWithIds.put(com.ralmetro.android.R.id.header_divider, 17);
        sViewsWithIds.put(com.ralmetro.android.R.id.back_button, 18);
        sViewsWithIds.put(com.ralmetro.android.R.id.logo_image, 19);
        sViewsWithIds.put(com.ralmetro.android.R.id.help_button, 20);
        sViewsWithIds.put(com.ralmetro.android.R.id.tab_layout, 21);
        sViewsWithIds.put(com.ralmetro.android.R.id.first_frame, 22);
        sViewsWithIds.put(com.ralmetro.android.R.id.second_frame, 23);
        sViewsWithIds.put(com.ralmetro.android.R.id.third_frame, 24);
        sViewsWithIds.put(com.ralmetro.android.R.id.fourth_frame, 25);
        sViewsWithIds.put(com.ralmetro.android.R.id.fifth_frame, 26);
        sViewsWithIds.put(com.ralmetro.android.R.id.bottom_layout, 27);
        sViewsWithIds.put(com.ralmetro.android.R.id.bottom_text, 28);
        sViewsWithIds.put(com.ralmetro.android.R.id.agreement_text, 29);
        sViewsWithIds.put(com.ralmetro.android.R.id.links_layout, 30);
        sViewsWithIds.put(com.ralmetro.android.R.id.loading_background, 31);
        sViewsWithIds.put(com.ralmetro.android.R.id.loading_layout, 32);
        sViewsWithIds.put(com.ralmetro.android.R.id.loading_progress, 33);
    }

    /**
     * Holds the listener currently attached to the email include. It is null until the first full
     * rebind stores emailValueListener, and it is passed as the old listener to
     * setBindingInverseListener so the library can swap it out.
     */
    private InverseBindingListener emailInverseListener;

    /**
     * Same role for the password include in the email form, slot 12.
     */
    private InverseBindingListener passwordInverseListener;

    /**
     * Same role for the phone number include, slot 13.
     */
    private InverseBindingListener phoneInverseListener;

    /**
     * Same role for the password include in the phone form, slot 14.
     */
    private InverseBindingListener confirmPasswordInverseListener;

    /**
     * Fires when the email include reports a change of its BR.text property. It reads the
     * include's current text and writes it to the view model, and it drops the change while no
     * RegistrationViewModel is set.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener emailValueListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.text) {
        @Override
        public void onChange() {
            // Inverse of viewModel.email

            String emailValue = emailInputLayout.getText();
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel.email = emailValue
            if (viewModel != null) {
                viewModel.setEmail(emailValue);
            }
        }
    };
    /**
     * Fires on BR.password changes of the email form's password include and copies the value into
     * emailPassword.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener passwordValueListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.password) {
        @Override
        public void onChange() {
            // Inverse of viewModel.emailPassword

            String emailPasswordValue = passwordInputLayout.getPassword();
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel.emailPassword = emailPasswordValue
            if (viewModel != null) {
                viewModel.setEmailPassword(emailPasswordValue);
            }
        }
    };
    /**
     * Fires on BR.phoneNumber changes of the phone include and copies the number into phoneNumber.
     * A null view model drops the change.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener phoneValueListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.phoneNumber) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber

            String phoneNumberValue = phoneInputLayout.getPhoneNumber();
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel.phoneNumber = phoneNumberValue
            if (viewModel != null) {
                viewModel.setPhoneNumber(phoneNumberValue);
            }
        }
    };
    /**
     * confirmPasswordInputLayout is the include in slot 14, inside the phone form in slot 5, so
     * this listener carries its password into phonePassword.
     */
    private androidx.databinding.ViewDataBinding.PropertyChangedInverseListener confirmPasswordValueListener = new androidx.databinding.ViewDataBinding.PropertyChangedInverseListener(BR.password) {
        @Override
        public void onChange() {
            // Inverse of viewModel.phonePassword

            String phonePasswordValue = confirmPasswordInputLayout.getPassword();
            // viewModel
            RegistrationViewModel viewModel = registrationViewModel;
            // viewModel.phonePassword = phonePasswordValue
            if (viewModel != null) {
                viewModel.setPhonePassword(phonePasswordValue);
            }
        }
    };
    /**
     * Pending-work bits, guarded by synchronized(this): 0x1 slot-14 include, 0x2 LiveData in local
     * slot 1 (password max length), 0x4 loading LiveData, 0x8 social include, 0x10 keep-logged-in
     * LiveData, 0x20 email include, 0x40 password include, 0x80 phone include, 0x200 new
     * RegistrationViewModel, 0x400 full rebind.
     */
    private long dirtyFlags;
    /**
     * Slots 0, 5 and 6 are not passed to the base constructor, so this class keeps its own
     * references to the root, the phone form and its note text.
     */
    private final FrameLayout rootFrame;
    private final LinearLayout phoneFormLayout;
    private final TextView phoneNoteText;


    public FragmentRegistrationEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills the 34-slot array using sIncludes and
        // sViewsWithIds. The private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed local fields, which matches onFieldChange cases 0 through 7.
        super(bindingComponent, root, 8
            , (TextView) bindings[29]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (MaskLoadingButton) bindings[7]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[24]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[26]
            , (TextView) bindings[9]
            , (View) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (LayoutEmailInputLayoutBinding) bindings[11]
            , (LayoutPasswordInputLayoutBinding) bindings[12]
            , (LayoutPhoneNumberInputLayoutBinding) bindings[13]
            , (LayoutPasswordInputLayoutBinding) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[33]
            , (View) bindings[31]
            , (NestedScrollView) bindings[16]
            , (SocialButtonsContainerBinding) bindings[15]
            , (TabLayout) bindings[21]
            , (TextView) bindings[2]
            , (TextView) bindings[28]
            , (TextView) bindings[3]
            );
        // This value is overwritten by invalidateAll at the end of the constructor, which leaves
        // only the full-rebind bit set.
        this.dirtyFlags = -1L;
        // Clears the tags that were used to locate these views during mapping.
        this.contentLayout.setTag(null);
        this.continueButton.setTag(null);
        this.footerText.setTag(null);
        // Registers each include as a contained binding of this parent so that its rebinds are
        // driven from here.
        setContainedBinding(this.emailInputLayout);
        setContainedBinding(this.passwordInputLayout);
        setContainedBinding(this.phoneInputLayout);
        setContainedBinding(this.confirmPasswordInputLayout);
        this.emailFormLayout.setTag(null);
        this.footerLinkText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.phoneFormLayout = (LinearLayout) bindings[5];
        this.phoneFormLayout.setTag(null);
        this.phoneNoteText = (TextView) bindings[6];
        this.phoneNoteText.setTag(null);
        this.termsText.setTag(null);
        setContainedBinding(this.socialButtonsContainer);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view, then invalidateAll queues the first full rebind.
        setRootTag(root);
        invalidateAll();
    }




    /**
     * Checks this binding's own bits under the lock first, then asks each of the five includes
     * outside the lock. Any pending work returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emailInputLayout.hasPendingBindings()) {
            return true;
        }
        if (passwordInputLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneInputLayout.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordInputLayout.hasPendingBindings()) {
            return true;
        }
        if (socialButtonsContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Dropping other bits loses nothing, because 0x400 alone
            // passes every mask tested in executeBindings.
            dirtyFlags = 0x400L;
        }
        // Each include is invalidated too, so executeBindingsOn rebinds all of its views in the
        // next pass.
        emailInputLayout.invalidateAll();
        passwordInputLayout.invalidateAll();
        phoneInputLayout.invalidateAll();
        confirmPasswordInputLayout.invalidateAll();
        socialButtonsContainer.invalidateAll();
        requestRebind();
    }

    /**
     * Only BR._all sets the bit. A notification naming one specific property returns false, so no
     * rebind is requested. The handlers below follow the same pattern with their own bits.
     */
    private boolean onConfirmPasswordChanged(LayoutPasswordInputLayoutBinding ConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings registers the passwordMaxLength LiveData in slot 1, so a value change sets
     * 0x2 and reruns the max-length step.
     */
    private boolean onErrorDataChanged(LiveData<Integer> ErrorData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 observes loadingData. Setting 0x4 re-reads it and updates the continue button.
     */
    private boolean onLoadingDataChanged(LiveData<Boolean> LoadingData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSocialButtonsChanged(SocialButtonsContainerBinding SocialButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 observes the keep-logged-in LiveData. Setting 0x10 re-reads it and redoes the form
     * visibility.
     */
    private boolean onCosmosDataChanged(CosmosLiveData<Boolean> CosmosData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailInputChanged(LayoutEmailInputLayoutBinding EmailInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordInputChanged(LayoutPasswordInputLayoutBinding PasswordInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneInputChanged(LayoutPhoneNumberInputLayoutBinding PhoneInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change from local slot 0 to 7 to its handler. The returned flag tells
     * ViewDataBinding whether to request a rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onConfirmPasswordChanged((LayoutPasswordInputLayoutBinding) object, fieldId);
            case 1 :
                return onErrorDataChanged((LiveData<Integer>) object, fieldId);
            case 2 :
                return onLoadingDataChanged((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onSocialButtonsChanged((SocialButtonsContainerBinding) object, fieldId);
            case 4 :
                return onCosmosDataChanged((CosmosLiveData<Boolean>) object, fieldId);
            case 5 :
                return onEmailInputChanged((LayoutEmailInputLayoutBinding) object, fieldId);
            case 6 :
                return onPasswordInputChanged((LayoutPasswordInputLayoutBinding) object, fieldId);
            case 7 :
                return onPhoneInputChanged((LayoutPhoneNumberInputLayoutBinding) object, fieldId);
        }
        return false;
    }





    /**
     * Passes the owner to every include so their LiveData observations follow the same lifecycle
     * as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailInputLayout.setLifecycleOwner(lifecycleOwner);
        passwordInputLayout.setLifecycleOwner(lifecycleOwner);
        phoneInputLayout.setLifecycleOwner(lifecycleOwner);
        confirmPasswordInputLayout.setLifecycleOwner(lifecycleOwner);
        socialButtonsContainer.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns true only for the two known variable ids. The value is cast, so an object of the
     * wrong type throws ClassCastException, while null is accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.verificationViewModel == variableId) {
            setVerificationViewModel((VerificationCodeViewModel) variable);
        }
        else if (BR.registrationViewModel == variableId) {
            setRegistrationViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit, sends no notification and requests no
     * rebind, and executeBindings never reads this field.
     */
    @Override
    public void setVerificationViewModel(VerificationCodeViewModel VerificationViewModel) {
        this.verificationCodeViewModel = VerificationViewModel;
    }

    /**
     * Bit 0x200 passes every view-model mask in executeBindings, so all values are re-read from
     * the new model. A null model makes them fall back to null or false.
     */
    @Override
    public void setRegistrationViewModel(RegistrationViewModel RegistrationViewModel) {
        this.registrationViewModel = RegistrationViewModel;
        synchronized (this) {
                dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.registrationViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and cleared under the lock. A change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once, so the whole pass works against a single model reference.
        RegistrationViewModel viewModel = registrationViewModel;
        // static texts and inverse listeners are bound only on a full rebind
        boolean fullRebind = (dirtyFlagsLocal & 0x400L) != 0;
        int subtitleTextRes;
        int footerLinkTextRes;
        int termsTextRes;
        int continueTextRes;
        int titleTextRes;
        int footerTextRes;
        int phoneNoteTextRes;
        // String resources matter only on a full rebind. The zeros in the else branch are never
        // applied, because every use sits behind fullRebind.
        if (fullRebind) {
            subtitleTextRes = R.string.registration_subtitle;
            footerLinkTextRes = R.string.registration_footer_link;
            termsTextRes = R.string.registration_terms;
            continueTextRes = R.string.registration_continue;
            titleTextRes = R.string.registration_title;
            footerTextRes = R.string.registration_footer;
            phoneNoteTextRes = R.string.registration_phone_note;
        } else {
            subtitleTextRes = 0;
            footerLinkTextRes = 0;
            termsTextRes = 0;
            continueTextRes = 0;
            titleTextRes = 0;
            footerTextRes = 0;
            phoneNoteTextRes = 0;
        }
        // viewModel.phonePassword
        String viewModelPhonePassword;
        // viewModel.passwordMaxLength
        Integer viewModelPasswordMaxLength;
        // viewModel.email
        String viewModelEmail;
        boolean viewModelKeepLoggedInNot;
        boolean viewModelKeepLoggedIn;
        boolean viewModelLoading;
        // viewModel.phoneNumber
        String viewModelPhoneNumber;
        // viewModel.emailPassword
        String viewModelEmailPassword;
        // 0x616 joins full rebind, new model and the three LiveData bits. Example: when only
        // loadingData changes, the flags are 0x4, so this block runs but the 0x600, 0x602 and
        // 0x610 tests fail. Only loading is re-read and applied to the continue button.
        if ((dirtyFlagsLocal & 0x616L) != 0) {
            // Plain properties are re-read only on a full rebind or a new model, and a null model
            // yields null for all four.
            if ((dirtyFlagsLocal & 0x600L) != 0 && viewModel != null) {
                viewModelPhonePassword = viewModel.getPhonePassword();
                viewModelPhoneNumber = viewModel.getPhoneNumber();
                viewModelEmailPassword = viewModel.getEmailPassword();
                viewModelEmail = viewModel.getEmail();
            } else {
                viewModelPhonePassword = null;
                viewModelPhoneNumber = null;
                viewModelEmailPassword = null;
                viewModelEmail = null;
            }
            if ((dirtyFlagsLocal & 0x602L) != 0) {
                LiveData passwordMaxLengthData;
                if (viewModel != null) {
                    passwordMaxLengthData = viewModel.getPasswordMaxLength();
                } else {
                    passwordMaxLengthData = null;
                }
                // Re-registering slot 1 switches observation to the current model's LiveData, or
                // stops observing when it is null. Later value changes then come back through
                // onErrorDataChanged.
                updateLiveDataRegistration(1, passwordMaxLengthData);
                if (passwordMaxLengthData != null) {
                    viewModelPasswordMaxLength = (Integer) passwordMaxLengthData.getValue();
                } else {
                    viewModelPasswordMaxLength = null;
                }
            } else {
                viewModelPasswordMaxLength = null;
            }
            if ((dirtyFlagsLocal & 0x604L) != 0) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoadingData();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                // safeUnbox turns a missing LiveData or a null value into false, so the button
                // shows as not loading.
                viewModelLoading = safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                viewModelLoading = false;
            }
            if ((dirtyFlagsLocal & 0x610L) != 0) {
                LiveData keepLoggedInLiveData;
                if (viewModel != null) {
                    keepLoggedInLiveData = viewModel.getKeepLoggedInLiveData();
                } else {
                    keepLoggedInLiveData = null;
                }
                updateLiveDataRegistration(4, keepLoggedInLiveData);
                // Missing keep-logged-in data also reads as false, which shows the phone form and
                // hides the email form.
                viewModelKeepLoggedIn = safeUnbox(keepLoggedInLiveData != null ? (Boolean) keepLoggedInLiveData.getValue() : null);
                viewModelKeepLoggedInNot = safeUnbox(!viewModelKeepLoggedIn);
            } else {
                viewModelKeepLoggedIn = false;
                viewModelKeepLoggedInNot = false;
            }
        } else {
            viewModelKeepLoggedIn = false;
            viewModelPhoneNumber = null;
            viewModelEmailPassword = null;
            viewModelPasswordMaxLength = null;
            viewModelPhonePassword = null;
            viewModelEmail = null;
            viewModelLoading = false;
            viewModelKeepLoggedInNot = false;
        }

        // setLoading runs whenever the loading bit or either view-model bit is set.
        if ((dirtyFlagsLocal & 0x604L) != 0) {
            BindingAdapterKt.setLoading(this.continueButton, viewModelLoading);
        }
        // Each setBindingInverseListener call receives the previously stored listener, which is
        // null the first time, along with the new one. This order lets the old listener be
        // replaced.
        if (fullRebind) {
            BindingAdapterKt.setText(this.continueButton, continueTextRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.footerText, footerTextRes, null);
            setBindingInverseListener(this.emailInputLayout, emailInverseListener, emailValueListener);
            setBindingInverseListener(this.passwordInputLayout, passwordInverseListener, passwordValueListener);
            setBindingInverseListener(this.phoneInputLayout, phoneInverseListener, phoneValueListener);
            setBindingInverseListener(this.confirmPasswordInputLayout, confirmPasswordInverseListener, confirmPasswordValueListener);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.footerLinkText, footerLinkTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.phoneNoteText, phoneNoteTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.termsText, termsTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.titleText, titleTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.subtitleText, subtitleTextRes, null);
        }
        // Pushes the four stored values into the includes. After a null model is set, each include
        // receives null.
        if ((dirtyFlagsLocal & 0x600L) != 0) {
            this.emailInputLayout.setText(viewModelEmail);
            this.passwordInputLayout.setPassword(viewModelEmailPassword);
            this.phoneInputLayout.setPhoneNumber(viewModelPhoneNumber);
            this.confirmPasswordInputLayout.setPassword(viewModelPhonePassword);
        }
        if ((dirtyFlagsLocal & 0x602L) != 0) {
            // Both password includes share one maximum length, and a null value is passed through
            // unchanged.
            this.passwordInputLayout.setPasswordMaxLength(viewModelPasswordMaxLength);
            this.confirmPasswordInputLayout.setPasswordMaxLength(viewModelPasswordMaxLength);
        }
        if ((dirtyFlagsLocal & 0x610L) != 0) {
            // Exactly one form is visible: true shows the email form in slot 4, false shows the
            // phone form in slot 5.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.emailFormLayout, viewModelKeepLoggedIn);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.phoneFormLayout, viewModelKeepLoggedInNot);
        }
        // Stored only after the setBindingInverseListener calls above, so those calls still saw
        // the previous listener as the one to replace.
        if (fullRebind) {
            emailInverseListener = emailValueListener;
            passwordInverseListener = passwordValueListener;
            phoneInverseListener = phoneValueListener;
            confirmPasswordInverseListener = confirmPasswordValueListener;
        }
        // Runs each include's pending bindings after values were pushed into it above, so they
        // take effect in the same pass.
        executeBindingsOn(emailInputLayout);
        executeBindingsOn(passwordInputLayout);
        executeBindingsOn(phoneInputLayout);
        executeBindingsOn(confirmPasswordInputLayout);
        executeBindingsOn(socialButtonsContainer);
    }
}
