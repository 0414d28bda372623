/*
 * Binds a payment dialog layout to a view model. It resolves the root, a close button, an action
 * button and four more views into one array. It wires the close button so that clicks reach the
 * view model's onBackClick, and it sets the action button's localized text. State lives in the
 * dirtyFlags bitmask: bit 1 marks a new view model and bit 2 marks a full invalidation. Setters
 * and invalidateAll set bits and request a rebind, and executeBindings later reads and clears them
 * under the same lock. Only a full invalidation updates views; the click handler looks up the view
 * model at the moment of the click.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;
import ua.ralnorex.cosmos.ui.payment.common.PaymentCommonDialogViewModel;

public class FragmentPaymentCommonDialogBindingImpl extends FragmentPaymentCommonDialogBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no include tags, so no child bindings are created.
     */
    private static final IncludedLayouts includedLayouts;
    /**
     * Maps view ids that carry no binding tag to their slots in the array built by mapBindings.
     * Slots 0 to 2 are the tagged views, so these ids start at slot 3.
     */
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener backClickListener;
    /**
     * Bit 1 means a view model was set and bit 2 means everything was invalidated. It is read and
     * written only inside synchronized (this).
     */
    private long dirtyFlags;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.dialog_content, 3);
        viewIdMap.put(R.id.dialog_title, 4);
        viewIdMap.put(R.id.dialog_container, 5);
        viewIdMap.put(R.id.dialog_progress, 6);
    }

    public FragmentPaymentCommonDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: the root (0), the close and action buttons (1 and 2), then the four mapped
        // ids (3 to 6).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, viewIdMap));
    }

    private FragmentPaymentCommonDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 tells ViewDataBinding that there are no observable fields, which is why
        // onFieldChange has nothing to handle.
        super(dataBindingComponent, view, 0, (AppCompatImageButton) objArr[1], (TextView) objArr[4], (FrameLayout) objArr[5], (Button) objArr[2], (ConstraintLayout) objArr[3], (ProgressBar) objArr[6]);
        // All bits stay set until invalidateAll below narrows them to 2, so hasPendingBindings
        // reports true throughout construction.
        this.dirtyFlags = -1L;
        // Clears the binding markers that mapBindings used to locate these views.
        this.closeButton.setTag(null);
        this.actionButton.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // Id 1 is handed back to handleClick on each click. A single listener instance is kept, so
        // rebinding reattaches the same object.
        this.backClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 held during construction.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than or-ed, because bit 2 alone makes executeBindings
            // bind every view this class binds.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // With zero observable fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Other variable ids are refused with false. A value for BR.viewModel that is not a
        // PaymentCommonDialogViewModel fails the cast with ClassCastException.
        if (BR.viewModel != i) {
            return false;
        }
        setViewModel((PaymentCommonDialogViewModel) obj);
        return true;
    }

    @Override
    public final void handleClick(int i, View view) {
        BasePaymentCommonViewModel basePaymentCommonViewModel = this.viewModel;
        if (basePaymentCommonViewModel != null) {
            basePaymentCommonViewModel.onBackClick();
        }
    }

    public void setViewModel(PaymentCommonDialogViewModel paymentCommonDialogViewModel) {
        this.viewModel = paymentCommonDialogViewModel;
        // Sets only bit 1, which executeBindings never tests; handleClick picks up the new value
        // directly.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int i;
        long dirty;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set by a concurrent setter during
            // the view updates below, so it is handled in the next pass rather than lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll, dirty is 2, so i becomes R.string.common_dialog_action and
        // both views are bound. After only setViewModel, dirty is 1, 1 & 2 is 0, and no view is
        // touched.
        if ((dirty & 2) != 0) {
            i = R.string.common_dialog_action;
        } else {
            i = 0;
        }
        if ((dirty & 2) != 0) {
            this.closeButton.setOnClickListener(this.backClickListener);
            // The resource id is passed along with four null extra arguments.
            BindingAdapterKt.setLocalizedTextWithArgs(this.actionButton, i, null, null, null, null);
        }
    }
}
