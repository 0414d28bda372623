/*
 * Fills a text view from a string and sets a flag on an icon, and passes false to the root's
 * visibility adapter when the text is null. setVariable routes the text and navigation-action ids
 * to their setters. setText stores the value, sets dirty bit 0x2 and requests a rebind, while
 * invalidateAll sets bit 0x4. executeBindings takes a snapshot of the flags under the lock, clears
 * them, and updates only the views whose bits are set.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralmetro.android.BR;

import ua.ralnorex.cosmos.core.action.navigation.NavAction;
import ua.gartevan.cosmos.utils.BindingAdapterKt;

public class ShowMoreComponentLayoutBindingImpl extends ShowMoreComponentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = null;

  private final LinearLayoutCompat rootLayout;

  private final TextView textView;

  private final ImageView iconView;

  /**
   * Bit 0x2 marks a text change and bit 0x4 a full invalidation. The starting value of -1 has
   * every bit set.
   */
  private long dirtyFlags = -1;

  public ShowMoreComponentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  private ShowMoreComponentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.textView = (android.widget.TextView) bindings[1];
    this.textView.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[2];
    this.iconView.setTag(null);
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
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than these two returns false and stores nothing.
    if (BR.navAction == variableId) {
      setNavAction((ua.ralnorex.cosmos.core.action.navigation.NavAction) variable);
    }
    else if (BR.text == variableId) {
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
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.text);
    super.requestRebind();
  }

  public void setNavAction(@Nullable NavAction NavAction) {
    this.mNavAction = NavAction;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String text = this.mText;
    // The mask covers both the text bit and the invalidation bit, so text and visibility are
    // refreshed after setText (flags 0x2) and after invalidateAll (flags 0x4) alike.
    long textDirty = dirtyFlags & 0x6L;
    boolean hasText = false;

    // hasText is true only for non-null text. An empty string still counts, so setText("") passes
    // true to setVisible, while setText(null) passes false and writes null into the text view.
    if (textDirty != 0 && text != null) {
      hasText = true;
    }
    if (textDirty != 0) {
        BindingAdapterKt.setVisible(this.rootLayout, hasText);
        TextViewBindingAdapter.setText(this.textView, text);
    }
    // Only a full invalidation reapplies the icon flag, so setText on its own (flags 0x2) leaves
    // the icon as it was.
    if ((dirtyFlags & 0x4L) != 0) {
        ua.ralnorex.cosmos.base.BindingAdapterKt.applyImageFlag(this.iconView, true);
    }
  }
}
