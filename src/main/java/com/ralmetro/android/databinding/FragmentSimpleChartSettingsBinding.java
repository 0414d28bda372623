/*
 * Declares the settings panel's binding: a reset button, a title and three included settings-item
 * bindings, which the subclass constructor stores once as public final fields.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSimpleChartSettingsBinding extends ViewDataBinding {

    @NonNull
    public final Button resetButton;
    /**
     * Each item is a child binding for the same included item layout; the subclass sets a
     * different title on each one.
     */
    @Nullable
    public final SimpleChartSettingsItemBinding firstItemBinding;
    @Nullable
    public final SimpleChartSettingsItemBinding secondItemBinding;
    @Nullable
    public final SimpleChartSettingsItemBinding thirdItemBinding;
    @NonNull
    public final TextView titleView;

    /**
     * The three item arguments share one type, so only their order decides which field receives
     * which include.
     */
    protected FragmentSimpleChartSettingsBinding (final Object _bindingComponent, final View _root, final int _localFieldCount, @Nullable final Button resetButton
                                                 ,
                                                  @Nullable final SimpleChartSettingsItemBinding firstItemBinding, @Nullable final SimpleChartSettingsItemBinding secondItemBinding
                                                 ,
                                                  @Nullable final SimpleChartSettingsItemBinding thirdItemBinding, @Nullable final TextView titleView) {
        super (_bindingComponent, _root, _localFieldCount);
        this.resetButton = resetButton;
        this.firstItemBinding = firstItemBinding;
        this.secondItemBinding = secondItemBinding;
        this.thirdItemBinding = thirdItemBinding;
        this.titleView = titleView;
    }

}
