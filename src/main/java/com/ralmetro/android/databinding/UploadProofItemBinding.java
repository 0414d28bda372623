/*
 * Declares the views and variables of a proof-document list item: an icon, a second tint icon, a
 * title and the root layout. The item supplies the icon, title and tint, and the holder handles
 * clicks. The subclass stores and applies the variables, and the getters return the last value
 * set, or null before that.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ua.ralnorex.cosmos.ui.documents.uploadview.UploadItemViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadProofItem;

public abstract class UploadProofItemBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ImageView iconTint;

  public final MaterialTextView titleText;

  public final ConstraintLayout rootLayout;

  protected UploadProofItem mItem;

  protected UploadItemViewHolder mHolder;

  protected UploadProofItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView iconTint, MaterialTextView titleText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconTint = iconTint;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setHolder(UploadItemViewHolder holder);

  public abstract void setItem(UploadProofItem item);

    public UploadItemViewHolder getHolder() {
        return mHolder;
    }

    public UploadProofItem getItem() {
        return mItem;
    }
}
