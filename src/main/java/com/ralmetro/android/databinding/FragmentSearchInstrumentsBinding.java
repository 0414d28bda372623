/*
 * Declares the views of the instrument search layout: a root ConstraintLayout, a search field with
 * clear and search icons, an empty-state text view, and three included section bindings (a
 * categories shortcut, an instruments shortcut and a toolbar). The implementing class passes each
 * one to the constructor, which stores it in a final field. The section fields are bindings with
 * their own state, not plain views.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchInstrumentsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final EditText searchField;
    public final ImageView clearIcon;
    public final ImageView searchIcon;
    public final SectionShortcutCategoriesBinding categoriesShortcut;
    public final SectionShortcutInstrumentsBinding instrumentsShortcut;
    public final ToolbarSectionBinding toolbar;
    public final TextView emptyText;

  protected FragmentSearchInstrumentsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , EditText searchField
        , ImageView clearIcon
        , ImageView searchIcon
        , SectionShortcutCategoriesBinding categoriesShortcut
        , SectionShortcutInstrumentsBinding instrumentsShortcut
        , ToolbarSectionBinding toolbar
        , TextView emptyText
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchField = searchField;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.categoriesShortcut = categoriesShortcut;
    this.instrumentsShortcut = instrumentsShortcut;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }
}
