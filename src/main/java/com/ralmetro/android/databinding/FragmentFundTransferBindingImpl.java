/*
 * Concrete binding for layout R.layout.Z4. mapBindings finds nine views by id and builds the
 * included toolbar section, which is registered as a contained binding and observed as local field
 * 0. Values reach the binding through the setters or setVariable, and each setter stores its
 * field, sets its dirty bit, notifies the property and requests a rebind. executeBindings reads
 * and clears the dirty bits, applies submitEnabled to submitButton when that bit or the
 * full-refresh bit is set, and then runs the toolbar section's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to the toolbar section.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentFundTransferBindingImpl extends FragmentFundTransferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 11 slots: root 0, the toolbar section 1 built from R.layout.Wh, and the nine views
    // mapped by id in slots 2 to 10.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.Wh});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.submit_button, 2);
    sViewsWithIds.put(R.id.amount_input, 3);
    sViewsWithIds.put(R.id.amountLayout, 4);
    sViewsWithIds.put(R.id.fee_input, 5);
    sViewsWithIds.put(R.id.account_input, 6);
    sViewsWithIds.put(R.id.amount_label, 7);
    sViewsWithIds.put(R.id.root_container, 8);
    sViewsWithIds.put(R.id.account_label, 9);
    sViewsWithIds.put(R.id.account_layout, 10);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 means the toolbar section changed, 0x2 is amountValid, 0x4 is submitEnabled and 0x8
   * means everything is stale.
   */
  private long mDirtyFlags = -1L;

  public FragmentFundTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentFundTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the toolbar section, which onFieldChange watches.
    super(bindingComponent, root, 1
        , (ToolbarSectionBinding) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]);
    setContainedBinding(this.toolbarSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit, so the first pass applies submitEnabled even if it was never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Also invalidates the toolbar section, so a full refresh reaches its views.
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the toolbar section counts as pending here.
    if (toolbarSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids other than BR.amountValid and BR.submitEnabled return false. A non-Boolean value for
    // submitEnabled makes the cast throw ClassCastException.
    if (BR.amountValid == variableId) {
      setAmountValid((java.lang.Object) variable);
    }
    else if (BR.submitEnabled == variableId) {
      setSubmitEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAmountValid(@Nullable java.lang.Object amountValid) {
    this.mAmountValid = amountValid;
    synchronized(this) {
      // OR-ing keeps other pending bits, such as 0x8 from invalidateAll.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.amountValid);
    super.requestRebind();
  }

  @Override
  public void setSubmitEnabled(@Nullable java.lang.Boolean submitEnabled) {
    this.mSubmitEnabled = submitEnabled;
    synchronized(this) {
      // 0x4 is one of the two bits that executeBindings tests before it touches submitButton.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.submitEnabled);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarSection((ToolbarSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbarSection(ToolbarSectionBinding toolbarSection, int fieldId) {
    // Only a whole-object change marks the section as dirty. Any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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
      mDirtyFlags = 0;
    }
    java.lang.Boolean submitEnabled = mSubmitEnabled;
    // 0xc is 0x4 | 0x8. After setSubmitEnabled(true) the flags are 0x4, so the button is enabled.
    // After only setAmountValid the flags are 0x2, 0x2 & 0xc is 0, and the button is left as it
    // was.
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null submitEnabled into false, so an unset value disables the button on
      // a full refresh.
      this.submitButton.setEnabled(ViewDataBinding.safeUnbox(submitEnabled));
    }
    // The toolbar section's pass runs after this binding's own view is updated.
    executeBindingsOn(toolbarSection);
  }
}
