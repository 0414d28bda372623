/*
 * Declares the views of the Safecharge web view layout (back and close buttons, a container, the
 * web view and a progress bar) together with two bindable values: an observable loading flag and a
 * SafechargeWebViewModel. The setters are left to the implementing class, which also registers for
 * changes to the loading flag. The getters here just return the stored values, which stay null
 * until something is stored.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.web.safecharge.SafechargeWebViewModel;

public abstract class FragmentSafechargeWebviewBinding extends ViewDataBinding {
  protected ObservableBoolean mLoading;
  protected SafechargeWebViewModel mViewModel;
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final WebView webView;
    public final ProgressBar progressBar;

  protected FragmentSafechargeWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , ImageButton closeButton
        , ConstraintLayout container
        , WebView webView
        , ProgressBar progressBar
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.container = container;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  public abstract void setLoading(ObservableBoolean Loading);

  public abstract void setViewModel(SafechargeWebViewModel ViewModel);

    public ObservableBoolean getLoading() {
        return mLoading;
    }

    public SafechargeWebViewModel getViewModel() {
        return mViewModel;
    }
}
