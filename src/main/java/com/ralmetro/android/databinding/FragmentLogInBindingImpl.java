/*
 * Binds the login screen's views to a LogInViewModel. It maps 52 view slots from the inflated
 * layout and keeps one long of dirty bits. On each binding pass it reads only the view-model
 * observables whose bits are set, then pushes their values into views and into eight included
 * layout bindings. Bits 0 to 25 belong to the observable slots that onFieldChange dispatches on,
 * setLogInViewModel sets bit 0x8000000, and invalidateAll sets bit 0x10000000, which drives
 * one-time setup such as listeners and fixed strings. Setters and change handlers only mark bits
 * and request a rebind; executeBindings later snapshots and clears the bits under the object's
 * lock and does the work, while two inverse listeners carry text and checkbox edits back and a
 * forgot-button click reaches handleClick.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.controller.DesignConfigViewState;
import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ContextExtensionsKt;

/**
 * Implements the callback listener interface so that the OnClickListener built with id 1 can send
 * clicks back into handleClick on this object.
 */
public class FragmentLogInBindingImpl extends FragmentLogInBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which slots of the view array are filled by included layouts; its size of
     * 52 matches the slot count passed to mapBindings in the public constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 33 to 51, so mapBindings can find these views by id rather than by
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // Slot 1 is a container holding two includes whose bindings land in slots 31 and 32; each
        // setIncludes call lists the parent slot, the include names, the child slots and the
        // layout resources in matching order.
        sIncludes.setIncludes(
            1, new String[] {"button_component", "social_buttons_container"},
            new int[] {31, 32},
            new int[] {com.ralmetro.android.R.layout.button_component, com.ralmetro.android.R.layout.social_buttons_container});
        // Slots 4 to 9 each host one include placed in slots 25 to 30; the password and SMS
        // layouts appear twice, so slots 26 and 29 hold separate password bindings and slots 27
        // and 30 separate SMS bindings.
        sIncludes.setIncludes(4, new String[]{"layout_email_input_layout_new"}, new int[]{25}, new int[]{com.ralmetro.android.R.layout.layout_email_input_layout_new});
        sIncludes.setIncludes(5, new String[]{"layout_password_input_layout_new"}, new int[]{26}, new int[]{com.ralmetro.android.R.layout.layout_password_input_layout_new});
        sIncludes.setIncludes(6, new String[]{"layout_sms_input_layout_new"}, new int[]{27}, new int[]{com.ralmetro.android.R.layout.layout_sms_input_layout_new});
        sIncludes.setIncludes(7, new String[]{"layout_phone_number_input_layout_new"}, new int[]{28}, new int[]{com.ralmetro.android.R.layout.layout_phone_number_input_layout_new});
        sIncludes.setIncludes(8, new String[]{"layout_password_input_layout_new"}, new int[]{29}, new int[]{com.ralmetro.android.R.layout.layout_password_input_layout_new});
        sIncludes.setIncludes(9, new String[]{"layout_sms_input_layout_new"}, new int[]{30}, new int[]{com.ralmetro.android.R.layout.layout_sms_input_layout_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.scroll_view, 33);
        sViewsWithIds.put(com.ralmetro.android.R.id.divider_view, 34);
        sViewsWithIds.put(com.ralmetro.android.R.id.background_image, 35);
        sViewsWithIds.put(com.ralmetro.android.R.id.logo_image, 36);
        sViewsWithIds.put(com.ralmetro.android.R.id.header_image, 37);
        sViewsWithIds.put(com.ralmetro.android.R.id.form_container, 38);
        sViewsWithIds.put(com.ralmetro.android.R.id.tab_layout, 39);
        sViewsWithIds.put(com.ralmetro.android.R.id.frame_first, 40);
        sViewsWithIds.put(com.ralmetro.android.R.id.frame_second, 41);
        sViewsWithIds.put(com.ralmetro.android.R.id.frame_third, 42);
        sViewsWithIds.put(com.ralmetro.android.R.id.frame_fourth, 43);
        sViewsWithIds.put(com.ralmetro.android.R.id.frame_fifth, 44);
        sViewsWithIds.put(com.ralmetro.android.R.id.frame_sixth, 45);
        sViewsWithIds.put(com.ralmetro.android.R.id.bottom_container, 46);
        sViewsWithIds.put(com.ralmetro.android.R.id.links_layout, 47);
        sViewsWithIds.put(com.ralmetro.android.R.id.row_layout, 48);
        sViewsWithIds.put(com.ralmetro.android.R.id.label_text, 49);
        sViewsWithIds.put(com.ralmetro.android.R.id.progress_overlay, 50);
        sViewsWithIds.put(com.ralmetro.android.R.id.progress_bar, 51);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container in slot 1 that hosts the button and social includes; in this class it is only used
     * to clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs from the text watcher installed in the setup pass: reads the auto-complete
            // field's current text as a String and hands it to setBrokerInput, so edits flow from
            // view to view model.
            String text = TextViewBindingAdapter.getTextString(autoCompleteTextView);
            LogInViewModel viewModel = logInViewModel;
            // With no view model the edit is dropped; the text stays only in the view, and the
            // pass run when a view model is set overwrites it with getBrokerInput.
            if (viewModel != null) {
                viewModel.setBrokerInput(text);
            }
        }
    };
    /**
     * Counterpart of the text listener for the check box stored in the emailInput field: installed
     * in the setup pass, it pushes the checked state into setIgnoreMaintenance.
     */
    private InverseBindingListener rememberCheckBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = emailInput.isChecked();
            LogInViewModel viewModel = logInViewModel;
            if (viewModel != null) {
                viewModel.setIgnoreMaintenance(checked);
            }
        }
    };
    // every flag set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root view and fills a 52-slot array using binding
     * tags, the include table and the id table, and the private constructor then unpacks that
     * array.
     */
    public FragmentLogInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 26 as the number of observable slots, matching localFieldId 0 to 25 in onFieldChange,
     * and casts each array slot to the view type its parent field expects; slot numbers here must
     * stay in step with the static tables and the layout.
     */
    private FragmentLogInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] bindings) {
        super(bindingComponent, root0, 26
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.view.View) bindings[34]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding) bindings[25]
            , (com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding) bindings[26]
            , (com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBinding) bindings[28]
            , (com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding) bindings[29]
            , (com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding) bindings[30]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.Button) bindings[13]
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[51]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (android.view.View) bindings[50]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ScrollView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (com.ralmetro.android.databinding.SocialButtonsContainerBinding) bindings[32]
            , (com.google.android.material.tabs.TabLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            );
        // Once a tagged view has been mapped, its binding tag is cleared.
        this.socialLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleText.setTag(null);
        this.autoCompleteTextView.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.loginButton.setTag(null);
        this.emailInput.setTag(null);
        // Included bindings are registered as children instead of having a tag cleared, so this
        // binding can pass invalidation, lifecycle and execution on to them.
        setContainedBinding(this.emailInputLayout);
        setContainedBinding(this.passwordInputLayout);
        setContainedBinding(this.smsInputLayout);
        this.phoneContainer.setTag(null);
        setContainedBinding(this.phoneNumberInputLayout);
        setContainedBinding(this.passwordInputLayoutAlt);
        setContainedBinding(this.smsInputLayoutAlt);
        this.forgotButton.setTag(null);
        setContainedBinding(this.buttonComponent);
        // These two container slots are declared in this class instead of being handed to the
        // parent constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.errorText.setTag(null);
        this.socialButtonsLayout.setTag(null);
        this.tabContent.setTag(null);
        this.footerLayout.setTag(null);
        this.contentGroup.setTag(null);
        this.hintText.setTag(null);
        this.extraText.setTag(null);
        this.linkText.setTag(null);
        setContainedBinding(this.socialButtons);
        this.inputLayout.setTag(null);
        this.captionText.setTag(null);
        this.counterText.setTag(null);
        this.helperText.setTag(null);
        // Marks the root view so this binding can be looked up from it.
        setRootTag(root0);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Comes after mCallback1 is assigned, so the setup pass that installs it on the forgot
        // button sees the field set.
        invalidateAll();
    }

    /**
     * Assigns the setup bit 0x10000000 instead of OR-ing it in, replacing any bits already
     * pending, including the all-ones starting value. Every read and write mask in executeBindings
     * contains this bit, so the next pass refreshes every view, and each included binding is
     * invalidated before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        emailInputLayout.invalidateAll();
        passwordInputLayout.invalidateAll();
        smsInputLayout.invalidateAll();
        phoneNumberInputLayout.invalidateAll();
        passwordInputLayoutAlt.invalidateAll();
        smsInputLayoutAlt.invalidateAll();
        buttonComponent.invalidateAll();
        socialButtons.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or any of the eight included bindings has pending
     * work; only the read of its own flags happens under the lock, and the child checks run
     * outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailInputLayout.hasPendingBindings()) {
            return true;
        }
        if (passwordInputLayout.hasPendingBindings()) {
            return true;
        }
        if (smsInputLayout.hasPendingBindings()) {
            return true;
        }
        if (phoneNumberInputLayout.hasPendingBindings()) {
            return true;
        }
        if (passwordInputLayoutAlt.hasPendingBindings()) {
            return true;
        }
        if (smsInputLayoutAlt.hasPendingBindings()) {
            return true;
        }
        if (buttonComponent.hasPendingBindings()) {
            return true;
        }
        if (socialButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its setter and returns false for ids this layout does not
     * declare, so the caller knows the value was not taken; a value of the wrong type fails at the
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids are compared in turn; the first match wins, and any other id leaves variableSet
        // false.
        if (BR.standaloneViewModel == variableId) {
            setStandaloneViewModel((com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel) variable);
        }
        else if (BR.logInViewModel == variableId) {
            setLogInViewModel((ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and requests no rebind, and no expression in
     * executeBindings reads this field.
     */
    @Override
    public void setStandaloneViewModel(com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel StandaloneViewModel) {
        this.standaloneViewModel = StandaloneViewModel;
    }
    /**
     * Sets bit 0x8000000, which is part of every read mask, so the next pass re-reads every
     * observable from the new object and moves each registration slot to it. With a null view
     * model the locals keep their defaults: text becomes null and visibility false, except
     * socialLayout, whose value is negated and so becomes visible.
     */
    @Override
    public void setLogInViewModel(ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel LogInViewModel) {
        this.logInViewModel = LogInViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        // Tells observers of this binding that the logInViewModel property changed, then schedules
        // the pass.
        notifyPropertyChanged(BR.logInViewModel);
        super.requestRebind();
    }

    /**
     * LiveData slots are observed against this owner, so it must be set for LiveData changes to
     * reach onFieldChange; it is handed to every included binding so their LiveData is observed
     * too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emailInputLayout.setLifecycleOwner(lifecycleOwner);
        passwordInputLayout.setLifecycleOwner(lifecycleOwner);
        smsInputLayout.setLifecycleOwner(lifecycleOwner);
        phoneNumberInputLayout.setLifecycleOwner(lifecycleOwner);
        passwordInputLayoutAlt.setLifecycleOwner(lifecycleOwner);
        smsInputLayoutAlt.setLifecycleOwner(lifecycleOwner);
        buttonComponent.setLifecycleOwner(lifecycleOwner);
        socialButtons.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when the object registered in slot localFieldId reports a change. Each case casts to
     * the type registered in that slot and sets one bit, 1L shifted left by the slot number, so
     * slot 12 sets 0x1000 and slot 25 sets 0x2000000. A true result asks the base class to
     * schedule a rebind, and slots outside 0 to 25 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservableBooleanZero((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // These casts hold only while the slot numbers passed to
                // updateLiveDataRegistration and updateRegistration in executeBindings match the
                // cases here.
                return onChangeLiveDataTwo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                // Slots 2, 7 to 11, 21 and 23 hold included bindings rather than view-model
                // observables; their bits are set but left out of every mask in executeBindings,
                // so on their own they lead only to the child passes at the end.
                return onChangePasswordInputBindingTwo((com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding) object, fieldId);
            case 3 :
                return onChangeLiveDataThree((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObservableBooleanFour((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLiveDataFive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeLiveDataSix((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeButtonComponentBinding((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
            case 8 :
                return onChangeEmailInputBinding((com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding) object, fieldId);
            case 9 :
                return onChangeSmsInputBindingNine((com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding) object, fieldId);
            case 10 :
                return onChangeSmsInputBindingTen((com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding) object, fieldId);
            case 11 :
                return onChangePhoneInputBinding((com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBinding) object, fieldId);
            case 12 :
                return onChangeLiveDataTwelve((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeLiveDataThirteen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeLiveDataFourteen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeLiveDataFifteen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeLiveDataSixteen((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeObservableFieldSeventeen((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeLiveDataEighteen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeLiveDataNineteen((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeLiveDataTwenty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeSocialButtonsBinding((com.ralmetro.android.databinding.SocialButtonsContainerBinding) object, fieldId);
            case 22 :
                return onChangeCosmosLiveDataTwentyTwo((ua.ralnorex.cosmos.core.livedata.CosmosLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangePasswordInputBindingTwentyThree((com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding) object, fieldId);
            case 24 :
                return onChangeLiveDataTwentyFour((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 25 :
                return onChangeLiveDataTwentyFive((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, marks the bit; a report for any other property id
     * returns false and schedules nothing.
     */
    private boolean onChangeObservableBooleanZero(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler below follows the same rule, with one bit per slot set under the lock that
     * executeBindings and the setters also take.
     */
    private boolean onChangeLiveDataTwo(androidx.lifecycle.LiveData<java.lang.String> LiveDataTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordInputBindingTwo(com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding PasswordInputBindingTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataThree(androidx.lifecycle.LiveData<java.lang.String> LiveDataThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableBooleanFour(androidx.databinding.ObservableBoolean ObservableBooleanFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataFive(androidx.lifecycle.LiveData<java.lang.Boolean> LiveDataFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is the initial mode flag; its bit 0x40 selects the block that shows or hides the
     * login button.
     */
    private boolean onChangeLiveDataSix(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataSix, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonComponentBinding(com.ralmetro.android.databinding.ButtonComponentBinding ButtonComponentBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailInputBinding(com.ralmetro.android.databinding.LayoutEmailInputLayoutNewBinding EmailInputBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsInputBindingNine(com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding SmsInputBindingNine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsInputBindingTen(com.ralmetro.android.databinding.LayoutSmsInputLayoutNewBinding SmsInputBindingTen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneInputBinding(com.ralmetro.android.databinding.LayoutPhoneNumberInputLayoutNewBinding PhoneInputBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the password mode LiveData; its bit 0x1000 updates the four views whose
     * visibility follows password mode.
     */
    private boolean onChangeLiveDataTwelve(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataTwelve, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataThirteen(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataThirteen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataFourteen(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataFourteen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataFifteen(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataFifteen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 carries the password validation error; bit 0x10000 updates the error resource on
     * both password layouts.
     */
    private boolean onChangeLiveDataSixteen(androidx.lifecycle.LiveData<java.lang.Integer> LiveDataSixteen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableFieldSeventeen(androidx.databinding.ObservableField<java.lang.String> ObservableFieldSeventeen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataEighteen(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataEighteen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataNineteen(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataNineteen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveDataTwenty(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataTwenty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSocialButtonsBinding(com.ralmetro.android.databinding.SocialButtonsContainerBinding SocialButtonsBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000, is the loading flag that drives contentGroup's visibility.
     */
    private boolean onChangeCosmosLiveDataTwentyTwo(ua.ralnorex.cosmos.core.livedata.CosmosLiveData<java.lang.Boolean> CosmosLiveDataTwentyTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordInputBindingTwentyThree(com.ralmetro.android.databinding.LayoutPasswordInputLayoutNewBinding PasswordInputBindingTwentyThree, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24, bit 0x1000000, is the remember mode flag.
     */
    private boolean onChangeLiveDataTwentyFour(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveDataTwentyFour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25, bit 0x2000000, is the phone number LiveData and the highest slot, matching the
     * count of 26 passed to the parent constructor.
     */
    private boolean onChangeLiveDataTwentyFive(androidx.lifecycle.MutableLiveData<java.lang.String> LiveDataTwentyFive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots the bits and zeroes them under the lock, so a change that arrives mid-pass sets a
     * fresh bit for the following pass instead of being lost. The view model is read once into a
     * local, so the whole pass uses one object.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LogInViewModel viewModel = logInViewModel;
        // Locals start at null or false, and a skipped block leaves them that way; this causes no
        // harm because each view write below uses the same mask as the read that fills its value.
        ObservableBoolean phoneLayoutVisible = null;
        boolean phoneLayoutVisibleValue = false;
        LiveData<String> version = null;
        String version1 = null;
        ObservableBoolean brokerVisible = null;
        boolean brokerVisibleValue = false;
        LiveData<Boolean> loginEnabled = null;
        boolean loginDisabled = false;
        LiveData<Boolean> initialMode = null;
        boolean initialModeValue = false;
        boolean ignoreMaintenance = false;
        boolean registerHeaderVisible2 = false;
        String brokerInput = null;
        LiveData<Boolean> passwordModeLiveData = null;
        boolean passwordMode = false;
        boolean notPasswordMode = false;
        MutableLiveData<String> phonePasswordData = null;
        MutableLiveData<String> phoneVerificationCodeData = null;
        MutableLiveData<String> passwordInputData = null;
        LiveData<Integer> passwordValidationError = null;
        Integer passwordValidationErrorValue = null;
        ObservableField<String> brokerField = null;
        String brokerFieldValue = null;
        MutableLiveData<String> emailVerificationCodeData = null;
        MutableLiveData<String> emailInputLiveData = null;
        MutableLiveData<String> phoneAreaCode = null;
        LiveData<Boolean> loadingLiveData = null;
        boolean loadingValue = false;
        LiveData<Boolean> rememberModeFlag = null;
        boolean rememberModeValue = false;
        DesignConfigViewState designConfigViewState = null;
        LiveData<String> description = null;
        String descriptionValue = null;
        MutableLiveData<String> phoneNumberLiveData = null;

        // Joins the bits of every view-model slot plus 0x8000000 and 0x10000000; bits 2, 7 to 11,
        // 21 and 23 are absent, so a pass started only by included bindings skips every read.
        if ((dirtyFlags & 0x1b5ff07bL) != 0) {

            // Example: a change in slot 0 leaves 0x1, and 0x1 & 0x18000001 is nonzero, so only
            // this read and the phoneLayout write run. A new view model or the setup bit also
            // enters through the 0x18000000 part.
            if ((dirtyFlags & 0x18000001L) != 0) {
                if (viewModel != null) {
                    phoneLayoutVisible = viewModel.getPhoneLayoutVisible();
                }
                // Re-registers slot 0 on the object just fetched, so when the observable is
                // replaced, or is null because there is no view model, the listener moves with it.
                updateRegistration(0, phoneLayoutVisible);
                if (phoneLayoutVisible != null) {
                    phoneLayoutVisibleValue = phoneLayoutVisible.get();
                }
            }
            // The version string from slot 1 ends up as linkText's text; a null LiveData or value
            // leaves the text null.
            if ((dirtyFlags & 0x18000002L) != 0) {
                if (viewModel != null) {
                    version = viewModel.getVersionLiveData();
                }
                updateLiveDataRegistration(1, version);
                if (version != null) {
                    version1 = version.getValue();
                }
            }
            // Slot 4 holds an ObservableBoolean, so it uses updateRegistration rather than the
            // LiveData variant, and the value stays false when the object is missing.
            if ((dirtyFlags & 0x18000010L) != 0) {
                if (viewModel != null) {
                    brokerVisible = viewModel.getBrokerVisible();
                }
                updateRegistration(4, brokerVisible);
                if (brokerVisible != null) {
                    brokerVisibleValue = brokerVisible.get();
                }
            }
            if ((dirtyFlags & 0x18000020L) != 0) {
                if (viewModel != null) {
                    loginEnabled = viewModel.getLoginEnabled();
                }
                updateLiveDataRegistration(5, loginEnabled);
                // safeUnbox turns a null value into false, so loginDisabled is true when there is
                // no value; the later write negates it again, leaving the button component
                // disabled in that case.
                loginDisabled = !ViewDataBinding.safeUnbox(loginEnabled != null ? loginEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x18000040L) != 0) {
                if (viewModel != null) {
                    initialMode = viewModel.getInitialModeFlag();
                }
                updateLiveDataRegistration(6, initialMode);
                initialModeValue = ViewDataBinding.safeUnbox(initialMode != null ? initialMode.getValue() : null);
            }
            // These three values come from plain getters rather than observables, so they are
            // refreshed only when the view model is replaced or everything is invalidated; a
            // change inside the view model alone does not reach these views.
            if ((dirtyFlags & 0x18000000L) != 0) {
                if (viewModel != null) {
                    ignoreMaintenance = viewModel.isIgnoreMaintenance();
                    registerHeaderVisible2 = viewModel.isRegisterHeaderVisible2();
                    brokerInput = viewModel.getBrokerInput();
                }
                // the layout is shown while the register header is hidden
                registerHeaderVisible2 = !registerHeaderVisible2;
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                if (viewModel != null) {
                    passwordModeLiveData = viewModel.getPasswordModeLiveData();
                }
                updateLiveDataRegistration(12, passwordModeLiveData);
                passwordMode = ViewDataBinding.safeUnbox(passwordModeLiveData != null ? passwordModeLiveData.getValue() : null);
                // Boxing and unboxing a primitive here yields plain !passwordMode; the two values
                // drive paired views, so one view of each pair is shown and the other hidden.
                notPasswordMode = ViewDataBinding.safeUnbox(!passwordMode);
            }
            // In this block and those like it, the LiveData object itself is passed on to an
            // included binding; registering the slot makes a new value set this binding's bit and
            // hand the same object over again.
            if ((dirtyFlags & 0x18002000L) != 0) {
                if (viewModel != null) {
                    phonePasswordData = viewModel.getPhonePasswordLiveData();
                }
                updateLiveDataRegistration(13, phonePasswordData);
                if (phonePasswordData != null) {
                    phonePasswordData.getValue();
                }
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                if (viewModel != null) {
                    phoneVerificationCodeData = viewModel.getPhoneVerificationCodeLiveData();
                }
                updateLiveDataRegistration(14, phoneVerificationCodeData);
                if (phoneVerificationCodeData != null) {
                    phoneVerificationCodeData.getValue();
                }
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                if (viewModel != null) {
                    passwordInputData = viewModel.getPasswordInputLiveData();
                }
                updateLiveDataRegistration(15, passwordInputData);
                if (passwordInputData != null) {
                    passwordInputData.getValue();
                }
            }
            // The error is a nullable Integer, null when the LiveData or its value is missing, and
            // the same value goes to both password layouts.
            if ((dirtyFlags & 0x18010000L) != 0) {
                if (viewModel != null) {
                    passwordValidationError = viewModel.getPasswordValidationError();
                }
                updateLiveDataRegistration(16, passwordValidationError);
                if (passwordValidationError != null) {
                    passwordValidationErrorValue = passwordValidationError.getValue();
                }
            }
            // An ObservableField is registered with updateRegistration, so it is observed without
            // a lifecycle owner.
            if ((dirtyFlags & 0x18020000L) != 0) {
                if (viewModel != null) {
                    brokerField = viewModel.getBrokerField();
                }
                updateRegistration(17, brokerField);
                if (brokerField != null) {
                    brokerFieldValue = brokerField.get();
                }
            }
            // The email code LiveData goes to the first SMS layout and the phone code LiveData to
            // the second, so the two copies of that layout never share data.
            if ((dirtyFlags & 0x18040000L) != 0) {
                if (viewModel != null) {
                    emailVerificationCodeData = viewModel.getEmailVerificationCodeLiveDataValue();
                }
                updateLiveDataRegistration(18, emailVerificationCodeData);
                if (emailVerificationCodeData != null) {
                    emailVerificationCodeData.getValue();
                }
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                if (viewModel != null) {
                    emailInputLiveData = viewModel.getEmailInputLiveData();
                }
                updateLiveDataRegistration(19, emailInputLiveData);
                if (emailInputLiveData != null) {
                    emailInputLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                if (viewModel != null) {
                    phoneAreaCode = viewModel.getPhoneAreaCode();
                }
                updateLiveDataRegistration(20, phoneAreaCode);
                if (phoneAreaCode != null) {
                    phoneAreaCode.getValue();
                }
            }
            // Slot 22 holds the view model's own LiveData subtype; it is registered like any
            // LiveData, and its Boolean follows the same null-to-false rule.
            if ((dirtyFlags & 0x18400000L) != 0) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoadingLiveData();
                }
                updateLiveDataRegistration(22, loadingLiveData);
                loadingValue = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
            }
            // Bit 0x1000000 combined with 0x18000000 gives the mask 0x19000000; the value is read
            // and the slot registered, so a change sets that bit and starts a pass.
            if ((dirtyFlags & 0x19000000L) != 0) {
                if (viewModel != null) {
                    rememberModeFlag = viewModel.getRememberModeFlag();
                }
                updateLiveDataRegistration(24, rememberModeFlag);
                rememberModeValue = ViewDataBinding.safeUnbox(rememberModeFlag != null ? rememberModeFlag.getValue() : null);
            }
            // Only the description LiveData is observed, not the design state that holds it, so a
            // new state object inside the view model is picked up only on a slot 3 change, a new
            // view model or invalidateAll. A null state leaves the title text null.
            if ((dirtyFlags & 0x18000008L) != 0) {
                if (viewModel != null) {
                    designConfigViewState = viewModel.getDesignConfigViewState();
                }
                if (designConfigViewState != null) {
                    description = designConfigViewState.getDescriptionLiveData();
                }
                updateLiveDataRegistration(3, description);
                if (description != null) {
                    descriptionValue = description.getValue();
                }
            }
            // Bit 0x2000000 combined with 0x18000000 gives 0x1a000000; this number LiveData goes
            // to the phone layout next to the area code from slot 20, each under its own bit.
            if ((dirtyFlags & 0x1a000000L) != 0) {
                if (viewModel != null) {
                    phoneNumberLiveData = viewModel.getPhoneNumberLiveData();
                }
                updateLiveDataRegistration(25, phoneNumberLiveData);
                if (phoneNumberLiveData != null) {
                    phoneNumberLiveData.getValue();
                }
            }
        }
        // All writes come after all reads, so every view gets a value from the same snapshot.
        if ((dirtyFlags & 0x18000000L) != 0) {
            BindingAdapterKt.setVisible(this.socialLayout, registerHeaderVisible2);
            TextViewBindingAdapter.setText(this.autoCompleteTextView, brokerInput);
            CompoundButtonBindingAdapter.setChecked(this.emailInput, ignoreMaintenance);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            BindingAdapterKt.setVisible(this.phoneLayout, phoneLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, descriptionValue);
        }
        // Setup bit only: listeners, the click callback and fixed resource strings are applied
        // once per invalidateAll and not on data changes, so a new view model keeps the listeners
        // already installed.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // Installs the watcher that calls emailInputTextAttrChanged; the three nulls mean no
            // before-change, on-change or after-change callbacks are added.
            TextViewBindingAdapter.setTextWatcher(this.autoCompleteTextView, null, null, null, emailInputTextAttrChanged);
            BindingAdapterKt.setTextRes(this.loginButton, R.string.log_in_button, null);
            // Attaches the inverse listener so toggling the box calls setIgnoreMaintenance; no
            // ordinary checked-change listener is passed.
            CompoundButtonBindingAdapter.setListeners(this.emailInput, null, rememberCheckBoxCheckedAttrChanged);
            // mCallback1 sends the forgot button's clicks to handleClick with source id 1.
            ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt.setClickListener(this.forgotButton, mCallback1);
            BindingAdapterKt.setTextRes(this.forgotButton, R.string.forgot_button_text, null);
            // The button component is an included binding, so these calls set its variables, and
            // its own pass at the end applies them.
            this.buttonComponent.setIconRes(R.drawable.button_component_icon);
            this.buttonComponent.setColorAttr(R.color.theme_buttonComponentBackground);
            this.buttonComponent.setVisibilityValue(R.color.theme_buttonComponentTextColor);
            this.buttonComponent.setTextRes(R.string.button_component_text);
            BindingAdapterKt.setTextRes(this.errorText, R.string.error_text, null);
            BindingAdapterKt.setVisible(this.socialButtonsLayout, ContextExtensionsKt.alwaysTrue(getRoot().getContext()));
            BindingAdapterKt.setTextRes(this.hintText, R.string.hint_text, null);
            BindingAdapterKt.setTextRes(this.extraText, null, Boolean.TRUE);
            BindingAdapterKt.setVisible(this.socialButtons.getRoot(), ContextExtensionsKt.alwaysTrue(getRoot().getContext()));
            BindingAdapterKt.setHintRes(this.inputLayout, R.string.input_hint);
            BindingAdapterKt.setTextRes(this.captionText, R.string.caption_text, null);
            BindingAdapterKt.setTextRes(this.counterText, R.string.counter_text, null);
            BindingAdapterKt.setTextRes(this.helperText, R.string.helper_text, null);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            BindingAdapterKt.setVisible(this.emailLayout, passwordMode);
            BindingAdapterKt.setVisible(this.passwordLayout, notPasswordMode);
            BindingAdapterKt.setVisible(this.tabContent, passwordMode);
            BindingAdapterKt.setVisible(this.footerLayout, notPasswordMode);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            // The login button is shown only while the initial mode value is true; a null value
            // hides it through safeUnbox's false.
            BindingAdapterKt.setVisible(this.loginButton, initialModeValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            // Included layouts receive LiveData objects rather than values and observe them on
            // their own; with no view model a null object is passed on.
            this.emailInputLayout.setLiveData(emailInputLiveData);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            this.passwordInputLayout.setErrorTextResId(passwordValidationErrorValue);
            this.passwordInputLayoutAlt.setErrorTextResId(passwordValidationErrorValue);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            this.passwordInputLayout.setPasswordData(passwordInputData);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            this.smsInputLayout.setCodeData(emailVerificationCodeData);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            this.phoneNumberInputLayout.setDialCodeData(phoneAreaCode);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {
            this.phoneNumberInputLayout.setNumberData(phoneNumberLiveData);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            this.passwordInputLayoutAlt.setPasswordData(phonePasswordData);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            this.smsInputLayoutAlt.setCodeData(phoneVerificationCodeData);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            // Double negation restores the enabled value: a true LiveData value leaves the
            // component enabled, while false or null disables it.
            this.buttonComponent.setEnabledFlag(!loginDisabled);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            // contentGroup is shown while loading is true and hidden when the value is false or
            // null.
            BindingAdapterKt.setVisible(this.contentGroup, loadingValue);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            TextViewBindingAdapter.setText(this.linkText, version1);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            // inputLayout gets its text from the broker field and its visibility from the broker
            // flag under two separate bits, so either can change without rewriting the other.
            BindingAdapterKt.setInputText(this.inputLayout, brokerFieldValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            BindingAdapterKt.setVisible(this.inputLayout, brokerVisibleValue);
        }
            // Child passes run at the end of every pass, whatever its bits are, and each included
            // binding then executes its own pending bindings; this is where bits 2, 7 to 11, 21
            // and 23 take effect.
            executeBindingsOn(emailInputLayout);
            executeBindingsOn(passwordInputLayout);
            executeBindingsOn(smsInputLayout);
            executeBindingsOn(phoneNumberInputLayout);
            executeBindingsOn(passwordInputLayoutAlt);
            executeBindingsOn(smsInputLayoutAlt);
            executeBindingsOn(buttonComponent);
            executeBindingsOn(socialButtons);
    }

    /**
     * sourceId is not checked because the forgot button's callback, id 1, is the only one created;
     * a click with no view model does nothing.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel logInViewModel = this.logInViewModel;

        if (logInViewModel != null) {
            logInViewModel.switchPasswordOrSmsMode();
        }
    }
}
