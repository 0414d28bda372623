/*
 * Connects a registration form layout to a RegistrationViewModel: view-model state flows into text
 * fields, error labels, visibility and enabled flags, and user edits flow back. Each observable
 * the view model exposes is registered under a local slot from 0 to 15. When one changes, the
 * matching on…Changed handler sets bit 1 << slot in dirtyFlags; setViewModel sets 0x10000 and
 * invalidateAll sets 0x20000. executeBindings takes and clears those bits under the object's lock,
 * reads only the values whose masks match, then writes only the matching views. Two included
 * layouts, a header and a social-buttons block, receive forwarded invalidation, pending checks,
 * lifecycle owner and execution.
 */
package com.ralmetro.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.gartevan.cosmos.ui.unauthorized.signup.CompaniesHandler;
import ua.gartevan.cosmos.ui.unauthorized.signup.CurrencyHandlerManager;
import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ContextExtensionsKt;

/**
 * Concrete binding whose view fields (titleView, emailLayout and so on) and viewModel come from
 * FragmentSignUpBinding and are filled through the private constructor from the mapped bindings
 * array; only the root, the include host and six edit texts are held as fields of this class.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    /**
     * Shared by every instance; it tells mapBindings which bindings-array positions hold included
     * layouts and where their bindings go.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexed by the bindings-array position of the view that hosts each include.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The container at index 1 hosts the header layout; its binding is stored at index 29 and
        // later passed to the superclass as the UnauthorizedUserHeaderBinding.
        sIncludes.setIncludes(1, 
            new String[] {"unauthorized_user_header"},
            new int[] {29},
            new int[] { R.layout.vi});
        // The view at index 26 hosts the social-buttons layout, whose binding is stored at index
        // 30.
        sIncludes.setIncludes(26, 
            new String[] {"social_buttons"},
            new int[] {30},
            new int[] { R.layout.ch});
        // Views that have an id but no expression are found by id and stored at the given index so
        // the constructor can cast them; for example the view with id R.id.tt lands at index 31
        // and is passed on as the ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tt, 31);
        sViewsWithIds.put(R.id.Q6, 32);
        // The first and last name layouts land at 33 and 34 and reach the superclass as
        // TextInputLayout arguments.
        sViewsWithIds.put(R.id.first_name_layout, 33);
        sViewsWithIds.put(R.id.last_name_layout, 34);
        // Index 36 becomes userNameContainer, whose visibility is set only in the full-refresh
        // block of executeBindings.
        sViewsWithIds.put(R.id.user_name_container, 36);
    }
    // views
    private final ConstraintLayout constraintRoot;
    /**
     * The fields below are cast from fixed bindings-array positions in the constructor; the six
     * edit texts carry two-way text bindings.
     */
    private final LinearLayout linearContainer;
    /**
     * Text comes from getEnteredPhoneNumber and goes back through phoneNumberListener.
     */
    private final TextInputEditText phoneNumberField;
    private final TextInputEditText promoCodeField;
    private final TextInputEditText emailField;
    private final TextInputEditText emailPasswordField;
    private final TextInputEditText passwordField;
    /**
     * Unlike the other five edit texts, this one is tied to the phonePrefix ObservableField rather
     * than a plain getter, so it is refreshed whenever that field changes, not only when a new
     * view model arrives.
     */
    private final TextInputEditText phonePrefixField;
    // dirty flags
    private long dirtyFlags = -1L;
    // listeners
    private InverseBindingListener termsCheckedListener = new InverseBindingListener() {
        // Runs when the check box toggles and copies isChecked into setTermsAccepted. The listener
        // is attached in the 0x20000 block of executeBindings, so it only takes effect after a
        // full refresh.
        @Override
        public void onChange() {
            // Inverse of viewModel.isTermsAccepted
            boolean checked = termsCheckBox.isChecked();
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            // With no view model set, the toggle stays in the view and nothing is recorded.
            if (viewModel != null) {
                viewModel.setTermsAccepted(checked);
            }
        }
    };
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        // Reads the field's current text as a String and stores it through setEnteredPhoneNumber;
        // it is called after each text change once the watcher is installed.
        @Override
        public void onChange() {
            // Inverse of viewModel.enteredPhoneNumber
            String text = TextViewBindingAdapter.getTextString(phoneNumberField);
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            // Same null guard as the terms listener: edits made before a view model is set are not
            // stored.
            if (viewModel != null) {
                viewModel.setEnteredPhoneNumber(text);
            }
        }
    };
    private InverseBindingListener promoCodeListener = new InverseBindingListener() {
        // Same pattern for the promo field; its text goes to setEnteredPromoCode.
        @Override
        public void onChange() {
            // Inverse of viewModel.enteredPromoCode
            String text = TextViewBindingAdapter.getTextString(promoCodeField);
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEnteredPromoCode(text);
            }
        }
    };
    private InverseBindingListener emailListener = new InverseBindingListener() {
        // Same pattern for the email field; its text goes to setEnteredEmail.
        @Override
        public void onChange() {
            // Inverse of viewModel.enteredEmail
            String text = TextViewBindingAdapter.getTextString(emailField);
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEnteredEmail(text);
            }
        }
    };
    private InverseBindingListener emailPasswordListener = new InverseBindingListener() {
        // Same pattern for the email-password field; its text goes to setEnteredEmailPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.enteredEmailPassword
            String text = TextViewBindingAdapter.getTextString(emailPasswordField);
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEnteredEmailPassword(text);
            }
        }
    };
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        // Same pattern for the password field; its text goes to setEnteredPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.enteredPassword
            String text = TextViewBindingAdapter.getTextString(passwordField);
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                viewModel.setEnteredPassword(text);
            }
        }
    };
    private InverseBindingListener phonePrefixListener = new InverseBindingListener() {
        // This listener writes into the ObservableField returned by getPhonePrefix instead of
        // calling a setter. The write therefore notifies slot 2 and sets bit 0x4, and the next
        // pass writes the prefix field again from that same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.phonePrefix
            String text = TextViewBindingAdapter.getTextString(phonePrefixField);
            RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField viewModelPhonePrefix = viewModel.getPhonePrefix();
                // If the view model exposes no prefix field, the edit is not stored anywhere.
                if (viewModelPhonePrefix != null) {
                    viewModelPhonePrefix.set(text);
                }
            }
        }
    };

    /**
     * Maps the inflated view tree into an array of 37 slots using the include and id tables, then
     * hands that array to the private constructor.
     */
    public FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 16 to the superclass as the number of observable slots, matching localFieldId 0 to 15
     * in onFieldChange. The views are cast from their array positions, so each position must hold
     * the expected type or the cast throws ClassCastException.
     */
    private FragmentSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 16
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[8]
            , (Button) bindings[25]
            , (TextView) bindings[32]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextInputLayout) bindings[2]
            , (UnauthorizedUserHeaderBinding) bindings[29]
            , (CheckBox) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[27]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[12]
            , (TextInputLayout) bindings[10]
            , (ProgressBar) bindings[24]
            , (View) bindings[23]
            , (TextView) bindings[15]
            , (TextInputLayout) bindings[13]
            , (TextView) bindings[28]
            , (ScrollView) bindings[31]
            , (SocialButtonsBinding) bindings[30]
            , (RelativeLayout) bindings[26]
            , (TextInputLayout) bindings[33]
            , (TextInputLayout) bindings[34]
            , (TextInputLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[36]
            );
        // Tags on bound views are cleared once they have been mapped into the array.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.signUpButton.setTag(null);
        this.errorView.setTag(null);
        this.footerView.setTag(null);
        this.confirmLayout.setTag(null);
        // Links the included header binding to this one as its parent; the social-buttons binding
        // is linked the same way below.
        setContainedBinding(this.headerBinding);
        this.termsCheckBox.setTag(null);
        this.countryLabel.setTag(null);
        // Root and include host are kept as fields of this class, not of the superclass.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        // The six edit texts come from indices 11, 14, 3, 5, 7 and 9, which the listeners and the
        // write phase rely on.
        this.phoneNumberField = (TextInputEditText) bindings[11];
        this.phoneNumberField.setTag(null);
        this.promoCodeField = (TextInputEditText) bindings[14];
        this.promoCodeField.setTag(null);
        this.emailField = (TextInputEditText) bindings[3];
        this.emailField.setTag(null);
        this.emailPasswordField = (TextInputEditText) bindings[5];
        this.emailPasswordField.setTag(null);
        this.passwordField = (TextInputEditText) bindings[7];
        this.passwordField.setTag(null);
        this.phonePrefixField = (TextInputEditText) bindings[9];
        this.phonePrefixField.setTag(null);
        this.phoneLabel.setTag(null);
        this.phoneLayout.setTag(null);
        this.promoLabel.setTag(null);
        this.promoLayout.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.termsTextView.setTag(null);
        this.nameLayout.setTag(null);
        setContainedBinding(this.socialButtonsBinding);
        this.userNameContainer.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every resource, listener and value.
        invalidateAll();
    }

    /**
     * Applies pending changes in two phases. First it reads only the view-model values whose dirty
     * bits are set, then it writes each affected view. Every read mask includes 0x10000 (new view
     * model) and 0x20000 (full refresh), so either bit refreshes all values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once per pass; a view model set during this pass is picked up on the next one
        // through bit 0x10000.
        RegistrationViewModel viewModel = FragmentSignUpBindingImpl.this.viewModel;
        // Resource ids stay 0 except on a full refresh. The writes that use them sit behind the
        // same 0x20000 test, so a 0 is never applied.
        int termsHintRes = 0;
        int phoneLabelTextRes = 0;
        int phoneHintRes = 0;
        int titleTextRes = 0;
        int termsCheckBoxTextRes = 0;
        int emailHintRes = 0;
        int confirmHintRes = 0;
        int signUpButtonTextRes = 0;
        int footerTextRes = 0;
        int hintTextRes = 0;
        int headerLabelRes = 0;
        int headerValueRes = 0;
        int passwordHintRes = 0;
        int promoHintRes = 0;
        // String resources are chosen only on a full refresh and do not depend on the view model.
        if ((dirtyFlags & 0x20000L) != 0L) {
            signUpButtonTextRes = R.string.Wc;
            footerTextRes = R.string.ue;
            hintTextRes = R.string.te;
            headerLabelRes = R.string.ld;
            headerValueRes = R.string.wd;
            passwordHintRes = R.string.Vc;
            promoHintRes = R.string.qd;
            termsHintRes = R.string.sd;
            phoneLabelTextRes = R.string.nd;
            phoneHintRes = R.string.od;
            titleTextRes = R.string.xF;
            termsCheckBoxTextRes = R.string.b10;
            emailHintRes = R.string.Rc;
            confirmHintRes = R.string.Yc;
        }
        // These defaults are what the views receive when the view model or a given observable is
        // null: false for flags, null for text.
        boolean marketingErrorVisible = false;
        String enteredEmail = null;
        String enteredPromoCode = null;
        String enteredPhoneNumber = null;
        String enteredEmailPassword = null;
        boolean subtitleSeparatorVisible = false;
        String enteredPassword = null;
        boolean phoneErrorVisible = false;
        boolean companiesVisible = false;
        boolean progressVisible = false;
        String marketingError = null;
        boolean signUpEnabled = false;
        boolean phoneEnabled = false;
        String phonePrefix = null;
        boolean companiesEnabled = false;
        String selectedCompanyName = null;
        String passwordError = null;
        String phoneErrorPlaceholder = null;
        String emailError = null;
        boolean currencyDropDownEnabled = false;
        String phoneError = null;
        String promoCodeError = null;
        boolean termsVisible = false;
        boolean termsAccepted = false;
        String selectedCurrency = null;
        boolean currencyVisible = false;
        // 0x3bfdf covers slot bits 0–4, 6–13 and 15 plus the view-model and full-refresh bits. It
        // leaves out slots 5 and 14, the two included bindings, so a pass triggered only by those
        // reads nothing.
        if ((dirtyFlags & 0x3bfdfL) != 0L) {
            // 0x30002 is slot 1's bit 0x2 plus 0x10000 and 0x20000; every observable below uses a
            // mask of this shape.
            if ((dirtyFlags & 0x30002L) != 0L) {
                // read viewModel.emailError
                ObservableField viewModelEmailError = viewModel != null ? viewModel.getEmailError() : null;
                // Registering under slot 1 makes later changes reach onEmailErrorChanged; a null
                // field clears that slot's registration, so replacing the view model stops
                // observing the old field.
                updateRegistration(1, viewModelEmailError);
                if (viewModelEmailError != null) {
                    emailError = (String) viewModelEmailError.get();
                }
            }
            // These come from plain getters with nothing to register, so they refresh only on a
            // new view model or a full refresh; changes inside the view model do not reach the
            // views by themselves.
            if ((dirtyFlags & 0x30000L) != 0L && viewModel != null) {
                termsAccepted = viewModel.isTermsAccepted();
                enteredEmail = viewModel.getEnteredEmail();
                enteredPromoCode = viewModel.getEnteredPromoCode();
                enteredPhoneNumber = viewModel.getEnteredPhoneNumber();
                enteredEmailPassword = viewModel.getEnteredEmailPassword();
                subtitleSeparatorVisible = viewModel.isSubtitleSeparatorVisible();
                enteredPassword = viewModel.getEnteredPassword();
                termsVisible = viewModel.isTermsVisible();
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                // read viewModel.phonePrefix
                ObservableField viewModelPhonePrefix = viewModel != null ? viewModel.getPhonePrefix() : null;
                updateRegistration(2, viewModelPhonePrefix);
                if (viewModelPhonePrefix != null) {
                    phonePrefix = (String) viewModelPhonePrefix.get();
                }
            }
            // 0x30118 combines slots 3, 4 and 8, which all read from the companies handler, so the
            // handler is fetched once when any of them is dirty.
            if ((dirtyFlags & 0x30118L) != 0L) {
                // read viewModel.selectedCompany
                CompaniesHandler viewModelSelectedCompany = viewModel != null ? viewModel.getCompaniesHandler() : null;
                if ((dirtyFlags & 0x30008L) != 0L) {
                    // Slot 3 decides whether subtitleView and hintView are visible.
                    ObservableBoolean shouldShowCompanies = viewModelSelectedCompany != null ? viewModelSelectedCompany.getCompanySelectionEnabled() : null;
                    updateRegistration(3, shouldShowCompanies);
                    if (shouldShowCompanies != null) {
                        companiesVisible = shouldShowCompanies.get();
                    }
                }
                if ((dirtyFlags & 0x30010L) != 0L) {
                    // Slot 4 supplies the text shown in subtitleView.
                    ObservableField companyName = viewModelSelectedCompany != null ? viewModelSelectedCompany.getSelectedCompany() : null;
                    updateRegistration(4, companyName);
                    if (companyName != null) {
                        selectedCompanyName = (String) companyName.get();
                    }
                }
                if ((dirtyFlags & 0x30100L) != 0L) {
                    // Slot 8 decides only whether subtitleView is enabled.
                    ObservableBoolean hasEntries = viewModelSelectedCompany != null ? viewModelSelectedCompany.getHasMultipleCompanies() : null;
                    updateRegistration(8, hasEntries);
                    if (hasEntries != null) {
                        companiesEnabled = hasEntries.get();
                    }
                }
            }
            // The progress LiveData is observed through slot 6; updates reach this binding only
            // while a lifecycle owner is set.
            if ((dirtyFlags & 0x30040L) != 0L) {
                // read viewModel.progressResource
                LiveData viewModelProgressResource = viewModel != null ? viewModel.getProgress() : null;
                updateLiveDataRegistration(6, viewModelProgressResource);
                // safeUnbox turns a missing LiveData or a null value into false. Example: value
                // true makes progressVisible true and signUpEnabled false, so the bar shows, the
                // button is disabled and rootLayout is hidden; a null value gives the reverse.
                progressVisible = ViewDataBinding.safeUnbox(viewModelProgressResource != null ? (Boolean) viewModelProgressResource.getValue() : null);
                signUpEnabled = ViewDataBinding.safeUnbox(!progressVisible);
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                // read viewModel.passwordError
                LiveData viewModelPasswordError = viewModel != null ? viewModel.getPasswordError() : null;
                // Slot 9 is a LiveData too, registered the same way as progress.
                updateLiveDataRegistration(9, viewModelPasswordError);
                if (viewModelPasswordError != null) {
                    passwordError = (String) viewModelPasswordError.getValue();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                // read viewModel.marketingError
                ObservableField viewModelMarketingError = viewModel != null ? viewModel.getMarketingError() : null;
                updateRegistration(10, viewModelMarketingError);
                if (viewModelMarketingError != null) {
                    marketingError = (String) viewModelMarketingError.get();
                }
                // Example: null or "" hides countryLabel; "x" shows it with that text.
                marketingErrorVisible = !TextUtils.isEmpty(marketingError);
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                // read viewModel.phoneEnabled
                ObservableBoolean viewModelPhoneEnabled = viewModel != null ? viewModel.getPhoneEnabled() : null;
                updateRegistration(11, viewModelPhoneEnabled);
                if (viewModelPhoneEnabled != null) {
                    phoneEnabled = viewModelPhoneEnabled.get();
                }
            }
            // Slot 12 feeds four outputs at once: passwordLayout and promoLayout get the
            // placeholder, and promoLabel gets the text and its visibility.
            if ((dirtyFlags & 0x31000L) != 0L) {
                // read viewModel.phoneNumberError
                ObservableField viewModelPhoneNumberError = viewModel != null ? viewModel.getPhoneNumberError() : null;
                updateRegistration(12, viewModelPhoneNumberError);
                if (viewModelPhoneNumberError != null) {
                    phoneError = (String) viewModelPhoneNumberError.get();
                }
                boolean phoneErrorNull = phoneError == null;
                boolean phoneErrorEmpty = TextUtils.isEmpty(phoneError);
                if ((dirtyFlags & 0x31000L) != 0L) {
                    dirtyFlags |= phoneErrorNull ? 0x80000L : 0x40000L;
                }
                // a blank error marks the layouts as erroneous without repeating the message
                phoneErrorPlaceholder = phoneErrorEmpty ? null : " ";
                // Example: "bad" gives placeholder " " and visible true; null or "" gives null and
                // false, which clears the layouts' error state and hides promoLabel.
                phoneErrorVisible = !phoneErrorEmpty;
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                // read viewModel.promoCodeError
                ObservableField viewModelPromoCodeError = viewModel != null ? viewModel.getPromoCodeError() : null;
                updateRegistration(13, viewModelPromoCodeError);
                if (viewModelPromoCodeError != null) {
                    promoCodeError = (String) viewModelPromoCodeError.get();
                }
            }
            // 0x38081 combines slots 0, 7 and 15 from the currency handler, fetched once for all
            // three.
            if ((dirtyFlags & 0x38081L) != 0L) {
                // read viewModel.selectedCurrency
                CurrencyHandlerManager viewModelSelectedCurrency = viewModel != null ? viewModel.getCurrencyHandler() : null;
                if ((dirtyFlags & 0x30001L) != 0L) {
                    // Slot 0 supplies the text shown in errorView.
                    ObservableField currency = viewModelSelectedCurrency != null ? viewModelSelectedCurrency.getSelectedCurrency() : null;
                    updateRegistration(0, currency);
                    if (currency != null) {
                        selectedCurrency = (String) currency.get();
                    }
                }
                if ((dirtyFlags & 0x30080L) != 0L) {
                    // Slot 7 decides the visibility of errorView and footerView together.
                    ObservableBoolean shouldShowCurrency = viewModelSelectedCurrency != null ? viewModelSelectedCurrency.getCurrencyEnabled() : null;
                    updateRegistration(7, shouldShowCurrency);
                    if (shouldShowCurrency != null) {
                        currencyVisible = shouldShowCurrency.get();
                    }
                }
                if ((dirtyFlags & 0x38000L) != 0L) {
                    // Slot 15 decides whether errorView is enabled.
                    ObservableBoolean dropDownEnabled = viewModelSelectedCurrency != null ? viewModelSelectedCurrency.getHasMultipleCurrencies() : null;
                    updateRegistration(15, dropDownEnabled);
                    if (dropDownEnabled != null) {
                        currencyDropDownEnabled = dropDownEnabled.get();
                    }
                }
            }
        }
        // Full-refresh writes cover the fixed resources, the two-way listeners and the header's
        // label and value. Because the listeners are installed here, they are set once per full
        // refresh and not on each value change.
        if ((dirtyFlags & 0x20000L) != 0L) {
            BindingAdapterKt.setTextRes(this.titleView, titleTextRes, Boolean.TRUE);
            BindingAdapterKt.setTextRes(this.hintView, hintTextRes, null);
            BindingAdapterKt.setHintRes(this.emailLayout, emailHintRes);
            BindingAdapterKt.setHintRes(this.passwordLayout, passwordHintRes);
            BindingAdapterKt.setTextRes(this.signUpButton, signUpButtonTextRes, null);
            BindingAdapterKt.setTextRes(this.footerView, footerTextRes, null);
            BindingAdapterKt.setHintRes(this.confirmLayout, confirmHintRes);
            // The header receives its resources through its own setters and applies them when its
            // bindings execute at the end of this pass.
            this.headerBinding.setLabelRes(headerLabelRes);
            this.headerBinding.setValueRes(headerValueRes);
            BindingAdapterKt.setTextRes(this.termsCheckBox, termsCheckBoxTextRes, Boolean.TRUE);
            // The null argument adds no extra checked-change listener, so only
            // termsCheckedListener reacts to toggles.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, termsCheckedListener);
            // Only the inverse listener is supplied for each edit text; every text change in a
            // field calls it.
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberField, null, null, null, phoneNumberListener);
            TextViewBindingAdapter.setTextWatcher(this.promoCodeField, null, null, null, promoCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.emailPasswordField, null, null, null, emailPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordListener);
            TextViewBindingAdapter.setTextWatcher(this.phonePrefixField, null, null, null, phonePrefixListener);
            BindingAdapterKt.setTextRes(this.phoneLabel, phoneLabelTextRes, null);
            BindingAdapterKt.setHintRes(this.phoneLayout, phoneHintRes);
            BindingAdapterKt.setHintRes(this.promoLayout, promoHintRes);
            BindingAdapterKt.setHintRes(this.termsTextView, termsHintRes);
            BindingAdapterKt.setTextRes(this.nameLayout, null, Boolean.TRUE);
            // Visibility of userNameContainer comes from ContextExtensionsKt.alwaysTrue on the
            // root view's context, and only on a full refresh.
            BindingAdapterKt.setVisible(this.userNameContainer, ContextExtensionsKt.alwaysTrue(getRoot().getContext()));
        }
        // Each write block below uses the same mask as the read that produced its values, so a
        // view is touched only when its source changed.
        if ((dirtyFlags & 0x30100L) != 0L) {
            this.subtitleView.setEnabled(companiesEnabled);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, selectedCompanyName);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            BindingAdapterKt.setVisible(this.subtitleView, companiesVisible);
            BindingAdapterKt.setVisible(this.hintView, companiesVisible);
        }
        // emailLayout shows the slot 1 error; a null value passes straight to setErrorText.
        if ((dirtyFlags & 0x30002L) != 0L) {
            BindingAdapterKt.setErrorText(this.emailLayout, emailError);
        }
        // Phone-error outputs, computed above from slot 12.
        if ((dirtyFlags & 0x31000L) != 0L) {
            BindingAdapterKt.setErrorText(this.passwordLayout, phoneErrorPlaceholder);
            TextViewBindingAdapter.setText(this.promoLabel, phoneError);
            BindingAdapterKt.setVisible(this.promoLabel, phoneErrorVisible);
            BindingAdapterKt.setErrorText(this.promoLayout, phoneErrorPlaceholder);
        }
        // Slot 11 shows or hides passwordLayout and promoLayout together.
        if ((dirtyFlags & 0x30800L) != 0L) {
            BindingAdapterKt.setVisible(this.passwordLayout, phoneEnabled);
            BindingAdapterKt.setVisible(this.promoLayout, phoneEnabled);
        }
        // The button's enabled state and rootLayout's visibility follow signUpEnabled, and the bar
        // follows progressVisible.
        if ((dirtyFlags & 0x30040L) != 0L) {
            this.signUpButton.setEnabled(signUpEnabled);
            BindingAdapterKt.setVisible(this.progressBar, progressVisible);
            BindingAdapterKt.setVisible(this.rootLayout, signUpEnabled);
        }
        // errorView takes its enabled state from slot 15, its text from slot 0 and its visibility
        // from slot 7.
        if ((dirtyFlags & 0x38000L) != 0L) {
            this.errorView.setEnabled(currencyDropDownEnabled);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            TextViewBindingAdapter.setText(this.errorView, selectedCurrency);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            BindingAdapterKt.setVisible(this.errorView, currencyVisible);
            BindingAdapterKt.setVisible(this.footerView, currencyVisible);
        }
        // Plain-getter values are written into the views. When a field's text differs from the
        // value, setText fires that field's watcher, which writes the same value back through the
        // matching setter.
        if ((dirtyFlags & 0x30000L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsAccepted);
            BindingAdapterKt.setVisible(this.termsCheckBox, termsVisible);
            TextViewBindingAdapter.setText(this.phoneNumberField, enteredPhoneNumber);
            TextViewBindingAdapter.setText(this.promoCodeField, enteredPromoCode);
            TextViewBindingAdapter.setText(this.emailField, enteredEmail);
            TextViewBindingAdapter.setText(this.emailPasswordField, enteredEmailPassword);
            TextViewBindingAdapter.setText(this.passwordField, enteredPassword);
            BindingAdapterKt.setVisible(this.divider, subtitleSeparatorVisible);
        }
        // countryLabel shows the slot 10 text and is visible only when that text is non-empty.
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.countryLabel, marketingError);
            BindingAdapterKt.setVisible(this.countryLabel, marketingErrorVisible);
        }
        // The prefix field is refreshed from slot 2, including right after phonePrefixListener
        // writes into the same field.
        if ((dirtyFlags & 0x30004L) != 0L) {
            TextViewBindingAdapter.setText(this.phonePrefixField, phonePrefix);
        }
        // phoneLayout shows the slot 9 LiveData error.
        if ((dirtyFlags & 0x30200L) != 0L) {
            BindingAdapterKt.setErrorText(this.phoneLayout, passwordError);
        }
        // termsTextView shows the slot 13 error.
        if ((dirtyFlags & 0x32000L) != 0L) {
            BindingAdapterKt.setErrorText(this.termsTextView, promoCodeError);
        }
        // The included bindings run their own pending work after this one's views are written.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
        ViewDataBinding.executeBindingsOn(this.socialButtonsBinding);
    }
    /**
     * Replaces the flags rather than ORing them; 0x20000 alone is enough because every read and
     * write mask contains it. Both includes are invalidated as well, and requestRebind schedules
     * the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x20000L;
        }
        this.headerBinding.invalidateAll();
        this.socialButtonsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or either include has pending bits, since executeBindings also runs
     * the includes' work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (this.dirtyFlags != 0) {
                    return true;
                }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.socialButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner lets LiveData observed inside the header and social-buttons bindings
     * deliver updates too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.socialButtonsBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and each
     * handler sets bit 1 << slot. Returning true makes the base class schedule a rebind; an
     * unknown slot returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedCurrencyChanged((ObservableField) object, fieldId);
            case 1 :
                return onEmailErrorChanged((ObservableField) object, fieldId);
            case 2 :
                return onPhonePrefixChanged((ObservableField) object, fieldId);
            case 3 :
                return onCompanySelectionChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onSelectedCompanyChanged((ObservableField) object, fieldId);
            case 5 :
                return onHeaderChanged((UnauthorizedUserHeaderBinding) object, fieldId);
            case 6 :
                return onProgressChanged((ProgressLiveData) object, fieldId);
            case 7 :
                return onCurrencyEnabledChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onHasMultipleCompaniesChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onPasswordErrorChanged((CosmosLiveData) object, fieldId);
            case 10 :
                return onMarketingErrorChanged((ObservableField) object, fieldId);
            case 11 :
                return onPhoneEnabledChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onPhoneErrorChanged((ObservableField) object, fieldId);
            case 13 :
                return onPromoCodeErrorChanged((ObservableField) object, fieldId);
            case 14 :
                return onSocialButtonsChanged((SocialButtonsBinding) object, fieldId);
            case 15 :
                return onHasMultipleCurrenciesChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR._all), which ObservableField.set sends; any
     * other field id returns false. Slot 0 maps to bit 0x1, and every handler below follows the
     * same pattern.
     */
    private boolean onSelectedCurrencyChanged(ObservableField selectedCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorChanged(ObservableField emailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; also reached from phonePrefixListener's own write.
     */
    private boolean onPhonePrefixChanged(ObservableField phonePrefix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCompanySelectionChanged(ObservableBoolean shouldShowCompanies, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedCompanyChanged(ObservableField selectedCompanyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, for the included header binding.
     */
    private boolean onHeaderChanged(UnauthorizedUserHeaderBinding header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; LiveData updates arrive here with the BR._all id.
     */
    private boolean onProgressChanged(ProgressLiveData progressResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCurrencyEnabledChanged(ObservableBoolean shouldShowCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasMultipleCompaniesChanged(ObservableBoolean hasEntries, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200, for the password-error LiveData.
     */
    private boolean onPasswordErrorChanged(CosmosLiveData passwordError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onMarketingErrorChanged(ObservableField marketingError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneEnabledChanged(ObservableBoolean phoneEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000, which drives all four phone-error outputs.
     */
    private boolean onPhoneErrorChanged(ObservableField phoneNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPromoCodeErrorChanged(ObservableField promoCodeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000, for the included social-buttons binding.
     */
    private boolean onSocialButtonsChanged(SocialButtonsBinding socialButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000, which controls whether errorView is enabled.
     */
    private boolean onHasMultipleCurrenciesChanged(ObservableBoolean currencyDropDownEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before setting bit 0x10000, so the next pass reads from it.
     * notifyPropertyChanged tells observers of this binding that viewModel changed, and
     * requestRebind schedules the pass. A null model is accepted, and every read then falls back
     * to its default.
     */
    @Override
    public void setViewModel(RegistrationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Only BR.viewModel is accepted, and the cast throws ClassCastException if the object is not a
     * RegistrationViewModel. Any other id leaves state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
