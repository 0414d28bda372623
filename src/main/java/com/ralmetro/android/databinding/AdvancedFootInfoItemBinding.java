package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

/**
 * Holds background and text. Only setBackground is declared here, so text is set through
 * setVariable or the concrete class.
 */
@SuppressWarnings("unchecked")
public abstract class AdvancedFootInfoItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected BackgroundRes background;
  @Bindable
  protected String text;

  /**
   * @param component The bindings owner
   * @param view The root view for finding bound views
   * @param localFieldCount The local field count for allocating space for ResourceBindings and BindingClosures
   */
  protected AdvancedFootInfoItemBinding(@Nullable Object component, @NonNull View view,
      int localFieldCount) {
    super(component, view, localFieldCount);
  }

  public abstract void setBackground(@Nullable BackgroundRes background);

    public BackgroundRes getBackground() {
        return background;
    }
}
