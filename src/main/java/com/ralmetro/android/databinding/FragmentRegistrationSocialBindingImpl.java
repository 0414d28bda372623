/*
 * Binds a screen's views to a RegistrationViewModel and to two included layouts. Pending work is
 * tracked in mDirtyFlags: setViewModel, invalidateAll and LiveData change callbacks set bits,
 * requestRebind schedules a pass, and executeBindings reads and clears the bits, re-reading only
 * the values whose bits are set. Fixed texts, icons and key strings are applied only when the
 * static bit 0x20 is set. The progress and guest-login LiveData drive button enabling, progress
 * visibility and the login layout's visibility. Each pass ends by running the two included
 * bindings, which also receive the lifecycle owner, invalidation and pending checks from this one.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.ProgressLiveData;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.gartevan.cosmos.utils.BindingAdapterKt;
import ua.gartevan.cosmos.utils.ContextExtensionsKt;

public class FragmentRegistrationSocialBindingImpl extends FragmentRegistrationSocialBinding {

    /**
     * Describes the two nested layouts: the view at slot 1 hosts the binding stored at slot 18,
     * and the view at slot 14 hosts the one at slot 19.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 22 for views found by id only; with the includes and tagged
     * views these fill the 23 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[] {"button_component"}, new int[] {18}, new int[] {R.layout.K0});
        sIncludes.setIncludes(14, new String[] {"trustpilot_section"}, new int[] {19}, new int[] {R.layout.ui});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Yb, 20);
        sViewsWithIds.put(R.id.ih, 21);
        sViewsWithIds.put(R.id.Zm, 22);
    }
    /**
     * The ConstraintLayout at slot 1 that hosts the first included layout; it is kept so its
     * lookup tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root once and returns a 23-slot array laid out as the static tables
     * describe, which the private constructor then casts into fields.
     */
    public FragmentRegistrationSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationSocialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable local fields, matching ids 0 to 3 in onFieldChange. Each
        // cast must agree with the view type at that slot, or a ClassCastException is thrown here.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[17]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralmetro.android.databinding.TrustpilotSectionBinding) bindings[19]
            );
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // Clears the lookup tags that mapBindings relied on, now that each view is held in a
        // field.
        this.mboundView1.setTag(null);
        this.registrSocialCreateAccountButton.setTag(null);
        this.registrSocialFacebookButton.setTag(null);
        this.registrSocialHelpButtonFacebook.setTag(null);
        this.registrSocialHelpButtonGoogle.setTag(null);
        this.registrSocialHelpButtonTwitter.setTag(null);
        this.registrSocialLoginButton.setTag(null);
        this.registrSocialGoogleButton.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.registrSocialLoginLayout);
        this.registrSocialLoginTitle.setTag(null);
        this.registrSocialLogoImage.setTag(null);
        this.registrSocialMainLayout.setTag(null);
        this.registrSocialMessage.setTag(null);
        this.registrSocialPrivacyPolicyText.setTag(null);
        this.registrSocialProgressBar.setTag(null);
        this.registrSocialProgressCover.setTag(null);
        this.registrSocialRegistrText.setTag(null);
        this.registrSocialRoot.setTag(null);
        this.registrSocialSocialLayout.setTag(null);
        setContainedBinding(trustpilotSection);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first pass, so the static texts are applied even if setViewModel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        registrSocialLoginLayout.invalidateAll();
        trustpilotSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registrSocialLoginLayout.hasPendingBindings()) {
            return true;
        }
        if (trustpilotSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(RegistrationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        registrSocialLoginLayout.setLifecycleOwner(lifecycleOwner);
        trustpilotSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLiveData((ProgressLiveData) object, fieldId);
            case 1 :
                return onChangeButtonComponent((com.ralmetro.android.databinding.ButtonComponentBinding) object, fieldId);
            case 2 :
                return onChangeTrustpilotSection((com.ralmetro.android.databinding.TrustpilotSectionBinding) object, fieldId);
            case 3 :
                return onChangeResultLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, sets its own bit (here 0x1) and returns true; any other
     * field id is ignored.
     */
    private boolean onChangeProgressLiveData(ProgressLiveData ProgressLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonComponent(com.ralmetro.android.databinding.ButtonComponentBinding ButtonComponent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrustpilotSection(com.ralmetro.android.databinding.TrustpilotSectionBinding TrustpilotSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ResultLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationViewModel viewModel = mViewModel;
        // Bit 0x20 selects the fixed resource ids below. Without it they stay 0 and are never
        // used, because the static block further down runs under the same test.
        long staticFlags = dirtyFlags & 0x20L;
        int helpTwitterText;
        int messageText;
        int googleText;
        int facebookText;
        int privacyPolicyText;
        int helpGoogleText;
        int facebookIcon;
        int createAccountText;
        int loginTitleText;
        int appleText;
        int buttonText;
        int buttonTextColor;
        int buttonBackground;
        int logoAttr;
        int googleIcon;
        int appleIcon;
        int mainLayoutText;
        if (staticFlags != 0) {
            helpTwitterText = R.string.yd;
            messageText = R.string.kd;
            googleText = R.string.Ad;
            facebookText = R.string.zd;
            privacyPolicyText = R.string.nd;
            helpGoogleText = R.string.o5;
            facebookIcon = R.drawable.M2;
            createAccountText = R.string.xF;
            appleIcon = R.drawable.G1;
            mainLayoutText = R.string.Cd;
            loginTitleText = R.string.Bd;
            appleText = R.string.xd;
            buttonText = R.string.uz;
            logoAttr = R.attr.T;
            googleIcon = R.drawable.J7;
            buttonTextColor = R.attr.S0;
            buttonBackground = R.drawable.U0;
        } else {
            appleIcon = 0;
            mainLayoutText = 0;
            helpTwitterText = 0;
            messageText = 0;
            googleText = 0;
            facebookText = 0;
            privacyPolicyText = 0;
            helpGoogleText = 0;
            facebookIcon = 0;
            createAccountText = 0;
            loginTitleText = 0;
            appleText = 0;
            buttonText = 0;
            buttonTextColor = 0;
            buttonBackground = 0;
            logoAttr = 0;
            googleIcon = 0;
        }
        boolean guestLoginAvailable;
        boolean inProgress;
        boolean notInProgress;
        // 0x39 is the union of the two LiveData masks. When none of those bits is set, all three
        // flags default to false and neither update block below runs.
        if ((dirtyFlags & 0x39L) != 0) {
            // 0x31 covers the static, viewModel and progressState bits. For example, a progress
            // change sets 0x1: 0x1 & 0x31 re-reads progress, while 0x1 & 0x38 is 0, so the
            // guest-login value and its visibility are left as they are.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData progressState;
                if (viewModel != null) {
                    progressState = viewModel.getProgressState();
                } else {
                    progressState = null;
                }
                guestLoginAvailable = false;
                // Moves observation of slot 0 to the current LiveData and drops any earlier one,
                // so replacing the model stops callbacks from the old progress data.
                updateLiveDataRegistration(0, progressState);
                // A null LiveData or a null value unboxes to false, which makes notInProgress
                // true.
                inProgress = ViewDataBinding.safeUnbox(progressState != null ? (Boolean) progressState.getValue() : null);
                notInProgress = ViewDataBinding.safeUnbox(!inProgress);
            } else {
                guestLoginAvailable = false;
                inProgress = false;
                notInProgress = false;
            }
            // 0x38 covers the static, viewModel and guestLoginAvailable bits; the value read here
            // is registered in slot 3, matching onChangeResultLiveData.
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData guestLoginAvailableData;
                if (viewModel != null) {
                    guestLoginAvailableData = viewModel.getGuestLoginAvailable();
                } else {
                    guestLoginAvailableData = null;
                }
                updateLiveDataRegistration(3, guestLoginAvailableData);
                guestLoginAvailable = ViewDataBinding.safeUnbox(guestLoginAvailableData != null ? (Boolean) guestLoginAvailableData.getValue() : null);
            }
        } else {
            inProgress = false;
            guestLoginAvailable = false;
            notInProgress = false;
        }
        // Applies the fixed texts, drawables and key strings only on a full invalidation, not on
        // each LiveData change.
        if (staticFlags != 0) {
            BindingAdapterKt.setTextSrc(this.registrSocialCreateAccountButton, createAccountText, Boolean.TRUE);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setDrawableSrc(this.registrSocialFacebookButton, appleIcon);
            // Each of the three social buttons gets a drawable, a key string passed with true to
            // visibleBoolean, and a text, all taken from the values chosen above.
            BindingAdapterKt.visibleBoolean(this.registrSocialFacebookButton, "social_login.apple.enabled", true);
            BindingAdapterKt.setTextSrc(this.registrSocialFacebookButton, appleText, null);
            BindingAdapterKt.setTextSrc(this.registrSocialHelpButtonGoogle, helpGoogleText, null);
            BindingAdapterKt.setTextSrc(this.registrSocialHelpButtonTwitter, helpTwitterText, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setDrawableSrc(this.registrSocialLoginButton, facebookIcon);
            BindingAdapterKt.visibleBoolean(this.registrSocialLoginButton, "social_login.fb.enabled", true);
            BindingAdapterKt.setTextSrc(this.registrSocialLoginButton, facebookText, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setDrawableSrc(this.registrSocialGoogleButton, googleIcon);
            BindingAdapterKt.visibleBoolean(this.registrSocialGoogleButton, "social_login.google.enabled", true);
            BindingAdapterKt.setTextSrc(this.registrSocialGoogleButton, googleText, null);
            // These three values on the included login layout take effect when its own bindings
            // run at the end of this pass.
            this.registrSocialLoginLayout.setColorAttr(buttonBackground);
            this.registrSocialLoginLayout.setVisibilityValue(buttonTextColor);
            this.registrSocialLoginLayout.setTextRes(buttonText);
            BindingAdapterKt.setTextSrc(this.registrSocialLoginTitle, loginTitleText, null);
            BindingAdapterKt.setImageSrc(this.registrSocialLogoImage, logoAttr);
            BindingAdapterKt.setTextSrc(this.registrSocialMainLayout, mainLayoutText, null);
            BindingAdapterKt.setTextSrc(this.registrSocialMessage, messageText, null);
            BindingAdapterKt.setTextSrc(this.registrSocialPrivacyPolicyText, privacyPolicyText, null);
            BindingAdapterKt.setTextSrc(this.registrSocialRegistrText, null, Boolean.TRUE);
            // The social layout's visibility comes from a helper given the root's context and is
            // evaluated only on static passes.
            BindingAdapterKt.setVisible(this.registrSocialSocialLayout, ContextExtensionsKt.alwaysTrue(getRoot().getContext()));
        }
        // While progress is true, the social buttons are disabled and setVisible gets true for the
        // progress bar and cover. With no model or no value, the buttons stay enabled and
        // setVisible gets false.
        if ((dirtyFlags & 0x31L) != 0) {
            this.registrSocialFacebookButton.setEnabled(notInProgress);
            this.registrSocialHelpButtonTwitter.setEnabled(notInProgress);
            this.registrSocialLoginButton.setEnabled(notInProgress);
            this.registrSocialGoogleButton.setEnabled(notInProgress);
            BindingAdapterKt.setVisible(this.registrSocialProgressBar, inProgress);
            BindingAdapterKt.setVisible(this.registrSocialProgressCover, inProgress);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The guest-login flag is applied to the root view of the included layout.
            BindingAdapterKt.setVisible(this.registrSocialLoginLayout.getRoot(), guestLoginAvailable);
        }
        // The included bindings run last, so they see the values set on them earlier in this pass.
        ViewDataBinding.executeBindingsOn(registrSocialLoginLayout);
        ViewDataBinding.executeBindingsOn(trustpilotSection);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass; the mapping below lists what each bit tracks.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressState
        flag 1 (0x2L): registrSocialLoginLayout
        flag 2 (0x4L): trustpilotSection
        flag 3 (0x8L): viewModel.guestLoginAvailable
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): static bindings
    flag mapping end*/
}
