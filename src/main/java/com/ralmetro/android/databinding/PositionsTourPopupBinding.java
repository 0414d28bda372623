/*
 * Abstract binding for a popup with title, message and button text views and one nullable
 * tourVisible flag. The static inflate methods inflate a fixed layout without a parent and cast
 * the result to this type. The subclass implements setTourVisible.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class PositionsTourPopupBinding extends ViewDataBinding {

  public final TextView titleView;

  public final TextView messageView;

  public final TextView buttonView;

  protected Boolean tourVisible;

  protected PositionsTourPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView titleView, TextView messageView, TextView buttonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
    this.buttonView = buttonView;
  }

  public abstract void setTourVisible(Boolean tourVisible);

  public static PositionsTourPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PositionsTourPopupBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Passing null as the parent with attachToRoot false leaves attaching the root view to the
    // caller.
    return (PositionsTourPopupBinding) inflateInternal(inflater, R.layout.pe, null, false, bindingComponent);
  }

    public Boolean getTourVisible() {
        return tourVisible;
    }
}
