/*
 * Holds the image and label views of a favourites-edit item together with the FavouriteItemModel
 * bound to it. Subclasses implement setFavouriteItem, and the subclass shown here stores the model
 * and schedules the label to be refreshed from the model's name.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.favourites.edit.adapter.FavouriteItemModel;

public abstract class EditFavouritesItemLayoutBinding extends ViewDataBinding {
  public final ImageView image;

  public final MaterialTextView label;

  /**
   * Null until a model is set through the subclass setter; getFavouriteItem returns whatever was
   * last stored.
   */
  protected FavouriteItemModel favouriteItem;

  protected EditFavouritesItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, MaterialTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.label = label;
  }

  public abstract void setFavouriteItem(FavouriteItemModel favouriteItem);

    public FavouriteItemModel getFavouriteItem() {
        return favouriteItem;
    }
}
