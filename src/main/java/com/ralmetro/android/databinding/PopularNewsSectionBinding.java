/*
 * Abstract base binding for a popular news section. It holds two included child bindings, a news
 * section and a show-more section, and two variables: a Boolean selected state and a String key.
 * The subclass wires the children and decides which variables reach the views.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopularNewsSectionBinding extends ViewDataBinding {
  /**
   * Child binding for the included news_section layout; its changes and rebinds are driven by the
   * parent binding.
   */
  public final NewsSectionBinding newsSection;

  public final ShowMoreSectionBinding showMoreSection;

  /**
   * Boxed, so it can be null; the subclass unboxes it with null treated as false.
   */
  protected Boolean mSelected;

  protected String mKey;

  /**
   * The children arrive as bindings already created for the included layouts.
   */
  protected PopularNewsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewsSectionBinding newsSection, ShowMoreSectionBinding showMoreSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsSection = newsSection;
    this.showMoreSection = showMoreSection;
  }
}
