/*
 * Declares the typed handle for layout R.layout.G3, exposing four views by id: an ImageView, two
 * views typed only as View, and a title TextView. It declares no bindable variables, so callers
 * set content on these views directly. The inflate and bind overloads pass R.layout.G3 to the data
 * binding library, which builds the concrete subclass and fills the four fields. Overloads without
 * a component use DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Binding for fragment_accepted_documents.xml.
 */
public abstract class FragmentAcceptedDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView documentImage;

  /**
   * Typed only as View, so callers must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final android.view.View addressProofDocuments;

  @NonNull
  public final android.view.View identityProofDocuments;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The fields are set once here from the views the subclass found and never change afterwards.
   */
  protected FragmentAcceptedDocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView documentImage, android.view.View addressProofDocuments, android.view.View identityProofDocuments, android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentImage = documentImage;
    this.addressProofDocuments = addressProofDocuments;
    this.identityProofDocuments = identityProofDocuments;
    this.titleText = titleText;
  }

  /**
   * When attachToRoot is true the inflated view is also added to root.
   */
  @NonNull
  public static FragmentAcceptedDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptedDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAcceptedDocumentsBinding>inflateInternal(inflater, R.layout.G3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAcceptedDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAcceptedDocumentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root has no layout parameters until the caller adds it to
    // one.
    return ViewDataBinding.<FragmentAcceptedDocumentsBinding>inflateInternal(inflater, R.layout.G3, null, false, component);
  }

  public static FragmentAcceptedDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAcceptedDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from the layout id given here, so the view is expected to
    // have been inflated from R.layout.G3.
    return (FragmentAcceptedDocumentsBinding)bind(component, view, R.layout.G3);
  }
}
