/*
 * Shows an icon in a frame. setIcon stores the value, sets bit 0x1 and requests a rebind.
 * executeBindings resolves the stored value to a themed drawable, using a default attribute when
 * the value is null or zero. A whole-layout pass, bit 0x2, also tags the frame with a fixed
 * string.
 */
package com.ralmetro.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.BR;
import com.ralmetro.android.R;


public class QuestionMarkComponentLayoutBindingImpl extends QuestionMarkComponentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout frame;

  private final ImageView icon;

  /**
   * Bits: 0x1 icon, 0x2 whole layout; inside executeBindings, 0x4 marks a non-zero icon and 0x8 a
   * missing one.
   */
  private long mDirtyFlags = -1L;

  public QuestionMarkComponentLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private QuestionMarkComponentLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0, so there are no observable fields and onFieldChange never has
    // work.
    super(bindingComponent, root, 0
        );
    this.frame = (android.widget.FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.icon = (android.widget.ImageView) bindings[1];
    this.icon.setTag(null);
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
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Registered under the variable id iconResId, although the setter is named setIcon.
    if (BR.iconResId == variableId) {
      setIcon((java.lang.Integer) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIcon(Integer Icon) {
    this.iconResId = Icon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.iconResId);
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
    java.lang.Integer iconResId = this.iconResId;
    long iconFlags = dirtyFlags & 0x3L;
    int imageRes = 0;
    int unboxedIcon;
    boolean iconMissing;
    if (iconFlags != 0) {
      // safeUnbox turns a null Integer into 0, so null and 0 both count as missing.
      unboxedIcon = ViewDataBinding.safeUnbox(iconResId);
      iconMissing = unboxedIcon == 0;
      if (iconFlags != 0) {
        if (iconMissing) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
    }
    else {
      unboxedIcon = 0;
      iconMissing = false;
    }
    // without an icon the default attribute is used
    int defaultIcon = (dirtyFlags & 0x8L) != 0 ? R.attr.x0 : 0;
    long imageFlags = 0x3L & dirtyFlags;
    if (imageFlags != 0) {
      // Example: setIcon(null) gives 0, which sets 0x8 and uses R.attr.x0; a non-zero value is
      // passed on unchanged.
      imageRes = iconMissing ? defaultIcon : unboxedIcon;
    }
    // Bit 0x2 is set by invalidateAll, which the constructor calls, so the tag is written on the
    // first pass and after each full invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      this.frame.setTag("keep_onclick_listeners");
    }
    if (imageFlags != 0) {
      // The icon is a theme attribute, resolved to the drawable the theme gives it.
      this.icon.setImageDrawable(ua.gartevan.cosmos.utils.ContextExtensionsKt.getThemeDrawable(this.icon.getContext(), imageRes));
    }
  }
}
