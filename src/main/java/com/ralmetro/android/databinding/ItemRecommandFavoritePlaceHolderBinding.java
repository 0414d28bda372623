/*
 * Holds the view fields of the favorite-recommendation placeholder row and three protected
 * variable fields: instrument, favorite and highlighted. The subclass fills these fields. Unlike
 * ItemRecommandFavoriteBinding, this class declares no abstract setters or getters, so callers set
 * the variables through setVariable or the subclass's own methods.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentInfoItem;

public abstract class ItemRecommandFavoritePlaceHolderBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final ImageView statusIcon;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView priceText;

  protected InstrumentInfoItem instrument;

  protected Boolean favorite;

  protected Boolean highlighted;

  /**
   * Stores each of the five views once in its final field.
   */
  protected ItemRecommandFavoritePlaceHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView iconView, ImageView statusIcon,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

}
