/*
 * Declares the binding type for a list item that exposes seven views (subtitle, title, icon,
 * progress bar, content layout, value and change) and an included toolbar section. The toolbar
 * section is held as its own ToolbarSectionBinding. Static factories build it: inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.d9, and bind overloads end in
 * ViewDataBinding's bind with the same constant. DataBindingUtil.getDefaultComponent() is filled
 * in where no component is given. Views inside the included section are reached through
 * toolbarSection rather than through fields here.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for home_tc_article_list_item.xml.
 */
public abstract class HomeTcArticleListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView iconView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  @NonNull
  public final android.widget.TextView valueView;

  @NonNull
  public final android.widget.TextView changeView;

  /**
   * A separate binding object for the included layout. The subclass ties its lifecycle owner,
   * invalidation and rebinds to this binding.
   */
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  /**
   * Arguments arrive in field order, and the subclass decides which mapped slot fills each one.
   * For example, contentLayout comes from slot 3 and progressBar from slot 5.
   */
  protected HomeTcArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleView, android.widget.TextView titleView, androidx.appcompat.widget.AppCompatImageView iconView, android.widget.ProgressBar progressBar, android.widget.LinearLayout contentLayout, android.widget.TextView valueView, android.widget.TextView changeView, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.valueView = valueView;
    this.changeView = changeView;
    this.toolbarSection = toolbarSection;
  }

  @NonNull
  public static HomeTcArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the parent, while false uses the parent only for layout
    // parameters.
    return ViewDataBinding.<HomeTcArticleListItemBinding>inflateInternal(inflater, R.layout.d9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTcArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root stays detached and without parent layout parameters.
    return ViewDataBinding.<HomeTcArticleListItemBinding>inflateInternal(inflater, R.layout.d9, null, false, component);
  }

  public static HomeTcArticleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTcArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (HomeTcArticleListItemBinding)bind(component, view, R.layout.d9);
  }
}
