/*
 * Holds the bound values and the one label view of a single-label button. The abstract setters are
 * implemented by the concrete binding, which marks each value dirty and schedules a rebind. Values
 * are boxed, so null can be stored. Each getter returns the stored object as it is.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Single-label button on a FrameLayout. Eleven values are bindable but only ten have abstract
 * setters; marginValue is set through the subclass. The fields are protected so the subclass's
 * update pass can read them directly.
 */
public abstract class ButtonComponentBinding extends ViewDataBinding {
    @Bindable
    protected Integer visibilityValue;
    /**
     * The subclass passes this to bindBackground for the root FrameLayout, not to the label.
     */
    @Bindable
    protected Integer colorAttr;
    /**
     * Unboxed by the subclass and handed to bindText as the label's text; while it is null the
     * text is left alone.
     */
    @Bindable
    protected Integer textRes;
    /**
     * Sent to bindButtonStyle together with visibilityValue. Null stays null rather than becoming
     * 0.
     */
    @Bindable
    protected Integer textSizeValue;
    /**
     * Null and true both leave the button interactive; only false turns it off.
     */
    @Bindable
    protected Boolean enabledFlag;
    /**
     * Null counts as false when it is passed to bindPressed.
     */
    @Bindable
    protected Boolean pressedFlag;
    @Bindable
    protected Integer marginValue;
    /**
     * With a value of 0 or null, no drawable is looked up and the label's start icon is cleared.
     */
    @Bindable
    protected Integer iconRes;
    /**
     * A positive size gives the start icon square bounds of that size. A value of 0, a negative
     * value or null keeps the drawable's intrinsic size.
     */
    @Bindable
    protected Integer iconSize;
    /**
     * True makes the label INVISIBLE and the root unclickable; null counts as false.
     */
    @Bindable
    protected Boolean loading;
    /**
     * Applied to the root through bindBackground after colorAttr, so in a pass where both run this
     * one is applied last.
     */
    @Bindable
    protected Integer background;
    /**
     * Set once from slot 1 of the mapped bindings. The root FrameLayout is held only by the
     * subclass.
     */
    @NonNull
    public final TextView labelView;

    protected ButtonComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setColorAttr(@Nullable Integer colorAttr);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setVisibilityValue(@Nullable Integer visibilityValue);

    public abstract void setPressedFlag(@Nullable Boolean pressedFlag);

    public abstract void setTextSizeValue(@Nullable Integer textSizeValue);

    public abstract void setTextRes(@Nullable Integer textRes);

    public abstract void setIconRes(@Nullable Integer iconRes);

    public abstract void setIconSize(@Nullable Integer iconSize);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setBackground(@Nullable Integer background);

    public Integer getBackground() {
        return background;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public Integer getIconSize() {
        return iconSize;
    }

    public Boolean getLoading() {
        return loading;
    }

    public Integer getColorAttr() {
        return colorAttr;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public Integer getVisibilityValue() {
        return visibilityValue;
    }

    public Boolean getPressedFlag() {
        return pressedFlag;
    }

    public Integer getTextSizeValue() {
        return textSizeValue;
    }

    public Integer getTextRes() {
        return textRes;
    }
}
