/*
 * Binds a password field in both directions. Values set on the binding are pushed into the
 * TextInputEditText, and text the user types is written back through setPassword. Each setter
 * stores its value, sets a dirty bit under the lock, notifies property callbacks and requests a
 * rebind. executeBindings then reads and clears the bits and updates only the views whose inputs
 * changed. A full rebind with bit 0x4 also installs the text watcher and the hint; that happens
 * only through invalidateAll, which the constructor calls once.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutPasswordInputLayoutBindingImpl extends LayoutPasswordInputLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        sIncludes = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Only the two icons are found by id. The root, the text input layout and the edit text
        // are tagged slots 0 to 2.
        VIEW_ID_MAP.put(R.id.password_right_icon, 3);
        VIEW_ID_MAP.put(R.id.password_left_icon, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputEditText passwordEditText;
    // 0x1: errorTextResId, 0x2: password, 0x4: full rebind
    private long mDirtyFlags;
    public LayoutPasswordInputLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // Five slots: the root, the input layout, the edit text and the two icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, VIEW_ID_MAP));
    }
    private LayoutPasswordInputLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // The 0 means no observable fields are tracked. The left icon comes from slot 4 and the
        // right icon from slot 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextInputLayout) bindings[1]
        );
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The edit text has no base-class field, so it is kept here for executeBindings and the
        // inverse listener.
        this.passwordEditText = (TextInputEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.passwordInputLayout.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass applies the hint, watcher, filters and text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone triggers a full pass, because every mask tested in executeBindings (0xc,
            // 0x5, 0x6 and 0x4) contains that bit.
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
        // Unknown ids leave variableSet false. A value of the wrong type fails its cast with a
        // ClassCastException.
        if (BR.passwordMaxLength == variableId) {
            setPasswordMaxLength((Integer) variable);
        }
        else if (BR.errorTextResId == variableId) {
            this.setErrorTextResId((Integer) variable);
        }
        else if (BR.password == variableId) {
            this.setPassword((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setPassword(@Nullable String password) {
        this.password = password;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-apply the text.
            this.mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding for BR.password.
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    @Override
    public void setPasswordMaxLength(@Nullable Integer passwordMaxLength) {
        this.passwordMaxLength = passwordMaxLength;
        synchronized (this) {
            // Bit 0x8 is not among the listed flags. executeBindings tests it together with the
            // full-rebind bit through the mask 0xc.
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.passwordMaxLength);
        super.requestRebind();
    }
    @Override
    public void setErrorTextResId(@Nullable Integer errorTextResId) {
        this.errorTextResId = errorTextResId;
        synchronized (this) {
            // Bit 0x1 is tested below through the mask 0x5.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.errorTextResId);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // No observable fields are registered, so this never dirties the binding.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags under the lock. Setters called during the pass set
            // fresh bits and request another rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer errorTextResId = this.errorTextResId;
        String password = this.password;
        // A length above 0 limits the password field; 0 or null removes the limit.
        if ((dirtyFlags & 0xcL) != 0) {
            // setFilters replaces every filter on the field on each pass. For example, a length of
            // 12 installs LengthFilter(12), cutting input to 12 characters, while -3 gets the
            // empty filter array.
            int maxLength = ViewDataBinding.safeUnbox(this.passwordMaxLength);
            this.passwordEditText.setFilters(maxLength > 0
                    ? new android.text.InputFilter[] {new android.text.InputFilter.LengthFilter(maxLength)}
                    : new android.text.InputFilter[0]);
        }
        int androidxDatabindingViewDataBindingSafeUnboxerrorTextResId = 0;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null value unboxes to 0.
            androidxDatabindingViewDataBindingSafeUnboxerrorTextResId = ViewDataBinding.safeUnbox(errorTextResId);
        }
        int androidxDatabindingViewDataBindingSafeUnboxRInputPassword = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            // The hint resource id is resolved only on a full rebind.
            androidxDatabindingViewDataBindingSafeUnboxRInputPassword = R.string.password_input_hint;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setImeActionLabel(this.passwordEditText, androidxDatabindingViewDataBindingSafeUnboxerrorTextResId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs when the password changed or on a full rebind. TextViewBindingAdapter.setText
            // returns early when the text already matches, so the rebind caused by the watcher's
            // own setPassword call leaves the field and cursor untouched.
            TextViewBindingAdapter.setText(this.passwordEditText, password);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The three nulls leave the before, on and after callbacks unset, so only the inverse
            // listener runs on each text change. It is installed once per full rebind.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordTextWatcher);
            // The hint is applied by resource id through the project's adapter for
            // TextInputLayout.
            BindingAdapterKt.setLayoutHintKey(this.passwordInputLayout, androidxDatabindingViewDataBindingSafeUnboxRInputPassword);
        }
    }
    /**
     * Each edit reads the field text and routes it through setPassword, which sets bit 0x2 and
     * schedules a rebind. The resulting setText then finds the same text and leaves the field
     * unchanged.
     */
    private InverseBindingListener passwordTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String inputPassword = TextViewBindingAdapter.getTextString(passwordEditText);
            String password = LayoutPasswordInputLayoutBindingImpl.this.password;
            if ((LayoutPasswordInputLayoutBindingImpl.this) != null) {
                LayoutPasswordInputLayoutBindingImpl.this.setPassword(inputPassword);
            }
        }
    };
}
