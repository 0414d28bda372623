/*
 * Declares the four view references of one layout, with the container as root, and the static
 * inflate entry points. The subclass constructor fills the fields once; inflate calls
 * ViewDataBinding.inflateInternal with this layout's resource id, and the three-argument form uses
 * the default DataBindingComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.ralmetro.android.R;

public abstract class ItemTieredRewardsBinding extends ViewDataBinding {

    public final ImageView rewardIcon;

    public final RadiusRelativeLayout rewardContainer;

    public final TextView rewardTitle;

    public final TextView rewardDescription;

    /**
     * Stores the views handed over by the subclass constructor; the local field count is forwarded
     * to the base class.
     */
    protected ItemTieredRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rewardIcon2, RadiusRelativeLayout rewardContainer2, TextView rewardTitle2, TextView rewardDescription2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rewardIcon = rewardIcon2;
        this.rewardContainer = rewardContainer2;
        this.rewardTitle = rewardTitle2;
        this.rewardDescription = rewardDescription2;
    }

    public static ItemTieredRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTieredRewardsBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object component) {
        // z is the attach-to-root flag; the cast holds because inflateInternal returns the binding
        // registered for this layout resource.
        return (ItemTieredRewardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Wa, viewGroup, z, component);
    }
}
