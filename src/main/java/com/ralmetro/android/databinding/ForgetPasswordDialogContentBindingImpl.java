/*
 * Binds the recovery dialog in two directions. Localized strings go to the buttons, title, hint
 * and message on each full refresh, and the view model's email LiveData is both shown in the input
 * and updated from it. executeBindings registers that LiveData as observable field 0; a later
 * value change arrives through onFieldChange, sets bit 0x1 and rewrites the input text. Typing
 * flows back through emailTextListener, which the text watcher calls and which writes the current
 * text into the same LiveData. Bits: 0x1 email value, 0x2 view model, 0x4 full refresh.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;

public class ForgetPasswordDialogContentBindingImpl extends ForgetPasswordDialogContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 4; used both as the target of the email text and as the source that emailTextListener
     * reads.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText emailInput;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            RecoverPasswordViewModel viewModel = ForgetPasswordDialogContentBindingImpl.this.viewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    // MutableLiveData.setValue must run on the main thread, which holds here
                    // because the text watcher fires from the edit text.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    private long dirtyFlags = -1L;
    public ForgetPasswordDialogContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ForgetPasswordDialogContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the email LiveData is the only observable this binding registers, at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.titleText.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.emailInput.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, since the email mask 0x7 includes it, so a full
                // refresh also re-reads and re-registers the LiveData.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the email LiveData registered in executeBindings.
            case 0 :
                return onLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId BR.a marks the email value dirty (0x1) and returns true so a rebind
            // follows; any other id is ignored and returns false.
            case BR.a: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast to RecoverPasswordViewModel, so a value of another type throws
        // ClassCastException; other ids return false.
        if (BR.K2 == variableId) {
            setViewModel((ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecoverPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask but outside 0x4, so a new view model only re-reads the
            // email LiveData, re-registers it and rewrites the input; the static strings are not
            // applied again.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.K2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        RecoverPasswordViewModel viewModel = this.viewModel;
        java.lang.String viewModelEmailGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmail = null;

        int cancelButtonText = 0;
        int titleTextRes = 0;
        int confirmButtonText = 0;
        int messageTextRes = 0;
        int emailHintRes = 0;
        // The string resources are chosen only on a full refresh; otherwise they stay 0 and the
        // block that uses them is skipped too.
        if ((dirtyFlags & 0x4L) != 0) {
            cancelButtonText = R.string.uy;
            titleTextRes = R.string.ud;
            confirmButtonText = R.string.Lc;
            messageTextRes = R.string.cd;
            emailHintRes = R.string.Xc;
        }
        // Example: after setViewModel the flags are 0x2, so 0x2 & 0x7 is non-zero and this block
        // runs, while 0x2 & 0x4 is 0 and the static block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelEmail = viewModel.getEmail();
            }
            // Registering null when there is no view model drops any earlier registration at index
            // 0, so an old view model's LiveData no longer triggers rebinds; a new LiveData
            // replaces the previous one.
            this.updateLiveDataRegistration(0, viewModelEmail);

            if (viewModelEmail != null) {
                // getValue may return null, which is passed on to the input unchanged.
                viewModelEmailGet = viewModelEmail.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.confirmButton, confirmButtonText, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.cancelButton, cancelButtonText, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleTextRes, null, null, null, null);
            // An adapter from a separate utility package sets the layout hint from the resource
            // id.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLayoutHintKey(this.emailLayout, emailHintRes);
            // Attaches emailTextListener as the inverse-binding hook, with no before, on or after
            // callbacks; this runs only on a full refresh because the listener object never
            // changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailTextListener);
            BindingAdapterKt.setLocalizedTextWithArgs(this.messageText, messageTextRes, null, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the content is unchanged,
            // so the value written back by emailTextListener does not reset the text while the
            // user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, viewModelEmailGet);
        }
    }
}
