/*
 * Concrete binding for the in-app version dialog whose work is keeping its two included button
 * bindings in step. The constructor maps five slots, registers both buttons as contained bindings
 * and calls invalidateAll. That sets the one full-refresh bit, invalidates both children and
 * schedules a rebind. hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding first and then both buttons, primary before secondary. It has no variables of its own,
 * so it refuses every setVariable and only clears its flag when bindings run.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public class DialogInsideAppVersionBindingImpl extends DialogInsideAppVersionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) hosts the two button_component includes in slots 3 and 4; the texts are
    // found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Example: bindings[3] becomes primaryButton and bindings[4] becomes secondaryButton, which
    // matches the order of the constructor's casts.
    sIncludes.setIncludes(0, new String[]{"button_component", "button_component"}, new int[]{3, 4},
        new int[]{R.layout.button_component, R.layout.button_component});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.message_text, 2);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public DialogInsideAppVersionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root, title, message and the two buttons.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogInsideAppVersionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two included bindings are local fields 0 and 1.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[3]
        , (com.ralmetro.android.databinding.ButtonComponentBinding) bindings[4]
        );
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    // Registers each button with this parent, so a rebind a button requests goes through this
    // binding.
    setContainedBinding(this.primaryButton);
    setContainedBinding(this.secondaryButton);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Both children are invalidated too, so a full refresh reaches the buttons' views.
    primaryButton.invalidateAll();
    secondaryButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked in the same order as execution: this binding's own flags, then primary, then
    // secondary; the first hit returns true.
    if (primaryButton.hasPendingBindings()) {
      return true;
    }
    if (secondaryButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for every id; variables must be set on the button bindings.
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Each button gets the same owner, so both follow the dialog's lifecycle.
    primaryButton.setLifecycleOwner(lifecycleOwner);
    secondaryButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for both declared local fields, so a change reported for a button sets no
    // dirty bit here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs each button's pending bindings in this pass, primary first.
    executeBindingsOn(primaryButton);
    executeBindingsOn(secondaryButton);
  }
}
