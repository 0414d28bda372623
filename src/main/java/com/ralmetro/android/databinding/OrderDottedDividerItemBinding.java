/*
 * Declares the binding for a dotted divider row: one ImageView field and a bindable BackgroundRes
 * variable. The generated subclass implements the abstract setter: it stores the value, marks it
 * dirty and applies it on the next rebind. The getter returns the stored value, which is null
 * until set.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.core.background.BackgroundRes;

public abstract class OrderDottedDividerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected BackgroundRes mBackgroundRes;

  protected OrderDottedDividerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setBackgroundRes(@Nullable BackgroundRes backgroundRes);

    public BackgroundRes getBackgroundRes() {
        return mBackgroundRes;
    }
}
