/*
 * Holds the views of the full-registration bonus home card as public fields for code that sets
 * them directly. These are top and bottom sections, an included task progress bar binding, two
 * icons, an action layout and four text views. The inflate overloads inflate
 * R.layout.home_bonus_full_registration_item and cast the result to this type.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class HomeBonusFullRegistrationItemBinding extends ViewDataBinding {

    public final ConstraintLayout topLayout;
    /**
     * This is the included layout's own binding, so its inner views are reached through that
     * binding rather than through fields here.
     */
    public final LayoutTaskProgressBarBinding progressBar;
    public final ConstraintLayout bottomLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final LinearLayout actionLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView footerView;

    /**
     * Only stores references. Arguments are positional, so a subclass must pass the views in this
     * exact order.
     */
    protected HomeBonusFullRegistrationItemBinding(Object bindingComponent, View root, int localFieldId, ConstraintLayout topLayout, LayoutTaskProgressBarBinding progressBar, ConstraintLayout bottomLayout, ImageView firstIcon, ImageView secondIcon, LinearLayout actionLayout, TextView titleView, TextView subtitleView, TextView valueView, TextView footerView) {
        super(bindingComponent, root, localFieldId);

        this.topLayout = topLayout;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.actionLayout = actionLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    /**
     * Falls back to DataBindingUtil's default component.
     */
    public static HomeBonusFullRegistrationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal returns the binding for this layout, and it is cast here. The parent
     * receives the root only when attachToRoot is true.
     */
    public static HomeBonusFullRegistrationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeBonusFullRegistrationItemBinding) inflateInternal(inflater, R.layout.home_bonus_full_registration_item, root, attachToRoot, bindingComponent);
    }
}
