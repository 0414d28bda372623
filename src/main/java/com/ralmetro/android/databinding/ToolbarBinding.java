/*
 * Wraps a layout whose root view is itself the MaterialToolbar; bind casts the given view and
 * fails with ClassCastException for any other type.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding implements ViewBinding {

  private MaterialToolbar toolbar;

  private ToolbarBinding(MaterialToolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static ToolbarBinding bind(View rootView) {
    return new ToolbarBinding((MaterialToolbar) rootView);
  }

  @Override
  public MaterialToolbar getRoot() {
    return toolbar;
  }

}
