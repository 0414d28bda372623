/*
 * Declares the abstract data-binding base for the alerts list screen. It holds the bound views and
 * included bindings as public fields, plus Boolean layout variables that a concrete subclass sets.
 * Readers get the last stored variable values back through the getters.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusRelativeLayout;

public abstract class FragmentAlertsListBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * Boxed Booleans, so each variable stays null until a setter supplies a value.
   */
  protected Boolean emptyListVisible;

  protected Boolean menuEnabled;

  protected Boolean alertsListEnabled;

  public final EmptyListAlertBinding emptyListAlert;

  public final MenuItemTaskBinding menuItemTask;

  public final ImageView addIcon;

  public final RadiusRelativeLayout radiusLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * _localFieldCount is the number of observable slots reserved in ViewDataBinding for the
   * concrete subclass.
   */
  protected FragmentAlertsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmptyListAlertBinding emptyListAlert,
      MenuItemTaskBinding menuItemTask, ImageView addIcon, RadiusRelativeLayout radiusLayout,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyListAlert = emptyListAlert;
    this.menuItemTask = menuItemTask;
    this.addIcon = addIcon;
    this.radiusLayout = radiusLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Declared abstract so the concrete binding decides how a new value reaches the views.
   * getEmptyListVisible returns whatever value was last stored in the field.
   */
  public abstract void setEmptyListVisible(Boolean emptyListVisible);

  public abstract void setMenuEnabled(Boolean menuEnabled);

    public Boolean getEmptyListVisible() {
        return emptyListVisible;
    }

    public Boolean getMenuEnabled() {
        return menuEnabled;
    }
}
