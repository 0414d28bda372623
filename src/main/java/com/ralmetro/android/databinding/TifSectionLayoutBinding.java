/*
 * Holds a titled section row with an included order switch and five bindable values: visibility,
 * enabled, title text, checked and invalid. All five setters are abstract so a subclass can mark
 * its dirty state and schedule a rebind; only the title and invalid have getters here.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Section layout holding a title and an included order switch. All five variables are nullable.
 */
public abstract class TifSectionLayoutBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected Boolean isVisible;

    @Bindable
    protected Boolean isEnabled;

    @Bindable
    protected String sectionTitle;

    @Bindable
    protected Boolean isChecked;

    @Bindable
    protected Boolean invalid;

    @NonNull
    public final android.widget.TextView titleText;
    /**
     * orderSwitch is a child binding, not a view; its own views are reached through it.
     */
    @NonNull
    public final com.ralmetro.android.databinding.OrderSwitchLayoutBinding orderSwitch;

    protected TifSectionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleText
            , com.ralmetro.android.databinding.OrderSwitchLayoutBinding orderSwitch

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.orderSwitch = orderSwitch;
    }

    /**
     * Each setter stores its value for the next rebind pass, not directly on a view.
     */
    public abstract void setSectionTitle(@Nullable String sectionTitle);

    public abstract void setVisible(@Nullable Boolean isVisible);

    public abstract void setEnabled(@Nullable Boolean isEnabled);

    public abstract void setChecked(@Nullable Boolean isChecked);

    public abstract void setInvalid(@Nullable Boolean invalid);


    public String getSectionTitle() {
        return sectionTitle;
    }

    /**
     * Returns the raw Boolean, so callers must handle null.
     */
    public Boolean getInvalid() {
        return invalid;
    }
}
