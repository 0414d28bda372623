/*
 * Sets the title and hint of a card-scanning screen to fixed localized strings and accepts a
 * credit view model. The constructor maps an eleven-slot array and keeps the root and the title
 * text view, which the base class does not expose. It then calls invalidateAll, which sets the
 * full-rebind bit 0x2. executeBindings clears the bits under the lock; when that bit is set, it
 * writes the title through one adapter class and the hint through another.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.credit.CreditViewModel;

public class ScanCardFragmentBindingImpl extends ScanCardFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 are found by id; slots 0, 1 and 2 are the root, the title and the hint,
        // which the constructor also untags.
        sViewsWithIds.put(R.id.JM, 3);
        sViewsWithIds.put(R.id.wE, 4);
        sViewsWithIds.put(R.id.L3, 5);
        sViewsWithIds.put(R.id.st, 6);
        sViewsWithIds.put(R.id.Fg, 7);
        sViewsWithIds.put(R.id.Eg, 8);
        sViewsWithIds.put(R.id.Gg, 9);
        sViewsWithIds.put(R.id.nq, 10);
    }

    // bit 1: full rebind
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;

    public ScanCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ScanCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: the close button is slot 5, the preview view
        // slot 3, the card slot 10, the hint slot 2.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[5]
                , (AppCompatImageView) bindings[8]
                , (View) bindings[7]
                , (View) bindings[9]
                , (CardView) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[2]
                , (PreviewView) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view is kept only in this class, since the base binding has no field for it.
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.hint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After construction only 0x2 is ever set here, so each rebind pass writes both
            // strings or nothing.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((CreditViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(CreditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int titleRes = 0;
        int hintRes = 0;

        // With flags 0x2 the two resource ids are chosen; with 0 both stay 0 and the following
        // block is skipped too.
        if ((dirtyFlags & 0x2L) != 0) {
            titleRes = R.string.K20;
            hintRes = R.string.h9;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleText, titleRes, null, null, null, null);
            // The hint goes through a different adapter class, which takes a single null argument
            // instead of four.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.hint, hintRes, null);
        }
    }
}
