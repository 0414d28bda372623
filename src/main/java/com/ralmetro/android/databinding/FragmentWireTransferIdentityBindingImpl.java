/*
 * Fills a wire-transfer identity layout with fixed localized strings. Nothing here reads the view
 * model, so the only state is mDirtyFlags. The constructor and invalidateAll set the full-rebind
 * bit, and executeBindings takes and clears it, then sets text on nine views from hard-coded
 * string resources. Because onFieldChange never reports a change and setViewModel only stores the
 * reference, a pass does real work only after invalidateAll.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;

public class FragmentWireTransferIdentityBindingImpl extends FragmentWireTransferIdentityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView valueView;
    @NonNull
    private final TextView detailView;
    // bit 2: full rebind; the view model is not observed
    private long mDirtyFlags;

    static {
        includedLayouts = null;
        // Views found by id fill slots 10 to 18; tagged views fill slots 0 to 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.Mg, 10);
        viewIds.put(R.id.NK, 11);
        viewIds.put(R.id.Ej, 12);
        viewIds.put(R.id.Fj, 13);
        viewIds.put(R.id.cg, 14);
        viewIds.put(R.id.rJ, 15);
        viewIds.put(R.id.RM, 16);
        viewIds.put(R.id.sJ, 17);
        viewIds.put(R.id.Kj, 18);
    }

    public FragmentWireTransferIdentityBindingImpl(DataBindingComponent component, View root) {
        // 19 slots, enough for the highest index, 18, that the private constructor reads.
        this(component, root, ViewDataBinding.mapBindings(component, root, 19, includedLayouts, viewIds));
    }

    private FragmentWireTransferIdentityBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // A listener count of 0 means no observable is watched, which is why onFieldChange can
        // simply return false.
        super(component, root,0, (ImageView) bindings[14], (ImageView) bindings[10], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[18], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[8], (View) bindings[16]);
        mDirtyFlags = -1L;
        Object object = bindings[0];
        rootLayout = (LinearLayout) object;
        rootLayout.setTag(null);
        object = bindings[1];
        subtitleView = (TextView) object;
        subtitleView.setTag(null);
        object = bindings[2];
        valueView = (TextView) object;
        valueView.setTag(null);
        object = bindings[3];
        detailView = (TextView) object;
        detailView.setTag(null);
        // Only the views that get text in executeBindings carried binding tags (slots 0 to 9), so
        // only they need their tags cleared; the others were found by id.
        textViewFirst.setTag(null);
        textViewSecond.setTag(null);
        textViewThird.setTag(null);
        textViewSixth.setTag(null);
        textViewEighth.setTag(null);
        textViewNinth.setTag(null);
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
            setViewModel((BasePaymentCommonViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BasePaymentCommonViewModel viewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int mViewModeltextValue4;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With flags 2 the mask is nonzero and all nine texts are set. With flags 0, as in a later
        // pass with nothing invalidated, the zeroed ids are never used, because the same test
        // guards the setters.
        long j = 2 & dirtyFlags;
        if (j != 0) {
            i7 = R.string.ft;
            i8 = R.string.bu;
            mViewModeltextValue4 = R.string.gt;
            i = R.string.Ft;
            i2 = R.string.ht;
            i3 = R.string.Qc;
            i4 = R.string.At;
            i5 = R.string.cf0;
            i6 = R.string.PT;
        } else {
            i4 = 0;
            i6 = 0;
            i5 = 0;
            i8 = 0;
            i3 = 0;
            i7 = 0;
            i2 = 0;
            i = 0;
            mViewModeltextValue4 = 0;
        }
        if (j != 0) {
            // Each view gets its string id with all four trailing arguments null.
            BindingAdapterKt.setLocalizedTextWithArgs(this.subtitleView, i7, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.valueView, i4, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.detailView, mViewModeltextValue4, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewFirst, i3, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewSecond, i, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewThird, i2, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewSixth, i6, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewEighth, i5, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewNinth, i8, null, null, null, null);
        }
    }
}
