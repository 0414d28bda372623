/*
 * Declares the web view of the Safecharge success layout and the observable loading flag. The
 * implementing class reads that flag to choose between showing its progress bar and showing the
 * web view.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSafechargeSuccessBinding extends ViewDataBinding {
  protected ObservableBoolean mLoading;
    public final WebView webView;

  protected FragmentSafechargeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
