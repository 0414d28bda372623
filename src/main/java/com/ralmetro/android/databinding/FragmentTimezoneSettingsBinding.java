/*
 * Abstract base for the timezone settings binding. It holds public references to the mapped views,
 * the included loading-button binding and the TimeZoneSettingsUiModel variable. The subclass maps
 * the views and passes them in through the constructor. inflate and inflateWithComponent build an
 * instance from fragment_timezone_settings. getModel returns whatever the subclass's setModel last
 * stored.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.platform.timezones.presentation.TimeZoneSettingsUiModel;
import com.ralmetro.android.R;

public abstract class FragmentTimezoneSettingsBinding extends ViewDataBinding {

    public final ImageView iconEnd;
    public final ConstraintLayout rootLayout;
    public final ImageView iconStart;
    public final LinearLayout containerLayout;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView descriptionText;
    public final TextView actionText;
    public final TextView titleText;
    public final LayoutLoadingButtonBinding loadingButton;
    /**
     * This is protected so the implementation can write it in setModel; it stays null until a
     * model is set.
     */
    protected TimeZoneSettingsUiModel model;

    /**
     * The parameter order differs from the field declaration order. A subclass must pass views in
     * this constructor's order, or same-typed views such as the three TextViews would be swapped.
     */
    protected FragmentTimezoneSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout
            , ImageView iconStart
            , ImageView iconEnd
            , LayoutLoadingButtonBinding loadingButton
            , LinearLayout containerLayout
            , ProgressBar progressBar
            , LinearLayout contentLayout
            , TextView descriptionText
            , TextView actionText
            , TextView titleText
    ) {
        // _localFieldCount tells the base how many observable fields to track; the implementation
        // passes 1, for the loading button.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.containerLayout = containerLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.titleText = titleText;
        this.loadingButton = loadingButton;
    }

    public static FragmentTimezoneSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default DataBindingUtil component is passed, so callers need not supply one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTimezoneSettingsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timezone_settings, root, attachToRoot, component);
    }

    public TimeZoneSettingsUiModel getModel() {
        return this.model;
    }

    public abstract void setModel(TimeZoneSettingsUiModel model);
}
