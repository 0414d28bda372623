/*
 * Binds the sign-in screen's views to a LogInViewModel and keeps both sides in step through one
 * mask of dirty bits. Observers for the model's observables and LiveData sit in numbered slots. A
 * change in a slot sets that slot's bit, and executeBindings later reads the bits, fetches only
 * the matching values again and pushes them into the views. Inverse listeners work the other way,
 * copying edited text and checkbox state back into the model. Two included layouts, the header and
 * the social buttons, are child bindings; the lifecycle owner, invalidation and rebind passes are
 * forwarded to them.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.DesignConfigViewState;
import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ContextExtensionsKt;

/**
 * Each observer slot owns one bit: slot 0 (phone-layout flag) sets 0x1, slot 1 (title LiveData)
 * 0x2, slot 2 (password LiveData) 0x4, slot 3 (broker-visible flag) 0x8, slot 4 (broker field)
 * 0x10, slot 5 (email LiveData) 0x20, slot 6 (social buttons) 0x40, slot 7 (header) 0x80 and slot
 * 8 (loading LiveData) 0x100. Bit 0x200 marks a new view model and 0x400 a full invalidation.
 */
public class FragmentSignInBindingImpl extends FragmentSignInBinding {

    /**
     * Records which binding indices hold included layouts; it is filled in the static block and
     * read by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids that have no bound expressions to fixed indices in the bindings array.
     */
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * These views are kept only in this class, not in the base class; the constructor takes them
     * from bindings indices 1, 3, 5 and 0.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText emailEditText;
    @NonNull
    private final TextInputEditText passwordEditText;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Holds the pending-change bits and is guarded by synchronized(this). The change handlers,
     * setViewModel and invalidateAll set bits, and executeBindings swaps the value to zero at its
     * start.
     */
    private long dirtyFlags;

    public FragmentSignInBindingImpl (@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Walks the 23-view hierarchy once and collects the views into an array, found by their
        // tags and by the viewIds map, in the index order the private constructor expects.
        this (bindingComponent, root, ViewDataBinding.mapBindings (bindingComponent, root, 23, FragmentSignInBindingImpl.includedLayouts, FragmentSignInBindingImpl.viewIds));
    }

    private FragmentSignInBindingImpl (@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The 9 is the number of observer slots, 0 to 8, that onFieldChange dispatches. The casts
        // fix which array index each public view comes from.
        super (bindingComponent, root, 9, (LinearLayout) bindings [13], (TextView) bindings [14], (AutoCompleteTextView) bindings [7], (TextInputLayout) bindings [2], (Button) bindings [11], (UnauthorizedUserHeaderBinding) bindings [17], (CheckBox) bindings [16], (CheckBox) bindings [8], (Button) bindings [9], (TextView) bindings [10], (TextInputLayout) bindings [4], (ProgressBar) bindings [22], (Group) bindings [15], (View) bindings [21], (TextView) bindings [12], (TextView) bindings [19], (TextView) bindings [20], (SocialButtonsBinding) bindings [18], (TextInputLayout) bindings [6]);
        // invalidateAll at the end of this constructor overwrites this value and leaves only the
        // 0x400 bit set.
        dirtyFlags = -1L;
        // mapBindings found these views through their tags; once the views are captured, the tags
        // are cleared.
        formLayout.setTag (null);
        titleText.setTag (null);
        loginInput.setTag (null);
        loginLayout.setTag (null);
        submitButton.setTag (null);
        // Registers the included header as a child binding of this one.
        setContainedBinding (headerBinding);
        rememberCheckBox.setTag (null);
        termsCheckBox.setTag (null);
        secondaryButton.setTag (null);
        (scrollView = (ScrollView) bindings [0]).setTag (null);
        (rootLayout = (ConstraintLayout) bindings [1]).setTag (null);
        (emailEditText = (TextInputEditText) bindings [3]).setTag (null);
        (passwordEditText = (TextInputEditText) bindings [5]).setTag (null);
        forgotText.setTag (null);
        passwordLayout.setTag (null);
        groupView.setTag (null);
        signUpText.setTag (null);
        setContainedBinding (socialButtons);
        confirmLayout.setTag (null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag (root);
        // Sets the 0x400 bit and schedules the first full pass; the views show nothing from the
        // model until that pass runs.
        invalidateAll ();
    }

    /**
     * A change to the header binding sets 0x80, but only when the field id is BR._all; any other
     * field id returns false. No value block in executeBindings tests 0x80, because the 0x73f mask
     * leaves out 0x40 and 0x80. The bit therefore only makes hasPendingBindings report work until
     * the next pass.
     */
    private boolean onHeaderChanged (final UnauthorizedUserHeaderBinding observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x80L;}
            return true;
        }
        return false;
    }

    /**
     * Follows the header's pattern with bit 0x40, which no value block tests either.
     */
    private boolean onSocialButtonsChanged (final SocialButtonsBinding observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x40L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the title LiveData taken from the design config state. Its bit 0x2 triggers the
     * 0x602 block, which reads the title again and sets titleText.
     */
    private boolean onStatusChanged (final LiveData < String> observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x2L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered with getPasswordInputLiveData in the 0x604 block, so bit 0x4 makes the
     * next pass read the password again and set passwordEditText.
     */
    private boolean onEmailChanged (final MutableLiveData < String> observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x4L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered with getEmailInputLiveData in the 0x620 block, so bit 0x20 reads the
     * email again and sets emailEditText.
     */
    private boolean onPasswordChanged (final MutableLiveData < String> observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x20L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds the broker-visible flag. Bit 0x8 drives the 0x608 block, which toggles the
     * visibility of confirmLayout.
     */
    private boolean onRememberChanged (final ObservableBoolean observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x8L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the phone-layout flag. Bit 0x1 drives the 0x601 block, which shows or hides
     * formLayout and rememberCheckBox together.
     */
    private boolean onLoadingChanged (final ObservableBoolean observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x1L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered with the loading LiveData, and bit 0x100 reaches only the 0x700 block.
     * Example: the value turns true, 0x100 is set, and the next pass shows groupView and disables
     * secondaryButton. All other blocks are skipped, because their masks do not contain 0x100.
     */
    private boolean onErrorChanged (final CosmosLiveData observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x100L;}
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the broker field. Bit 0x10 drives the 0x610 block, which copies the field's
     * text into the error of confirmLayout.
     */
    private boolean onFieldChanged (final ObservableField < String> observable, final int fieldId) {
        if (fieldId == BR._all) {synchronized (FragmentSignInBindingImpl.this) {dirtyFlags |= 0x10L;}
            return true;
        }
        return false;
    }

    /**
     * The inverse listeners are created once per instance in the initializer below and attached
     * only during a full invalidation. They copy user edits back into the view model, and each one
     * does nothing while viewModel is null.
     */
    private InverseBindingListener loginTextListener;
    private InverseBindingListener rememberCheckListener;
    private InverseBindingListener otherCheckListener;
    private InverseBindingListener emailTextListener;
    private InverseBindingListener passwordTextListener;

    {
        loginTextListener = new InverseBindingListener () {
            @Override
            public void onChange () {
                // Stores the login text through setBrokerInput. No slot observes this value, so
                // the view is refreshed from getBrokerInput only on a pass that has 0x600 bits
                // set.
                final String value = TextViewBindingAdapter.getTextString (loginInput);
                if (viewModel != null) viewModel.setBrokerInput (value);
            }
        };
        rememberCheckListener = new InverseBindingListener () {
            @Override
            public void onChange () {
                final boolean value = rememberCheckBox.isChecked ();
                // The remember box writes through setIgnoreMaintenance; the 0x600 block reads that
                // same property back into the box.
                if (viewModel != null) viewModel.setIgnoreMaintenance (value);
            }
        };
        otherCheckListener = new InverseBindingListener () {
            @Override
            public void onChange () {
                final boolean value = termsCheckBox.isChecked ();
                // The terms box writes through setTermsChecked, which the 0x600 block reads back.
                if (viewModel != null) viewModel.setTermsChecked (value);
            }
        };
        emailTextListener = new InverseBindingListener () {
            @Override
            public void onChange () {
                final String value = TextViewBindingAdapter.getTextString (emailEditText);
                // Writes into the email LiveData that slot 5 observes. An edit therefore sets bit
                // 0x20, and the next pass sets that text back on emailEditText.
                if (viewModel != null) {final MutableLiveData <String> data = viewModel.getEmailInputLiveData ();
                    if (data != null) data.setValue (value);
                }
            }
        };
        passwordTextListener = new InverseBindingListener () {
            @Override
            public void onChange () {
                final String value = TextViewBindingAdapter.getTextString (passwordEditText);
                // Makes the same round trip for the password, through slot 2 and bit 0x4.
                if (viewModel != null) {final MutableLiveData <String> data = viewModel.getPasswordInputLiveData ();
                    if (data != null) data.setValue (value);
                }
            }
        };
    }

    @Override
    protected boolean onFieldChange (final int localFieldId, final Object object, final int fieldId) {
        // Routes a change from slot localFieldId to the handler that sets that slot's bit.
        // Returning true asks for a rebind, and any slot not listed here returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged ((ObservableBoolean) object, fieldId);
            case 1 :
                return onStatusChanged ((LiveData < String>) object, fieldId);
            case 2 :
                return onEmailChanged ((MutableLiveData < String>) object, fieldId);
            case 3 :
                return onRememberChanged ((ObservableBoolean) object, fieldId);
            case 4 :
                return onFieldChanged ((ObservableField < String>) object, fieldId);
            case 5 :
                return onPasswordChanged ((MutableLiveData < String>) object, fieldId);
            case 6 :
                return onSocialButtonsChanged ((SocialButtonsBinding) object, fieldId);
            case 7 :
                return onHeaderChanged ((UnauthorizedUserHeaderBinding) object, fieldId);
            case 8 :
                return onErrorChanged ((CosmosLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner (@Nullable final LifecycleOwner lifecycleOwner) {
        // The child bindings get the same lifecycle owner, so LiveData bound inside the header and
        // the social buttons is observed under the same lifecycle.
        super.setLifecycleOwner (lifecycleOwner);
        headerBinding.setLifecycleOwner (lifecycleOwner);
        socialButtons.setLifecycleOwner (lifecycleOwner);
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            // This assigns the flags instead of OR-ing them. 0x400 alone is enough because every
            // value block's mask contains it, so one full pass refreshes every view and reinstalls
            // the listeners.
            dirtyFlags = 0x400L;
        }
        // The children are invalidated separately; executeBindings rebinds them at its end through
        // executeBindingsOn.
        headerBinding.invalidateAll ();
        socialButtons.invalidateAll ();
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings () {
        // Reports pending work if this binding has dirty bits or if either child binding has
        // pending bindings.
        synchronized (this) {if (dirtyFlags != 0) return true;
        }
        if (headerBinding.hasPendingBindings ()) return true;
        if (socialButtons.hasPendingBindings ()) return true;
        return false;
    }

    @Override
    public boolean setVariable (final int localFieldId, @Nullable final Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false, which tells the
        // caller the variable was not set.
        if (BR.viewModel == localFieldId) {
            setViewModel ((LogInViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel (@Nullable final LogInViewModel viewModel) {
        FragmentSignInBindingImpl.this.viewModel = viewModel;
        synchronized (this) {
            // 0x200 is part of every value mask (0x6xx and 0x700). A new model therefore makes the
            // next pass read all values again and point each slot at the new model's observables.
            dirtyFlags |= 0x200L;
        }
        // Lets observers of this binding see the new view model, then schedules a pass.
        notifyPropertyChanged (BR.viewModel);
        super.requestRebind ();
    }

    @Override
    protected void executeBindings () {
        // Copies and clears the bits under the lock, so changes that arrive during this pass set
        // new bits and get a pass of their own.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = FragmentSignInBindingImpl.this.dirtyFlags;
            FragmentSignInBindingImpl.this.dirtyFlags = 0;
        }
        final LogInViewModel viewModel = FragmentSignInBindingImpl.this.viewModel;
        int submitTextResId = 0, termsTextResId = 0, labelResId = 0, forgotTextResId = 0, passwordHintResId = 0, headerValueResId = 0, confirmHintResId = 0;
        // The string resources never change, so they are pushed only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {submitTextResId = R.string.sign_in_submit;
            labelResId = R.string.sign_in_label;
            termsTextResId = R.string.sign_in_terms;
            forgotTextResId = R.string.sign_in_forgot;
            passwordHintResId = R.string.sign_in_password_hint;
            headerValueResId = R.string.sign_in_header_value;
            confirmHintResId = R.string.sign_in_confirm_hint;
        }
        // These defaults remain when viewModel, or the observable for a value, is null: false for
        // the flags and null for the strings.
        boolean optionsVisible = false, rememberChecked = false, termsChecked = false, termsVisible = false, headerVisible = false, confirmVisible = false, secondaryEnabled = false;
        String email = null, password = null, confirmError = null, login = null, title = null;
        Integer loginHintRes = null;
        int groupVisibility = 0;
        // 0x73f is the union of every bit that has a value block; it leaves out 0x40 and 0x80.
        if ((dirtyFlags & 0x73fL) != 0) {
            // Each updateRegistration or updateLiveDataRegistration call points its slot at the
            // current object, so later changes to that object set the slot's bit. With a null
            // model, the slot is given null.
            if ((dirtyFlags & 0x601L) != 0) {final ObservableBoolean optionsFlag = (viewModel != null) ? viewModel.getPhoneLayoutVisible () : null;
                updateRegistration (0, optionsFlag);
                if (optionsFlag != null) optionsVisible = optionsFlag.get ();
            }
            // These values come from plain getters and are not observed. They refresh only on a
            // new model or a full invalidation, and they keep their false or null defaults when
            // viewModel is null.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                loginHintRes = viewModel.getLoginHintRes ();
                termsVisible = viewModel.isRiskWarningAllowed ();
                rememberChecked = viewModel.isIgnoreMaintenance ();
                termsChecked = viewModel.isTermsChecked ();
                headerVisible = viewModel.isRegisterHeaderVisible2 ();
                login = viewModel.getBrokerInput ();
            }
            if ((dirtyFlags & 0x604L) != 0) {final LiveData < String> passwordFlow = (viewModel != null) ? viewModel.getPasswordInputLiveData () : null;
                updateLiveDataRegistration (2, passwordFlow);
                if (passwordFlow != null) password = passwordFlow.getValue ();
            }
            if ((dirtyFlags & 0x608L) != 0) {final ObservableBoolean confirmFlag = (viewModel != null) ? viewModel.getBrokerVisible () : null;
                updateRegistration (3, confirmFlag);
                if (confirmFlag != null) confirmVisible = confirmFlag.get ();
            }
            if ((dirtyFlags & 0x610L) != 0) {final ObservableField < String> errorField = (viewModel != null) ? viewModel.getBrokerField () : null;
                updateRegistration (4, errorField);
                if (errorField != null) confirmError = errorField.get ();
            }
            if ((dirtyFlags & 0x620L) != 0) {final LiveData < String> emailFlow = (viewModel != null) ? viewModel.getEmailInputLiveData () : null;
                updateLiveDataRegistration (5, emailFlow);
                if (emailFlow != null) email = emailFlow.getValue ();
            }
            if ((dirtyFlags & 0x700L) != 0) {final LiveData loadingFlow = (viewModel != null) ? viewModel.getLoadingLiveData () : null;
                updateLiveDataRegistration (8, loadingFlow);
                // safeUnbox turns a null value into false, so loading counts as false until the
                // LiveData holds a value.
                final boolean loading = ViewDataBinding.safeUnbox (loadingFlow != null ? (Boolean) loadingFlow.getValue () : null);
                dirtyFlags |= loading ? 0x1000L : 0x800L;
                // the progress group is shown and the secondary button disabled while loading
                groupVisibility = loading ? View.VISIBLE : View.GONE;
                secondaryEnabled = ViewDataBinding.safeUnbox (!loading);
            }
            if ((dirtyFlags & 0x602L) != 0) {final DesignConfigViewState configViewState = (viewModel != null) ? viewModel.getDesignConfigViewState () : null;
                // The title is reached in two steps: first the design config state, then its
                // description LiveData. If either one is null, the title stays null.
                final LiveData < String> titleFlow = (configViewState != null) ? configViewState.getDescriptionLiveData () : null;
                updateLiveDataRegistration (1, titleFlow);
                if (titleFlow != null) title = titleFlow.getValue ();
            }
        }
        // Views are written only for the blocks whose bits are set, using the values computed
        // above.
        if ((dirtyFlags & 0x601L) != 0) {BindingAdapterKt.setVisible (formLayout, optionsVisible);
            BindingAdapterKt.setVisible (rememberCheckBox, optionsVisible);}
        if ((dirtyFlags & 0x602L) != 0) TextViewBindingAdapter.setText (titleText, title);
        if ((dirtyFlags & 0x600L) != 0) {TextViewBindingAdapter.setText (loginInput, login);
            BindingAdapterKt.setHintRes (loginLayout, loginHintRes);
            headerBinding.setVisible (headerVisible);
            CompoundButtonBindingAdapter.setChecked (rememberCheckBox, rememberChecked);
            CompoundButtonBindingAdapter.setChecked (termsCheckBox, termsChecked);
            BindingAdapterKt.setVisible (termsCheckBox, termsVisible);}
        // Text watchers and checked listeners are installed only on a full invalidation, and the
        // same listener objects are reused each time.
        if ((dirtyFlags & 0x400L) != 0) {TextViewBindingAdapter.setTextWatcher (loginInput, null, null, null, loginTextListener);
            BindingAdapterKt.setTextRes (submitButton, submitTextResId, null);
            headerBinding.setValueRes (headerValueResId);
            headerBinding.setLabelRes (labelResId);
            CompoundButtonBindingAdapter.setListeners (rememberCheckBox, null, rememberCheckListener);
            CompoundButtonBindingAdapter.setListeners (termsCheckBox, null, otherCheckListener);
            BindingAdapterKt.setTextRes (termsCheckBox, termsTextResId, null);
            // secondaryButton reuses labelResId, the same string the header label gets.
            BindingAdapterKt.setTextRes (secondaryButton, labelResId, null);
            TextViewBindingAdapter.setTextWatcher (emailEditText, null, null, null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher (passwordEditText, null, null, null, passwordTextListener);
            // The visibility of forgotText and of the social buttons' root comes from a context
            // helper that is evaluated only on a full pass.
            BindingAdapterKt.setVisible (forgotText, ContextExtensionsKt.alwaysTrue (getRoot ().getContext ()));
            BindingAdapterKt.setTextRes (forgotText, forgotTextResId, null);
            BindingAdapterKt.setHintRes (passwordLayout, passwordHintResId);
            BindingAdapterKt.setTextRes (signUpText, null, Boolean.TRUE);
            BindingAdapterKt.setVisible (socialButtons.getRoot (), ContextExtensionsKt.alwaysTrue (getRoot ().getContext ()));
            BindingAdapterKt.setHintRes (confirmLayout, confirmHintResId);}
        // Applies the loading state computed in the 0x700 block.
        if ((dirtyFlags & 0x700L) != 0) {secondaryButton.setEnabled (secondaryEnabled);
            groupView.setVisibility (groupVisibility);}
        if ((dirtyFlags & 0x620L) != 0) TextViewBindingAdapter.setText (emailEditText, email);
        if ((dirtyFlags & 0x604L) != 0) TextViewBindingAdapter.setText (passwordEditText, password);
        if ((dirtyFlags & 0x610L) != 0) BindingAdapterKt.setError (confirmLayout, confirmError);
        if ((dirtyFlags & 0x608L) != 0) BindingAdapterKt.setVisible (confirmLayout, confirmVisible);
        // The children run their pending bindings after this binding's own views. Values set on
        // the header above therefore show in this same pass.
        ViewDataBinding.executeBindingsOn (headerBinding);
        ViewDataBinding.executeBindingsOn (socialButtons);
    }

    static {
        // Index 1, the root ConstraintLayout, contains the header and social-buttons includes at
        // bindings indices 17 and 18.
        includedLayouts = new ViewDataBinding.IncludedLayouts (23);
        includedLayouts.setIncludes (1, new String[] {"unauthorized_user_header", "social_buttons"}, new int[] {17, 18}, new int[] {R.layout.unauthorized_user_header, R.layout.social_buttons});
        viewIds = new SparseIntArray ();
        // Views that have ids but no bound expressions get the last indices, 19 to 22, so the
        // constructor can reach them.
        viewIds.put (R.id.sign_in_first_label, 19);
        viewIds.put (R.id.sign_in_second_label, 20);
        viewIds.put (R.id.sign_in_overlay, 21);
        viewIds.put (R.id.sign_in_progress, 22);
    }

}
