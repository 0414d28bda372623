/*
 * Declares the binding for an article list row. It exposes the row's container, icon and three
 * text views, together with four bindable strings: title, image URL, subtitle and caption. The
 * concrete class supplies the setters and maps each string to its view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ArticleListItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView caption;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mCaption;

    /**
     * The parameter order differs from the field order. The concrete class passes the views in
     * this order from its binding slots.
     */
    protected ArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView caption
        , AppCompatImageView icon
        , TextView subtitle
        , TextView title
        , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caption = caption;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
        this.container = container;
    }
}
