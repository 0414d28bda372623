/*
 * Declares the binding for a section that holds a WebView, with a protected slot for a rating
 * model that the subclass stores.
 */
package com.ralmetro.android.databinding;

import android.view.View;

public abstract class TrustpilotSectionBinding extends androidx.databinding.ViewDataBinding {
    public final android.webkit.WebView webView;
    protected ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot.TrustpilotRatingModel mRatingModel;

    protected TrustpilotSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView webView
         ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
