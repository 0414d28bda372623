/*
 * Declares the view fields and three bindable variables of the favorite-recommendation row: an
 * instrument plus favorite and highlighted flags. A subclass stores each variable through the
 * abstract setters and re-renders the views from it. The getters return the last stored value, or
 * null before any set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;

public abstract class ItemRecommandFavoriteBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final AppCompatImageView favoriteIcon;

  public final ImageView statusIcon;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView priceText;

  public final MaterialTextView changeText;

  /**
   * Read by the subclass during executeBindings; a null instrument leaves the title, subtitle and
   * price text empty.
   */
  protected InstrumentInfoItem instrument;

  /**
   * Boxed so it can be null; the subclass unboxes null as false, both here and for highlighted.
   */
  protected Boolean favorite;

  protected Boolean highlighted;

  /**
   * View arguments arrive in the same order as the fields, and each is stored once in its final
   * field.
   */
  protected ItemRecommandFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, AppCompatImageView favoriteIcon, ImageView statusIcon,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView priceText,
      MaterialTextView changeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.favoriteIcon = favoriteIcon;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.changeText = changeText;
  }

  public abstract void setInstrument(InstrumentInfoItem instrument);

  public abstract void setFavorite(Boolean favorite);

  public abstract void setHighlighted(Boolean highlighted);


    public InstrumentInfoItem getInstrument() {
        return instrument;
    }

    public Boolean getFavorite() {
        return favorite;
    }

    public Boolean getHighlighted() {
        return highlighted;
    }
}
