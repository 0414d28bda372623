/*
 * Holds direct references to the views of an accounts header row so callers can reach them without
 * lookups. This base class only stores them, while a subclass supplies each view and runs the
 * binding pass. Every field is final and set once in the constructor, so an instance stays tied to
 * one inflated view tree for its whole life. menuItemTask is a binding object for an included
 * layout rather than a view, so code that uses it goes through that binding's own fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusTextView;

import ua.ralnorex.cosmos.utils.charting.charts.LineChart;

public abstract class MyAccountsHeaderItemBinding extends ViewDataBinding {
    public final View dividerView;
    public final ImageView icon;
    public final ImageView logo;
    public final ImageView arrow;
    public final ImageView flag;
    public final ImageView badge;
    public final LinearLayout topContainer;
    public final RelativeLayout contentLayout;
    public final LinearLayout bottomContainer;
    public final LineChart primaryChart;
    public final LineChart secondaryChart;
    public final ProgressBar progressBar;
    /**
     * Binding of the included task layout. The subclass registers it as a contained binding, so
     * this binding forwards invalidation and lifecycle to it.
     */
    public final MenuItemTaskBinding menuItemTask;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView balanceView;
    public final TextView valueView;
    public final RadiusTextView labelView;
    public final TextView footerView;
    public final TextView statusView;
    public final TextView detailView;
    public final TextView hintView;
    public final RadiusTextView buttonOne;
    public final RadiusTextView buttonTwo;
    public final RadiusTextView buttonThree;
    public final RadiusTextView buttonFour;

    /**
     * The parameter order differs from the field order, with dividerView last. Subclasses must
     * pass views positionally in exactly this order. Many parameters share a type (five ImageView,
     * many TextView), so a swapped argument still compiles but assigns the wrong view.
     * _localFieldCount sizes the base class's slots for observed fields.
     */
    protected MyAccountsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ImageView logo, ImageView arrow, ImageView flag, ImageView badge,
            LinearLayout topContainer, RelativeLayout contentLayout, LinearLayout bottomContainer, LineChart primaryChart,
            LineChart secondaryChart, ProgressBar progressBar,
            MenuItemTaskBinding menuItemTask, TextView titleView, TextView subtitleView, TextView balanceView,
            TextView valueView, RadiusTextView labelView, TextView footerView, TextView statusView,
            TextView detailView, TextView hintView, RadiusTextView buttonOne, RadiusTextView buttonTwo,
            RadiusTextView buttonThree, RadiusTextView buttonFour, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.logo = logo;
        this.arrow = arrow;
        this.flag = flag;
        this.badge = badge;
        this.topContainer = topContainer;
        this.contentLayout = contentLayout;
        this.bottomContainer = bottomContainer;
        this.primaryChart = primaryChart;
        this.secondaryChart = secondaryChart;
        this.progressBar = progressBar;
        this.menuItemTask = menuItemTask;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.balanceView = balanceView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.footerView = footerView;
        this.statusView = statusView;
        this.detailView = detailView;
        this.hintView = hintView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.dividerView = dividerView;
    }
}
