/*
 * Two-way binds the number string to the phone input. setPhoneNumber sets bit 0 and requests a
 * rebind, and executeBindings pushes the string into the edit text. On the full rebind, a text
 * watcher is installed whose inverse listener reads each edit back through setPhoneNumber, which
 * notifies BR.phoneNumber. The input layout's hint is set from a fixed string resource on that
 * same full rebind.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutPhoneNumberInputLayoutBindingImpl extends LayoutPhoneNumberInputLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.hintText, 4);
        // Slots 3 to 5 are found by id. Slots 0 to 2 come from layout tags, which the constructor
        // clears.
        sViewsWithIds.put(R.id.flagIcon, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final TextInputEditText phoneInput;

    // state: bit 0 - phone number changed, bit 1 - full rebind
    private long mDirtyFlags = -1L;
    // writes the edited text back into the phone number variable
    private InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change and takes the edit text's content as a String before
            // storing it.
            String numberGetter = TextViewBindingAdapter.getTextString(phoneInput);
            LayoutPhoneNumberInputLayoutBindingImpl impl = LayoutPhoneNumberInputLayoutBindingImpl.this;
            String modelNumber = impl.number;
            if (impl != null) {
                // setPhoneNumber queues another rebind that writes the same text back.
                // TextViewBindingAdapter.setText skips text equal to what is shown, so the round
                // trip ends there.
                impl.setPhoneNumber(numberGetter);
            }
        }
    };

    public LayoutPhoneNumberInputLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        // mapBindings fills a six-slot array, indexed by the static id table and the layout tags.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutPhoneNumberInputLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                                    @NonNull View root, @Nullable Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[3]
        );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.phoneInput = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.phoneInput.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // data binding
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 passes both the 3 and 2 masks, so the first pass sets the text, the watcher and
            // the hint.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the phoneNumber id is accepted; any other id returns false.
        if (BR.phoneNumber == variableId) {
            setPhoneNumber((String) variable);
            return true;
        }
        return false;
    }

    //region - Fields
    @Override
    protected boolean onFieldChange(int fieldId,
                                   @Nullable Object field,
                                   int fieldValue) {
        return false;
    }
    //endregion - Fields

    //region - Variables

    @Override
    public void setPhoneNumber(@Nullable String variable) {
        this.number = variable;
        synchronized (this) {
            // Bit 0 alone reaches only the mask-3 step that sets the text.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.phoneNumber);
        super.requestRebind();
    }
    //endregion - Variables

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // param phoneNumber
        java.lang.String phoneNumber = this.number;
        int phoneNumberContact_numberHistoryHint = 0;


        // Mask 2 is the full-rebind bit alone, so the hint resource is only chosen then.
        if ((mDirtyFlagsLocal & 2L) != 0L) {
            phoneNumberContact_numberHistoryHint = R.string.phone_number;
        }

        if ((mDirtyFlagsLocal & 3L) != 0L) {
            // Runs on a number change or a full rebind. A null number is passed straight to
            // setText.
            TextViewBindingAdapter.setText(this.phoneInput, phoneNumber);
        }

        if ((mDirtyFlagsLocal & 2L) != 0L) {
            // Only the after-change slot of the watcher is filled, with inverseListener, and only
            // on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, inverseListener);
            BindingAdapterKt.setHintRes(this.inputLayout, phoneNumberContact_numberHistoryHint);
        }
    }
}
