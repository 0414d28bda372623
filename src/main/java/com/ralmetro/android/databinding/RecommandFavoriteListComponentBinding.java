/*
 * Base type for a favorites list component. It exposes the title, the container, the list, an
 * included placeholder binding, and the empty layout with its text as final fields, and it keeps a
 * nullable loading flag. setLoading is abstract, so a subclass decides how the flag reaches these
 * views; getLoading returns the last stored value.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecommandFavoriteListComponentBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final ConstraintLayout container;

  public final RecyclerView favoritesList;

  /**
   * Holds a nested binding rather than a view, so the placeholder's views are reached through it.
   */
  public final ListPlaceholderBinding placeholder;

  public final ConstraintLayout emptyLayout;

  public final TextView emptyText;

  protected Boolean loading;

  protected RecommandFavoriteListComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleView, ConstraintLayout container,
      RecyclerView favoritesList, ListPlaceholderBinding placeholder,
      ConstraintLayout emptyLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.container = container;
    this.favoritesList = favoritesList;
    this.placeholder = placeholder;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
  }

  public abstract void setLoading(Boolean value);

    public Boolean getLoading() {
        return loading;
    }
}
