/*
 * Sets fixed localized text on five views of a withdraw amount detail dialog, including the submit
 * button. Its only state is mDirtyFlags. The constructor and invalidateAll set the full-rebind
 * bit, and executeBindings takes and clears it under the lock before writing the text. Setting the
 * view model stores it and does nothing more, and no observable is watched, so the text is written
 * only on passes that follow invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.withdraw.fund.methods.WithdrawSelectMethodViewModel;

public class FragmentWithdrawAmountDetailDialogBindingImpl extends FragmentWithdrawAmountDetailDialogBinding {

    @Nullable
    private static final SparseIntArray reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 2: full rebind; the view model is not observed
    private long mDirtyFlags;

    static {
        sIncludes = null;

        // Views found by id fill slots 6 to 12; tagged views fill slots 0 to 5.
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex = new SparseIntArray();
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.i6, 6);
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.vN, 7);
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.Ea, 8);
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.U9, 9);
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.da, 10);
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.f1, 11);
        reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex.put(R.id.qq, 12);
    }

    public FragmentWithdrawAmountDetailDialogBindingImpl(DataBindingComponent component, View root) {
        // 13 slots, one more than the highest index, 12, that the constructor below reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, reverseMapNameIdTypeToLayoutResIdLocalIdDeeplinkIndex));
    }

    private FragmentWithdrawAmountDetailDialogBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Listener count 0 matches onFieldChange always returning false. The slot order differs
        // from the field names: for example, textViewFirst comes from slot 11 and
        // materialTextViewSeventh from slot 1.
        super(component, root, 0, (TextView) bindings[11], (TextView) bindings[6], (MaterialTextView) bindings[3], (MaterialTextView) bindings[9], (MaterialTextView) bindings[4], (MaterialTextView) bindings[10], (MaterialTextView) bindings[2], (MaterialTextView) bindings[8], (Button) bindings[5], (ProgressBar) bindings[12], (MaterialTextView) bindings[1], (MaterialTextView) bindings[7]);
        mDirtyFlags = -1L;
        // Only the tagged views, in slots 0 to 5, need their binding tags cleared.
        materialTextViewFirst.setTag(null);
        materialTextViewThird.setTag(null);
        materialTextViewFifth.setTag(null);
        submitButton.setTag(null);
        Object object = bindings[0];
        rootLayout = (ConstraintLayout) object;
        rootLayout.setTag(null);
        materialTextViewSeventh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
        }
        return dirtyFlags != 0L;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit that executeBindings tests.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int index, Object value) {
        if (BR.viewModel == index) {
            setViewModel((WithdrawSelectMethodViewModel) value);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable WithdrawSelectMethodViewModel viewModel) {
        // Stores the reference only: no bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        int i;
        int i2;
        int i3;
        int i5;
        int i6;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With flags 2 after invalidateAll, this is 2 and all five texts are set; with 0, the zero
        // ids stay unused because the same test guards the writes.
        long layoutAttrBorderTypeBottom = dirtyFlags & 2;
        if (layoutAttrBorderTypeBottom != 0) {
            i = R.string.dw;
            i2 = R.string.qb0;
            i5 = R.string.Vw;
            i6 = R.string.Uw;
            i3 = R.string.jl0;
        }
        else {
            i2 = 0;
            i = 0;
            i5 = 0;
            i6 = 0;
            i3 = 0;
        }
        if (layoutAttrBorderTypeBottom != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.materialTextViewFirst, i6, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.materialTextViewThird, i5, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.materialTextViewFifth, i, null, null, null, null);
            // The button takes its text through the same adapter as the text views, since Button
            // is a subclass of TextView.
            BindingAdapterKt.setLocalizedTextWithArgs(this.submitButton, i2, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.materialTextViewSeventh, i3, null, null, null, null);
        }
    }
}
