/*
 * Connects the personal-information screen to its view model. The constructor maps the inflated
 * views, creates the submit callback and marks everything dirty, so the first bind pass fills the
 * whole screen. Setting the view model, or an update from an observed LiveData, ORs a bit into
 * mDirtyFlags and schedules executeBindings. That pass takes and clears those bits and refreshes
 * only the views tied to them. The showLoading and isValid LiveData are re-registered on each pass
 * that reads them. The included header and input bindings share invalidation, the lifecycle owner
 * and the bind pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.PersonalInformationViewModel;
import ua.ralnorex.cosmos.ui.onboarding.steps.personal.model.OnboardingInputModel;

public class OnboardingPersonalInformationBindingImpl extends OnboardingPersonalInformationBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(8);
    // Slots 5, 6 and 7 of the eight-entry binding array are included layouts placed under the view
    // in slot 2; both input rows reuse the same input layout.
    sIncludes.setIncludes(
        2, new String[] {"onboarding_step_header", "onboarding_input_layout", "onboarding_input_layout"},
        new int[] {5, 6, 7},
        new int[] {R.layout.onboarding_step_header, R.layout.onboarding_input_layout, R.layout.onboarding_input_layout});
    // No views are looked up by id here: all eight slots are filled from binding tags and
    // includes.
    sViewsWithIds = null;
  }

  /**
   * Click callback with source id 1; handleClick ignores the id because this is the only callback.
   */
  private final View.OnClickListener mSubmitCallback;

  private final FrameLayout mRootLayout;

  private final ConstraintLayout mContentLayout;
  /**
   * Pending-work bits: 0x1 showLoading, 0x2 and 0x4 the two input rows, 0x8 the header, 0x10
   * isValid, 0x20 the view model, 0x40 a full rebind. It starts at -1 with every bit set until the
   * constructor's invalidateAll narrows it to 0x40.
   */
  private long mDirtyFlags = -1L;

  public OnboardingPersonalInformationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings fills an eight-entry array indexed by the layout's binding slots, and the
    // private constructor casts those entries into the typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private OnboardingPersonalInformationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // 5 is the count of observable local fields, matching ids 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5
        , (MaskLoadingButton) bindings[4]
        , (OnboardingInputLayoutBinding) bindings[6]
        , (OnboardingInputLayoutBinding) bindings[7]
        , (OnboardingStepHeaderBinding) bindings[5]
        , (CosmosProgressBar) bindings[1]
        , (TextView) bindings[3]
        );
    // Each setTag(null) clears the binding tag from a view after mapBindings has used it to find
    // that view.
    this.submitButton.setTag(null);
    // Makes this binding the container of the nested one, so a rebind requested by the child is
    // routed through this binding.
    setContainedBinding(this.firstInputLayout);
    setContainedBinding(this.secondInputLayout);
    this.mRootLayout = (FrameLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mContentLayout = (ConstraintLayout) bindings[2];
    this.mContentLayout.setTag(null);
    setContainedBinding(this.stepHeader);
    this.progressBar.setTag(null);
    this.titleView.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    mSubmitCallback = new OnClickListener(this, 1);
    // Queues the first full bind with flags set to 0x40. That pass sets the texts, the click
    // listener and every view-model value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, because every mask tested in executeBindings includes 0x40.
        mDirtyFlags = 0x40L;
    }
    // Included bindings are invalidated too, so their own full bind runs when executeBindingsOn
    // reaches them.
    stepHeader.invalidateAll();
    firstInputLayout.invalidateAll();
    secondInputLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are read under the same lock the writers use; the children are asked only when
        // this binding has nothing pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (stepHeader.hasPendingBindings()) {
        return true;
    }
    if (firstInputLayout.hasPendingBindings()) {
        return true;
    }
    if (secondInputLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Included bindings get the same owner, so the LiveData they observe follows the same
    // lifecycle.
    stepHeader.setLifecycleOwner(lifecycleOwner);
    firstInputLayout.setLifecycleOwner(lifecycleOwner);
    secondInputLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 4 are the LiveData registered in executeBindings. A true result tells the caller
    // a rebind is needed, and unknown slots return false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowLoading((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeFirstInputLayout((OnboardingInputLayoutBinding) object, fieldId);
        case 2 :
            return onChangeSecondInputLayout((OnboardingInputLayoutBinding) object, fieldId);
        case 3 :
            return onChangeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
        case 4 :
            return onChangeViewModelIsValid((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowLoading(MutableLiveData viewModelShowLoading, int fieldId) {
    // Only a whole-object change (BR._all), which is how a LiveData update arrives, dirties the
    // bit; other field ids are ignored.
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeFirstInputLayout(OnboardingInputLayoutBinding firstInputLayout, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeSecondInputLayout(OnboardingInputLayoutBinding secondInputLayout, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeStepHeader(OnboardingStepHeaderBinding stepHeader, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeViewModelIsValid(LiveData viewModelIsValid, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch(variableId) {
        // Lets callers set the model by its BR id; any other id returns false and changes nothing.
        case BR.viewModel :
            setViewModel((PersonalInformationViewModel) variable);
            return true;
        default:
    }
    return false;
  }

  @Override
  public void setViewModel(PersonalInformationViewModel viewModel) {
    // Only the view model bit is set, yet every read mask in executeBindings includes 0x20, so all
    // model-driven views refresh.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    // Notifies observers of this binding that viewModel changed, then schedules the bind pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and then zeroing under the lock means a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    PersonalInformationViewModel viewModel = mViewModel;
    // 0x40 is only set by invalidateAll, i.e. on the first binding
    long initialBinding = 0x40L & dirtyFlags;
    boolean viewModelIsValidValue = false;
    int titleTextRes;
    int buttonTextRes;
    // The resource ids are constants, so they are resolved and applied only on the full rebind.
    if (initialBinding != 0L) {
        titleTextRes = R.string.onboarding_personal_title;
        buttonTextRes = R.string.onboarding_submit;
    } else {
        titleTextRes = 0;
        buttonTextRes = 0;
    }
    boolean showLoading;
    boolean contentVisible;
    OnboardingInputModel viewModelLastNameModel;
    OnboardingInputModel viewModelFirstNameModel;

    // 0x71 covers every source the reads below depend on: full rebind, view model, isValid and
    // showLoading. For example, a lone showLoading update (0x1) enters here and reads showLoading
    // under 0x61. It skips the name models (0x60) and isValid (0x70).
    if ((dirtyFlags & 0x71L) != 0L) {
        if ((dirtyFlags & 0x61L) != 0L) {
            LiveData viewModelShowLoading;
            if (viewModel != null) {
                viewModelShowLoading = viewModel.getShowLoading();
            } else {
                viewModelShowLoading = null;
            }
            // Re-registering slot 0 moves the observer from an earlier model's LiveData to the
            // current one; passing null drops it.
            updateLiveDataRegistration(0, viewModelShowLoading);
            // safeUnbox turns a missing LiveData or a null value into false, so the content shows
            // and the progress bar hides.
            showLoading = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? (Boolean) viewModelShowLoading.getValue() : null);
            // The content layout and the progress bar are always opposites: loading true hides the
            // content.
            contentVisible = ViewDataBinding.safeUnbox(!showLoading);
        } else {
            showLoading = false;
            contentVisible = false;
        }
        // The name models come from plain getters, not LiveData, so they are re-read only when the
        // view model is set or on the full rebind.
        if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            viewModelLastNameModel = viewModel.getLastNameModel();
            viewModelFirstNameModel = viewModel.getFirstNameModel();
        } else {
            viewModelLastNameModel = null;
            viewModelFirstNameModel = null;
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            LiveData viewModelIsValid;
            if (viewModel != null) {
                viewModelIsValid = viewModel.isValid();
            } else {
                viewModelIsValid = null;
            }
            updateLiveDataRegistration(4, viewModelIsValid);
            // A null model or value leaves the submit button disabled.
            viewModelIsValidValue = ViewDataBinding.safeUnbox(viewModelIsValid != null ? (Boolean) viewModelIsValid.getValue() : null);
        }
    } else {
        viewModelLastNameModel = null;
        viewModelFirstNameModel = null;
        showLoading = false;
        contentVisible = false;
    }
    if ((dirtyFlags & 0x70L) != 0L) {
        // Uses the same 0x70 mask as the read above, so the default false is never applied without
        // isValid having been read.
        BindingAdapterKt.setButtonEnabled(this.submitButton, viewModelIsValidValue);
    }
    if (initialBinding != 0L) {
        BindingAdapterKt.setButtonText(this.submitButton, buttonTextRes);
        // Installed once only, because the callback reads mViewModel at click time; a later model
        // change needs no rewiring.
        BindingAdapterKt.setButtonClickListener(this.submitButton, this.mSubmitCallback);
        ua.gartevan.cosmos.utils.BindingAdapterKt.setTextResource(this.titleView, titleTextRes, null);
    }
    if ((dirtyFlags & 0x60L) != 0L) {
        // The children receive their inputs here and apply them in executeBindingsOn at the end of
        // this pass.
        this.firstInputLayout.setInputModel(viewModelFirstNameModel);
        this.secondInputLayout.setInputModel(viewModelLastNameModel);
        this.stepHeader.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x61L) != 0L) {
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mContentLayout, contentVisible);
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.progressBar, showLoading);
    }
    // Runs the included layouts' pending bindings in this same pass, after their inputs were set
    // above.
    ViewDataBinding.executeBindingsOn(this.stepHeader);
    ViewDataBinding.executeBindingsOn(this.firstInputLayout);
    ViewDataBinding.executeBindingsOn(this.secondInputLayout);
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, View view) {
    // viewModel
    PersonalInformationViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click before any view model is set does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

        viewModel.submitNames();
    }
  }
}
