/*
 * Binds the text and hint variables onto the quantity EditText. A setter stores its value, sets
 * its dirty bit and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and applies only the parts they cover, so several setter calls before one pass lead to a
 * single update. invalidateAll marks the whole layout, so the first pass writes both values.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;

public class QuantityEditSectionBindingImpl extends QuantityEditSectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag, each with its slot in the array that mapBindings
   * fills; slots 0 and 1 hold the tagged container and EditText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.OE, 2);
    sViewsWithIds.put(R.id.EE, 3);
    sViewsWithIds.put(R.id.IE, 4);
    sViewsWithIds.put(R.id.lJ, 5);
  }

  private final LinearLayout container;

  // bit 0x1: text, bit 0x2: hint, bit 0x4: whole layout
  private long mDirtyFlags = -1L;

  public QuantityEditSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private QuantityEditSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.quantityEditText.setTag(null);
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    if (BR.text == variableId) {
      setText((String) value);
    }
    else if (BR.hint == variableId) {
      setHint((String) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  @Override
  public void setHint(String Hint) {
    this.hint = Hint;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.hint);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;

      this.mDirtyFlags = 0;
    }
    String text = this.text;
    String hint = this.hint;
    long textFlags = 0x5L & dirtyFlags;
    // The hint is written when its own bit 0x2 or the whole-layout bit 0x4 is set. For example,
    // after only setText the flags are 0x1: 0x1 & 0x6 is 0, so the hint is left alone, while 0x1 &
    // 0x5 is non-zero, so the text is written.
    if ((dirtyFlags & 0x6L) != 0) {
      this.quantityEditText.setHint(hint);
    }
    if (textFlags != 0) {
      TextViewBindingAdapter.setText(this.quantityEditText, text);
    }
  }
}
