/*
 * Concrete binding for the account status layout. The static block records where the toolbar
 * include and the id-tagged views sit in the bindings array, and the constructor has mapBindings
 * fill that array and hands each entry to the superclass. A long of dirty bits, guarded by
 * synchronized(this), records what changed; setIsLoading, onChangeToolbarSection and invalidateAll
 * all write it. executeBindings takes and clears those bits and passes the rebind on to the
 * included toolbar binding.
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

public class FragmentAccountStatusBindingImpl extends FragmentAccountStatusBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The view at binding index 0 includes toolbar_section. Its binding is stored at index 1 and
    // built from R.layout.Wh.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"toolbar_section"},
        new int[] {1},
        new int[] {R.layout.Wh});
    // mapBindings looks up views with these ids; each value is that view's slot in the bindings
    // array, from 2 through 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.npi_first_title, 3);
    sViewsWithIds.put(R.id.npi_first_key, 4);
    sViewsWithIds.put(R.id.npi_second_title, 5);
    sViewsWithIds.put(R.id.npi_second_key, 6);
    sViewsWithIds.put(R.id.npi_send_button, 7);
    sViewsWithIds.put(R.id.npi_popup_text, 8);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 marks a toolbar change, 0x2 a new isLoading and 0x4 a full invalidation. The starting
   * value -1 sets every bit until the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentAccountStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are nine slots: index 0 is the root, 1 is the toolbar include and 2 to 8 are the seven
    // views in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentAccountStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observable slot 0, which onFieldChange maps to the toolbar binding.
    super(bindingComponent, root, 1
        , (ToolbarSectionBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.Button) bindings[7]
        , (android.widget.TextView) bindings[8]);
    // Registers the include as a child binding, so its changes reach onFieldChange here.
    setContainedBinding(this.toolbarSection);
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the plain tag that marked this view for mapBindings. setRootTag then attaches this
    // binding to the root, so a later lookup on that view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidates the include too, so a full rebind refreshes both layouts.
    toolbarSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including 0x4 from invalidateAll, means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.isLoading is accepted; any other id returns false, so the caller can tell that the
    // variable is not in this layout. A non-Boolean value throws ClassCastException.
    if (BR.isLoading == variableId) {
      setIsLoading((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLoading(@Nullable java.lang.Boolean isLoading) {
    this.mIsLoading = isLoading;
    synchronized(this) {
      // Sets bit 0x2 under the same lock that executeBindings uses to read and clear the bits.
      mDirtyFlags |= 0x2L;
    }
    // Listeners registered for BR.isLoading are told before the rebind is scheduled.
    notifyPropertyChanged(BR.isLoading);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the include observes on the same lifecycle.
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
    // Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the library
    // schedule a rebind. Any other field id is ignored.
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
      // The bits are copied and cleared together under the lock. A setter that runs during the
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the toolbar include's pending bindings as part of this pass.
    executeBindingsOn(toolbarSection);
  }
}
