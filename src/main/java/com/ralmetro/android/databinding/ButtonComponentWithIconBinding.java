/*
 * Declares the bound values and views of a button made of an icon ImageView and a label TextView.
 * Six boxed values live in protected fields that the concrete binding's setters fill and its
 * update pass reads. labelView and iconView are fixed once by the constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonComponentWithIconBinding extends ViewDataBinding {
    /**
     * The subclass passes this to bindBackground for the root, not to the label.
     */
    @Bindable
    protected Integer textColorValue;
    /**
     * The subclass passes this, unboxed, to bindText as the label's text, and only when it is not
     * null.
     */
    @Bindable
    protected Integer textSizeValue;
    /**
     * The subclass disables the root and label when this is true; null or false keeps them
     * interactive.
     */
    @Bindable
    protected Boolean enabledFlag;
    @Bindable
    protected Boolean pressedFlag;
    @Bindable
    protected Integer iconResValue;
    @Bindable
    protected Integer iconSizeValue;
    /**
     * The subclass passes slot 2 here and slot 1 to iconView.
     */
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconView;

    protected ButtonComponentWithIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
    }

    public abstract void setTextColorValue(@Nullable Integer textColorValue);

    public abstract void setTextSizeValue(@Nullable Integer textSizeValue);

    public abstract void setIconResValue(@Nullable Integer iconResValue);

    public abstract void setIconSizeValue(@Nullable Integer iconSizeValue);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setPressedFlag(@Nullable Boolean pressedFlag);

    public Integer getTextColorValue() {
        return textColorValue;
    }

    public Integer getTextSizeValue() {
        return textSizeValue;
    }
}
