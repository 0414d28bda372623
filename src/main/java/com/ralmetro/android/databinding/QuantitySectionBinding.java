/*
 * Base type for a quantity section that embeds the quantity edit row as a child binding next to
 * four labels. It holds background, highlighted, title and subtitle values for a subclass to
 * apply. Title, background and highlighted have abstract setters and plain getters. Subtitle has
 * neither here and is set only through the subclass.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class QuantitySectionBinding extends ViewDataBinding {
  public final QuantityEditSectionBinding quantityEditSection;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  public final TextView titleLabel;

  public final TextView valueLabel;

  /**
   * Carries both a background resource and a tint, which the subclass reads together when binding.
   */
  protected BackgroundRes background;

  protected Boolean highlighted;

  protected String title;

  protected String subtitle;

  protected QuantitySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuantityEditSectionBinding quantityEditSection, TextView primaryLabel,
      TextView secondaryLabel, TextView titleLabel, TextView valueLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quantityEditSection = quantityEditSection;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
  }

  public abstract void setBackground(BackgroundRes value);

  public abstract void setTitle(String value);

  public abstract void setHighlighted(Boolean value);

    public BackgroundRes getBackground() {
        return background;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }
}
