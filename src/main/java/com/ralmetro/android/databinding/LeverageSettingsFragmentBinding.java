/*
 * Abstract data binding for the leverage_settings_fragment layout; it holds references to the
 * layout's views and the LeverageSettingsUiModel variable. Callers create it with inflate or
 * inflateWithComponent and push state through setUiModel, which the generated subclass implements.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.presentation.LeverageSettingsUiModel;
import com.ralmetro.android.R;

public abstract class LeverageSettingsFragmentBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final LinearLayout leverageLayout;
    public final Button saveButton;
    public final View footerDivider;
    public final ImageView infoIcon;
    public final LinearLayout tooltipLayout;
    public final TextView summaryText;
    protected LeverageSettingsUiModel uiModel;

    protected LeverageSettingsFragmentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView titleText, final ProgressBar progressBar, final LinearLayout leverageLayout, final Button saveButton, final View footerDivider, final ImageView infoIcon, final LinearLayout tooltipLayout, final TextView summaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.leverageLayout = leverageLayout;
        this.saveButton = saveButton;
        this.footerDivider = footerDivider;
        this.infoIcon = infoIcon;
        this.tooltipLayout = tooltipLayout;
        this.summaryText = summaryText;
    }

    /**
     * Passes the app-wide default DataBindingComponent from DataBindingUtil, which is null when
     * none has been set.
     */
    public static LeverageSettingsFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LeverageSettingsFragmentBinding inflateWithComponent(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object component) {
        // inflateInternal creates the binding class registered for this layout; the cast throws
        // ClassCastException if that class is not a LeverageSettingsFragmentBinding.
        return (LeverageSettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.leverage_settings_fragment, root, attachToRoot, component);
    }

    public abstract void setUiModel(LeverageSettingsUiModel uiModel);

    /**
     * Returns the model last given to setUiModel, or null until one is set.
     */
    public LeverageSettingsUiModel getUiModel() {
        return uiModel;
    }
}
