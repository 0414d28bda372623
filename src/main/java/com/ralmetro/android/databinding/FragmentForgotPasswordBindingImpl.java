/*
 * Binds a RecoverPasswordViewModel to the forgot-password layout in both directions.
 * executeBindings pushes the email text, the email error and the loading flag into the views,
 * while emailTextChangedListener writes edits of the email field back into the model's email
 * LiveData. Local fields 1 to 3 observe the model's loading ObservableBoolean, error LiveData and
 * email LiveData. Local field 0 stands for the included header, which is invalidated, checked and
 * given the lifecycle owner together with this binding. Each change sets a bit in mDirtyFlags, and
 * executeBindings uses masks over those bits to choose which views to rewrite.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 to 6 are tagged views, 7 receives the
        // unauthorized_user_header include, and 8 and 9 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"unauthorized_user_header"}, new int[] {7}, new int[] {R.layout.vi});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uq, 8);
        sViewsWithIds.put(R.id.lq, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText emailEditText;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailTextChangedListener = new InverseBindingListener() {
        // Reads the edit text as a string and sets it on the model's email LiveData. When the
        // model or its LiveData is null, the edit is dropped without error. Setting the value
        // wakes onChangeViewModelEmail, which schedules a rebind that pushes the same text back
        // through TextViewBindingAdapter.setText.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.email
            String email = TextViewBindingAdapter.getTextString(emailEditText);
            // viewModel != null
            boolean viewModelNotNull = false;
            // viewModel
            RecoverPasswordViewModel viewModel = mViewModel;
            // viewModel.getEmail()
            MutableLiveData<String> viewModelEmail = null;
            // viewModel.getEmail() != null
            boolean viewModelEmailNotNull = false;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                viewModelEmail = viewModel.getEmail();

                viewModelEmailNotNull = (viewModelEmail) != (null);
                if (viewModelEmailNotNull) {

                    viewModelEmail.setValue(email);
                }
            }
        }
    };

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed: the header at 0, the loading flag at 1, the email error
        // at 2 and the email at 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[3]
            , (UnauthorizedUserHeaderBinding) bindings[7]
            , (ProgressBar) bindings[9]
            , (Group) bindings[6]
            , (View) bindings[8]
            , (TextView) bindings[5]
            , (Button) bindings[4]
            );
        this.emailLayout.setTag(null);
        this.titleText.setTag(null);
        // Marks the header as contained, so its rebind requests pass through this binding.
        setContainedBinding(this.headerBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailEditText = (TextInputEditText) bindings[2];
        this.emailEditText.setTag(null);
        this.formGroup.setTag(null);
        this.errorText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit 0x20, but every mask in executeBindings (0x3e, 0x32,
                // 0x34, 0x38) contains it. A refresh therefore re-reads all model values and also
                // installs the text watcher and the fixed texts.
                mDirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecoverPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecoverPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x32, 0x34 and 0x38 masks. A new model therefore re-reads
            // loading, error and email and moves the observers to its objects, but leaves the
            // fixed texts alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. Each handler sets its
        // bit only on a BR._all change and otherwise returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((UnauthorizedUserHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsButtonEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAuthEmailFieldError((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(UnauthorizedUserHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthEmailFieldError(MutableLiveData<String> ViewModelAuthEmailFieldError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsButtonEnabled(ObservableBoolean ViewModelIsButtonEnabled, int fieldId) {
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
        boolean viewModelIsButtonEnabledGet = false;
        int headerValueRes = 0;
        int formGroupVisibility = 0;
        ObservableBoolean viewModelIsButtonEnabled = null;
        LiveData<String> viewModelAuthEmailFieldError = null;
        String viewModelAuthEmailFieldErrorGetValue = null;
        int hintRes = 0;
        LiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        int titleRes = 0;
        int headerLabelRes = 0;
        int buttonRes = 0;
        RecoverPasswordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x20L) != 0) {
                buttonRes = R.string.we;
                headerValueRes = R.string.ld;
                hintRes = R.string.Yc;
                titleRes = R.string.dd;
                headerLabelRes = R.string.ed;
        }
        // Worked case: an email change sets 0x8, so 0x8 & 0x3e is nonzero, but only the 0x38 block
        // runs below, re-reading the email. The loading and error observers are left as they were.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.getLoading()
                    viewModelIsButtonEnabled = ((viewModel != null) ? viewModel.getLoading() : null);

                    updateRegistration(1, viewModelIsButtonEnabled);


                    if (viewModelIsButtonEnabled != null) {
                        // read viewModel.getLoading().get()
                        viewModelIsButtonEnabledGet = viewModelIsButtonEnabled.get();
                    }
                if ((dirtyFlags & 0x32L) != 0) {
                        if(viewModelIsButtonEnabledGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                    // read viewModel.getLoading().get() ? View.VISIBLE : View.GONE
                    formGroupVisibility = ((viewModelIsButtonEnabledGet) ? (View.VISIBLE) : (View.GONE));
                    // read !viewModel.getLoading().get()
                    viewModelIsButtonEnabledGet = !viewModelIsButtonEnabledGet;
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.authEmailFieldError
                        viewModelAuthEmailFieldError = viewModel.getEmailError();
                    }
                    // The error observer follows the current model; a null model or LiveData
                    // leaves the error text null.
                    updateLiveDataRegistration(2, viewModelAuthEmailFieldError);


                    if (viewModelAuthEmailFieldError != null) {
                        // read viewModel.authEmailFieldError.getValue()
                        viewModelAuthEmailFieldErrorGetValue = viewModelAuthEmailFieldError.getValue();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(3, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null error value is passed through to setErrorText unchanged.
            BindingAdapterKt.setErrorText(this.emailLayout, viewModelAuthEmailFieldErrorGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdapterKt.setHintRes(this.emailLayout, hintRes);
            BindingAdapterKt.setTextRes(this.titleText, titleRes, null);
            this.headerBinding.setValueRes(headerValueRes);
            this.headerBinding.setLabelRes(headerLabelRes);
            // The text watcher is installed only on a refresh pass, which the constructor triggers
            // through invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailTextChangedListener);
            BindingAdapterKt.setTextRes(this.errorText, null, Boolean.TRUE);
            BindingAdapterKt.setTextRes(this.submitButton, buttonRes, null);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Runs on a refresh, a new model or an email change; a null LiveData or value passes
            // null to the field.
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.formGroup.setVisibility(formGroupVisibility);
            this.submitButton.setEnabled(viewModelIsButtonEnabledGet);
        }
        // The header's pending bindings run last, after its value and label resources were set
        // above on a refresh.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel.isButtonEnabled
        flag 2 (0x4L): viewModel.authEmailFieldError
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isButtonEnabled.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isButtonEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
