/*
 * Turns the progressVisible variable into view visibility. Setting the variable marks bit 0x1
 * dirty and schedules a rebind. executeBindings then passes the flag to a spinner and switches the
 * pager between visible and invisible. A full invalidation uses bit 0x2, and both bits lead to the
 * same update, so the first pass always applies the current value even when nothing was set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ActivityDynamicLinearRegistrationBindingImpl extends ActivityDynamicLinearRegistrationBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Twelve ids fill slots 3 to 14. Slots 0 to 2 hold the root, the pager and the spinner, which
    // are mapped without an id entry.
    sViewsWithIds.put(R.id.Lr, 3);
    sViewsWithIds.put(R.id.Mr, 4);
    sViewsWithIds.put(R.id.Cr, 5);
    sViewsWithIds.put(R.id.Br, 6);
    sViewsWithIds.put(R.id.Fr, 7);
    sViewsWithIds.put(R.id.Hr, 8);
    sViewsWithIds.put(R.id.Kr, 9);
    sViewsWithIds.put(R.id.Er, 10);
    sViewsWithIds.put(R.id.Ar, 11);
    sViewsWithIds.put(R.id.Dr, 12);
    sViewsWithIds.put(R.id.Gr, 13);
    sViewsWithIds.put(R.id.Jr, 14);
  }
  private long mDirtyFlags = -1L;
  /**
   * A ProgressBar in slot 2 that only executeBindings uses; the public progressBar field holds a
   * separate view in slot 8.
   */
  private final ProgressBar spinner;

  public ActivityDynamicLinearRegistrationBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityDynamicLinearRegistrationBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.viewpager2.widget.ViewPager2) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      , (android.view.View) bindings[12]
      , (android.widget.LinearLayout) bindings[10]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (android.widget.ProgressBar) bindings[8]
      , (android.widget.TextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    this.spinner = (android.widget.ProgressBar) bindings[2];
    this.spinner.setTag(null);
    this.pager.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Any other id returns false, so the caller learns that this binding has no such variable.
      if (BR.progressVisible == variableId) {
        setProgressVisible((Boolean) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setProgressVisible(Boolean ProgressVisible) {
    this.mProgressVisible = ProgressVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the variable changed, then schedules the rebind that
    // applies it.
    notifyPropertyChanged(BR.progressVisible);
    super.requestRebind();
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
        // Reads the field once, so both views get the same value even if setProgressVisible runs
        // during this pass.
        java.lang.Boolean progressVisible = mProgressVisible;
        int pagerVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxProgressVisible = false;

        // Mask 0x3 covers both a set variable and a full invalidation. Example: right after the
        // constructor the flags are 0x2 and nothing has been set, so null unboxes to false, the
        // pager gets VISIBLE and the spinner gets false.
        if ((dirtyFlags & 0x3L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxProgressVisible = safeUnbox(progressVisible);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxProgressVisible) {
                    // Bits 0x8 and 0x4 mark which branch was taken, but only on the local copy;
                    // they are not written back to mDirtyFlags.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // the pager is hidden but keeps its space while the progress is shown
            pagerVisibility = (androidxDatabindingViewDataBindingSafeUnboxProgressVisible) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same condition, so the spinner and the pager change together: true
            // gives the spinner true and the pager INVISIBLE.
            BindingAdapterKt.setVisibleOrGone(this.spinner, androidxDatabindingViewDataBindingSafeUnboxProgressVisible);
            this.pager.setVisibility(pagerVisibility);
        }
  }
}
