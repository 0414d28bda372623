package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

/**
 * Holds the single title text view of item_my_rewards_title. It has no bound variables.
 */
public abstract class ItemMyRewardsTitleBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    /**
     * Stores the bound views of the layout.
     *
     * @param bindingComponent Data binding component.
     * @param root View of the layout, which contains this binding.
     * @param LocalFieldCount number of local fields.
     */
    protected ItemMyRewardsTitleBinding(Object bindingComponent, View root, int LocalFieldCount
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, LocalFieldCount);
        this.titleText = titleText;
    }

    public static ItemMyRewardsTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
            // Uses the default DataBindingComponent.
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyRewardsTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast relies on this layout id producing this binding type.
        return (ItemMyRewardsTitleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_rewards_title, parent, attachToParent, bindingComponent);
    }

}
