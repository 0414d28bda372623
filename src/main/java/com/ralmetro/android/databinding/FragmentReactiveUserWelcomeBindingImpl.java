/*
 * Binds a welcome screen layout to a ReactiveUserWelcomeViewModel. The constructor maps 59 view
 * slots out of the inflated tree, hands them to the parent binding, clears their binding tags and
 * schedules a full bind. Changes are recorded as bits in mDirtyFlags by invalidateAll,
 * setViewModel and onFieldChange, and executeBindings consumes them in one pass. A full pass fills
 * the text views and the included loading button with fixed string and style resources. A
 * view-model or mediatorState change only recomputes whether the loading button is enabled. The
 * included loading button binding is invalidated, checked and executed along with this one.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

/**
 * Implements the abstract setViewModel and the ViewDataBinding hooks; loginButton, viewModel and
 * the text views it writes are inherited from the parent class.
 */
public class FragmentReactiveUserWelcomeBindingImpl extends FragmentReactiveUserWelcomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 59 slots, the same count passed to mapBindings. Slot 37 is the view that holds
        // the included layout_loading_button, whose binding goes in slot 39 and is identified by
        // R.layout.sb.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(59);
        sIncludes.setIncludes(
            37,
            new String[] {"layout_loading_button"},
            new int[] {39},
            new int[] {R.layout.sb});
        // Views that have an id but no binding expression: each R.id maps to one slot from 40 to
        // 58, so mapBindings finds them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Es, 40);
        sViewsWithIds.put(R.id.ut, 41);
        sViewsWithIds.put(R.id.d6, 42);
        sViewsWithIds.put(R.id.Xf, 43);
        sViewsWithIds.put(R.id.I7, 44);
        sViewsWithIds.put(R.id.Bg, 45);
        sViewsWithIds.put(R.id.jA, 46);
        sViewsWithIds.put(R.id.ah, 47);
        sViewsWithIds.put(R.id.uA, 48);
        sViewsWithIds.put(R.id.Zg, 49);
        sViewsWithIds.put(R.id.aF, 50);
        sViewsWithIds.put(R.id.V1, 51);
        sViewsWithIds.put(R.id.YE, 52);
        sViewsWithIds.put(R.id.TO, 53);
        sViewsWithIds.put(R.id.hB, 54);
        sViewsWithIds.put(R.id.gj, 55);
        sViewsWithIds.put(R.id.yg, 56);
        sViewsWithIds.put(R.id.m1, 57);
        sViewsWithIds.put(R.id.Pk, 58);
    }

    public FragmentReactiveUserWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 59-entry array indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentReactiveUserWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slots 0 and 1, the two ids onFieldChange switches
        // on. Slot 0 is the root ConstraintLayout, slot 39 is the included binding and slots 40 to
        // 58 are the id-only views above.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[57]
            , (android.widget.LinearLayout) bindings[51]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (android.widget.ImageView) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
            , (com.ralmetro.android.databinding.LayoutLoadingButtonBinding) bindings[39]
            , (android.widget.LinearLayout) bindings[55]
            , (android.view.View) bindings[58]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[53]
            );
        // Registers the included binding as a child, so that a rebind it requests is routed
        // through this binding instead of running on its own.
        setContainedBinding(loginButton);
        // Clears the binding tags mapBindings used to locate these views so they do not stay on
        // the views after mapping.
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.welcomeText.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.descriptionText.setTag(null);
        this.buttonText.setTag(null);
        this.captionText.setTag(null);
        this.hintText.setTag(null);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        this.linkText.setTag(null);
        this.actionText.setTag(null);
        this.noteText.setTag(null);
        this.warningText.setTag(null);
        this.infoText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.headingText.setTag(null);
        this.sectionText.setTag(null);
        this.bodyText.setTag(null);
        this.subheadingText.setTag(null);
        this.placeholderText.setTag(null);
        this.linkTwoText.setTag(null);
        this.promoText.setTag(null);
        this.termsText.setTag(null);
        this.privacyText.setTag(null);
        this.supportText.setTag(null);
        this.buttonTwoText.setTag(null);
        this.hintTwoText.setTag(null);
        this.counterText.setTag(null);
        this.statusText.setTag(null);
        this.tooltipText.setTag(null);
        this.badgeText.setTag(null);
        this.summaryText.setTag(null);
        this.extraText.setTag(null);
        this.bannerLayout.setTag(null);
        // Stores this binding on the root view so the view can later be resolved back to its
        // binding.
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x8 and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x8 instead of OR-ing, which still selects every branch of executeBindings
     * because 0x8 lies inside both the 0x8 and the 0xe masks. Bit 0x1 is left clear, and no branch
     * reads it. The included binding is invalidated as well so that its own setters are reapplied
     * in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        loginButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while any local bit is set or while the included binding still has work; both
     * must be clear before the screen counts as up to date.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only a variable id equal to BR.K2 and casts the value to
     * ReactiveUserWelcomeViewModel, so a value of another type throws ClassCastException. Any
     * other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.K2 == variableId) {
            setViewModel((ua.ralnorex.cosmos.unauthorized.ui.login.ReactiveUserWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ua.ralnorex.cosmos.unauthorized.ui.login.ReactiveUserWelcomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.K2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included binding observes its LiveData on the same
        // lifecycle. LiveData registered through updateLiveDataRegistration is only observed while
        // an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        loginButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot. Slot 0 treats the object as the loading button
        // binding, and slot 1 is the mediatorState LiveData registered in executeBindings.
        // Returning true asks the base class to schedule a rebind; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingButton((com.ralmetro.android.databinding.LayoutLoadingButtonBinding) object, fieldId);
            case 1 :
                return onChangeLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingButton(com.ralmetro.android.databinding.LayoutLoadingButtonBinding LoadingButton, int fieldId) {
        // Only field id BR.a sets bit 0x1. No mask in executeBindings includes 0x1, so a pass
        // triggered by this bit alone reapplies nothing locally but still runs
        // executeBindingsOn(loginButton).
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only field id BR.a sets bit 0x2. That bit lies inside 0xe, so the enabled state of
        // loginButton is recomputed from the new LiveData value.
        if (fieldId == BR.a) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that lands while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so the whole pass works with a single view-model
        // reference.
        ua.ralnorex.cosmos.unauthorized.ui.login.ReactiveUserWelcomeViewModel viewModel = FragmentReactiveUserWelcomeBindingImpl.this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMediatorState = null;
        java.lang.Boolean viewModelMediatorStateGetValue = null;
        // Starts as false, but it is applied only under a 0xe bit, and in that case it is always
        // recomputed first.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMediatorStateGetValueViewModelMediatorStateGetValueGetValue = false;

        // Mask 0xe covers 0x2, 0x4 and 0x8: a mediatorState change, a new view model, or a full
        // invalidation. For example, after setViewModel alone dirtyFlags is 0x4, so this block and
        // the setEnabled block run but the 0x8 text block does not.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mediatorState
                        viewModelMediatorState = viewModel.getMediatorState();
                    }
                    // Runs even when the LiveData is null, which drops the observer on any
                    // previous LiveData. Otherwise it observes the current one in slot 1 so its
                    // changes reach onChangeLiveData.
                    updateLiveDataRegistration(1, viewModelMediatorState);

                    // safeUnbox maps null to false. If the value is TRUE, the button is disabled;
                    // if it is FALSE, unset, or there is no view model at all, the negation yields
                    // true and the button is enabled.
                    if (viewModelMediatorState != null) {
                        // read viewModel.mediatorState.getValue()
                        viewModelMediatorStateGetValue = viewModelMediatorState.getValue();
                    }

                    // read !ViewDataBinding.safeUnbox(viewModel.mediatorState.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMediatorStateGetValueViewModelMediatorStateGetValueGetValue = !ViewDataBinding.safeUnbox(viewModelMediatorStateGetValue);
        }

        // Bit 0x8 comes only from invalidateAll and the all-ones initial value, so these fixed
        // resources are reapplied only on a full invalidation. The included button gets its
        // background, colour attributes and label here, and each text view gets one string
        // resource.
        if ((dirtyFlags & 0x8L) != 0) {
            this.loginButton.setBackgroundRes(R.drawable.g0);
            this.loginButton.setTextColorAttr(R.attr.r0);
            this.loginButton.setProgressColorAttr(R.attr.f1);
            this.loginButton.setTextRes(R.string.mY);
            BindingAdapterKt.setTextRes(this.titleText, R.string.GY, null);
            BindingAdapterKt.setTextRes(this.subtitleText, R.string.LY, null);
            BindingAdapterKt.setTextRes(this.welcomeText, R.string.MY, null);
            BindingAdapterKt.setTextRes(this.nameText, R.string.NY, null);
            BindingAdapterKt.setTextRes(this.emailText, R.string.jY, null);
            BindingAdapterKt.setTextRes(this.phoneText, R.string.kY, null);
            BindingAdapterKt.setTextRes(this.descriptionText, R.string.lY, null);
            BindingAdapterKt.setTextRes(this.buttonText, R.string.dY, null);
            BindingAdapterKt.setTextRes(this.captionText, R.string.eY, null);
            BindingAdapterKt.setTextRes(this.hintText, R.string.fY, null);
            BindingAdapterKt.setTextRes(this.errorText, R.string.gY, null);
            BindingAdapterKt.setTextRes(this.helperText, R.string.hY, null);
            BindingAdapterKt.setTextRes(this.linkText, R.string.iY, null);
            BindingAdapterKt.setTextRes(this.actionText, R.string.nY, null);
            BindingAdapterKt.setTextRes(this.noteText, R.string.pY, null);
            BindingAdapterKt.setTextRes(this.warningText, R.string.qY, null);
            BindingAdapterKt.setTextRes(this.infoText, R.string.rY, null);
            BindingAdapterKt.setTextRes(this.detailText, R.string.sY, null);
            BindingAdapterKt.setTextRes(this.footerText, R.string.tY, null);
            BindingAdapterKt.setTextRes(this.headingText, R.string.uY, null);
            BindingAdapterKt.setTextRes(this.sectionText, R.string.vY, null);
            BindingAdapterKt.setTextRes(this.bodyText, R.string.wY, null);
            BindingAdapterKt.setTextRes(this.subheadingText, R.string.FY, null);
            BindingAdapterKt.setTextRes(this.placeholderText, R.string.JY, null);
            BindingAdapterKt.setTextRes(this.linkTwoText, R.string.KY, null);
            BindingAdapterKt.setTextRes(this.promoText, R.string.OY, null);
            BindingAdapterKt.setTextRes(this.termsText, R.string.PY, null);
            BindingAdapterKt.setTextRes(this.privacyText, R.string.zY, null);
            BindingAdapterKt.setTextRes(this.supportText, R.string.AY, null);
            BindingAdapterKt.setTextRes(this.buttonTwoText, R.string.aZ, null);
            BindingAdapterKt.setTextRes(this.hintTwoText, R.string.bZ, null);
            BindingAdapterKt.setTextRes(this.counterText, R.string.HY, null);
            BindingAdapterKt.setTextRes(this.statusText, R.string.CY, null);
            BindingAdapterKt.setTextRes(this.tooltipText, R.string.BY, null);
            BindingAdapterKt.setTextRes(this.badgeText, R.string.oY, null);
            BindingAdapterKt.setTextRes(this.summaryText, R.string.DY, null);
            BindingAdapterKt.setTextRes(this.extraText, R.string.EY, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                // Applies the value computed in the first 0xe block.
                this.loginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelMediatorStateGetValueViewModelMediatorStateGetValueGetValue);
        }
        // Executes the included layout's pending bindings in this same pass, after all the values
        // above have been handed to it.
        ViewDataBinding.executeBindingsOn(loginButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginButton
        flag 1 (0x2L): viewModel.mediatorState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
