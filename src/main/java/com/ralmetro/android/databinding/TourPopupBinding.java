/*
 * Abstract binding for a popup with an icon, a text view and a close icon, plus four nullable
 * variables: two visibility Booleans, a Float opacity and a String text. Static inflate methods
 * create it from a LayoutInflater. The generated subclass implements the setters so that each
 * value change triggers a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class TourPopupBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView textView;
    public final ImageView closeIcon;

    /**
     * Written only through the setters; each getter returns null until its setter has run.
     */
    protected Boolean mPrimaryVisible;

    protected Float mOpacity;

    protected Boolean mSecondaryVisible;

    protected String mText;

    protected TourPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView textView, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.textView = textView;
        this.closeIcon = closeIcon;
    }
    public abstract void setPrimaryVisible(Boolean primaryVisible);
    public abstract void setOpacity(Float opacity);
    public abstract void setSecondaryVisible(Boolean secondaryVisible);
    public abstract void setText(String text);
    public String getText() {
        return mText;
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static TourPopupBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TourPopupBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        // Inflates R.layout.gi with no parent and attachToParent false, so the caller must add the
        // root to a view tree. The cast throws ClassCastException if that layout's binding is not
        // a TourPopupBinding.
        return (TourPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gi, null, false, bindingComponent);
    }

    public Boolean getPrimaryVisible() {
        return mPrimaryVisible;
    }

    public Float getOpacity() {
        return mOpacity;
    }

    public Boolean getSecondaryVisible() {
        return mSecondaryVisible;
    }
}
