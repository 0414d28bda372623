/*
 * Abstract holder for a selector's container view and its title and visibility variables. The
 * implementation supplies the setters, and the getters return the stored values.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarSelectorComponentBinding extends ViewDataBinding {
  public final View container;

  protected String titleText;

  protected Boolean visibleFlag;

  protected CalendarSelectorComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setVisibleFlag(Boolean visibleFlag);

  public abstract void setTitleText(String titleText);

    public Boolean getVisibleFlag() {
        return visibleFlag;
    }

    public String getTitleText() {
        return titleText;
    }
}
