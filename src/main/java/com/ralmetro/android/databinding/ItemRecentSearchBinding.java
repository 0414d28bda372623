/*
 * Declares typed handles for the views of the R.layout.Ia item and the entry points that inflate
 * it through the data binding library. The subclass ItemRecentSearchBindingImpl resolves each view
 * and passes it to the protected constructor. Callers then reach the views through the public
 * final fields instead of looking them up by id.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmetro.android.R;

public abstract class ItemRecentSearchBinding extends ViewDataBinding {
  public final ImageView searchIcon;

  public final LinearLayout recentContainer;

  public final LinearLayout emptyContainer;

  public final RecyclerView recentList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView clearText;

  /**
   * The fields are final, so every view must be resolved before this constructor runs.
   * _localFieldCount is handed to ViewDataBinding unchanged; the subclass shown passes 0.
   */
  protected ItemRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView searchIcon, LinearLayout recentContainer, LinearLayout emptyContainer,
      RecyclerView recentList, TextView titleText, TextView subtitleText, TextView clearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.recentContainer = recentContainer;
    this.emptyContainer = emptyContainer;
    this.recentList = recentList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.clearText = clearText;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  public static ItemRecentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot has its LayoutInflater meaning: when true the new view is added to root, and when
   * false root only supplies layout params.
   */
  public static ItemRecentSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Ia, root, attachToRoot, component);
  }
}
