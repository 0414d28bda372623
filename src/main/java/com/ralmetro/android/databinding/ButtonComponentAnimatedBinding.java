/*
 * Declares the bound values and views of the animated button layout, and how to inflate it. Four
 * boxed values sit in protected fields that the concrete subclass's setters fill and its update
 * pass reads. The four view handles are fixed once by the constructor. Both inflate overloads end
 * in inflateInternal with R.layout.button_component_animated, and the shorter one supplies
 * DataBindingUtil's default component.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ButtonComponentAnimatedBinding extends ViewDataBinding {
    /**
     * Boxed, so null is a legal stored value. The subclass unboxes null to 0 or false before
     * applying it.
     */
    @Bindable
    protected Integer primaryValue;
    @Bindable
    protected Integer secondaryValue;
    @Bindable
    protected Integer stateValue;
    @Bindable
    protected Boolean enabledFlag;
    /**
     * Each view handle is final and is set once from the subclass's mapped bindings array.
     */
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView leftIconView;
    @NonNull
    public final ImageView rightIconView;
    @NonNull
    public final ImageView endIconView;

    protected ButtonComponentAnimatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, ImageView leftIconView, ImageView rightIconView, ImageView endIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.endIconView = endIconView;
    }

    public abstract void setPrimaryValue(@Nullable Integer primaryValue);

    public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

    public abstract void setStateValue(@Nullable Integer stateValue);

    public abstract void setSecondaryValue(@Nullable Integer secondaryValue);

    @NonNull
    public static ButtonComponentAnimatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ButtonComponentAnimatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot has LayoutInflater's meaning: when it is true, the inflated view is added
        // to root.
        return (ButtonComponentAnimatedBinding) inflateInternal(inflater, R.layout.button_component_animated, root,
                attachToRoot, component);
    }

    public Integer getPrimaryValue() {
        return primaryValue;
    }

    public Boolean getEnabledFlag() {
        return enabledFlag;
    }

    public Integer getStateValue() {
        return stateValue;
    }

    public Integer getSecondaryValue() {
        return secondaryValue;
    }
}
