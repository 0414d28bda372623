/*
 * Drives the title bar from a BasePaymentCommonViewModel and an enabled flag. The title text comes
 * from the model's getTitleRes LiveData, observed in slot 0. Back button and first icon visibility
 * come from model getters, and the second container's visibility is the inverse of enabled. Three
 * click listeners share one callback, which dispatches by source id to the model current at click
 * time. Each setter or LiveData change sets one bit, and executeBindings uses masks over those
 * bits to redo only the affected views.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class LayoutPaymentTitleBindingImpl extends LayoutPaymentTitleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id alone: all six slots come from layout tags, which the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @SuppressWarnings("FieldCanBeLocal")
    @NonNull
    private final ConstraintLayout firstContainer;
    @SuppressWarnings("FieldCanBeLocal")
    @NonNull
    private final ConstraintLayout secondContainer;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    // state: bit 0 - title data changed, bit 1 - enabled changed, bit 2 - view model changed, bit 3 - full rebind
    private long mDirtyFlags = -1L;

    public LayoutPaymentTitleBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutPaymentTitleBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                          @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.backButton.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.firstContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.secondContainer.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 3);
        // Source ids must match the cases in _internalCallbackOnClick. Id 1 is the back button, 2
        // the listener later put on secondIcon, and 3 the one put on firstIcon.
        backClickListener = new OnClickListener(this, 1);
        thirdClickListener = new OnClickListener(this, 2);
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
            // 8 alone passes every mask in executeBindings (13, 12, 10 and 8), so the first pass
            // sets all listeners, visibilities and the title.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("SpellCheckingInspection")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variables are accepted. Any other id leaves variableSet false, telling the caller it
        // is not part of this layout.
        if (BR.enabled == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((BasePaymentCommonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    //region - Callbacks
    //region - Click
    @Override
    public final void _internalCallbackOnClick(int sourceId,
                                @NonNull View callbackArg_0) {
        // Ids outside 1 to 3 match no case. Each case reads viewModel at click time and drops the
        // tap when none is set.
        switch (sourceId) {
            case 1: {
                BasePaymentCommonViewModel vm = viewModel;
                if (vm != null) {
                    vm.onBackClick();
                }
                break;
            }
            case 2: {
                BasePaymentCommonViewModel vm = viewModel;
                if (vm != null) {
                    // Listener id 2 is attached to secondIcon, so this case handles second-icon
                    // taps.
                    vm.onSecondIconClick();
                }
                break;
            }
            case 3: {
                BasePaymentCommonViewModel vm = viewModel;
                if (vm != null) {
                    vm.onFirstIconClick();
                }
                break;
            }
        }
    }
    //endregion - Click
    //endregion - Callbacks

    //region - Fields
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int fieldId,
                                   @Nullable Object field,
                                   int fieldValue) {
        // Slot 0 is the title resource LiveData; other ids report no change.
        switch (fieldId) {
            case 0: {
                return onChangeItem((MutableLiveData<Integer>) field, fieldValue);
            }
        }
        return false;
    }
    //endregion - Fields

    //region - Variables
    @Override
    public void setEnabled(@Nullable Boolean variable) {
        this.enabled = variable;
        synchronized (this) {
            // Bit 1 feeds only mask 10, the second container's visibility.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BasePaymentCommonViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            // Bit 2 feeds masks 13 and 12: the title registration and text, plus back button and
            // first icon visibility.
            mDirtyFlags |= 4L;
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
            mDirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean secondContainerBackButtonFirstIconVisibility = false;
        // model
        BasePaymentCommonViewModel vm = viewModel;
        // title text resource
        LiveData<Integer> titleResData = null;
        java.lang.Integer titleRes = null;
        // back button visibility
        boolean state1 = false;
        // first icon visibility
        boolean state2 = false;
        // param enabled
        java.lang.Boolean enabled = this.enabled;


        // Mask 13 is bits 0, 2 and 3. Example: a title LiveData change alone gives flags 1. Then 1
        // & 13 = 1 reruns this block and the title text, while 1 & 12 = 0 leaves the visibilities
        // untouched.
        if ((mDirtyFlagsLocal & 13L) != 0L) {
            if (vm != null) {
                titleResData = vm.getTitleRes();
            }

            // When no model is set, null is passed, which stops observing the previous model's
            // LiveData.
            updateLiveDataRegistration(0, titleResData);


            if (titleResData != null) {
                titleRes = (Integer) titleResData.getValue();
            }
            // The model getters are re-read only when the model changed or on a full rebind. Both
            // flags stay false with no model.
            if ((mDirtyFlagsLocal & 12L) != 0L && vm != null) {
                state1 = vm.isBackButtonVisible();
                state2 = vm.isFirstIconVisible();
            }
        }
        // Mask 10 is bits 1 and 3. With enabled null, safeUnbox gives false, so the value becomes
        // true; with enabled true, it becomes false.
        if ((mDirtyFlagsLocal & 10L) != 0L) {
            // the container is shown while not enabled
            secondContainerBackButtonFirstIconVisibility = safeUnbox(Boolean.valueOf(!safeUnbox(enabled)));
        }

        if ((mDirtyFlagsLocal & 8L) != 0L) {
            // Listeners are attached only on the full rebind. They look up the model on each
            // click, so model changes need no rewiring.
            backButton.setOnClickListener(backClickListener);
            firstIcon.setOnClickListener(firstClickListener);
            secondIcon.setOnClickListener(thirdClickListener);
        }
        if ((mDirtyFlagsLocal & 12L) != 0L) {
            BindingAdapterKt.setVisible(backButton, state1);
            BindingAdapterKt.setVisible(firstIcon, state2);
        }

        if ((mDirtyFlagsLocal & 10L) != 0L) {
            BindingAdapterKt.setVisible(secondContainer, secondContainerBackButtonFirstIconVisibility);
        }

        if ((mDirtyFlagsLocal & 13L) != 0L) {
            // A null title resource, from a missing model, LiveData or value, unboxes to 0 before
            // setTextRes.
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextRes(titleText, safeUnbox(titleRes), null, null, null, null);
        }
    }

    private boolean onChangeItem(MutableLiveData<Integer> item, int fieldId) {
        // Only BR._all marks the title dirty. Returning true lets the base class request the
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
