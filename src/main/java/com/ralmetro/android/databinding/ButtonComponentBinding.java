package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Single-label button on a FrameLayout. Seven values are bindable but only six have abstract
 * setters; marginValue is set through the subclass. The fields are protected so the subclass's
 * update pass can read them directly.
 */
public abstract class ButtonComponentBinding extends ViewDataBinding {
    @Bindable
    protected Integer visibilityValue;
    @Bindable
    protected Integer textColorValue;
    @Bindable
    protected Integer backgroundColorValue;
    @Bindable
    protected Integer textSizeValue;
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected Boolean pressedFlag;
    @Bindable
    protected Integer marginValue;
    @NonNull
    public final TextView labelView;

    protected ButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setTextColorValue(@Nullable Integer textColorValue);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setVisibilityValue(@Nullable Integer visibilityValue);

    public abstract void setPressedFlag(@Nullable Boolean pressedFlag);

    public abstract void setTextSizeValue(@Nullable Integer textSizeValue);

    public abstract void setBackgroundColorValue(@Nullable Integer backgroundColorValue);
}
