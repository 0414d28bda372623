/*
 * Connects the recover confirmation layout to a RecoverPasswordViewModel. It sets the confirm
 * button's click handler and texts, shows or hides the status icon according to isLoggedOut, and
 * forwards clicks to onBackToLoginClick. Nothing is observed, so isLoggedOut is read only when the
 * view model is set or the binding is invalidated.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentRecoverConfirmationBindingImpl extends FragmentRecoverConfirmationBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; three id-only views fill slots 4 to 6 of the 7 slots that
        // mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Vb, 4);
        sViewsWithIds.put(R.id.Z1, 5);
        sViewsWithIds.put(R.id.xI, 6);
    }
    /**
     * The parent has no field for slot 0, the root ConstraintLayout, so it is kept here to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and attached to confirmButton in the 0x2
     * block; its clicks arrive in onCallbackClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRecoverConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecoverConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so the listener exists before the first pass attaches it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.K2 == variableId) {
            setViewModel((ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onBackToLoginClick();
        }
    }

    @Override
    public void setViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.K2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.ralnorex.cosmos.unauthorized.ui.recover.RecoverPasswordViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedOut = false;

        // For example, with a null viewModel the value stays false and setVisible receives false
        // for statusIcon; a model whose isLoggedOut returns true passes true.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedOut = viewModel.isLoggedOut();
            }
        }

        // Bit 0x2 comes only from invalidateAll and the all-ones initial value, so the listener
        // and the two string resources are applied once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            BindingAdapterKt.setTextRes(this.confirmButton, R.string.Fc, null);
            BindingAdapterKt.setTextRes(this.messageText, R.string.Nc, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapterKt.setVisible(this.statusIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoggedOut);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
