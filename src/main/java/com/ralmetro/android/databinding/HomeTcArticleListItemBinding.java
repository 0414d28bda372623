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
  public final android.view.View iconView;

  @NonNull
  public final LayoutTaskProgressBarBinding progressBar;

  @NonNull
  public final android.widget.LinearLayout contentLayout;

  protected HomeTcArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleView, android.widget.TextView titleView, android.view.View iconView, LayoutTaskProgressBarBinding progressBar, android.widget.LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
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
    return ViewDataBinding.<HomeTcArticleListItemBinding>inflateInternal(inflater, R.layout.d9, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTcArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTcArticleListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeTcArticleListItemBinding>inflateInternal(inflater, R.layout.d9, null, false, component);
  }

  public static HomeTcArticleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTcArticleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTcArticleListItemBinding)bind(component, view, R.layout.d9);
  }
}
