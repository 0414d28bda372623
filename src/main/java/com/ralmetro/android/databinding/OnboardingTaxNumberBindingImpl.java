/*
 * Binds the tax-number onboarding screen to a TaxNumberViewModel. Fixed string resources are set
 * once, and the submit button's enabled state and a loading flag come from two LiveData values.
 * The input model and the view model are passed down to two included bindings. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, updates only the views whose bits are set, and then
 * runs the included bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation.TaxNumberViewModel;

public class OnboardingTaxNumberBindingImpl extends OnboardingTaxNumberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 25 slots hold tagged views 0–13, the two includes and the id-only views 16–24. The
        // step header is included in the root view (tag 0) and lands in slot 14; the input layout
        // is included inside view 9 and lands in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(
            0, new String[]{"onboarding_step_header"}, new int[]{14}, new int[]{R.layout.onboarding_step_header});
        sIncludes.setIncludes(
            9, new String[]{"onboarding_input_layout"}, new int[]{15}, new int[]{R.layout.onboarding_input_layout});
        // These views have an id but no binding expression; they are mapped to slots 16–24 so the
        // constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_container, 16);
        sViewsWithIds.put(R.id.header_section, 17);
        sViewsWithIds.put(R.id.input_section, 18);
        sViewsWithIds.put(R.id.top_separator, 19);
        sViewsWithIds.put(R.id.info_section, 20);
        sViewsWithIds.put(R.id.bottom_separator, 21);
        sViewsWithIds.put(R.id.footer_section, 22);
        sViewsWithIds.put(R.id.rounded_container, 23);
        sViewsWithIds.put(R.id.footer_text, 24);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * Tagged views bound here but not exposed by the base class; each shows one fixed text
     * resource.
     */
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;

    /**
     * Takes a snapshot of the dirty bits and reads only the inputs those bits cover. It then
     * pushes the values to the views in a second phase and finally runs the included bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Snapshot and clear under the lock. A change that arrives during this pass then sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, so every step of this pass works on the same view model.
        TaxNumberViewModel viewModel = this.mViewModel;
        // These defaults apply when a bit is clear or there is no view model: zero resource ids, a
        // disabled button, no input model, and loading off so the content is visible.
        int titleRes = 0;
        int subtitleRes = 0;
        int descriptionRes = 0;
        int pointFirstRes = 0;
        int pointSecondRes = 0;
        int pointThirdRes = 0;
        int hintRes = 0;
        int noteRes = 0;
        int footerRes = 0;
        int buttonTextRes = 0;
        boolean viewModelButtonEnabled = false;
        OnboardingInputModel viewModelInputModel = null;
        boolean viewModelShowLoading = false;
        int contentVisibility = 0;

        // Bit meanings: 0x1 step header changed, 0x2 button LiveData changed, 0x4 loading LiveData
        // changed, 0x8 input layout changed, 0x10 new view model, 0x20 full invalidation. The
        // string ids never change, so they are only resolved on 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            pointSecondRes = R.string.tax_number_point_second;
            footerRes = R.string.tax_number_footer;
            titleRes = R.string.tax_number_title;
            noteRes = R.string.tax_number_note;
            hintRes = R.string.tax_number_hint;
            pointFirstRes = R.string.tax_number_point_first;
            subtitleRes = R.string.tax_number_subtitle;
            buttonTextRes = R.string.onboarding_button_text;
            descriptionRes = R.string.tax_number_description;
            pointThirdRes = R.string.tax_number_point_third;
        }
        // 0x36 is the union of the three masks below, and each of them includes 0x10 and 0x20.
        // Example: only the loading LiveData fires, giving flags 0x4. That passes 0x36 and 0x34
        // but not 0x32 or 0x30, so only the progress bar and the footer are updated.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData buttonEnabled = null;
                if (viewModel != null) {
                    buttonEnabled = viewModel.isConfirmEnabled();
                }
                // Registering under local id 1 sends this LiveData's changes to
                // onChangeButtonEnabled, so a new view model's LiveData takes the place of the old
                // one under that id.
                updateLiveDataRegistration(1, buttonEnabled);

                // safeUnbox turns a null value, or a missing LiveData, into false, so the button
                // stays disabled until the LiveData holds true.
                viewModelButtonEnabled = ViewDataBinding.safeUnbox(buttonEnabled != null ? (Boolean) buttonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelInputModel = viewModel.getInputModel();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData showLoading = null;
                if (viewModel != null) {
                    showLoading = viewModel.getShowLoading();
                }
                // Id 2 sends this LiveData's changes to onChangeShowLoading.
                updateLiveDataRegistration(2, showLoading);

                viewModelShowLoading = ViewDataBinding.safeUnbox(showLoading != null ? (Boolean) showLoading.getValue() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // the content is hidden while loading
                contentVisibility = viewModelShowLoading ? View.GONE : View.VISIBLE;
            }
        }
        // Each setter block uses the same mask as its read above, so a view is touched only when
        // its input may have changed.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapterKt.setButtonEnabled(this.submitButton, viewModelButtonEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapterKt.setButtonText(this.submitButton, buttonTextRes);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.hintText1, descriptionRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.mboundView11, noteRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.mboundView12, footerRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.mboundView6, pointFirstRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.mboundView7, pointSecondRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.mboundView8, pointThirdRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.labelText1, subtitleRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.titleText, titleRes, null, null, null, null);
            ua.ralnorex.cosmos.base.BindingAdapterKt.setTextResource(this.hintText2, hintRes, null, null, null, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both included bindings are refreshed on a new view model or on invalidation; the
            // header receives the whole view model, and it may be null.
            this.inputLayout.setInputModel(viewModelInputModel);
            this.stepHeader.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The progress bar and the footer both follow the same unboxed loading flag; the
            // footer is set to GONE while the flag is true.
            ua.gartevan.cosmos.utils.BindingAdapterKt.setVisibleOrGone(this.progressBar, viewModelShowLoading);
            this.footerLayout.setVisibility(contentVisibility);
        }
        // The included bindings run their own pending work after this pass has pushed new
        // variables into them, so they update in the same frame.
        executeBindingsOn(stepHeader);
        executeBindingsOn(inputLayout);
    }

    /**
     * mapBindings walks the root view once and fills a 25-slot array, which the private
     * constructor casts into the base-class fields.
     */
    public OnboardingTaxNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private OnboardingTaxNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer ids 0–3, which onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (MaskLoadingButton) bindings[13]
            , (TextView) bindings[5]
            , (OnboardingInputLayoutBinding) bindings[15]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[20]
            , (RadiusLinearLayout) bindings[23]
            , (LinearLayout) bindings[9]
            , (NestedScrollView) bindings[16]
            , (OnboardingStepHeaderBinding) bindings[14]
            , (CosmosProgressBar) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[24]
            , (View) bindings[19]
            , (View) bindings[21]
            );
        // Bound views have their tags reset to null once they have been mapped.
        this.submitButton.setTag(null);
        this.hintText1.setTag(null);
        // Makes the include a child of this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.inputLayout);
        this.section1.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.stepHeader);
        this.progressBar.setTag(null);
        this.footerLayout.setTag(null);
        this.labelText1.setTag(null);
        this.titleText.setTag(null);
        this.hintText2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full refresh because every read mask includes it. Both
     * included bindings are invalidated too, so their own views rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        stepHeader.invalidateAll();
        inputLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include has dirty bits; only this binding's
     * own flags are read under its lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (stepHeader.hasPendingBindings()) {
            return true;
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted, and any other id returns false. A value that is not a
     * TaxNumberViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TaxNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which drives the button, input model and loading reads. It then notifies
     * observers of the viewModel property before scheduling a rebind.
     */
    @Override
    public void setViewModel(TaxNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Dispatches on the id the observable was registered under. Returning true marks this binding
     * dirty, and the base class then schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
            case 1 :
                return onChangeButtonEnabled((CosmosLiveData) object, fieldId);
            case 2 :
                return onChangeShowLoading((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeInputLayout((OnboardingInputLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets the bit; any specific field id is ignored and returns
     * false. The three handlers below follow the same rule.
     */
    private boolean onChangeInputLayout(OnboardingInputLayoutBinding inputLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepHeader(OnboardingStepHeaderBinding stepHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(CosmosLiveData buttonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLoading(MutableLiveData showLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed to both included bindings, so their LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        stepHeader.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
