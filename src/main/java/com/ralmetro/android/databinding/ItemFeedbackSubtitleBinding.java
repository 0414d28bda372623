/*
 * Abstract binding for a feedback subtitle whose layout is a single RadiusTextView; inflate
 * resolves R.layout.item_feedback_subtitle through ViewDataBinding.inflateInternal.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.ralmetro.android.R;

public abstract class ItemFeedbackSubtitleBinding extends ViewDataBinding {
  /**
   * The subtitle view is the layout root, which is slot 0 in the implementation.
   */
  public final RadiusTextView subtitleView;

  protected ItemFeedbackSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadiusTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
  }

  public static ItemFeedbackSubtitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedbackSubtitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed on to the created binding, and attachToRoot decides whether root
    // becomes the parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_feedback_subtitle, root, attachToRoot, component);
  }
}
