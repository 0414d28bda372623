/*
 * Creates bindings for R.layout.W8 that expose a RecyclerView, a message TextView and an optional
 * nested ListPlaceholderBinding. The two views are always handed in, but the placeholder may be
 * null, so callers must check it before use. The plain inflate and bind overloads pass
 * DataBindingUtil's default component to deprecated twins, which work through ViewDataBinding.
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
 * Binding for home_rankings_page.xml.
 */
public abstract class HomeRankingsPageBinding extends ViewDataBinding {
  /**
   * List view of the page; it is non-null only if R.layout.W8 has a view with the recycler_view
   * id.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * TextView for a page message, found by the message_text id.
   */
  @NonNull
  public final android.widget.TextView messageText;

  /**
   * Null when the layout has no placeholder view; otherwise it is a binding made by
   * ListPlaceholderBinding.bind on that view.
   */
  @Nullable
  public final ListPlaceholderBinding placeholder;

  /**
   * Arguments arrive in slot order: recycler view, message text, then placeholder.
   */
  protected HomeRankingsPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView messageText, ListPlaceholderBinding placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.messageText = messageText;
    this.placeholder = placeholder;
  }

  @NonNull
  public static HomeRankingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is read on every call, not stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRankingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return ViewDataBinding.<HomeRankingsPageBinding>inflateInternal(inflater, R.layout.W8, root, attachToRoot, component);
  }

  @NonNull
  public static HomeRankingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeRankingsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached view without parent layout params.
    return ViewDataBinding.<HomeRankingsPageBinding>inflateInternal(inflater, R.layout.W8, null, false, component);
  }

  public static HomeRankingsPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRankingsPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.W8.
    return (HomeRankingsPageBinding)bind(component, view, R.layout.W8);
  }
}
