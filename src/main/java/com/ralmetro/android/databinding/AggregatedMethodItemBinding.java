package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

import ua.ralnorex.cosmos.ui.payment.entity.MethodItem;

/**
* Base class for layout that binds only single variable.
*/
@SuppressWarnings("unchecked")
public abstract class AggregatedMethodItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected MethodItem item;
  // views
  @NonNull
  public final AppCompatImageView icon;
  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout layout;
  @NonNull
  public final TextView label;

  /**
   * @param component The bindings owner
   * @param view The root view for finding bound views
   * @param localFieldCount The local field count for allocating space for ResourceBindings and BindingClosures
   * @param icon The method icon.
   * @param layout The root layout.
   * @param label The method label.
   */
  protected AggregatedMethodItemBinding(@Nullable Object component, @NonNull View view,
      int localFieldCount, @NonNull AppCompatImageView icon, @NonNull ConstraintLayout layout,
      @NonNull TextView label) {
    // Views are stored as passed. The subclass maps icon and label by id and layout from the root.
    super(component, view, localFieldCount);
    this.icon = icon;
    this.layout = layout;
    this.label = label;
  }

  /**
  * Inflates the layout with the default binding component.
  */
  @NonNull
  public static AggregatedMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses DataBindingUtil's default component.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflates the layout with the given binding component.
  */
  @NonNull
  public static AggregatedMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
      // The cast holds only if R.layout.aggregated_method_item maps to this binding class.
      return (AggregatedMethodItemBinding) inflateInternal(inflater, R.layout.aggregated_method_item, parent, attachToParent,
            component);
  }
}
