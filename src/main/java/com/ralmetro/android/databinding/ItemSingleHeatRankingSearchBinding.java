/*
 * Declares typed fields for the heat-ranking row inflated from R.layout.Na: rank, name and value
 * text, an icon, an arrow, a badge and a container. It binds no variables. The inflate overloads
 * create it through ViewDataBinding.inflateInternal, and the shorter one uses the default
 * DataBindingComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemSingleHeatRankingSearchBinding extends ViewDataBinding {
  public final TextView rankText;

  public final ImageView iconView;

  public final AppCompatImageView arrowIcon;

  public final TextView nameText;

  public final LinearLayout container;

  public final ImageView badgeIcon;

  public final TextView valueText;

  /**
   * Each view is stored once in a final field, so a subclass must resolve all seven views before
   * calling this; _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  protected ItemSingleHeatRankingSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rankText, ImageView iconView, AppCompatImageView arrowIcon,
      TextView nameText, LinearLayout container, ImageView badgeIcon, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankText = rankText;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.nameText = nameText;
    this.container = container;
    this.badgeIcon = badgeIcon;
    this.valueText = valueText;
  }

  public static ItemSingleHeatRankingSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the row comes back unattached and its layout params
   * are not computed from a parent.
   */
  public static ItemSingleHeatRankingSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Na, root, attachToRoot, component);
  }
}
