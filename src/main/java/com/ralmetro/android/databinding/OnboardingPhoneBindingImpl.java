/*
 * Binds the phone-number onboarding screen to OnboardingPhoneViewModel in both directions. Model
 * values flow in through executeBindings. setViewModel or an observed LiveData update ORs a bit
 * into mDirtyFlags and schedules a pass, which applies only the affected values and re-registers
 * each LiveData it reads. User input flows out three ways: the text watcher sends each edit to
 * onPhoneNumberChanged, and the two click callbacks route by source id to submitPhone or
 * emitCountries. The editor action listener forwards IME actions. The included step header shares
 * the lifecycle owner, invalidation and bind pass.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.google.android.material.textfield.TextInputEditText;
import com.ralmetro.android.BR;
import com.ralmetro.android.R;
import com.ralmetro.android.generated.callback.OnClickListener;

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData;
import ua.ralnorex.cosmos.ui.loading.widget.MaskLoadingButton;
import ua.ralnorex.cosmos.ui.loading.widget.base.BindingAdapterKt;
import ua.ralnorex.cosmos.ui.onboarding.steps.phone.OnboardingPhoneViewModel;

public class OnboardingPhoneBindingImpl extends OnboardingPhoneBinding implements OnClickListener.Listener {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new IncludedLayouts(17);
    // Slot 12 of the 17-entry binding array is the step header, included under the view in slot 2.
    sIncludes.setIncludes(
        2, new String[] {"onboarding_step_header"},
        new int[] {12},
        new int[] {R.layout.onboarding_step_header});
    // These four views are found by id and land in slots 13 to 16. Nothing is bound to them, so
    // their tags are not cleared below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body_layout, 13);
    sViewsWithIds.put(R.id.second_icon, 14);
    sViewsWithIds.put(R.id.spacer_view, 15);
    sViewsWithIds.put(R.id.third_icon, 16);
  }

  /**
   * Source id 2; handleClick calls submitPhone for it.
   */
  private final View.OnClickListener mSubmitCallback;

  /**
   * Source id 1, attached to formLayout; handleClick calls emitCountries for it.
   */
  private final View.OnClickListener mCountriesCallback;

  private final ConstraintLayout mRootLayout;

  private final ConstraintLayout mContentLayout;

  /**
   * Created on the first bind with a non-null model, then reused and rebound to whichever model is
   * current.
   */
  private OnEditorActionListenerImpl mOnEditorActionListener;
  /**
   * Installed as the text watcher's change callback on the first bind. On each text change it
   * reads the field and, if a model is set, passes the string to onPhoneNumberChanged. It reads
   * mViewModel at call time, so swapping models needs no re-registration.
   */
  private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.phoneNumber
      String phoneNumber = TextViewBindingAdapter.getTextString(phoneInput);
      // viewModel
      OnboardingPhoneViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

          viewModel.onPhoneNumberChanged(phoneNumber);
      }
    }
  };
  /**
   * Bits: 0x1 phone code, 0x2 flag icon, 0x4 step header, 0x8 showLoading, 0x10 hint, 0x20
   * continue enabled, 0x40 view model, 0x80 full rebind. It starts at -1 with all bits set until
   * the constructor's invalidateAll sets 0x80.
   */
  private long mDirtyFlags = -1L;

  public OnboardingPhoneBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private OnboardingPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the count of observable local fields, matching ids 0 to 5 in onFieldChange.
    super(bindingComponent, root, 6
        , (MaskLoadingButton) bindings[11]
        , (OnboardingStepHeaderBinding) bindings[12]
        , (ImageView) bindings[6]
        , (ImageView) bindings[14]
        , (ImageView) bindings[16]
        , (LinearLayout) bindings[5]
        , (RelativeLayout) bindings[13]
        , (CosmosProgressBar) bindings[1]
        , (TextInputEditText) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[15]
        );
    this.submitButton.setTag(null);
    // Makes this binding the container of the header binding, so the header's rebind requests go
    // through this binding.
    setContainedBinding(this.stepHeader);
    this.firstIcon.setTag(null);
    this.formLayout.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.mContentLayout = (ConstraintLayout) bindings[2];
    this.mContentLayout.setTag(null);
    this.progressBar.setTag(null);
    this.phoneInput.setTag(null);
    this.countryText.setTag(null);
    this.titleText.setTag(null);
    this.phoneCodeText.setTag(null);
    this.hintText.setTag(null);
    this.captionText.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // listeners
    mSubmitCallback = new OnClickListener(this, 2);
    mCountriesCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough, because every mask tested in executeBindings contains 0x80.
        mDirtyFlags = 0x80L;
    }
    // The header is invalidated as well, so its full bind runs when executeBindingsOn reaches it.
    stepHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own bits are read under the writers' lock; the header is asked only when this binding
        // has nothing pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (stepHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stepHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 1, 3, 4 and 5 are the LiveData slots registered in executeBindings. Each handler sets
    // its bit only for BR._all, and unknown ids return false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelPhoneCode((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelFlagResId((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeStepHeader((OnboardingStepHeaderBinding) object, fieldId);
        case 3 :
            return onChangeViewModelShowLoading((MutableLiveData) object, fieldId);
        case 4 :
            return onChangeViewModelHint((CosmosLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelContinueEnabled((MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPhoneCode(MutableLiveData viewModelPhoneCode, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeViewModelFlagResId(MutableLiveData viewModelFlagResId, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeStepHeader(OnboardingStepHeaderBinding stepHeader, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeViewModelShowLoading(MutableLiveData viewModelShowLoading, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeViewModelHint(CosmosLiveData viewModelHint, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
  }
  private boolean onChangeViewModelContinueEnabled(MutableLiveData viewModelContinueEnabled, int fieldId) {
    if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Lets callers set the model by its BR id; any other id returns false and changes nothing.
    switch(variableId) {
        case BR.viewModel :
            setViewModel((OnboardingPhoneViewModel) variable);
            return true;
        default:
    }
    return false;
  }

  @Override
  public void setViewModel(OnboardingPhoneViewModel viewModel) {
    // Every mask that reads from the view model includes 0x40, so setting it refreshes all
    // model-driven views.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding that viewModel changed, then schedules the bind pass.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    OnboardingPhoneViewModel viewModel = mViewModel;
    // 0x80 is only set by invalidateAll, i.e. on the first binding
    long initialBinding = 0x80L & dirtyFlags;
    int submitTextRes;
    int captionTextRes;
    int labelTextRes;
    // Resource ids are constants, so they are applied only on the full rebind.
    if (initialBinding != 0L) {
        labelTextRes = R.string.onboarding_phone_label;
        submitTextRes = R.string.onboarding_submit;
        captionTextRes = R.string.onboarding_phone_caption;
    } else {
        submitTextRes = 0;
        captionTextRes = 0;
        labelTextRes = 0;
    }
    String phoneCode;
    String viewModelPhoneNumber;
    boolean continueEnabled;
    int flagResId;
    boolean showLoading;
    boolean contentVisible;
    String hint;
    OnEditorActionListenerImpl editorActionListener;

    // 0xfb is every bit except 0x4 (the step header). A header-only change skips all reads here
    // and only reaches executeBindingsOn at the end.
    if ((dirtyFlags & 0xfbL) != 0L) {
        if ((dirtyFlags & 0xc1L) != 0L) {
            LiveData viewModelPhoneCode;
            if (viewModel != null) {
                viewModelPhoneCode = viewModel.getPhoneCodeLiveData();
            } else {
                viewModelPhoneCode = null;
            }
            // Re-registering slot 0 moves observation to the current model's LiveData; null drops
            // it.
            updateLiveDataRegistration(0, viewModelPhoneCode);
            // Built by string concatenation, so a code value of "44" becomes "+44".
            phoneCode = "+" + (viewModelPhoneCode != null ? (String) viewModelPhoneCode.getValue() : null);
        } else {
            phoneCode = null;
        }
        // The phone number and editor handler come from plain getters, not LiveData, so they are
        // taken only when the model is set or on a full rebind.
        if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
            viewModelPhoneNumber = viewModel.getPhoneNumber();
            // A single listener instance is kept across model changes; bindModel just points it at
            // the current model.
            OnEditorActionListenerImpl listener = mOnEditorActionListener;
            if (listener == null) {
                listener = new OnEditorActionListenerImpl();
                mOnEditorActionListener = listener;
            }
            editorActionListener = listener.bindModel(viewModel);
        } else {
            viewModelPhoneNumber = null;
            editorActionListener = null;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            LiveData viewModelFlagResId;
            if (viewModel != null) {
                viewModelFlagResId = viewModel.getFlagResIdLiveData();
            } else {
                viewModelFlagResId = null;
            }
            updateLiveDataRegistration(1, viewModelFlagResId);
            // A missing LiveData or null value unboxes to 0, and that 0 is what setImageResource
            // receives.
            flagResId = ViewDataBinding.safeUnbox(viewModelFlagResId != null ? (Integer) viewModelFlagResId.getValue() : null);
        } else {
            flagResId = 0;
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            LiveData viewModelShowLoading;
            if (viewModel != null) {
                viewModelShowLoading = viewModel.getShowLoading();
            } else {
                viewModelShowLoading = null;
            }
            updateLiveDataRegistration(3, viewModelShowLoading);
            showLoading = ViewDataBinding.safeUnbox(viewModelShowLoading != null ? (Boolean) viewModelShowLoading.getValue() : null);
            // The content and progress bar are shown as opposites; a null showLoading counts as
            // false, so the content shows.
            contentVisible = ViewDataBinding.safeUnbox(!showLoading);
        } else {
            showLoading = false;
            contentVisible = false;
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            LiveData viewModelHint;
            if (viewModel != null) {
                viewModelHint = viewModel.getHintLiveData();
            } else {
                viewModelHint = null;
            }
            updateLiveDataRegistration(4, viewModelHint);
            if (viewModelHint != null) {
                hint = (String) viewModelHint.getValue();
            } else {
                hint = null;
            }
        } else {
            hint = null;
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            LiveData viewModelContinueEnabled;
            if (viewModel != null) {
                viewModelContinueEnabled = viewModel.getContinueEnabledLiveData();
            } else {
                viewModelContinueEnabled = null;
            }
            updateLiveDataRegistration(5, viewModelContinueEnabled);
            // A missing or null continueEnabled value leaves the submit button disabled.
            continueEnabled = ViewDataBinding.safeUnbox(viewModelContinueEnabled != null ? (Boolean) viewModelContinueEnabled.getValue() : null);
        } else {
            continueEnabled = false;
        }
    } else {
        flagResId = 0;
        contentVisible = false;
        phoneCode = null;
        viewModelPhoneNumber = null;
        continueEnabled = false;
        showLoading = false;
        editorActionListener = null;
        hint = null;
    }
    if ((dirtyFlags & 0xe0L) != 0L) {
        // Uses the same 0xe0 mask as the read, so the button state is written only after
        // continueEnabled was read.
        BindingAdapterKt.setButtonEnabled(this.submitButton, continueEnabled);
    }
    if (initialBinding != 0L) {
        BindingAdapterKt.setButtonText(this.submitButton, submitTextRes);
        BindingAdapterKt.setButtonClickListener(this.submitButton, this.mSubmitCallback);
        this.formLayout.setOnClickListener(mCountriesCallback);
        // Only the inverse listener is supplied, so each edit calls
        // phoneInputandroidTextAttrChanged and no other text hooks are set.
        TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputandroidTextAttrChanged);
        ua.ralnorex.cosmos.base.BindingAdapterKt.setStringResource(this.titleText, labelTextRes, null, null, null, null);
        // The hint text shows the same label resource as the title.
        ua.ralnorex.cosmos.base.BindingAdapterKt.setStringResource(this.hintText, labelTextRes, null, null, null, null);
        ua.ralnorex.cosmos.base.BindingAdapterKt.setStringResource(this.captionText, captionTextRes, null, null, null, null);
    }
    if ((dirtyFlags & 0xc0L) != 0L) {
        this.stepHeader.setViewModel(viewModel);
        // A null listener here, when there is no model, removes any earlier handler from the
        // field.
        this.phoneInput.setOnEditorActionListener(editorActionListener);
        // TextViewBindingAdapter.setText leaves the field untouched when its text already matches,
        // so writing the model's number back does not restart the edit cycle.
        TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneNumber);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
        ua.ralnorex.cosmos.base.BindingAdapterKt.setImageResource(this.firstIcon, flagResId);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.mContentLayout, contentVisible);
        ua.gartevan.cosmos.utils.BindingAdapterKt.setVisible(this.progressBar, showLoading);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
        // The hint LiveData value is shown in countryText, and null when absent.
        TextViewBindingAdapter.setText(this.countryText, hint);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
        TextViewBindingAdapter.setText(this.phoneCodeText, phoneCode);
    }
    // The header received the view model above; this runs its pending bindings in the same pass.
    ViewDataBinding.executeBindingsOn(this.stepHeader);
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, View view) {
    // sourceId is one of the ids given to the OnClickListener instances in the constructor; any
    // other id does nothing.
    switch(sourceId)
    {
        case 2: {
            // viewModel
            OnboardingPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.submitPhone();
            }
            break;
        }
        case 1: {
            // viewModel
            OnboardingPhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModel.emitCountries();
            }
            break;
        }
    }
  }
  /**
   * Forwards IME actions from the phone field to the bound model; one instance is kept and rebound
   * rather than recreated.
   */
  public static class OnEditorActionListenerImpl implements TextView.OnEditorActionListener{
        private OnboardingPhoneViewModel value;
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Returns the model's answer, which tells the field whether the action was consumed.
            return this.value.onEditorAction(view, actionId, event);
        }
        public OnEditorActionListenerImpl bindModel(OnboardingPhoneViewModel value) {
            this.value = value;
            // A null model yields null, so the caller clears the field's listener; the instance
            // still stores null.
            return value == null ? null : this;
        }
    }
}
