/*
 * Exposes a divider and five text views of a rewards content row and inflates
 * item_my_rewards_content through data binding. ItemMyRewardsContentBindingImpl maps seven slots
 * and keeps slot 0 as its private ConstraintLayout root. It passes the divider from slot 6 and the
 * texts from slots 1 to 5 in field order. Nothing is bound by expression, so the text and the
 * divider's visibility are set by the code using the binding.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemMyRewardsContentBinding extends ViewDataBinding {

    public final android.view.View dividerView;
    public final android.widget.TextView labelText;
    /**
     * Filled from slot 2, the view tagged reward_value.
     */
    public final android.widget.TextView valueText;
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView statusText;
    /**
     * Stores the bound views of the layout.
     *
     * @param bindingComponent Data binding component.
     * @param root View of the layout, which contains this binding.
     * @param LocalFieldCount number of local fields.
     */
    protected ItemMyRewardsContentBinding(Object bindingComponent, View root, int LocalFieldCount
        , android.view.View dividerView
        , android.widget.TextView labelText
        , android.widget.TextView valueText
        , android.widget.TextView amountText
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        ) {
        // Zero local fields are passed because the Impl observes nothing, and its onFieldChange
        // always reports that no rebind is needed.
        super(bindingComponent, root, LocalFieldCount);
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public static ItemMyRewardsContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
            return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyRewardsContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ItemMyRewardsContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_rewards_content, parent, attachToParent, bindingComponent);
    }

}
