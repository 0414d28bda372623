/*
 * Carries typed references to ten views of one list item layout, three image views, four text
 * views, two plain View dividers and a ConstraintLayout, and builds the concrete subclass through
 * ViewDataBinding.inflateInternal with R.layout.Z0.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ChartPositionItemBinding extends ViewDataBinding {
  public final ImageView directionIcon;

  public final AppCompatImageView closeIcon;

  public final ConstraintLayout itemLayout;

  public final ImageView symbolIcon;

  public final TextView priceText;

  public final View divider;

  public final View bottomDivider;

  public final TextView profitText;

  public final TextView sideText;

  public final TextView volumeText;

  /**
   * The parameter order differs from the field order; several TextView and View parameters share a
   * type, so a swapped argument still compiles but binds the wrong view.
   */
  protected ChartPositionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView directionIcon, ConstraintLayout itemLayout, ImageView symbolIcon,
      AppCompatImageView closeIcon, View divider, TextView priceText, TextView profitText,
      TextView sideText, View bottomDivider, TextView volumeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.directionIcon = directionIcon;
    this.closeIcon = closeIcon;
    this.itemLayout = itemLayout;
    this.symbolIcon = symbolIcon;
    this.priceText = priceText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.profitText = profitText;
    this.sideText = sideText;
    this.volumeText = volumeText;
  }

  public static ChartPositionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root
   * itself.
   */
  public static ChartPositionItemBinding inflate(LayoutInflater inflater, Object component) {
    return (ChartPositionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.Z0, null, false, component);
  }
}
