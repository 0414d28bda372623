/*
 * Abstract binding type for a phone number field. It exposes the flag icon, input layout, hint
 * text and divider views and holds the bindable number string. The generated subclass implements
 * setPhoneNumber and the two-way sync, so getPhoneNumber returns text typed by the user as well as
 * values set in code.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutPhoneNumberInputLayoutBinding extends ViewDataBinding {

    //region - Variables
    @NonNull
    public final ImageView flagIcon;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View divider;
    /**
     * Bound under the BR.phoneNumber id, which setVariable and notifyPropertyChanged use, not
     * under its own field name.
     */
    @Bindable
    protected String number;
    //endregion - Variables

    protected LayoutPhoneNumberInputLayoutBinding(Object bindingComponent,
                                                  View root,
                                                  int localFieldCount,
                                                  ImageView flagIcon,
                                                  TextInputLayout inputLayout,
                                                  TextView hintText,
                                                  View divider) {
        // The subclass passes a local field count of 0, since the number is a plain String.
        super(bindingComponent, root, localFieldCount);
        this.flagIcon = flagIcon;
        this.inputLayout = inputLayout;
        this.hintText = hintText;
        this.divider = divider;
    }

    //region - Variables Getters & Setters
    @Nullable
    public String getPhoneNumber() {
        return number;
    }

    public abstract void setPhoneNumber(@Nullable String variable);
    //endregion - Variables Getters & Setters
}
