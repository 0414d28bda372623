/*
 * Binds a wire-transfer information layout that embeds two included layouts, a payment title and a
 * loading button, each with its own binding object. This binding owns both: invalidation, the
 * lifecycle owner and pending-binding checks are passed down to them, and each of its binding
 * passes ends by running their pending bindings. On a full rebind, executeBindings sets up the
 * button and four text views from fixed resources. It forwards the view model to the payment title
 * whenever the view-model bit or the full-rebind bit is set. A change reported by either included
 * binding sets a bit here, so a new pass runs.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.wiretransfer.WireTransferInformationViewModel;

public class FragmentWireTransferInformationBindingImpl extends FragmentWireTransferInformationBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayoutFirst;
    @NonNull
    private final LinearLayout contentLayoutSecond;
    // bit 1: payment title, bit 2: loading button, bit 4: view model, bit 8: full rebind
    private long mDirtyFlags;

    static {
        // The size 15 matches the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);

        // The view in slot 1 holds the payment-title include, whose binding object is stored in
        // slot 7.
        sIncludes.setIncludes(
                1, new String[]{"layout_payment_title"},
                new int[]{7},
                new int[]{R.layout.Ab});
        // In the same way, slot 2 holds the loading-button include, whose binding is stored in
        // slot 8.
        sIncludes.setIncludes(
                2, new String[]{"layout_loading_button"},
                new int[]{8},
                new int[]{R.layout.sb});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rN, 9);
        sViewsWithIds.put(R.id.OM, 10);
        sViewsWithIds.put(R.id.sN, 11);
        sViewsWithIds.put(R.id.tN, 12);
        sViewsWithIds.put(R.id.Pk, 13);
        sViewsWithIds.put(R.id.qq, 14);
    }

    public FragmentWireTransferInformationBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentWireTransferInformationBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Listener count 2: slot 0 is the payment title and slot 1 the loading button, matching
        // onFieldChange.
        super(component, root, 2, (LayoutLoadingButtonBinding) bindings[8], (LayoutPaymentTitleBinding) bindings[7], (View) bindings[13], (CosmosProgressBar) bindings[14], (ViewPager2) bindings[10], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[6]);
        mDirtyFlags = -1L;
        // Links each included binding to this one, so a rebind that either of them requests is
        // routed through this binding.
        setContainedBinding(loadingButton);
        setContainedBinding(paymentTitle);
        Object object = bindings[0];
        rootLayout = (FrameLayout) object;
        rootLayout.setTag(null);
        object = bindings[1];
        contentLayoutFirst = (LinearLayout) object;
        contentLayoutFirst.setTag(null);
        object = bindings[2];
        contentLayoutSecond = (LinearLayout) object;
        contentLayoutSecond.setTag(null);
        textViewFirst.setTag(null);
        textViewThird.setTag(null);
        textViewFifth.setTag(null);
        textViewSeventh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, under the lock; the included bindings are
        // asked only when this one is clean, and work pending in either makes the whole binding
        // pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.paymentTitle.hasPendingBindings()) {
            return true;
        }
        boolean z = this.loadingButton.hasPendingBindings();
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both included bindings are invalidated too, so a full rebind also refreshes
            // everything inside them.
            mDirtyFlags = 8L;
        }
        this.paymentTitle.invalidateAll();
        this.loadingButton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangePaymentTitle((LayoutPaymentTitleBinding) object, fieldId);
            case 1:
                return onChangeLoadingButton((LayoutLoadingButtonBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so that LiveData used inside the included layouts is observed with the same
        // owner.
        this.paymentTitle.setLifecycleOwner(owner);
        this.loadingButton.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int index, Object value) {
        if (BR.viewModel == index) {
            setViewModel((WireTransferInformationViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WireTransferInformationViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 selects only the view-model branch of executeBindings. For example, flags 4 give
        // 0xc & 4 = 4, so the title receives the new view model while the fixed texts are skipped.
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int i;
        int i2;
        int i3;
        int i4;
        int textColorAttr;
        int progressColorAttr;
        int stringId;
        int backgroundId;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WireTransferInformationViewModel mViewModel = this.viewModel;
        // Nonzero only when bit 8, the full-rebind bit, is set; it gates every fixed resource
        // below.
        long layoutAttrBorderTypeBottom = dirtyFlags & 8;
        if (layoutAttrBorderTypeBottom != 0) {
            textColorAttr = R.attr.v;
            progressColorAttr = R.attr.c0;
            stringId = R.string.Rk0;
            backgroundId = R.drawable.f0;
            i = R.string.Ik0;
            i2 = R.string.Mk0;
            i3 = R.string.Nk0;
            i4 = R.string.Ok0;
        }
        else {
            textColorAttr = 0;
            progressColorAttr = 0;
            stringId = 0;
            backgroundId = 0;
            i = 0;
            i2 = 0;
            i3 = 0;
            i4 = 0;
        }
        // 0xc covers bits 4 and 8, so the view model reaches the title both on a full rebind and
        // after setViewModel; bits 1 and 2, which come from the included bindings, match neither
        // mask.
        long j = 0xc & dirtyFlags;
        if (layoutAttrBorderTypeBottom != 0) {
            this.loadingButton.setBackgroundRes(backgroundId);
            // Each full rebind resets the button to not loading and the title to enabled.
            this.loadingButton.setLoading(Boolean.valueOf(false));
            this.loadingButton.setTextColorAttr(textColorAttr);
            this.loadingButton.setProgressColorAttr(progressColorAttr);
            this.loadingButton.setTextRes(stringId);
            this.paymentTitle.setEnabled(Boolean.valueOf(true));
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewFirst, i, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewThird, i2, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewFifth, i3, null, null, null, null);
            BindingAdapterKt.setLocalizedTextWithArgs(this.textViewSeventh, i4, null, null, null, null);
        }
        if (j != 0) {
            this.paymentTitle.setViewModel(mViewModel);
        }
        // Runs every time, so whatever the included bindings have pending is flushed in this same
        // pass, including the values just set on them.
        ViewDataBinding.executeBindingsOn(this.paymentTitle);
        ViewDataBinding.executeBindingsOn(this.loadingButton);
    }

    private final boolean onChangeLoadingButton(LayoutLoadingButtonBinding loadingButton, int fieldId) {
        int i = fieldId;
        // A whole-object change from the loading button marks bit 2, which only forces a new pass;
        // executeBindings does not test that bit itself.
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private final boolean onChangePaymentTitle(LayoutPaymentTitleBinding paymentTitle, int fieldId) {
        int i = fieldId;
        // Same rule as for the loading button, but for the payment title and using bit 1.
        if (i == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }
}
