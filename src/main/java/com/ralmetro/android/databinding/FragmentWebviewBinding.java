/*
 * Holds the web view layout's app bar, toolbar, web view and progress bar as public final fields,
 * plus two bound variables: a nullable Boolean for the app bar's visibility and an
 * ObservableBoolean loading flag. A subclass implements both setters; the getters return the last
 * stored values, null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWebviewBinding extends ViewDataBinding {

  public final AppBarLayout appBar;
  public final Toolbar toolbar;
  public final WebView webView;
  public final ProgressBar progressBar;

  protected Boolean mAppBarVisible;
  /**
   * An ObservableBoolean, so once passed to setLoading its later changes can reach the binding
   * without another setter call.
   */
  protected ObservableBoolean mLoading;

  /**
   * The toolbar comes first here, unlike the field order, and subclasses pass views by position.
   */
  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, AppBarLayout appBar, WebView webView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.webView = webView;
    this.progressBar = progressBar;
  }

  public abstract void setAppBarVisible(Boolean appBarVisible);

  public abstract void setLoading(ObservableBoolean loading);

    public Boolean getAppBarVisible() {
        return mAppBarVisible;
    }

    public ObservableBoolean getLoading() {
        return mLoading;
    }
}
