/*
 * Concrete binding for the filter dialog; it nests the confirmation buttons section and keeps it
 * in step with its own refresh cycle. The dirty bits are 0x1 for a change reported by the nested
 * binding, 0x2 for filterEnabled and 0x4 for a full refresh. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the same call to buttonsSection. This way the
 * child is refreshed, queried and given the same lifecycle owner as the parent. executeBindings
 * clears the flags and runs the child's pending bindings; none of this class's own views change
 * there.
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

public class DialogFilterBindingImpl extends DialogFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: the root at 0, the included section at 1 and the five views with ids at 2 to 6.
    // The include is registered under the root, index 0, with the tag name
    // confirmation_dialog_buttons_section.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0,
        new String[] {"confirmation_dialog_buttons_section"},
        new int[] {1},
        new int[] {R.layout.p1});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.search_icon, 3);
    sViewsWithIds.put(R.id.filter_container, 4);
    sViewsWithIds.put(R.id.filter_list, 5);
    sViewsWithIds.put(R.id.search_input, 6);
  }

  @NonNull
  private final android.view.View mboundView0;

  private long mDirtyFlags = -1L;

  public DialogFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the included binding is observed as field 0, which onFieldChange routes to
    // onChangeButtonsSection.
    super(bindingComponent, root, 1
        , (ConfirmationDialogButtonsSectionBinding) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.EditText) bindings[6]);
    // Links the child binding to this parent, so a rebind the child requests is scheduled through
    // this binding.
    setContainedBinding(this.buttonsSection);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone marks a full refresh; the child is invalidated too, or its views would keep old
      // values.
      mDirtyFlags = 0x4L;
    }
    buttonsSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work while the included section has its own, even when this binding's flags
    // are clear.
    if (buttonsSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Example: setVariable(BR.filterEnabled, Boolean.TRUE) calls setFilterEnabled and returns
    // true, and any other id returns false and changes nothing. A value for this id that is not a
    // Boolean fails at the cast.
    if (BR.filterEnabled == variableId) {
      setFilterEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilterEnabled(@Nullable java.lang.Boolean filterEnabled) {
    this.mFilterEnabled = filterEnabled;
    synchronized(this) {
      // ORed in, so earlier pending bits such as 0x4 stay set.
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding learn of the change before the rebind is scheduled.
    notifyPropertyChanged(BR.filterEnabled);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included section the same owner as this dialog, so both follow one lifecycle.
    buttonsSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeButtonsSection((ConfirmationDialogButtonsSectionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeButtonsSection(ConfirmationDialogButtonsSectionBinding buttonsSection, int fieldId) {
    // Only a change of the whole child (BR._all) marks bit 0x1. A change to a single property of
    // the child returns false and is left to the child.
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
    // Runs the child's pending bindings in the same pass, so the section updates together with
    // this layout.
    executeBindingsOn(buttonsSection);
  }
}
