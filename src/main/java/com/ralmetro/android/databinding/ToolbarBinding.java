package com.ralmetro.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding whose root is the toolbar field itself.
 */
public final class ToolbarBinding implements ViewBinding {

  private MaterialToolbar toolbar;

  @Override
  public MaterialToolbar getRoot() {
    return toolbar;
  }

}
