/*
 * Binds one custom feed option to the customize home feed item. It holds the icon ImageView and a
 * CustomFeedOptionUiModel variable, and inflates R.layout.item_customize_home_feed through the
 * data binding runtime. setFeedOption is left abstract for a subclass to implement, and the
 * three-argument inflate uses DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.home.feed.CustomFeedOptionUiModel;

public abstract class ItemCustomizeHomeFeedBinding extends ViewDataBinding {
  public final ImageView iconImage;

  // variables
  protected CustomFeedOptionUiModel mFeedOption;

  protected ItemCustomizeHomeFeedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setFeedOption(CustomFeedOptionUiModel feedOption);

  public static ItemCustomizeHomeFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCustomizeHomeFeedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _component) {
    return (ItemCustomizeHomeFeedBinding)inflateInternal(inflater, R.layout.item_customize_home_feed, root, attachToRoot, _component);
  }

    /**
     * Returns the stored mFeedOption, which stays null until something assigns it.
     */
    public CustomFeedOptionUiModel getFeedOption() {
        return mFeedOption;
    }
}
