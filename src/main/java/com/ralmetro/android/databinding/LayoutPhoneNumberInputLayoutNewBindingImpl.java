/*
 * Binds a phone number form to two LiveData string holders, one for the number and one for the
 * dial code, in both directions. The setters register each LiveData under local field ids 0 and 1
 * and set a dirty bit, and LiveData changes come back through onFieldChange to set the same bits.
 * executeBindings takes a snapshot of the flags, clears them and pushes the current values into
 * the edit text and the dial code text view. User edits go back through the two inverse listeners,
 * which are attached only on the one-time 0x4 pass. Every read and write of mDirtyFlags happens
 * under synchronized(this).
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class LayoutPhoneNumberInputLayoutNewBindingImpl extends LayoutPhoneNumberInputLayoutNewBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding tag, keyed by id and valued by their slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 4 becomes the ImageView handed to the superclass constructor.
        sViewsWithIds.put(R.id.ug, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * The edit text that holds the number; unlike the other bound views it gets no public field.
     */
    private final TextInputEditText mboundView2;
    // listeners
    // Writes the edited phone number back into numberData
    private InverseBindingListener editTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nullableText__number = TextViewBindingAdapter.getTextString(mboundView2);
            MutableLiveData<String> numberData = LayoutPhoneNumberInputLayoutNewBindingImpl.this.numberData;
            // With no LiveData bound the typed text is not stored anywhere and is dropped.
            boolean numberDataJavaLangObjectNull = (numberData) != (null);
            if (numberDataJavaLangObjectNull) {
                // setValue must run on the main thread, where text watcher callbacks arrive.
                numberData.setValue(nullableText__number);
            }
        }
    };
    // Writes the text of the dial code view back into dialCodeData
    private InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the inherited countryCodeView, so edits to the dial code view reach
            // dialCodeData.
            String nullableText__number = TextViewBindingAdapter.getTextString(countryCodeView);
            MutableLiveData<String> dialCodeData = LayoutPhoneNumberInputLayoutNewBindingImpl.this.dialCodeData;
            boolean dialCodeDataJavaLangObjectNull = (dialCodeData) != (null);
            if (dialCodeDataJavaLangObjectNull) {
                dialCodeData.setValue(nullableText__number);
            }
        }
    };

    public LayoutPhoneNumberInputLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 root, 1 input layout, 2 edit text, 3 dial code view, 4 the
        // image view found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPhoneNumberInputLayoutNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 local observable fields matches the ids 0 and 1 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (TextInputLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.inputLayout.setTag(null);
        this.countryCodeView.setTag(null);
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value becomes just 0x4. Every
                // mask in executeBindings (0x5, 0x6, 0x4) contains 0x4, so this one bit makes the
                // first pass run every branch.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.numberData == variableId) {
            setNumberData((MutableLiveData) variable);
        }
        else if (BR.dialCodeData == variableId) {
            setDialCodeData((MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialCodeData(MutableLiveData DialCodeData) {
        // Moves the observer from the LiveData registered before under id 1 to the new one;
        // onFieldChange later routes id 1 to onChangeDialCodeData.
        updateLiveDataRegistration(1, DialCodeData);
        this.dialCodeData = DialCodeData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialCodeData);
        // Schedules executeBindings instead of running it now, so several setters in a row share
        // one pass.
        super.requestRebind();
    }
    @Override
    public void setNumberData(MutableLiveData NumberData) {
        updateLiveDataRegistration(0, NumberData);
        this.numberData = NumberData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.numberData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other id returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNumberData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeDialCodeData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDialCodeData(MutableLiveData DialCodeData, int fieldId) {
        // LiveData reports its changes as BR._all; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeNumberData(MutableLiveData NumberData, int fieldId) {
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
            // Reading and clearing under one lock means a change that lands during binding sets a
            // fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> numberData = LayoutPhoneNumberInputLayoutNewBindingImpl.this.numberData;
        MutableLiveData<String> dialCodeData = LayoutPhoneNumberInputLayoutNewBindingImpl.this.dialCodeData;
        String dialCodeDataValue = null;
        String numberDataValue = null;
        // The hint resource id is set only on the one-time pass; otherwise it stays 0 and goes
        // unused, since the hint is applied only under 0x4.
        int javaLangStringPrefixCode = (0x4L != (dirtyFlags & 0x4L)) ? 0 : R.string.pd;

        // After only setNumberData the flags are 0x1: 0x1 & 0x5 is nonzero, so the number is read
        // and shown, while 0x1 & 0x6 is zero, so the dial code view is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null LiveData gives a null value, which is passed to setText as is.
            numberDataValue = ((numberData != null) ? (numberData.getValue()) : (null));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            dialCodeDataValue = ((dialCodeData != null) ? (dialCodeData.getValue()) : (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setText skips the view when its text already matches, so a value the watcher just
            // wrote back does not loop.
            TextViewBindingAdapter.setText(this.mboundView2, numberDataValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Watchers are attached only on the one-time pass, so ordinary value updates do not
            // re-add them.
            TextViewBindingAdapter.setTextWatcher(mboundView2, null, null, null, editTextandroidTextAttrChanged);
            BindingAdapterKt.setLayoutHintKey(this.inputLayout, javaLangStringPrefixCode);
            TextViewBindingAdapter.setTextWatcher(this.countryCodeView, null, null, null, textViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.countryCodeView, dialCodeDataValue);
        }
    }
    // dirty flags: 0x1 numberData, 0x2 dialCodeData, 0x4 one-time bindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
