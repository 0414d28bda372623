/*
 * Fills the delete dialog layout by mapping five views, one of which, slot 3, is an included
 * progress component bound as a child. On a full invalidation it sets localized texts on both
 * buttons, and it forwards the loading flag into the child. State lives in mDirtyFlags: bit 0x1
 * marks a change in the child, 0x2 a new loading value, and 0x8 a full invalidation.
 * executeBindings reads and clears that word under the lock, applies only the parts whose bits are
 * set, and then runs the child's pending bindings.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.base.BindingAdapterKt;

public class DeleteAlertDialogContentBindingImpl extends DeleteAlertDialogContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Registers one include inside view 0, so the layout tagged progress_component is bound into
    // slot 3 of the array.
    sIncludes.setIncludes(0, new String[]{"progress_component"}, new int[]{3}, new int[]{R.layout.te});
    sViewsWithIds = new android.util.SparseIntArray();
    // The message text is found by this id and placed in slot 4.
    sViewsWithIds.put(R.id.tC, 4);
  }

  @NonNull

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public DeleteAlertDialogContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {

    // The 5 slots are: root 0, cancel 1, confirm 2, include 3 and message 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DeleteAlertDialogContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[2]
        , (com.ralmetro.android.databinding.ProgressComponentBinding) bindings[3]
        , (android.widget.Button) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.confirmButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the included binding to this one as its container, so the child's rebind requests are
    // routed through this binding.
    setContainedBinding(this.progressComponent);
    this.cancelButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, because executeBindings runs the child in
    // the same pass.
    if (progressComponent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-invalidation bit. It alone drives the button texts, and through the mask
        // 0xa it also forwards the loading value.
        mDirtyFlags = 8L;
    }
    // The child is invalidated as well, so its whole state is reapplied on the next pass.
    progressComponent.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids that match neither branch return false. A value of the wrong type fails its cast with a
    // ClassCastException.
    if (BR.E0 == variableId) {
      setLoading((Boolean) variable);
    }
    else if (BR.x0 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(@Nullable Boolean LoadingFlag) {
    this.loading = LoadingFlag;
    synchronized(this) {
      // Bit 0x2 marks a new loading value, and the next executeBindings passes it to the child.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.E0);
    super.requestRebind();
  }

  public void setEnabled(@Nullable Boolean enabledFlag) {
    this.enabled = enabledFlag;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so that the included binding uses the same lifecycle owner as this one.
    progressComponent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the included progress binding; any other local id is ignored and returns
      // false.
      case 0 :
        return onChangeProgressComponent((com.ralmetro.android.databinding.ProgressComponentBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressComponent(ProgressComponentBinding ProgressComponent, int fieldId) {
    // Only a change notified under BR.a counts. It sets bit 0x1 and returns true, which tells the
    // framework to schedule a rebind.
    if (fieldId == BR.a) {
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
      // Copying and clearing under the lock means that changes arriving while views update set
      // fresh bits for the following pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean loadingFlag = this.loading;
    int textResCb = 0;
    int textResCb1 = 0;

    // Both resource ids are chosen only on a full invalidation; otherwise they stay 0 and are
    // never used.
    if ((dirtyFlags & 0x8L) != 0) {
      textResCb = R.string.Lc;
      textResCb1 = R.string.DU;
    }

    if ((dirtyFlags & 0x8L) != 0) {
      // The button texts are written only when bit 0x8 is set, so a later setLoading alone does
      // not reapply them.
      BindingAdapterKt.setLocalizedTextWithArgs(this.confirmButton, textResCb, null, null, null, null);
      BindingAdapterKt.setLocalizedTextWithArgs(this.cancelButton, textResCb1, null, null, null, null);
    }
    // The mask 0xa is 0x8 | 0x2, so the value is forwarded after invalidateAll or setLoading. For
    // example, dirty 0x2 & 0xa gives 0x2, which forwards the value, while dirty 0x1 & 0xa gives 0,
    // which skips it.
    if ((dirtyFlags & 0xaL) != 0) {
      this.progressComponent.setLoading(loadingFlag);
    }
    // Runs the child's pending bindings in the same pass, whichever bits were set here.
    ViewDataBinding.executeBindingsOn(this.progressComponent);
  }
}
