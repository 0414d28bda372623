/*
 * Holds the article screen's views: four included section bindings (toolbar, trade panel, header
 * and paging) and four plain views, which are a close image, a progress bar and two text views.
 * The constructor stores what the subclass passes. The static factories inflate the layout or bind
 * an existing view through ViewDataBinding, with the default or a given component. Included
 * sections are typed as their own binding classes, so their inner views are reached through those
 * objects.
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
 * Binding for fragment_tc_article.xml.
 */
public abstract class FragmentTcArticleBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  @NonNull
  public final TcArticleTradePanelBinding tradePanel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView closeImage;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView emptyText;

  /**
   * headerSection and pagingSection come last in the constructor, even though they sit in slots 7
   * and 8, after the plain views in slots 3 to 6.
   */
  @NonNull
  public final TcArticleHeaderSectionBinding headerSection;

  @NonNull
  public final TcArticlePagingSectionBinding pagingSection;

  /**
   * The arguments are positional and must match the order FragmentTcArticleBindingImpl casts its
   * slots in; they are stored unchanged.
   */
  protected FragmentTcArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, ToolbarSectionBinding toolbarSection, TcArticleTradePanelBinding tradePanel, androidx.appcompat.widget.AppCompatImageView closeImage, android.widget.ProgressBar progressBar, android.widget.TextView titleText, android.widget.TextView emptyText, TcArticleHeaderSectionBinding headerSection, TcArticlePagingSectionBinding pagingSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSection = toolbarSection;
    this.tradePanel = tradePanel;
    this.closeImage = closeImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.headerSection = headerSection;
    this.pagingSection = pagingSection;
  }

  @NonNull
  public static FragmentTcArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot adds the inflated view to root when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTcArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentTcArticleBinding>inflateInternal(inflater, R.layout.f7, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTcArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTcArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not resolved against one.
    return ViewDataBinding.<FragmentTcArticleBinding>inflateInternal(inflater, R.layout.f7, null, false, component);
  }

  public static FragmentTcArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTcArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (FragmentTcArticleBinding)bind(component, view, R.layout.f7);
  }
}
