/*
 * Base binding for a list item laid out in a ConstraintLayout with title and amount texts. It
 * holds the three views and offers inflate methods that create the concrete binding through the
 * data binding framework. The shorter inflate supplies the default binding component, so both
 * routes reach inflateInternal with the same layout.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.ralmetro.android.R;

public abstract class DepositItemMxItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView amountText;

  protected DepositItemMxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialTextView titleText, MaterialTextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.amountText = amountText;
  }

  @NonNull
  public static DepositItemMxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent supplies the component, so callers only need the
    // inflater, the parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DepositItemMxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to root straight
    // away or only uses root for its layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.U1, root, attachToRoot, component);
  }
}
