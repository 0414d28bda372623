/*
 * Declares the binding type for layout R.layout.S7, exposing the root LinearLayout container and
 * two plain View references, topMask and bottomMask. Its inflate methods take no parent. The short
 * form adds DataBindingUtil's default component. The long form always inflates with a null root
 * and attachToRoot false, so the caller must add the returned root view to a hierarchy itself.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class GlobalFullScreenMaskBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View topMask;

  @NonNull
  public final View bottomMask;

  protected GlobalFullScreenMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View topMask, View bottomMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.topMask = topMask;
    this.bottomMask = bottomMask;
  }

  @NonNull
  public static GlobalFullScreenMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GlobalFullScreenMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.S7, null, false, component);
  }
}
