/*
 * Declares typed references to the ten views of the market club header layout, along with static
 * helpers that inflate that layout. Both inflate overloads pass the layout resource to
 * ViewDataBinding.inflateInternal, which inflates it and returns the binding the data binding
 * library creates for it. The result is cast to this abstract type. The constructor only stores
 * the views it is given, so the implementing subclass decides which inflated view fills each
 * field.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class LayoutMarketClubHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final LinearLayout firstInfoLayout;
    @NonNull
    public final LinearLayout secondInfoLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView firstValueView;
    @NonNull
    public final TextView secondValueView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView thirdValueView;
    @NonNull
    public final TextView fourthValueView;
    /**
     * _localFieldCount is the number of observable slots the superclass reserves. The ten views
     * follow in a fixed order, and the implementation's constructor must pass them in that exact
     * order.
     */
    protected LayoutMarketClubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, ImageView headerIcon, LinearLayout firstInfoLayout, LinearLayout secondInfoLayout, TextView titleView, TextView firstValueView, TextView secondValueView, TextView subtitleView, TextView thirdValueView, TextView fourthValueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.firstInfoLayout = firstInfoLayout;
        this.secondInfoLayout = secondInfoLayout;
        this.titleView = titleView;
        this.firstValueView = firstValueView;
        this.secondValueView = secondValueView;
        this.subtitleView = subtitleView;
        this.thirdValueView = thirdValueView;
        this.fourthValueView = fourthValueView;
    }
    @NonNull
    public static LayoutMarketClubHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil, which may be null when none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMarketClubHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds as long as the layout resource maps to a subclass of this type. With
        // attachToRoot false, a non-null root only supplies layout parameters, following
        // LayoutInflater's rules.
        return (LayoutMarketClubHeaderBinding) inflateInternal(inflater, R.layout.layout_market_club_header, root, attachToRoot, component);
    }
}
