/*
 * Holds the chat web view layout's input container, app bar, toolbar, web view and send button as
 * public final fields, plus two bound variables: a nullable visible Boolean and an
 * ObservableBoolean loading flag. A subclass implements both setters; the getters return the last
 * stored values, null until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentWebviewChatBinding extends ViewDataBinding {

  public final RadiusFrameLayout inputContainer;
  public final AppBarLayout appBar;
  public final Toolbar toolbar;
  public final WebView webView;
  public final ImageButton sendButton;

  /**
   * Null until setVisible stores a value.
   */
  protected Boolean mVisible;
  protected ObservableBoolean mLoading;

  /**
   * The send button comes first here, unlike the field order, and views are matched by position,
   * so the caller must pass them in exactly this order.
   */
  protected FragmentWebviewChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton sendButton, RadiusFrameLayout inputContainer, Toolbar toolbar, AppBarLayout appBar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputContainer = inputContainer;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.webView = webView;
    this.sendButton = sendButton;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setLoading(ObservableBoolean loading);

    public Boolean getVisible() {
        return mVisible;
    }

    public ObservableBoolean getLoading() {
        return mLoading;
    }
}
