/*
 * Binds an SMS code edit text to one LiveData string in both directions. setCodeData registers the
 * LiveData under local id 0 and sets bit 0x1, and changes to it come back through onFieldChange as
 * the same bit. executeBindings takes a snapshot of the flags, clears them and writes the value
 * into the edit text. On the one-time 0x2 pass it also attaches the inverse listener that writes
 * typed text back, and applies the hint and label string resources.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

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

public class LayoutSmsInputLayoutNewBindingImpl extends LayoutSmsInputLayoutNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every bound view is found by binding tag: root, input layout, edit text and
        // text view fill the 4 slots.
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final TextInputEditText mboundView2;
    // listeners
    // Writes the entered code back into codeData
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fields and views are read when the callback fires, so a LiveData swapped in later
            // still receives edits.
            String nullableText_ = TextViewBindingAdapter.getTextString(mboundView2);
            MutableLiveData<String> codeData = mCodeData;
            boolean codeDataJavaLangObjectNull = (codeData) != (null);
            if (codeDataJavaLangObjectNull) {
                codeData.setValue(nullableText_);
            }
        }
    };

    public LayoutSmsInputLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSmsInputLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single registration id 0.
        super(bindingComponent, root, 1
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.inputLayout.setTag(null);
        this.textView17.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x3, 0x2) contains 0x2, so this bit alone runs
                // all branches on the first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout does not declare them.
        if (BR.codeData == variableId) {
            setCodeData((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCodeData(MutableLiveData CodeData) {
        // Replaces the observer on the LiveData registered before under id 0 with one on the new
        // value.
        updateLiveDataRegistration(0, CodeData);
        this.mCodeData = CodeData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.codeData);
        // Schedules a pass rather than binding right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any other local id returns false, so no rebind follows.
                return onChangeCodeData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeData(MutableLiveData CodeData, int fieldId) {
        // A LiveData change reports BR._all; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under one lock, so a change during the pass sets a new bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> codeData = mCodeData;
        String codeDataValue = null;
        int javaLangStringPrefixCode = 0;
        int javaLangStringPrefixCode1 = 0;

        // Both string resource ids are chosen only on the one-time pass, and otherwise stay 0 and
        // unused.
        if ((dirtyFlags & 0x2L) != 0) {
            javaLangStringPrefixCode = R.string.Hj0;
            javaLangStringPrefixCode1 = R.string.H30;
        }
        // After setCodeData alone the flags are 0x1: 0x1 & 0x3 is nonzero, so the code is shown,
        // while 0x1 & 0x2 is zero, so the listener, hint and label are not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            if (codeData != null) {
                codeDataValue = codeData.getValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null LiveData or value passes null to setText.
            TextViewBindingAdapter.setText(this.mboundView2, codeDataValue);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, editTextandroidTextAttrChanged);
            BindingAdapterKt.setLayoutHintKey(this.inputLayout, javaLangStringPrefixCode);
            // The label text comes from a string resource id with a null second argument.
            BindingAdapterKt.setLocalizedText(this.textView17, javaLangStringPrefixCode1, null);
        }
    }
    // dirty flags: 0x1 codeData, 0x2 one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
