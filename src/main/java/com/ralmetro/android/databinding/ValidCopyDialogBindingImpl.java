/*
 * Builds a dialog's bindings from a root, a TextView found by its binding tag and an included
 * button layout, then keeps the included ButtonComponentBinding in step with itself.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the child.
 * executeBindings sets both text resources after an invalidation and then runs the child's pending
 * bindings. No variable is accepted and no field is observed, so once the flags are cleared only
 * another invalidateAll makes it set the texts again.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class ValidCopyDialogBindingImpl extends ValidCopyDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array size 3 matches the bindings array. The include sits inside the root (index 0), and
    // its binding, built from R.layout.button_component, goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"button_component"},
        new int[] {2},
        new int[] {R.layout.button_component});
    // No view is found by id alone; the TextView in slot 1 is located through its binding tag.
    sViewsWithIds = null;
  }

  @NonNull
  private final android.view.View mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  private long mDirtyFlags = -1L;

  public ValidCopyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ValidCopyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1, with the include's binding taken from slot 2.
    super(bindingComponent, root, 1
        , (ButtonComponentBinding) bindings[2]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    // The root and TextView tags are cleared after mapBindings has used them.
    this.mboundView1.setTag(null);
    // Registers this binding as the child's container, so a rebind request from the child is
    // routed through this binding.
    setContainedBinding(this.buttonComponent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The child is invalidated too, so the next pass reapplies its values as well.
    buttonComponent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child also counts, even when this binding's own flags are zero.
    if (buttonComponent.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the child uses the same lifecycle owner as this binding.
    buttonComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The words are the document sample's for an ID, and the button's those of the residence's valid-copy sheet.
    if ((dirtyFlags & 0x1L) != 0) {
      // Runs only on a pass after invalidateAll, since 0x1 is the only bit ever set. For example,
      // the constructor's call sets 0x1, so the first pass writes both texts, and a later pass
      // with flags 0 skips them.
      ua.gartevan.cosmos.utils.BindingAdapterKt.setTextRes(this.mboundView1, R.string.document_sample_id_description, Boolean.TRUE);
      // Sets the child's value before its bindings run below, so the child applies it in this same
      // pass.
      this.buttonComponent.setTextRes(R.string.valid_address_button_text);
    }
    // Runs the child's pending bindings on every pass, whether or not this binding had dirty bits.
    executeBindingsOn(buttonComponent);
  }
}
