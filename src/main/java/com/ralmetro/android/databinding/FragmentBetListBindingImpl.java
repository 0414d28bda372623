/*
 * Concrete binding for the bet list layout. It maps the three id-tagged views into a four-slot
 * array and binds linearLayout's visibility to the ObservableBoolean from the view model's
 * getHasBetsObservable. setViewModel sets bit 0x2, a change in the observed flag sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. Each rebind reads the current flag, registers it
 * again in observable slot 0 so that later changes trigger another pass, and sets the visibility.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class FragmentBetListBindingImpl extends FragmentBetListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // recycler_view, button and linearLayout take slots 1 to 3, and there are no includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
    sViewsWithIds.put(R.id.button, 2);
    sViewsWithIds.put(R.id.linearLayout, 3);
  }

  @NonNull
  private final android.view.View mboundView0;

  /**
   * Bit 0x1 marks a hasBets change, 0x2 a new view model and 0x4 a full invalidation. The starting
   * value -1 holds until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentBetListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four slots: the root at 0 and the three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentBetListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves observable slot 0, which executeBindings fills with the hasBets observable.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.LinearLayout) bindings[3]);
    this.mboundView0 = (android.view.View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; a value of another type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((ua.gartevan.cosmos.ui.bet.BetListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ua.gartevan.cosmos.ui.bet.BetListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 makes executeBindings fetch the observable from the new model.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is viewModel.hasBetsObservable; ObservableBoolean reports its changes as BR._all.
    if (localFieldId == 0 && fieldId == BR._all) {
      // The bit is set under the lock shared with executeBindings, and returning true makes the
      // library schedule the rebind.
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
    // The empty-state block (linearLayout) shows only while the view model has no bets.
    if ((dirtyFlags & 0x7L) != 0) {
      // A null view model yields a null observable, which leaves the block visible.
      androidx.databinding.ObservableBoolean hasBets = mViewModel != null ? mViewModel.getHasBetsObservable() : null;
      // Replaces whatever was in slot 0 with this observable, or clears the slot when it is null,
      // so swapping the model stops updates from the old one.
      updateRegistration(0, hasBets);
      // For example, a flag of true gives GONE, while false or a missing observable gives VISIBLE.
      this.linearLayout.setVisibility(hasBets != null && hasBets.get() ? View.GONE : View.VISIBLE);
    }
  }
}
