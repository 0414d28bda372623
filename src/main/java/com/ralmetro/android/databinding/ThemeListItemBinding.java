/*
 * Holds a theme row's radio button and a bindable nullable ThemeItem from which the subclass takes
 * the checked state and the title. setThemeItem is abstract so the subclass can mark itself dirty
 * and schedule a rebind.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ua.ralnorex.cosmos.ui.menu.theme.adapter.model.ThemeItem;

public abstract class ThemeListItemBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected ThemeItem themeItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton radioButton;

    protected ThemeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatRadioButton radioButton

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public abstract void setThemeItem(@Nullable ThemeItem themeItem);


    /**
     * Returns the last value passed to setThemeItem, which may be null.
     */
    public ThemeItem getThemeItem() {
        return themeItem;
    }
}
