/*
 * Declares the views and variables of a passport upload card. It holds six views found in the
 * inflated layout, plus the holder, item, count, PDF-mode, checked, background and page-index
 * variables that a subclass stores and turns into view state. The constructor only keeps the views
 * it is handed. The getters return whatever was last set, or null before that.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;
import ua.ralnorex.cosmos.ui.documents.uploadview.UploadPassportViewHolder;
import ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPassportItem;

public abstract class UploadPassportContainerBinding extends ViewDataBinding {
  public final ImageView previewImage;

  public final ImageView deleteImage;

  public final Button uploadButton;

  public final TextView titleText;

  public final RelativeLayout container;

  public final ImageView pdfIcon;

  /**
   * The bound subclass routes clicks on both the delete icon and the upload button to this holder.
   */
  protected UploadPassportViewHolder mHolder;

  protected Integer mCount;

  protected Boolean mPdfMode;

  protected UploadPassportItem mItem;

  /**
   * No abstract setter is declared for this, the background or the page index; the subclass adds
   * plain setters that only store the value.
   */
  protected Boolean mChecked;

  protected BackgroundRes mBackgroundRes;

  protected Integer mPageIndex;

  protected UploadPassportContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, ImageView deleteImage, Button uploadButton, TextView titleText,
      RelativeLayout container, ImageView pdfIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.deleteImage = deleteImage;
    this.uploadButton = uploadButton;
    this.titleText = titleText;
    this.container = container;
    this.pdfIcon = pdfIcon;
  }

  public abstract void setHolder(UploadPassportViewHolder holder);

  public abstract void setCount(Integer count);

  public abstract void setPdfMode(Boolean pdfMode);

  public abstract void setItem(UploadPassportItem item);

    public UploadPassportViewHolder getHolder() {
        return mHolder;
    }

    public Integer getCount() {
        return mCount;
    }

    public Boolean getPdfMode() {
        return mPdfMode;
    }

    public UploadPassportItem getItem() {
        return mItem;
    }
}
