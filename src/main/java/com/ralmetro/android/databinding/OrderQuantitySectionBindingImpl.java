/*
 * Binds the order quantity section. The constructor maps twenty views (root, the included
 * commission section, the rows and texts, two HoldableImageViews and two id-only views) and
 * registers the commission section as a contained binding. Three setters store the data-changed
 * handler, view model and view action handler, but only the handler feeds views here: its four
 * LiveData texts go to the min, step, helper and error texts. Observed changes arrive through
 * onFieldChange as dirty bits. executeBindings rebinds those texts and then runs the commission
 * section's own pending bindings.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.order.OrderDataChangedHandler;
import ua.gartevan.cosmos.ui.order.OrderViewModel;
import ua.gartevan.cosmos.ui.order.OrderViewsActionHandler;
import ua.gartevan.cosmos.ui.order.utils.HoldableImageView;

public class OrderQuantitySectionBindingImpl extends OrderQuantitySectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 (the root) includes commission_section, whose binding lands at index 1 of the
    // bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0,
        new String[] {"commission_section"},
        new int[] {1},
        new int[] {R.layout.commission_section});
    sViewsWithIds = new SparseIntArray();
    // The id-only views fill slots 18 and 19. They go to the parent's fields but, unlike slots 2
    // to 17, get no tag reset.
    sViewsWithIds.put(R.id.gsl_container, 18);
    sViewsWithIds.put(R.id.gsl_text, 19);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bits: 0x1 commission section, 0x2 dataChangedHandler, 0x4 viewModel, 0x8 viewsActionHandler,
   * 0x10 full rebind; the bits above that belong to the texts.
   */
  private long mDirtyFlags = -1L;

  public OrderQuantitySectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private OrderQuantitySectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 5: slot 0 watches the commission section, and slots 1 to 4 watch the
    // handler's LiveData texts.
    super(bindingComponent, root, 5
        , (CommissionSectionBinding) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (EditText) bindings[9]
        , (LinearLayout) bindings[10]
        , (TextView) bindings[11]
        , (HoldableImageView) bindings[12]
        , (HoldableImageView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]);
    // Makes the included binding route its rebind requests through this binding, so both are
    // handled in one pass.
    setContainedBinding(this.commissionSection);
    this.labelText.setTag(null);
    this.unitText.setTag(null);
    this.unitRow.setTag(null);
    this.minText.setTag(null);
    this.maxText.setTag(null);
    this.stepRow.setTag(null);
    this.stepText.setTag(null);
    this.quantityInput.setTag(null);
    this.quantityRow.setTag(null);
    this.hintText.setTag(null);
    this.incrementButton.setTag(null);
    this.decrementButton.setTag(null);
    this.errorText.setTag(null);
    this.helperText.setTag(null);
    this.actionRow.setTag(null);
    this.actionText.setTag(null);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // The included section is invalidated too, so that a full rebind here also refreshes it.
    commissionSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (commissionSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.dataChangedHandler == variableId) {
      setDataChangedHandler((OrderDataChangedHandler) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((OrderViewModel) variable);
    }
    else if (BR.viewsActionHandler == variableId) {
      setViewsActionHandler((OrderViewsActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDataChangedHandler(@Nullable OrderDataChangedHandler dataChangedHandler) {
    this.dataChangedHandler = dataChangedHandler;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.dataChangedHandler);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable OrderViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 and 0x8 fall outside the 0x1f2 mask, so a new view model or action handler alone
      // leaves the texts as they are.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setViewsActionHandler(@Nullable OrderViewsActionHandler viewsActionHandler) {
    this.viewsActionHandler = viewsActionHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewsActionHandler);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included binding's LiveData are observed under the same owner.
    commissionSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCommissionSection((CommissionSectionBinding) object, fieldId);
      case 1 :
      case 2 :
      case 3 :
      case 4 :
        return onChangeText(localFieldId, fieldId);
    }
    return false;
  }

  private boolean onChangeCommissionSection(CommissionSectionBinding commissionSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x1 lies outside the text mask; the included section's pending work runs through
        // executeBindingsOn instead.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // Local fields 1 to 4 are the handler's texts below; their dirty bits are 0x20 to 0x100.
  private boolean onChangeText(int localFieldId, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Example: slot 3 gives 0x10 << 3 = 0x80.
        mDirtyFlags |= 0x10L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are taken and cleared under the lock, so a change that arrives mid-pass stays
      // for the next pass.
      mDirtyFlags = 0;
    }
    // The words of the amount: its minimum, the pip value, the value bought and the amount's error, from the
    // data-changed handler (a new handler, a full rebind or a text change).
    if ((dirtyFlags & 0x1f2L) != 0) {
      OrderDataChangedHandler handler = this.dataChangedHandler;
      // With no handler the array holds four nulls, so every text registration is dropped and each
      // view is cleared.
      androidx.lifecycle.LiveData<?>[] texts = handler == null ? new androidx.lifecycle.LiveData<?>[4]
          : new androidx.lifecycle.LiveData<?>[] {handler.getMinAmountText(), handler.getPipValueText(), handler.getPurchasedSecurityText(), handler.getGeneralErrorText()};
      // The order must match texts: index i pairs the i-th LiveData with the i-th view and with
      // local field i + 1.
      TextView[] views = {this.minText, this.stepText, this.helperText, this.errorText};
      for (int i = 0; i < 4; i++) {
        // Re-registering observes the new LiveData (or none) in slot i + 1, so its later changes
        // arrive through onChangeText.
        updateLiveDataRegistration(i + 1, texts[i]);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], texts[i] == null ? null : (CharSequence) texts[i].getValue());
      }
    }
    // Runs the included section's pending bindings in the same pass, after this binding's own.
    executeBindingsOn(commissionSection);
  }
}
