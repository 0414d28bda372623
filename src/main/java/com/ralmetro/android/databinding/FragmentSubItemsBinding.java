/*
 * Abstract binding type for a layout with a RecyclerView and an included toolbar section, whose
 * nested binding is kept as a field.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSubItemsBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The Impl forwards invalidation, pending checks, the lifecycle owner and binding execution to
   * this nested binding.
   */
  public final ToolbarSectionBinding toolbarSection;

  protected FragmentSubItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbarSection = toolbarSection;
  }
}
