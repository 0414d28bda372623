/*
 * Abstract binding type for a newer phone number field with an icon, input layout and country code
 * view. Unlike the older phone layout, it holds the dial code and the number as bindable
 * MutableLiveData variables rather than a plain string. Both setters are left to the generated
 * subclass, and the getters return whatever was last set, possibly null.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutPhoneNumberInputLayoutNewBinding extends ViewDataBinding {

    //region - Variables
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView countryCodeView;
    /**
     * Declared as a raw MutableLiveData, with no element type.
     */
    @Bindable
    protected MutableLiveData dialCodeData;
    //endregion - Variables

    protected LayoutPhoneNumberInputLayoutNewBinding(Object bindingComponent, View root, int localFieldCount,
                                                     ImageView iconView, TextInputLayout inputLayout,
                                                     TextView countryCodeView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.countryCodeView = countryCodeView;
    }

    /**
     * Declared after the constructor but still a normal instance field, null until setNumberData
     * runs.
     */
    @Bindable
    protected MutableLiveData numberData;

    //region - Variables Getters & Setters
    @Nullable
    public MutableLiveData getDialCodeData() {
        return dialCodeData;
    }

    public abstract void setNumberData(@Nullable MutableLiveData variable);

    @Nullable
    public MutableLiveData getNumberData() {
        return numberData;
    }

    public abstract void setDialCodeData(@Nullable MutableLiveData variable);
    //endregion - Variables Getters & Setters
}
