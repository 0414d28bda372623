/*
 * Abstract data-binding base for a market club banner holding an icon, a RelativeLayout, a title
 * and a subtitle, with no bound variables. inflate builds it from layout R.layout.h via
 * ViewDataBinding.inflateInternal, using the default binding component unless one is supplied.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class AccountMenuItemBannerMarketClubBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final RelativeLayout rootLayout;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters come in the order icon, layout, title, subtitle. The concrete subclass passes its
   * slots in this order, so changing it breaks the mapping.
   */
  protected AccountMenuItemBannerMarketClubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, RelativeLayout rootLayout,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static AccountMenuItemBannerMarketClubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountMenuItemBannerMarketClubBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AccountMenuItemBannerMarketClubBinding>inflateInternal(inflater, R.layout.h, root, attachToRoot, component);
  }
}
