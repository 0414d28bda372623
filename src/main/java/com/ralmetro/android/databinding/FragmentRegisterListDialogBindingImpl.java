/*
 * Binds a register dialog layout to its view models. The constructor maps 17 view slots from the
 * root, using two static tables, and then forces a full first pass. Observers and setters set bits
 * in mDirtyFlags under a lock. executeBindings takes a snapshot of those bits and clears them. It
 * then enables the three sign-in buttons only while the progress LiveData is not true. On a full
 * invalidation it also applies icons, localized text and feature-gated visibility. The included
 * section binding shares the lifecycle owner, invalidation and pending state, and its own pass
 * runs at the end of every pass here.
 */
package com.ralmetro.android.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.RegisterListDiaglogViewModel;
import ua.gartevan.cosmos.utils.ContextExtensionsKt;

public class FragmentRegisterListDialogBindingImpl extends FragmentRegisterListDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    // Dirty bits: 0x1 progress, 0x2 trustpilot section, 0x8 registration view model, 0x10 invalidate all
    private long mDirtyFlags = -1L;

    static {
        // 17 is the total number of mapped slots. Slot 10, a LinearLayout, hosts the included
        // layout, whose binding lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
                10, new String[]{"trustpilot_section"}, new int[]{11},
                new int[]{R.layout.ui});
        // These views are looked up by id only and take no binding expressions. They fill slots 12
        // to 16, which the constructor passes through to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Rr, 12);
        sViewsWithIds.put(R.id.a8, 13);
        sViewsWithIds.put(R.id.D6, 14);
        sViewsWithIds.put(R.id.Zm, 15);
        sViewsWithIds.put(R.id.ck, 16);
    }

    public FragmentRegisterListDialogBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        // mapBindings walks the view tree once and fills a 17-entry array from the two tables.
        // Slot 0 is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentRegisterListDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                                  Object[] bindings) {
        // The localFieldCount of 2 must match the two observed slots handled in onFieldChange. The
        // cast order must match the superclass constructor's parameter order.
        super(bindingComponent, root, 2, (LinearLayout) bindings[10], (Button) bindings[14],
                (Button) bindings[7], (Button) bindings[6], (Button) bindings[5],
                (AppCompatImageButton) bindings[13], (TextView) bindings[8], (TextView) bindings[9],
                (ConstraintLayout) bindings[16], (TextView) bindings[4], (LinearLayout) bindings[15],
                (ConstraintLayout) bindings[12], (LinearLayout) bindings[3],
                (TrustpilotSectionBinding) bindings[11], (TextView) bindings[2], (TextView) bindings[1]);
        // Each view that is now held in a field has its tag cleared after lookup.
        contentLayout.setTag(null);
        registerButton.setTag(null);
        facebookButton.setTag(null);
        googleButton.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        footerText.setTag(null);
        bottomLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(trustpilotSection);
        ratingText.setTag(null);
        reviewText.setTag(null);
        setRootTag(root);
        // Sets the 0x10 bit so the first executeBindings applies the static text, icons and
        // visibility as well as the button state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, because setters and observers write it while
        // executeBindings reads and clears it.
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // Even when this binding has no dirty bits, it still reports pending work if the included
        // binding has some.
        return trustpilotSection.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x10 alone is enough to make executeBindings take
            // every branch.
            mDirtyFlags = 16;
        }
        // The included binding is invalidated too, since executeBindings only forwards its pass
        // and never sets its values.
        trustpilotSection.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the progress LiveData registered in executeBindings, and slot 1 is the
        // contained binding. A true result tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeProgress((ProgressLiveData) object, fieldId);
            case 1:
                return onChangeTrustpilotSection((TrustpilotSectionBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgress(ProgressLiveData ProgressLiveData, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. Any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrustpilotSection(TrustpilotSectionBinding TrustpilotSectionBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trustpilotSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id that this layout does not declare, so callers can tell that the
        // variable was not set.
        if (BR.listViewModel == variableId) {
            setListViewModel((RegisterListDiaglogViewModel) variable);
        } else if (BR.registrationViewModel == variableId) {
            setRegistrationViewModel((RegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListViewModel(@Nullable RegisterListDiaglogViewModel ListViewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mListViewModel = ListViewModel;
    }

    @Override
    public void setRegistrationViewModel(@Nullable RegistrationViewModel RegistrationViewModel) {
        this.mRegistrationViewModel = RegistrationViewModel;
        synchronized (this) {
            // 0x8 is part of the 0x19 mask. The next pass therefore re-reads the progress LiveData
            // from the new model and moves the slot 0 observation to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.registrationViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int registerTextRes = 0;
        int facebookTextRes = 0;
        int googleTextRes = 0;
        int ratingTextRes = 0;
        int reviewTextRes = 0;
        int titleTextRes = 0;
        int subtitleTextRes = 0;
        int footerTextRes = 0;
        int registerIconRes = 0;
        int facebookIconRes = 0;
        int googleIconRes = 0;
        synchronized (this) {
            // Taking a snapshot and clearing under the lock means a change that arrives mid-pass
            // sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationViewModel RegistrationViewModel = mRegistrationViewModel;
        boolean progressLiveDataGetValueBoolean = false;
        // The resource ids are constants, so they are loaded only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            registerTextRes = R.string.xd;
            facebookTextRes = R.string.zd;
            googleTextRes = R.string.Ad;
            ratingTextRes = R.string.So;
            reviewTextRes = R.string.Ro;
            titleTextRes = R.string.Bd;
            subtitleTextRes = R.string.kd;
            footerTextRes = R.string.nd;
            registerIconRes = R.drawable.G1;
            facebookIconRes = R.drawable.M2;
            googleIconRes = R.drawable.J7;
        }
        // 0x19 is 0x1 | 0x8 | 0x10: the progress value changed, the model was replaced, or
        // everything was invalidated.
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData ProgressLiveData = RegistrationViewModel != null ? RegistrationViewModel.getProgressState() : null;
            // With a null model, null is registered, which drops any earlier observation in slot
            // 0.
            updateLiveDataRegistration(0, ProgressLiveData);

            // For a value of true, the inverse is false and the buttons are disabled. A null or
            // false value unboxes to false, so the inverse is true and the buttons are enabled.
            Boolean progressLiveDataGetValue = ProgressLiveData != null ? (Boolean) ProgressLiveData.getValue() : null;
            // Buttons are enabled while no progress is shown
            Boolean progressLiveDataGetValueInverse = !ViewDataBinding.safeUnbox(progressLiveDataGetValue);
            progressLiveDataGetValueBoolean = ViewDataBinding.safeUnbox(progressLiveDataGetValueInverse);
        }
        // Uses the same mask as above, so the enabled state is written only in a pass that just
        // computed it.
        if ((dirtyFlags & 0x19L) != 0) {
            this.registerButton.setEnabled(progressLiveDataGetValueBoolean);
            this.facebookButton.setEnabled(progressLiveDataGetValueBoolean);
            this.googleButton.setEnabled(progressLiveDataGetValueBoolean);
        }
        // Replacing the view model alone does not reapply these values; only the 0x10 bit does.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapterKt.setStartDrawable(this.registerButton, registerIconRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleIfFeatureEnabled(this.registerButton, "social_login.apple.enabled", true);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.registerButton, registerTextRes, null);
            BindingAdapterKt.setStartDrawable(this.facebookButton, facebookIconRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleIfFeatureEnabled(this.facebookButton, "social_login.fb.enabled", true);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.facebookButton, facebookTextRes, null);
            BindingAdapterKt.setStartDrawable(this.googleButton, googleIconRes);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleIfFeatureEnabled(this.googleButton, "social_login.google.enabled", true);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.googleButton, googleTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.titleText, titleTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.subtitleText, subtitleTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.footerText, footerTextRes, null);

            View bottomLayout = this.bottomLayout;
            Context getRootContext = getRoot().getContext();
            // Visibility comes from a helper that takes the root view's context, and it is
            // evaluated once per full pass.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(bottomLayout, ContextExtensionsKt.alwaysTrue(getRootContext));
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.ratingText, ratingTextRes, null);
            ua.gartevan.cosmos.utils.BindingAdapterKt.setLocalizedText(this.reviewText, reviewTextRes, null);
        }
        // Runs on every pass regardless of this binding's flags, after this binding's own updates.
        ViewDataBinding.executeBindingsOn(trustpilotSection);
    }
}
