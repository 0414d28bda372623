/*
 * Binds one string to a layout whose root is itself the text view. setVariable maps the errorText
 * id to setText, which stores the value, sets dirty bit 0x1, notifies listeners of errorText and
 * requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes a snapshot of the
 * flags under the lock, clears them, and writes the text when either bit is set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

public class SignUpErrorFieldBindingImpl extends SignUpErrorFieldBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = null;

  private final TextView textView;

  private long dirtyFlags = -1;

  public SignUpErrorFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot is enough because the text view in slot 0 is both the root and the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
  }

  private SignUpErrorFieldBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.textView = (android.widget.TextView) bindings[0];
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the errorText id reaches setText. Any other id returns false.
    if (BR.errorText == variableId) {
      setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.mText = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.errorText);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.mText;

    // Flags of 0x1 from setText or 0x2 from invalidateAll both pass the 0x3 mask and rewrite the
    // text.
    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.textView, text);
    }
  }
}
