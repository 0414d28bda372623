/*
 * Declares the base binding for an upload tile. It holds handles to the photo, delete and status
 * icons, an action button, title and subtitle texts and the RelativeLayout root. It also has
 * protected slots for nine variables, among them uploading, removable, the photo item, its view
 * holder and the position. Five of these have abstract setters implemented by the generated
 * subclass, and getters that return the last stored value, which is null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class UploadContainerBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView photoView;
    public final android.widget.ImageView deleteIcon;
    public final android.widget.Button actionButton;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ImageView statusIcon;
    protected java.lang.Boolean mUploading;
    protected ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem mPhotoItem;
    protected ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder mPhotoViewHolder;
    protected java.lang.Integer mPosition;
    /**
     * mBackground, mSelected, mTitle and mCount have no setter or getter in this class, so only a
     * subclass reads or writes them.
     */
    protected ua.ralnorex.cosmos.core.background.BackgroundRes mBackground;
    protected java.lang.Boolean mRemovable;
    protected java.lang.Boolean mSelected;
    protected java.lang.String mTitle;
    protected java.lang.Integer mCount;

    protected UploadContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView photoView
        , android.widget.ImageView deleteIcon
        , android.widget.Button actionButton
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.RelativeLayout rootLayout
        , android.widget.ImageView statusIcon
         ) {
        // The views are stored exactly as passed; the subclass decides which binding slot fills
        // each handle.
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
        this.deleteIcon = deleteIcon;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
        this.statusIcon = statusIcon;
    }

    public abstract void setUploading(java.lang.Boolean Uploading);

    public abstract void setPhotoItem(ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem PhotoItem);

    public abstract void setPhotoViewHolder(ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder PhotoViewHolder);

    public abstract void setPosition(java.lang.Integer Position);

    public abstract void setRemovable(java.lang.Boolean Removable);

    /**
     * Returns the Boolean as stored, so a caller must handle null before unboxing.
     */
    public java.lang.Boolean getUploading() {
        return mUploading;
    }

    public ua.ralnorex.cosmos.ui.documents.uploadview.uploaditem.UploadPhotoItem getPhotoItem() {
        return mPhotoItem;
    }

    public ua.ralnorex.cosmos.ui.documents.uploadview.UploadPhotoViewHolder getPhotoViewHolder() {
        return mPhotoViewHolder;
    }

    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public java.lang.Boolean getRemovable() {
        return mRemovable;
    }
}
