/*
 * Abstract binding base for a layout with a RecyclerView and an included toolbar binding. Both are
 * public final fields assigned once by the constructor in parameter order, and the class has no
 * variables or setters.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final ToolbarSectionBinding toolbarSection;

  protected FragmentMyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rewardsList, ToolbarSectionBinding toolbarSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsList = rewardsList;
    this.toolbarSection = toolbarSection;
  }
}
