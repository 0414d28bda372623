/*
 * Declares the empty-state binding for the results section, holding its message, icon, title and
 * subtitle views. Its inflate methods build it from R.layout.section_filter_results_empty. It has
 * no binding variables, so content is set on the views directly; it is also embedded as the empty
 * field of SectionFilterResultsBinding.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class SectionFilterResultsEmptyBinding extends ViewDataBinding {
  /**
   * The layout's message view must be a RadiusTextView for the subclass's cast to succeed.
   */
  public final RadiusTextView message;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  protected SectionFilterResultsEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusTextView message, ImageView icon, TextView title,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static SectionFilterResultsEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SectionFilterResultsEmptyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only when the component's mapper returns a
    // SectionFilterResultsEmptyBinding for this layout.
    return (SectionFilterResultsEmptyBinding)inflateInternal(inflater, R.layout.section_filter_results_empty, root, attachToRoot, component);
  }
}
