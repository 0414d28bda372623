/*
 * Holds final references to an article list item's image, title, progress bar and two included
 * section bindings, which a generated subclass passes in after mapping the layout. Both inflate
 * methods build the binding for one fixed layout resource, and the shorter one uses
 * DataBindingUtil's default binding component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class TcArticleListItemBinding extends ViewDataBinding {

    public final AppCompatImageView articleImage;
    public final TextView articleTitle;
    public final TcArticleHeaderSectionBinding headerSection;
    public final TcArticleInstrumentSectionBinding instrumentSection;
    public final ProgressBar progressBar;
    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observed fields the
     * subclass can track.
     */
    protected TcArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView articleImage
        , android.widget.TextView articleTitle
        , com.ralmetro.android.databinding.TcArticleHeaderSectionBinding headerSection
        , com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding instrumentSection
        , android.widget.ProgressBar progressBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleImage = articleImage;
        this.articleTitle = articleTitle;
        // These are child bindings rather than views, so a subclass must register them as
        // contained bindings for their changes to reach it.
        this.headerSection = headerSection;
        this.instrumentSection = instrumentSection;
        this.progressBar = progressBar;
    }
    public static TcArticleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TcArticleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if that layout is generated as a binding of this type.
        return (TcArticleListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zh, root, attachToRoot, component);
    }
}
