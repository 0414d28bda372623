/*
 * Abstract data-binding base for a banner row that exposes a LinearLayout and a RecyclerView named
 * bannerList, with no bound variables. inflate builds it from layout R.layout.g, using the default
 * binding component unless one is passed in.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class AccountMenuItemBannerBinding extends ViewDataBinding {
  public final RecyclerView bannerList;

  /**
   * Despite its name, this is a child LinearLayout handed in by the subclass; the binding's own
   * root is the _root view given to the superclass.
   */
  public final LinearLayout rootView;

  protected AccountMenuItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootView, RecyclerView bannerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.bannerList = bannerList;
  }

  public static AccountMenuItemBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AccountMenuItemBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AccountMenuItemBannerBinding>inflateInternal(inflater, R.layout.g, root, attachToRoot, component);
  }
}
