/*
 * Abstract binding for a customer-information screen that holds references to its text views, two
 * optional containers, a scroll view, a toolbar and an app bar, plus two bound variables, a
 * CustomerInfoValuesItem and an ObservableBoolean loading flag, which a subclass stores through
 * the abstract setters and the getters below return.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import ua.ralnorex.cosmos.ui.menu.customer.CustomerInfoValuesItem;

public abstract class FragmentCustomerInformationBinding extends ViewDataBinding {
    public final TextView addressView;
    public final AppBarLayout appBarLayout;
    public final TextView birthDateView;
    public final TextView cityView;
    public final ScrollView contentScrollView;
    public final TextView countryView;
    public final TextView emailView;
    public final TextView firstNameView;
    public final TextView lastNameView;
    public final TextView phoneView;
    public final TextView postalCodeView;
    public final LinearLayout secondaryContainer;
    public final TextView secondaryValueView;
    public final LinearLayout tertiaryContainer;
    public final TextView titleView;
    public final Toolbar toolbar;
    /**
     * Last item passed to setCustomerInfo; null until a value is set.
     */
    protected CustomerInfoValuesItem mCustomerInfo;
    /**
     * Loading flag set through setLoading; null until a value is set.
     */
    protected ObservableBoolean mLoading;

    /**
     * Views arrive in this parameter order, which differs from the field declaration order, so a
     * subclass must pass them positionally in exactly this sequence.
     */
    protected FragmentCustomerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressView, TextView cityView, TextView emailView, TextView firstNameView, TextView lastNameView, TextView phoneView, TextView postalCodeView, LinearLayout secondaryContainer, TextView secondaryValueView, TextView countryView, LinearLayout tertiaryContainer, TextView birthDateView, ScrollView contentScrollView, TextView titleView, Toolbar toolbar, AppBarLayout appBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressView = addressView;
        this.cityView = cityView;
        this.emailView = emailView;
        this.firstNameView = firstNameView;
        this.lastNameView = lastNameView;
        this.phoneView = phoneView;
        this.postalCodeView = postalCodeView;
        this.secondaryContainer = secondaryContainer;
        this.secondaryValueView = secondaryValueView;
        this.countryView = countryView;
        this.tertiaryContainer = tertiaryContainer;
        this.birthDateView = birthDateView;
        this.contentScrollView = contentScrollView;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
    }

    /**
     * Abstract so the subclass can record a dirty bit and schedule a rebind along with storing the
     * value.
     */
    public abstract void setCustomerInfo(CustomerInfoValuesItem customerInfo);

    public abstract void setLoading(ObservableBoolean loading);


    public CustomerInfoValuesItem getCustomerInfo() {
        return mCustomerInfo;
    }

    public ObservableBoolean getLoading() {
        return mLoading;
    }
}
