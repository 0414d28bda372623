/*
 * Binds the recover-success screen to a RecoverPasswordViewModel. A full pass sets the title,
 * message and OK button texts and attaches a click callback, while the icon's visibility follows
 * viewModel.isLoggedOut(). Nothing is observed, so the views change only when setViewModel or
 * invalidateAll marks dirty bits and requests a rebind. A click on the OK button reaches
 * handleClick, which forwards to the view model's onBackToLoginClick when one is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentRecoverSuccessBindingImpl extends FragmentRecoverSuccessBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts; three views that have only an id take slots 5 to 7 of the
        // 8 slots that mapBindings fills.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.close_image, 6);
        sViewsWithIds.put(R.id.top_image, 7);
    }

    // views
    private final ConstraintLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 means a new view model and 0x2 a full pass; the constructor's invalidateAll replaces
     * the all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecoverSuccessBindingImpl(DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentRecoverSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (Button) bindings[4]
                , (View) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.okButton.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The callback created just above, with id 1, is attached to okButton in the full pass
        // that this call schedules.
        invalidateAll();
    }

    /**
     * Only the own flags matter, since no included bindings exist.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x2, dropping any 0x1, but the 0x3 mask also covers 0x2, so a full pass re-reads
     * isLoggedOut as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false.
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
     * Trace: setViewModel leaves 0x1, so only isLoggedOut and the icon visibility are updated.
     * invalidateAll leaves 0x2, which matches both masks and reapplies everything.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model these defaults stand, so false is passed to visible for the icon.
        boolean viewModelIsLoggedOut = false;
        RecoverPasswordViewModel viewModel = mViewModel;
        int viewModelDefaultTitle = 0;
        int viewModelDefaultMessage = 0;
        int viewModelDefaultBuyButtonText = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoggedOut
                    viewModelIsLoggedOut = viewModel.isLoggedOut();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // read @string/success_recover_message
                viewModelDefaultMessage = R.string.success_recover_message;
                // read @string/success_recover_title
                viewModelDefaultTitle = R.string.success_recover_title;
                // read @string/ok
                viewModelDefaultBuyButtonText = R.string.ok;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.okButton.setOnClickListener(mCallback1);
            BindingAdapterKt.setTextResource(this.okButton, viewModelDefaultBuyButtonText, null);
            BindingAdapterKt.setTextResource(this.titleText, viewModelDefaultTitle, null);
            BindingAdapterKt.setTextResource(this.messageText, viewModelDefaultMessage, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterKt.visible(this.iconImage, viewModelIsLoggedOut);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        RecoverPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The callback id is not checked; with no view model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onBackToLoginClick();
        }
    }
    /**
     * Marks 0x1 so the next pass re-reads isLoggedOut; texts and the click listener are not
     * reapplied.
     */
    @Override
    public void setViewModel(RecoverPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
