/*
 * Abstract binding for the deposit-failed suggestion row. It exposes the row's background view,
 * two icons, root layout and message text as final fields. inflate resolves
 * R.layout.item_deposit_failed_suggestion through ViewDataBinding.inflateInternal, which creates
 * the matching implementation.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemDepositFailedSuggestionBinding extends androidx.databinding.ViewDataBinding {
  public final View backgroundView;

  public final ImageView iconStart;

  public final ImageView iconEnd;

  public final ConstraintLayout rootLayout;

  public final TextView messageView;

  protected ItemDepositFailedSuggestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ImageView iconStart, ImageView iconEnd,
      ConstraintLayout rootLayout, TextView messageView) {
    // The local field count is the number of observable fields the subclass watches; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.rootLayout = rootLayout;
    this.messageView = messageView;
  }

  public static ItemDepositFailedSuggestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDepositFailedSuggestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated view is added to root; the component is passed on to
    // the binding that is created.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_deposit_failed_suggestion, root, attachToRoot, component);
  }
}
