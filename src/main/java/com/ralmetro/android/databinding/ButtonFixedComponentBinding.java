/*
 * Declares the seven bound values and the label TextView of a fixed-style button. Values are boxed
 * and protected, so the concrete binding's setters can store them and its update pass can read
 * them. Setters for textColorValue, textSizeValue, titleColor and backgroundColorValue are
 * abstract here, and each getter returns the stored object unchanged.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonFixedComponentBinding extends ViewDataBinding {
    @Bindable
    protected Integer textColorValue;
    /**
     * The subclass unboxes this and passes it to bindText as the label text; null becomes 0.
     */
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
    /**
     * The subclass resolves this as a color resource id through ContextCompat.getColor.
     */
    @Bindable
    protected Integer titleColor;
    /**
     * Set once by the constructor from slot 1 of the subclass's mapped bindings.
     */
    @NonNull
    public final TextView labelView;

    protected ButtonFixedComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setTextColorValue(@Nullable Integer textColorValue);

    public abstract void setTextSizeValue(@Nullable Integer textSizeValue);

    public abstract void setTitleColor(@Nullable Integer titleColor);

    public Integer getTitleColor() {
        return titleColor;
    }

    public abstract void setBackgroundColorValue(@Nullable Integer backgroundColorValue);

    public Integer getTextColorValue() {
        return textColorValue;
    }

    public Integer getTextSizeValue() {
        return textSizeValue;
    }

    public Integer getBackgroundColorValue() {
        return backgroundColorValue;
    }
}
