/*
 * Abstract binding for the short-registration web screen, holding an included header binding, the
 * WebView and an ObservableBoolean loading flag. The subclass implements the flag's setter, and
 * getLoading returns the stored flag, which is null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentShortRegistrationWebFragmentBinding extends ViewDataBinding {
    public final UnauthorizedUserHeaderBinding headerBinding;
    public final WebView webView;
    protected ObservableBoolean loading;

    protected FragmentShortRegistrationWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnauthorizedUserHeaderBinding headerBinding
        , WebView webView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.webView = webView;
    }
    public abstract void setLoading(ObservableBoolean loading);


    public ObservableBoolean getLoading() {
        return loading;
    }
}
