/*
 * Binds a password field to a MutableLiveData in both directions. setPasswordData registers the
 * LiveData in observable slot 0, so its updates arrive through onFieldChange and set bit 0x1. Text
 * the user types is written back into the LiveData by the inverse listener. executeBindings
 * snapshots and clears the dirty bits, sets the field text from the LiveData's current value and
 * applies the error resource id. On a full rebind it also installs the watcher and the hint.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutPasswordInputLayoutNewBindingImpl extends LayoutPasswordInputLayoutNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        sIncludes = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The icons are found by id in slots 3 and 4. The root, the text input layout and the edit
        // text are tagged slots 0 to 2.
        VIEW_ID_MAP.put(R.id.password_right_icon, 3);
        VIEW_ID_MAP.put(R.id.password_left_icon, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText passwordEditText;
    // 0x1: passwordData, 0x2: errorTextResId, 0x4: full rebind
    private long mDirtyFlags;
    public LayoutPasswordInputLayoutNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, VIEW_ID_MAP));
    }
    private LayoutPasswordInputLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                    Object[] bindings) {
        // 1 reserves one observable slot, used at index 0 for the password LiveData.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextInputLayout) bindings[1]
        );
        // invalidateAll replaces this with 0x4 before the constructor finishes.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings (0x4, 0x5 and 0x6) contains 0x4, so this bit
            // alone refreshes every view.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.errorTextResId == variableId) {
            this.setErrorTextResId((Integer) variable);
        }
        else if (BR.password == variableId) {
            // The password variable id maps to the LiveData setter. A value that is not a
            // MutableLiveData fails the cast.
            this.setPasswordData((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setPasswordData(@Nullable MutableLiveData passwordData) {
        // Registration replaces whatever was in slot 0, so the previous LiveData stops driving
        // this binding. Its updates arrive only while a lifecycle owner is set on the binding.
        this.updateLiveDataRegistration(0, passwordData);
        this.passwordData = passwordData;
        synchronized (this) {
            // Bit 0x1 makes the next pass re-read the LiveData value.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setErrorTextResId(@Nullable Integer errorTextResId) {
        this.errorTextResId = errorTextResId;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-apply the error resource id, which is tested through
            // the mask 0x6.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorTextResId);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // Index 0 is the only registered slot. Any other index is ignored.
        switch (index) {
            case 0:
                return onChangePasswordData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordData(MutableLiveData passwordData, int fieldId) {
        // LiveData changes are reported with BR._all as the field id, so only that id marks the
        // text dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags under the lock, so changes made during the pass are
            // kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer errorTextResId = this.errorTextResId;
        MutableLiveData passwordDataLiveData = this.passwordData;
        int androidxDatabindingViewDataBindingSafeUnboxerrorTextResId = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxerrorTextResId = ViewDataBinding.safeUnbox(errorTextResId);
        }
        String passwordDataLiveDataGetValue = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null LiveData or a null value both leave the text null, and setText then shows an
            // empty field.
            if (passwordDataLiveData != null) {
                // The cast holds only while the LiveData carries a String or null.
                passwordDataLiveDataGetValue = (String) passwordDataLiveData.getValue();
            }
        }
        int androidxDatabindingViewDataBindingSafeUnboxRInputPassword = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            // The hint resource id is resolved only on a full rebind.
            androidxDatabindingViewDataBindingSafeUnboxRInputPassword = R.string.password_input_new_hint;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setImeActionLabel(this.passwordEditText, androidxDatabindingViewDataBindingSafeUnboxerrorTextResId);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setText leaves the field alone when the text already matches. This way the round
            // trip from the watcher through the LiveData and back does not reset the cursor.
            TextViewBindingAdapter.setText(this.passwordEditText, passwordDataLiveDataGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher and hint are installed once per full rebind. The three nulls leave the
            // before, on and after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordTextWatcher);
            BindingAdapterKt.setLayoutHintKey(this.passwordInputLayout, androidxDatabindingViewDataBindingSafeUnboxRInputPassword);
        }
    }
    /**
     * Writes each edit into the LiveData, which then notifies this binding through slot 0. Bit 0x1
     * is set, and the rebind's setText finds matching text. When no LiveData is set, the edit is
     * not stored anywhere.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String passwordEditTextTextString = TextViewBindingAdapter.getTextString(passwordEditText);
            MutableLiveData passwordData = LayoutPasswordInputLayoutNewBindingImpl.this.passwordData;
            if (passwordData != null) {
                passwordData.setValue(passwordEditTextTextString);
            }
        }
    };
}
