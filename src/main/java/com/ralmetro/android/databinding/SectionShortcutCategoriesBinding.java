/*
 * Holds the shortcut categories section's RecyclerView and the included ProgressComponentBinding,
 * whose views are reached through that child rather than through this class.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SectionShortcutCategoriesBinding extends ViewDataBinding {
  public final RecyclerView list;

  public final ProgressComponentBinding progress;

  protected SectionShortcutCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, ProgressComponentBinding progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.progress = progress;
  }
}
