/*
 * Binds a dialog layout whose eleven mapped slots include three nested layouts (slots 3, 7 and 10)
 * and two step controls (slots 5 and 6), and passes all of them to the parent constructor. Dirty
 * state is a bit mask: 0x1, 0x2 and 0x4 record a whole-object change reported by the error field,
 * commission section and title section bindings, and 0x8 records a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this object
 * and then on the same three nested bindings, so those bindings are refreshed, checked and
 * observed together with it. No layout variables are accepted.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class PartialCloseConfirmationDialogBindingImpl extends PartialCloseConfirmationDialogBinding {

  /**
   * Places the three named layouts under slot 0 at binding slots 3, 7 and 10, which matches the
   * casts to SignUpErrorFieldBinding, CommissionSectionBinding and AlertDialogTitleSectionBinding
   * in the private constructor.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Finds the views with these ids at slots 5 and 6; the constructor wraps them with the
   * step-minus and step-plus bind methods and passes null when a view is absent.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size of 11 must equal the slot count given to mapBindings, or the includes would not
    // line up with the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0,
        new String[] {"sign_up_error_field", "commission_section", "alert_dialog_title_section"},
        new int[] {3, 7, 10},
        new int[] {R.layout.sign_up_error_field, R.layout.commission_section, R.layout.alert_dialog_title_section});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.minus_step, 5);
    sViewsWithIds.put(R.id.plus_step, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Starting at -1L sets every bit, so the object counts as dirty even before invalidateAll
   * narrows the mask.
   */
  private long mDirtyFlags = -1L;

  public PartialCloseConfirmationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private PartialCloseConfirmationDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 reserves ids 0 to 2 for the three nested bindings, and
    // onFieldChange dispatches on exactly these ids.
    super(bindingComponent, root, 3
        , (TextView) bindings[1]
        , (EditText) bindings[2]
        , (SignUpErrorFieldBinding) bindings[3]
        , (TextView) bindings[4]
        , (bindings[5] != null) ? OrderEntryStepMinusBinding.bind((View) bindings[5]) : null
        , (bindings[6] != null) ? OrderEntryStepPlusBinding.bind((View) bindings[6]) : null
        , (CommissionSectionBinding) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (AlertDialogTitleSectionBinding) bindings[10]);
    this.titleView.setTag(null);
    this.quantityInput.setTag(null);
    // Registering a nested binding routes its change notifications back here through
    // onFieldChange, where they set 0x1, 0x2 or 0x4.
    setContainedBinding(this.errorField);
    this.subtitleView.setTag(null);
    setContainedBinding(this.commissionSection);
    this.messageView.setTag(null);
    this.footerView.setTag(null);
    setContainedBinding(this.titleSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops any pending per-child bits in favour of 0x8, because the lines
      // below invalidate each child directly.
      mDirtyFlags = 0x8L;
    }
    errorField.invalidateAll();
    commissionSection.invalidateAll();
    titleSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks the three nested bindings only when this object's own mask is 0, and returns true as
    // soon as any one of them has pending work.
    if (errorField.hasPendingBindings()) {
      return true;
    }
    if (commissionSection.hasPendingBindings()) {
      return true;
    }
    if (titleSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner to each nested binding, so all of them start and stop observing with
    // this one.
    super.setLifecycleOwner(lifecycleOwner);
    errorField.setLifecycleOwner(lifecycleOwner);
    commissionSection.setLifecycleOwner(lifecycleOwner);
    titleSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0, 1 and 2 follow the order of fields passed to the parent; any other id returns false
    // and leaves the mask unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeErrorField((SignUpErrorFieldBinding) object, fieldId);
      case 1 :
        return onChangeCommissionSection((CommissionSectionBinding) object, fieldId);
      case 2 :
        return onChangeTitleSection((AlertDialogTitleSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeErrorField(SignUpErrorFieldBinding errorField, int fieldId) {
    // Only BR._all counts as a change. For example, a clean mask of 0 becomes 0x1 and the method
    // returns true; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCommissionSection(CommissionSectionBinding commissionSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitleSection(AlertDialogTitleSectionBinding titleSection, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the mask under the same lock the setters use, so a bit raised after this
      // point stays pending for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No view of this layout reads the flags; this pass only runs the nested bindings, in the
    // order error field, commission section, title section.
    executeBindingsOn(errorField);
    executeBindingsOn(commissionSection);
    executeBindingsOn(titleSection);
  }
}
