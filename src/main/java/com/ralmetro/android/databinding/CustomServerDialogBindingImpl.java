/*
 * Two-way binds three text fields of the server dialog to a CustomServerViewModel. Title, address
 * and secondary address flow from the model into the edit texts, and typing flows back through
 * three InverseBindingListener fields that call the matching setters. Three ObservableField error
 * strings from the model are watched as local fields 0 to 2; a change sets that field's dirty bit,
 * and the next executeBindings reads the string and shows it on a TextInputLayout. setViewModel
 * sets bit 0x8 and invalidateAll sets 0x10; executeBindings takes and clears the bits under the
 * lock before touching the views.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;

public class CustomServerDialogBindingImpl extends CustomServerDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.google.android.material.textfield.TextInputEditText mboundView2;
    private final com.google.android.material.textfield.TextInputEditText mboundView4;
    private final com.google.android.material.textfield.TextInputEditText mboundView6;

    /**
     * Reads the current text of mboundView2 and writes it to the model's title; while no model is
     * set the text is dropped. It is attached as the after-change watcher only in a 0x10 pass.
     */
    private androidx.databinding.InverseBindingListener firstTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.title
            //         is viewModel.setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Reads mViewModel once into a local, so the null check and the setter call use the
            // same reference even if setViewModel runs in between.
            ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel viewModel = mViewModel;


            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setTitle(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the title listener, for mboundView4 and the model's address.
     */
    private androidx.databinding.InverseBindingListener secondTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            //         is viewModel.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel viewModel = mViewModel;


            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern again, for mboundView6 and the model's secondary address.
     */
    private androidx.databinding.InverseBindingListener thirdTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.secondaryAddress
            //         is viewModel.setSecondaryAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel viewModel = mViewModel;


            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSecondaryAddress(((java.lang.String) callbackArg_0));
            }
        }
    };

    public CustomServerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, three input layouts at 1, 3 and 5, and their edit texts at
        // 2, 4 and 6, as cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomServerDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three error observables in onFieldChange. firstInputLayout
        // is slot 5, secondInputLayout slot 3 and thirdInputLayout slot 1, the reverse of slot
        // order.
        super(bindingComponent, root, 3
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.google.android.material.textfield.TextInputEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.thirdInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in every mask of executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18,
                // 0x10), so the next pass rereads everything and reattaches the text watchers.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Only the view model id is accepted; any other id returns false and leaves the state
        // untouched.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask except the lone 0x10 test. A new model therefore rereads
            // the texts and all three error fields and re-registers their observers, while the
            // text watchers stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls in executeBindings: 0 is the address
        // error, 1 the title error and 2 the secondary address error.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSecondaryAddressError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers reacts only to a whole-object change, ORing its own bit (address
     * 0x1, secondary 0x4, title 0x2) and returning true; other field ids return false.
     */
    private boolean onChangeViewModelAddressError(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondaryAddressError(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondaryAddressError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleError(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleError, int fieldId) {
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
        // The model is read once, so every lookup in one pass uses the same model.
        ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.CustomServerViewModel viewModel = mViewModel;
        java.lang.String viewModelAddressErrorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondaryAddressError = null;
        java.lang.String viewModelTitleErrorGet = null;
        java.lang.String viewModelAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddressError = null;
        java.lang.String viewModelTitleHint = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleError = null;
        java.lang.String viewModelSecondaryAddressErrorGet = null;
        java.lang.String viewModelSecondaryAddressGet = null;

        // 0x1f covers every flag bit, so this guard skips the error block only on a pass with no
        // bits set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs when the address error changed (0x1), the model changed (0x8) or everything was
            // invalidated (0x10); e.g. flags 0x8 give 0x8 & 0x19 = 0x8, so the block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addressError
                        viewModelAddressError = viewModel.getAddressError();
                    }
                    // Registration is redone on every model change, so local field 0 tracks the
                    // observable of the current model rather than a previous one.
                    updateRegistration(0, viewModelAddressError);


                    // A null observable leaves the error text null, and that null is still handed
                    // to setErrorText below.
                    if (viewModelAddressError != null) {
                        // read viewModel.addressError.get()
                        viewModelAddressErrorGet = viewModelAddressError.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleError
                        viewModelTitleError = viewModel.getTitleError();
                    }
                    updateRegistration(1, viewModelTitleError);


                    if (viewModelTitleError != null) {
                        // read viewModel.titleError.get()
                        viewModelTitleErrorGet = viewModelTitleError.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryAddressError
                        viewModelSecondaryAddressError = viewModel.getSecondaryAddressError();
                    }
                    updateRegistration(2, viewModelSecondaryAddressError);


                    if (viewModelSecondaryAddressError != null) {
                        // read viewModel.secondaryAddressError.get()
                        viewModelSecondaryAddressErrorGet = viewModelSecondaryAddressError.get();
                    }
            }
        }
        // Texts are refreshed only on a model change or full invalidation; the listeners write
        // typed text to the model without setting any bit here, so typing does not rewrite the
        // edit texts.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddressGet = viewModel.getAddress();
                    // read viewModel.title
                    viewModelTitleHint = viewModel.getTitle();
                    // read viewModel.secondaryAddress
                    viewModelSecondaryAddressGet = viewModel.getSecondaryAddress();
                }
        }
        // firstInputLayout shows the secondary address error and thirdInputLayout (below) the
        // title error, following the slot order passed to the constructor.
        if ((dirtyFlags & 0x1cL) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setErrorText(this.firstInputLayout, viewModelSecondaryAddressErrorGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setErrorText(this.secondInputLayout, viewModelAddressErrorGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelAddressGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSecondaryAddressGet);
        }
        // Watchers are attached only in a full-invalidation pass, which the constructor triggers.
        // Because the listeners read mViewModel at call time, they follow later setViewModel calls
        // without being reattached.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ua.gartevan.cosmos.utils.BindingAdapterKt.setErrorText(this.thirdInputLayout, viewModelTitleErrorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressError
        flag 1 (0x2L): viewModel.titleError
        flag 2 (0x4L): viewModel.secondaryAddressError
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
