/*
 * Declares the views of the instruments category card: an included header binding, a placeholder
 * binding, a RecyclerView and a TabLayout, with the InstrumentsCategoryItem that the subclass
 * fills through setCategoryItem. Its only behaviour is storing the four view references passed to
 * its constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ua.ralnorex.cosmos.ui.home.items.InstrumentsCategoryItem;

public abstract class HomeInstrumentsCategoryItemBinding extends ViewDataBinding {
  public final HomeHeaderItemBinding headerBinding;

  public final ListPlaceholderBinding placeholderBinding;

  public final RecyclerView recyclerView;

  public final TabLayout tabLayout;

  protected InstrumentsCategoryItem mCategoryItem;

  protected HomeInstrumentsCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeHeaderItemBinding headerBinding,
      ListPlaceholderBinding placeholderBinding, RecyclerView recyclerView, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.placeholderBinding = placeholderBinding;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }
}
