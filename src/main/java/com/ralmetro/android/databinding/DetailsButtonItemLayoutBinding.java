/*
 * Holds an included ButtonComponentBinding together with four bound values: icon size, icon, text
 * and background, which a subclass applies to it. The getters return whatever the setters last
 * stored, and that value may be null.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

/**
 * Wraps an included button component. Background, icon and text have abstract setters. iconSize
 * has none here.
 */
public abstract class DetailsButtonItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ButtonComponentBinding buttonComponent;

  /**
   * This class has no getter or setter for iconSize, so subclasses read or write the field
   * directly.
   */
  protected Integer iconSize;

  protected Integer iconRes;

  protected Integer textRes;

  protected BackgroundRes background;

  protected DetailsButtonItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonComponentBinding buttonComponent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonComponent = buttonComponent;
  }

  public abstract void setBackground(@Nullable BackgroundRes background);

  public abstract void setIconRes(@Nullable Integer iconRes);

  public abstract void setTextRes(@Nullable Integer textRes);

    /**
     * Returns the stored background, which is null until a subclass's setBackground stores a
     * value.
     */
    public BackgroundRes getBackground() {
        return background;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public Integer getTextRes() {
        return textRes;
    }
}
