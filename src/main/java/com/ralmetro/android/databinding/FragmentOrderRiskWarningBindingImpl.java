/*
 * Binds the order risk-warning screen to an OrderRiskWarningViewModel. It fills the title,
 * subtitle, two detail lines and footer with styled text that the view model builds from pairs of
 * string resources, and sets fixed button labels. It also shows an error message below an input
 * field whose background changes with it. The error-message LiveData is observed in slot 0 and the
 * included toolbar binding in slot 1. setViewModel and those sources set bits in mDirtyFlags and
 * request a rebind; executeBindings reads and clears the bits and updates only the matching view
 * groups, then always executes the toolbar.
 */
package com.ralmetro.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.warning.OrderRiskWarningViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class FragmentOrderRiskWarningBindingImpl extends FragmentOrderRiskWarningBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The toolbar include sits directly in the root view at index 0, and its binding takes
        // slot 10 of the 13-slot array.
        sIncludes.setIncludes(0, new String[]{"default_toolbar"}, new int[]{10}, new int[]{R.layout.P1});
        // Slots 11 and 12 hold views found by id: the divider and the container layout passed to
        // the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hu, 11);
        sViewsWithIds.put(R.id.xn, 12);
    }
    // dirty flags: 0x1 error message, 0x2 toolbar, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;

    public FragmentOrderRiskWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentOrderRiskWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the error-message LiveData and 1 for the toolbar.
        // The casts assume each slot's view type, in the super constructor's parameter order.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[12]
            , (Button) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ButtonEditText) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[8]
            , (TextView) bindings[3]
            , (View) bindings[11]
            , (DefaultToolbarBinding) bindings[10]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailTextOne.setTag(null);
        this.detailTextTwo.setTag(null);
        this.warningEditText.setTag(null);
        this.warningText.setTag(null);
        this.dismissButton.setTag(null);
        this.footerText.setTag(null);
        // Makes the toolbar binding a child of this one, so its changes reach onFieldChange in
        // slot 1.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

	/*
	* invalidateAll
	*/
    @Override
    public void invalidateAll(){
        synchronized(this) {
            // The full-rebind bit 0x8 is part of every mask in executeBindings, so this one bit
            // redraws everything.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

	/*
	* hasPendingBindings
	*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

	/*
	* setVariable
	*/
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OrderRiskWarningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

	/*
	* setLifecycleOwner
	*/
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

	/*
	* onFieldChange
	*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered with the view model's error-message LiveData during
                // executeBindings, and each new value sets bit 0x1.
                return onChangeViewModelErrorMessage((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeToolbar((DefaultToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(LiveData<String> ViewModelErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(DefaultToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

	/*
	* setViewModel
	*/
    @Override
    public void setViewModel(OrderRiskWarningViewModel ViewModel) {        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass rebuild the styled texts and re-register the error
            // LiveData against the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

	/*
	* executeBindings
	*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and zeroed under the lock, so a change during the pass
            // schedules a new pass instead of being dropped.
            mDirtyFlags = 0;
        }
        OrderRiskWarningViewModel viewModel = this.viewModel;
        // 0xc covers view model or full rebind. The styled texts depend only on the view model,
        // not on the error message.
        long textFlags = dirtyFlags & 0xcL;
        int detailOneEndRes = 0;
        int detailTwoStartRes = 0;
        int subtitleStartRes = 0;
        int titleEndRes = 0;
        int footerEndRes = 0;
        int subtitleEndRes = 0;
        int detailTwoEndRes = 0;
        int footerStartRes = 0;
        int titleStartRes = 0;
        int detailOneStartRes = 0;
        if (textFlags != 0) {
            detailOneEndRes = R.string.B20;
            detailTwoStartRes = R.string.x20;
            subtitleStartRes = R.string.v20;
            titleEndRes = R.string.z20;
            footerEndRes = R.string.D20;
            subtitleEndRes = R.string.A20;
            detailTwoEndRes = R.string.C20;
            footerStartRes = R.string.y20;
            titleStartRes = R.string.u20;
            detailOneStartRes = R.string.w20;
        }
        int dismissButtonRes = 0;
        int confirmButtonRes = 0;
        // The button labels are fixed resources and are applied only on a full rebind (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            dismissButtonRes = R.string.Tc;
            confirmButtonRes = R.string.Lc;
        }
        // 0xd adds the error-message bit to 0xc, so the error views update on a new message, a new
        // view model or a full rebind.
        long errorFlags = dirtyFlags & 0xdL;
        Spanned subtitleSpanned = null;
        Spanned footerSpanned = null;
        Spanned detailTwoSpanned = null;
        Spanned detailOneSpanned = null;
        Spanned titleSpanned = null;
        java.lang.String errorMessage = null;
        Drawable editTextBackground = null;
        boolean errorVisible = false;
        if (errorFlags != 0) {
            // Each getScoreText call takes a start and an end string resource and returns one
            // Spanned. When only the error message changed they stay null, but the block that
            // writes them is skipped in that case too.
            if (textFlags != 0 && viewModel != null) {
                subtitleSpanned = viewModel.getScoreText(subtitleStartRes, subtitleEndRes);
                footerSpanned = viewModel.getScoreText(footerStartRes, footerEndRes);
                detailTwoSpanned = viewModel.getScoreText(detailTwoStartRes, detailTwoEndRes);
                detailOneSpanned = viewModel.getScoreText(detailOneStartRes, detailOneEndRes);
                titleSpanned = viewModel.getScoreText(titleStartRes, titleEndRes);
            }

            LiveData errorMessageData = null;
            if  (viewModel!= null) {
                errorMessageData = viewModel.getErrorMessage();
            }
            // Moves slot 0's observer to the current view model's LiveData, so replacing the view
            // model switches which error message is tracked.
            updateLiveDataRegistration(0, errorMessageData);

            if (errorMessageData != null) {
                errorMessage = (java.lang.String) errorMessageData.getValue();
            }

            // TextUtils.isEmpty treats both null and an empty string as no error.
            boolean empty = TextUtils.isEmpty(errorMessage);
            if (errorFlags != 0) {
                if (empty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Example: a posted message "Too large" gives empty false, so setVisible gets true,
            // the text is set and the edit text gets drawable C0. Posting "" gives false and
            // drawable B0.
            errorVisible = !empty;

            // The drawable is resolved through the edit text's own context each time the error
            // state is evaluated.
            editTextBackground = empty ? AppCompatResources.getDrawable(warningEditText.getContext(), R.drawable.B0) : AppCompatResources.getDrawable(warningEditText.getContext(), R.drawable.C0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapterKt.setTextResource(this.confirmButton, confirmButtonRes, null);
            BindingAdapterKt.setTextResource(this.dismissButton, dismissButtonRes, null);
        }
        // Uses the same 0xc test as textFlags, so these views change only when the texts were
        // recomputed. With no view model they are set to null.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleSpanned);
            TextViewBindingAdapter.setText(this.subtitleText, subtitleSpanned);
            TextViewBindingAdapter.setText(this.detailTextOne, detailOneSpanned);
            TextViewBindingAdapter.setText(this.detailTextTwo, detailTwoSpanned);
            TextViewBindingAdapter.setText(this.footerText, footerSpanned);
        }
        // Background, message and visibility are written in the same pass, so the field style and
        // the message text always come from the same error value.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setBackground(this.warningEditText, editTextBackground);
            TextViewBindingAdapter.setText(this.warningText, errorMessage);
            BindingAdapterKt.setVisible(this.warningText, errorVisible);
        }
        // Runs on every pass. A toolbar-only change (0x2) passes no other mask and reaches only
        // this line.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
