/*
 * Two-way binds a text field to an OnboardingInputModel. executeBindings pushes the model's text
 * LiveData into the edit text and installs an editor-action listener and a focus listener, both of
 * which forward to the model. An inverse text watcher writes each edit back into that LiveData.
 * Changes to the model or to its text set bits in mDirtyFlags and request a rebind, and the next
 * pass updates only what those bits cover.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnFocusChangeListener;

import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;

/**
 * Implements the focus-callback listener; mCallback1, with source id 1, routes focus changes to
 * handleFocusChange.
 */
public class OnboardingInputLayoutBindingImpl extends OnboardingInputLayoutBinding implements OnFocusChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The TextInputLayout and the trailing icon are found by id
        // and placed in slots 2 and 3; the root and the edit text come from slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_text_layout, 2);
        sViewsWithIds.put(R.id.input_trailing_icon, 3);
    }
    // listeners
    private final View.OnFocusChangeListener mCallback1;
    /**
     * Created on the first bind that has a model, then reused with only its model swapped through
     * setValue.
     */
    private OnEditorActionListenerImpl mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into the input model
            TextInputEditText mWInputEdit = inputEditText;
            OnboardingInputModel mInputModel = OnboardingInputLayoutBindingImpl.this.mInputModel;
            String mWViewTextValue = null;
            MutableLiveData mInputModelText = null;
            boolean mInputModelJavaLangObjectNull = false;
            boolean mInputModelJavaLangObjectNull1 = false;

            mWViewTextValue = TextViewBindingAdapter.getTextString(mWInputEdit);
            // With no model, or a model whose text LiveData is null, the edit is dropped.
            mInputModelJavaLangObjectNull1 = (mInputModel) != (null);
            if (mInputModelJavaLangObjectNull1) {
                mInputModelText = mInputModel.getText();

                mInputModelJavaLangObjectNull = (mInputModelText) != (null);
                if (mInputModelJavaLangObjectNull) {
                    mInputModelText.setValue(mWViewTextValue);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnboardingInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, which is the model's text LiveData.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[3]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.inputEditText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnFocusChangeListener(this, 1);
        // Replaces the all-ones initial flags with the full-bind bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Bit 0x1 means the text LiveData emitted; only mask 0x7 includes it.
                return onInputTextChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onInputTextChanged(MutableLiveData InputText, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.inputModel == variableId) {
            setInputModel((OnboardingInputModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInputModel(OnboardingInputModel InputModel) {
        this.mInputModel = InputModel;
        synchronized(this) {
            // Bit 0x2 falls in both masks 0x6 and 0x7, so a new model reinstalls the listeners and
            // reloads the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.inputModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the bits under the lock, so edits made during this pass schedule a further
            // one.
            mDirtyFlags = 0;
        }
        String inputModelTextGetValue = null;
        LiveData inputModelText = null;
        OnboardingInputModel inputModel = mInputModel;
        OnEditorActionListenerImpl jAndroidxDatabindingViewDataBindingSafeUnboxInputModelTextOnEditorActionAndroidWidgetTextViewOnEditorActionListener = null;

            // Mask 0x6 is full bind 0x4 or new model 0x2; a text change alone keeps the installed
            // listeners.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (inputModel != null) {
                        // reuse the editor action listener, creating it on first use
                        mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener = ((mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener == null) ? (mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener = new OnEditorActionListenerImpl()) : mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener);

                        // setValue returns null for a null model. With no model this block is
                        // skipped, and so is the listeners' block below unless a model was bound before.
                        jAndroidxDatabindingViewDataBindingSafeUnboxInputModelTextOnEditorActionAndroidWidgetTextViewOnEditorActionListener = mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener.setValue(inputModel);
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (inputModel != null) {
                        inputModelText = inputModel.getText();
                    }
                    // Moves observation to the current model's text; null removes the observer of
                    // a previous model.
                    updateLiveDataRegistration(0, inputModelText);

                    if (inputModelText != null) {
                        inputModelTextGetValue = (String) inputModelText.getValue();
                    }
            }
            // A field that has never had an input model keeps the keyboard-action and focus
            // handlers that its screen set.
            if ((dirtyFlags & 0x6L) != 0 && (inputModel != null || mWViewOnEditorActionAndroidWidgetTextViewOnEditorActionListener != null)) {
                this.inputEditText.setOnEditorActionListener(jAndroidxDatabindingViewDataBindingSafeUnboxInputModelTextOnEditorActionAndroidWidgetTextViewOnEditorActionListener);
                // The focus callback reads mInputModel when focus changes, so one instance serves
                // every model.
                this.inputEditText.setOnFocusChangeListener(mCallback1);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // The text watcher reads the model at event time, so it is attached once, on the
                // full bind.
                TextViewBindingAdapter.setTextWatcher(this.inputEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputEditTextandroidTextAttrChanged);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // With no model, no text LiveData or a null value, this passes null to setText.
                TextViewBindingAdapter.setText(this.inputEditText, inputModelTextGetValue);
            }
    }

    public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener {
        private OnboardingInputModel value;
        /**
         * Returns null for a null model, so the caller installs no listener; otherwise returns
         * itself holding the new model.
         */
        public OnEditorActionListenerImpl setValue(OnboardingInputModel value) {
            this.value = value;
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
            // The model's return value decides whether the editor action counts as handled.
            return this.value.onEditorAction(arg0, arg1, arg2);
        }
    }

    @Override
    public final void handleFocusChange(int sourceId, View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        boolean inputModelJavaLangObjectNull = false;
        OnboardingInputModel inputModel = mInputModel;

        // Forwards the new focus state; without a model nothing happens.
        inputModelJavaLangObjectNull = (inputModel) != (null);
        if (inputModelJavaLangObjectNull) {
            inputModel.onFocusChanged(callbackArg_1);
        }
    }
}
