/*
 * Binds a tappable payment-network row to a BasePaymentViewModel. The outer container's visibility
 * comes from isNetworkVisible, the name view gets a fixed string resource, and a tap on the inner
 * layout calls onNetworkClick. Setting the view model or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and applies
 * only the parts they cover. The click listener is attached on the full rebind and reads the model
 * at click time, so a later setViewModel needs no rewiring.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutPaymentNetworkBindingImpl extends LayoutPaymentNetworkBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 of the binding array are found by view id. Slots 0 to 2 come from the
        // layout's binding tags, which the constructor clears after mapping.
        sViewsWithIds.put(R.id.networkValueText, 3);
        sViewsWithIds.put(R.id.networkIcon, 4);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @SuppressWarnings("FieldCanBeLocal")
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    // state: bit 0 - view model changed, bit 1 - full rebind
    private long mDirtyFlags = -1L;

    public LayoutPaymentNetworkBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        // mapBindings fills a five-slot view array, indexed as in the static table and the layout
        // tags, before the private constructor reads it.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPaymentNetworkBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                            @NonNull View root, @Nullable Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // data binding
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 that invalidateAll replaces during
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops the other bits, but 2 alone passes both the 3 and
            // 2 masks in executeBindings, so everything is reapplied.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((BasePaymentViewModel) variable);
            return true;
        }
        return false;
    }

    //region - Callbacks
    //region - Click
    @Override
    public final void _internalCallbackOnClick(int sourceId,
                                @NonNull View callbackArg_0) {
        // Reads the field at click time. sourceId is not checked because the single listener is
        // created with id 1. With no model set, the tap is dropped.
        BasePaymentViewModel vm = model;
        if (vm != null) {
            vm.onNetworkClick();
        }
    }
    //endregion - Click
    //endregion - Callbacks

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
    public void setViewModel(@Nullable BasePaymentViewModel variable) {
        this.model = variable;
        synchronized (this) {
            // Bit 0 covers only the visibility step, so the listener and the text, which need bit
            // 1, are not reapplied.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    //endregion - Variables

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    protected void executeBindings() {
        long mDirtyFlagsLocal;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits, and the next pass handles them.
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int nameViewPaymentNetworkTitleRes = 0;
        boolean state = false;
        // model
        BasePaymentViewModel vm = model;


        // Mask 3 matches either bit. Example: after setViewModel only, the flags are 1 and 1 & 3 =
        // 1, so visibility is recomputed; with a null vm, state stays false.
        if ((mDirtyFlagsLocal & 3L) != 0L && vm != null) {
            state = vm.isNetworkVisible();
        }

        // Mask 2 is the full-rebind bit alone. 1 & 2 = 0, so a view model change leaves the text
        // and the listener as they are.
        if ((mDirtyFlagsLocal & 2L) != 0L) {
            nameViewPaymentNetworkTitleRes = R.string.payment_network_title;
        }


        if ((mDirtyFlagsLocal & 3L) != 0L) {
            BindingAdapterKt.setVisible(containerLayout, state);
        }

        if ((mDirtyFlagsLocal & 2L) != 0L) {
            // The listener goes on the inner layout, while visibility is set on the outer
            // container.
            rootLayout.setOnClickListener(clickListener);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(nameView, nameViewPaymentNetworkTitleRes, null, null, null, null);
        }
    }
}
