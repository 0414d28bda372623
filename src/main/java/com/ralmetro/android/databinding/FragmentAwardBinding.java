/*
 * Abstract binding for the award layout. It exposes the title, subtitle and icon views, plus the
 * included bindings for two button components and a progress component, as public final fields
 * assigned once in the constructor. It declares the visible variable, which subclasses implement,
 * while getVisible reads it back from mVisible and returns null until a value is stored there.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAwardBinding extends ViewDataBinding {
    public final ButtonComponentBinding primaryButton;
    public final ButtonComponentBinding secondaryButton;
    public final TextView titleText;
    public final ProgressComponentBinding progressComponent;
    public final TextView subtitleText;
    public final ImageView iconImage;
    protected Boolean mVisible;

    protected FragmentAwardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonComponentBinding primaryButton
        , ButtonComponentBinding secondaryButton
        , TextView titleText
        , ProgressComponentBinding progressComponent
        , TextView subtitleText
        , ImageView iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.progressComponent = progressComponent;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }

    public abstract void setVisible(Boolean visible);


    public Boolean getVisible() {
        return mVisible;
    }
}
