/*
 * Declares the views of a preview layout, including two included button layouts exposed as
 * ButtonComponentBinding, plus the fileName and item values a subclass stores. All view fields are
 * final and assigned once by the constructor. fileName and item are protected and have no
 * accessors here, so DocumentPreviewDialogBindingImpl sets them through its own setters.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem;

public abstract class DocumentPreviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final ButtonComponentBinding buttonFirst;

  @NonNull
  public final ButtonComponentBinding buttonSecond;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout rootLayout;

  protected String fileName;

  protected UploadPhotoItem item;

  protected DocumentPreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView previewImage, ConstraintLayout contentLayout,
      ButtonComponentBinding buttonFirst, ButtonComponentBinding buttonSecond,
      ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.previewImage = previewImage;
    this.contentLayout = contentLayout;
    this.buttonFirst = buttonFirst;
    this.buttonSecond = buttonSecond;
    this.closeImage = closeImage;
  }
}
