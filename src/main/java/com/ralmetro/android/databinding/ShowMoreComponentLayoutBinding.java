package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.action.navigation.NavAction;

public abstract class ShowMoreComponentLayoutBinding extends ViewDataBinding {
  protected String mText;

  protected NavAction mNavAction;

  protected ShowMoreComponentLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only text is declared abstract here. The nav action setter exists on the implementation class
   * alone.
   */
  public abstract void setText(@Nullable String text);

    public String getText() {
        return mText;
    }
}
