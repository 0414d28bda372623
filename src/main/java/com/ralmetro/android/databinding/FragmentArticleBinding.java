/*
 * Abstract binding for the article fragment layout. It exposes the web view and the included
 * toolbar binding, and holds the visible flag that the generated subclass stores and binds.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentArticleBinding extends ViewDataBinding {
    public final ToolbarSectionBinding toolbarSection;
    public final WebView webView;
    protected Boolean mVisible;

    protected FragmentArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        , ToolbarSectionBinding toolbarSection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.toolbarSection = toolbarSection;
    }
}
