/*
 * Binds a payment-result layout to a PaymentResultViewModel and drives two included layouts, a
 * payment title and a loading button, from the same pass. Setters, callbacks from the included
 * bindings and invalidateAll record pending work as bits in mDirtyFlags under a lock and then
 * request a rebind. executeBindings later takes and clears those bits and passes the view model to
 * the title binding. On a full rebind it also writes fixed string resources and a fixed disabled
 * state into the button binding. The included bindings are then executed inside that pass, after
 * the title binding has received the view model.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import com.ralmetro.android.BR;

public class FragmentCryptoTransferBindingImpl extends FragmentCryptoTransferBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 20 binding slots. The container at slot 1 holds two included layouts, and
        // their bindings land in slots 7 and 8. The three arrays must stay index-aligned, with
        // name, slot and layout id at the same position.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[]{"layout_payment_title", "layout_loading_button"},
            new int[]{7, 8},
            new int[]{com.ralmetro.android.R.layout.Ab,
                com.ralmetro.android.R.layout.sb});
        // Views that are reachable only by id, with no binding expression, are mapped to slots 9
        // through 19 so mapBindings can place them; slots 0 to 6 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralmetro.android.R.id.z5, 9);
        sViewsWithIds.put(com.ralmetro.android.R.id.xg, 10);
        sViewsWithIds.put(com.ralmetro.android.R.id.UI, 11);
        sViewsWithIds.put(com.ralmetro.android.R.id.XI, 12);
        sViewsWithIds.put(com.ralmetro.android.R.id.Gf, 13);
        sViewsWithIds.put(com.ralmetro.android.R.id.TI, 14);
        sViewsWithIds.put(com.ralmetro.android.R.id.Ff, 15);
        sViewsWithIds.put(com.ralmetro.android.R.id.TM, 16);
        sViewsWithIds.put(com.ralmetro.android.R.id.jK, 17);
        sViewsWithIds.put(com.ralmetro.android.R.id.ng, 18);
        sViewsWithIds.put(com.ralmetro.android.R.id.Pk, 19);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout containerLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView headerText;

    public FragmentCryptoTransferBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree once and returns the 20-element array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCryptoTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots for the two included bindings, which
        // are ids 0 and 1 in onFieldChange. The casts must follow the superclass constructor's
        // parameter order, so moving a slot here without changing that order hands the wrong view
        // to a field.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (com.ralmetro.android.databinding.LayoutLoadingButtonBinding) bindings[8]
            , (com.ralmetro.android.databinding.LayoutPaymentTitleBinding) bindings[7]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            );
        // Makes this binding the container of each included binding, so their rebind requests go
        // through this one and they are run by executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.loadingButtonBinding);
        setContainedBinding(this.paymentTitleBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Mapping found these views through their tags; once the references are stored, the tags
        // are cleared.
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.headerText = (android.widget.TextView) bindings[2];
        this.headerText.setTag(null);
        this.firstValueText.setTag(null);
        this.thirdValueText.setTag(null);
        this.sixthValueText.setTag(null);
        this.eighthValueText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with a full rebind so the first executeBindings writes every fixed text and
        // button setting.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: the full-rebind bit 0x8 already covers
                // every other bit, so earlier pending bits are dropped. The included bindings are
                // invalidated as well so they also redraw completely.
                mDirtyFlags = 0x8L;
        }
        paymentTitleBinding.invalidateAll();
        loadingButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentTitleBinding.hasPendingBindings()) {
            return true;
        }
        if (loadingButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone makes the next pass forward the view model to the title binding but
            // skips the fixed-text block guarded by 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so LiveData bound inside the included layouts observes the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        paymentTitleBinding.setLifecycleOwner(lifecycleOwner);
        loadingButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the payment title binding and 1 is the loading button, matching bits
        // 0x1 and 0x2; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePaymentTitle((com.ralmetro.android.databinding.LayoutPaymentTitleBinding) object, fieldId);
            case 1 :
                return onChangeLoadingButton((com.ralmetro.android.databinding.LayoutLoadingButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentTitle(com.ralmetro.android.databinding.LayoutPaymentTitleBinding PaymentTitle, int fieldId) {
        // Only a change of the whole object (BR._all) sets the bit and returns true; a change of a
        // single property returns false and schedules nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingButton(com.ralmetro.android.databinding.LayoutLoadingButtonBinding LoadingButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setter that runs while bindings
            // execute therefore sets new bits for another pass instead of having them wiped
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses a single view model even if setViewModel is called
        // meanwhile.
        ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel viewModel = FragmentCryptoTransferBindingImpl.this.viewModel;

        // Mask 0xC is viewModel (0x4) plus full rebind (0x8). For example, after only setViewModel
        // the flags are 0x4, and 0x4 & 0xC = 0x4, so the title gets the model. Bit 0x1 or 0x2
        // alone gives 0 and skips this step.
        if ((dirtyFlags & 0xcL) != 0) {
            com.ralmetro.android.databinding.LayoutPaymentTitleBinding paymentTitle = this.paymentTitleBinding;
            paymentTitle.setViewModel(viewModel);
        }
        // These values depend on no variable, so they are written only on a full rebind, such as
        // the first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.eighthValueText, 
                com.ralmetro.android.R.string.CW, 
                null, 
                null, 
                null, 
                null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.headerText, 
                com.ralmetro.android.R.string.wt, 
                null, 
                null, 
                null, 
                null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.firstValueText, 
                com.ralmetro.android.R.string.qs, 
                null, 
                null, 
                null, 
                null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.thirdValueText, 
                com.ralmetro.android.R.string.rs, 
                null, 
                null, 
                null, 
                null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.bindTextRes(
                this.sixthValueText, 
                com.ralmetro.android.R.string.pL, 
                null, 
                null, 
                null, 
                null);
                // The button binding receives a drawable, a disabled state and string ids. Its
                // label and background are passed theme attribute ids rather than direct
                // resources.
                this.loadingButtonBinding.setIconRes(com.ralmetro.android.R.drawable.f0);
                this.loadingButtonBinding.setEnabled(false);
                this.loadingButtonBinding.setLabelRes(com.ralmetro.android.R.attr.v);
                this.loadingButtonBinding.setBackgroundRes(com.ralmetro.android.R.attr.c0);
                this.loadingButtonBinding.setTextRes(com.ralmetro.android.R.string.Sb);
        }
        // Runs the included bindings after the title has its view model, so their pass uses the
        // value just set.
        executeBindingsOn(paymentTitleBinding);
        executeBindingsOn(loadingButtonBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: paymentTitle
        0x2L: loadingButton
        0x4L: viewModel
        0x8L: full rebind
    */
}
