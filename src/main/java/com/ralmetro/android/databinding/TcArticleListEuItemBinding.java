/*
 * Abstract binding for the tc_article_list_eu_item layout. It exposes the icon, title and progress
 * bar views and two nested bindings, the article header section and the instrument section,
 * through which callers reach the nested views and their variables. The inflate factories build
 * the layout through ViewDataBinding, using the default data binding component unless one is
 * passed.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralmetro.android.R;

/**
 * The Binding class implementation for tc_article_list_eu_item.xml file.
 */
public abstract class TcArticleListEuItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView icon;

    public final TextView title;

    public final TcArticleHeaderSectionBinding headerSection;

    public final TcArticleInstrumentSectionBinding instrumentSection;

    public final ProgressBar progressBar;

	protected  TcArticleListEuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , TextView title
        , com.ralmetro.android.databinding.TcArticleHeaderSectionBinding headerSection
        , com.ralmetro.android.databinding.TcArticleInstrumentSectionBinding instrumentSection
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.headerSection = headerSection;
        this.instrumentSection = instrumentSection;
        this.progressBar = progressBar;
    }

    public static TcArticleListEuItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static TcArticleListEuItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot is passed through: when true the new tree is added to root, and when false
        // root only supplies layout parameters and the caller adds the view later.
        return (TcArticleListEuItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.tc_article_list_eu_item, root, attachToRoot, component);
    }

}
