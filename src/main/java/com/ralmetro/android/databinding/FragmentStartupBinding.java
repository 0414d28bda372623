/*
 * Base type for the startup screen. It holds its nine views as public final fields, plus two view
 * model references: a StartupViewModel and a RegistrationViewModel. The constructor only stores
 * the views. The view model fields start null, and the getters return whatever those fields hold.
 * The two view models are independent, each with its own abstract setter and getter.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ua.ralnorex.cosmos.common.view.viewpager.inifinite.IndicationLayout;
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel;
import ua.ralnorex.cosmos.unauthorized.ui.registration.startup.StartupViewModel;

public abstract class FragmentStartupBinding extends ViewDataBinding {

    public final IndicationLayout indicationLayout;

    public final AppCompatImageView iconImage;

    public final TextView messageText;

    public final ProgressBar progressBar;

    public final View backgroundView;

    public final Button actionButton;

    public final AppCompatImageView logoImage;

    public final TextView subtitleText;

    public final ViewPager2 pager;

    /**
     * Protected so a subclass can assign it. getStartupViewModel returns it as is, which is null
     * until something assigns the field.
     */
    protected StartupViewModel mStartupViewModel;

    protected RegistrationViewModel mRegistrationViewModel;

    protected FragmentStartupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IndicationLayout indicationLayout
        , AppCompatImageView iconImage
        , TextView messageText
        , ProgressBar progressBar
        , View backgroundView
        , Button actionButton
        , AppCompatImageView logoImage
        , TextView subtitleText
        , ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicationLayout = indicationLayout;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.backgroundView = backgroundView;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    /**
     * Abstract here. getRegistrationViewModel reads mRegistrationViewModel, so it returns null
     * until something assigns that field.
     */
    public abstract void setRegistrationViewModel(RegistrationViewModel registrationViewModel);

    public abstract void setStartupViewModel(StartupViewModel startupViewModel);


    public RegistrationViewModel getRegistrationViewModel() {
        return mRegistrationViewModel;
    }

    public StartupViewModel getStartupViewModel() {
        return mStartupViewModel;
    }
}
