/*
 * Puts localized text into the deposit-failure layout. The public constructor has mapBindings walk
 * the root into a 26-slot array. The private one casts the slots into the base class's view fields
 * and three private text views, clears their binding tags and calls invalidateAll. executeBindings
 * writes six strings when dirty bit 2 is set, and invalidateAll is the only method here that sets
 * it. The view model accepted by setVariable and setViewModel is stored, but executeBindings does
 * not read it and no field is observed.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel;

public class FragmentDepositFailedBindingImpl
        extends FragmentDepositFailedBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Views located by id fill slots 7 to 25; slots 0 to 6 are the tagged views whose tags the
        // private constructor clears.
        viewIdMap.put(R.id.Dj, 7);
        viewIdMap.put(R.id.vf,8);
        viewIdMap.put(R.id.sf,9);
        viewIdMap.put(R.id.aJ,10);
        viewIdMap.put(R.id.Ij, 11);
        viewIdMap.put(R.id.YI,12);
        viewIdMap.put(R.id.C5,13);
        viewIdMap.put(R.id.pf,14);
        viewIdMap.put(R.id.lI,15);
        viewIdMap.put(R.id.ef,16);
        viewIdMap.put(R.id.ZI,17);
        viewIdMap.put(R.id.kt,18);
        viewIdMap.put(R.id.Cj,19);
        viewIdMap.put(R.id.xf,20);
        viewIdMap.put(R.id.ZM,21);
        viewIdMap.put(R.id.JI,22);
        viewIdMap.put(R.id.FI,23);
        viewIdMap.put(R.id.Si,24);
        viewIdMap.put(R.id.Ag,25);

    }

    // views
    private final FrameLayout rootLayout;

    /**
     * All bits are set at first, so the binding counts as pending until invalidateAll replaces the
     * value with 2.
     */
    private long dirtyFlags = -1L;
    /**
     * These three text views receive strings but are not exposed through the base class.
     */
    private final TextView titleTextView;
    private final TextView subtitleTextView;
    private final TextView messageTextView;

    public FragmentDepositFailedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        26,
                        includedLayouts,
                        viewIdMap
                ));
    }

    private FragmentDepositFailedBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] parts) {
        // Arguments follow the base constructor's parameter order, for example parts[3] becomes
        // statusTitleView and parts[2] becomes retryButtonText. A wrong index either throws
        // ClassCastException or binds the wrong view.
        super(
                bindingComponent,
                root,
                0,
                (TextView) parts[3],
                (ConstraintLayout) parts[13],
                (ImageView) parts[16],
                (ImageView) parts[14],
                (AppCompatImageView) parts[9],
                (AppCompatImageView) parts[8],
                (ImageView) parts[20],
                (ImageView) parts[25],
                (FrameLayout) parts[24],
                (LinearLayout) parts[19],
                (LinearLayout) parts[7],
                (LinearLayout) parts[11],
                (RecyclerView) parts[18],
                (TextView) parts[15],
                (TextView) parts[6],
                (TextView) parts[23],
                (TextView) parts[22],
                (TextView) parts[12],
                (TextView) parts[17],
                (TextView) parts[10],
                (TextView) parts[2],
                (View) parts[21]
        );

        statusTitleView.setTag(null);

        rootLayout = (FrameLayout) parts[0];
        rootLayout.setTag(null);

        titleTextView = (TextView) parts[1];
        titleTextView.setTag(null);

        subtitleTextView = (TextView) parts[4];
        subtitleTextView.setTag(null);

        messageTextView = (TextView) parts[5];
        messageTextView.setTag(null);

        confirmButtonText.setTag(null);

        retryButtonText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }

        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the one executeBindings tests, and assigning rather than OR-ing discards
            // any other bits.
            dirtyFlags = 2;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and any other id returns false; a value of another type
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentResultViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(PaymentResultViewModel viewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so the views
        // do not change.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed together under the lock, so a concurrent invalidateAll is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int title = 0;
        int confirm = 0;
        int subtitle = 0;
        int date = 0;
        int message = 0;
        int retry = 0;
        if ((dirtyFlags & 2) != 0) {
            title = R.string.JH;
            confirm = R.string.As;
            subtitle = R.string.Gs;
            date = R.string.Fs;
            message = R.string.Ss;
            retry = R.string.Ke0;

        }

        // The pairing goes by the local variables, not by field names: titleTextView gets the
        // message string and messageTextView gets the date string.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapterKt.setLocalizedTextWithArgs(statusTitleView, title, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.titleTextView, message, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(subtitleTextView, subtitle, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(messageTextView, date, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(confirmButtonText, confirm, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(retryButtonText, retry, null, null, null, null);

        }
    }
}
