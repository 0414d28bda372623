/*
 * Binds a card verification screen to a CreditCardVerificationViewModel. Fixed string resources go
 * to the title, label, message and submit button. The view model's uploadProgress drives the
 * spinner's error state, and its loading flag sets the content container and the progress bar to
 * opposite states. Setting the view model or changing either observable sets bits in mDirtyFlags,
 * and requestRebind leads to executeBindings, which takes and clears the bits and refreshes only
 * the views whose inputs changed. Submit clicks return through _internalCallbackOnClick to the
 * view model.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentSimpleCreditCardVerificationBindingImpl extends FragmentSimpleCreditCardVerificationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slots in the bindings
     * array: R.id.V6 goes to slot 8 and R.id.U6 to slot 9, and the constructor passes these as the
     * two plain View arguments.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.V6, 8);
        sViewsWithIds.put(R.id.U6, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ProgressBar mboundView7;
    private final View.OnClickListener mCallback1;

    public FragmentSimpleCreditCardVerificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array. The bound views take slots 0 to 7 and the two id-only
        // views take slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimpleCreditCardVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register: local id 0 for
        // uploadProgress and local id 1 for loading.
        super(bindingComponent, root, 2
            , (TextView) bindings[2]
            , (AppCompatSpinner) bindings[5]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[8]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            );
        this.titleView.setTag(null);
        this.spinner.setTag(null);
        this.labelView.setTag(null);
        this.submitButton.setTag(null);
        this.messageView.setTag(null);
        // Slot 1 holds the ConstraintLayout and slot 0 holds the root FrameLayout. The field names
        // do not follow the slot numbers. executeBindings toggles mboundView0.
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Until this call, mDirtyFlags holds its all-ones start value. invalidateAll replaces it
        // with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x8 is enough for a full refresh. 0x8 lies inside both 0xd and 0xe, so
        // executeBindings re-reads uploadProgress and loading and also applies the fixed texts and
        // the click listener.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only BR.K2 is a variable of this layout. Any other id leaves the binding untouched and
        // returns false, so the caller can tell the variable was not applied.
        if (BR.K2 == variableId) {
            setViewModel((CreditCardVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(CreditCardVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd and 0xe, so both observables are read again from the
            // new instance and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.K2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUploadProgress(ObservableInt ViewModelUploadProgress, int fieldId) {
        // Only field id BR.a counts as a change. Any other id sets no bit and returns false. The
        // loading handler below follows the same rule with bit 0x2.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR.a) {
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
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being updated sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelUploadProgress = null;
        int viewModelUploadProgressGet = 0;
        ObservableBoolean viewModelLoading = null;
        boolean viewModelUploadProgressGetEqualsMinus1 = false;
        boolean viewModelLoadingGet = false;
        CreditCardVerificationViewModel viewModel = FragmentSimpleCreditCardVerificationBindingImpl.this.viewModel;
        boolean viewModelLoadingBoolean1 = false;
        int titleViewStringTj0 = 0;
        int labelViewStringUj0 = 0;
        int submitButtonStringEk0 = 0;
        int messageViewStringWg0 = 0;

        // Example: after setViewModel, dirtyFlags is 0x4. Both 0x4 & 0xd and 0x4 & 0xe are
        // nonzero, so both observables are read. 0x4 & 0x8 is zero, so the fixed texts are not
        // applied again.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.uploadProgress
                        viewModelUploadProgress = null;
                    // With a null view model, updateRegistration receives null and stops observing
                    // slot 0. The progress stays 0, so the error flag is false.
                    if (viewModel != null) {
                        // read viewModel.uploadProgress
                        viewModelUploadProgress = viewModel.getUploadProgress();
                    }
                    updateRegistration(0, viewModelUploadProgress);


                    // The error state is true only when the progress is exactly -1. For example,
                    // values of 0 or 50, or a missing observable, all give false.
                    if (viewModelUploadProgress != null) {
                        // read viewModel.uploadProgress.get()
                        viewModelUploadProgressGet = viewModelUploadProgress.get();
                    }


                        // read viewModel.uploadProgress.get() == -1
                        viewModelUploadProgressGetEqualsMinus1 = (viewModelUploadProgressGet) == (-1);
                }

                if ((dirtyFlags & 0xeL) != 0) {


                        // read viewModel.loading
                        viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Slot 1 tracks loading the same way. A null view model or a null observable
                    // leaves loading false, so the container receives true and the progress bar
                    // receives false.
                    updateRegistration(1, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }


                        // read !viewModel.loading.get()
                        viewModelLoadingBoolean1 = !viewModelLoadingGet;
                }

        }

        // Only invalidateAll sets 0x8. So the string resources and the click listener are applied
        // on the first pass and after each full invalidation, not on every change.
        if ((dirtyFlags & 0x8L) != 0) {
                titleViewStringTj0 = R.string.Tj0;
                labelViewStringUj0 = R.string.Uj0;
                submitButtonStringEk0 = R.string.ek0;
                messageViewStringWg0 = R.string.wg0;
        }
        if ((dirtyFlags & 0xdL) != 0) {
                BindingAdapterKt.setErrorState(this.spinner, viewModelUploadProgressGetEqualsMinus1);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setTextRes(this.labelView, labelViewStringUj0, null);
            this.submitButton.setOnClickListener(mCallback1);
            BindingAdapterKt.setTextRes(this.submitButton, submitButtonStringEk0, null);
            BindingAdapterKt.setTextRes(this.messageView, messageViewStringWg0, null);
            BindingAdapterKt.setTextRes(this.titleView, titleViewStringTj0, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The container receives !loading and the progress bar receives loading, so the two
            // always get opposite values. For example, loading true passes false to the container
            // and true to the progress bar.
            BindingAdapterKt.setVisible(this.mboundView0, viewModelLoadingBoolean1);
            BindingAdapterKt.setVisible(this.mboundView7, viewModelLoadingGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel
        CreditCardVerificationViewModel viewModel = FragmentSimpleCreditCardVerificationBindingImpl.this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The click is dropped when no view model is set. sourceId is not checked, because
        // mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubmitClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadProgress
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
