/*
 * Abstract binding for a deposit-countdown layout that holds an icon, three text views and a
 * divider view; its constructor only stores the references a subclass passes in, in parameter
 * order.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDepositCountdownBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView firstCountdownView;
    public final TextView secondCountdownView;
    public final TextView thirdCountdownView;
    public final View dividerView;

    protected FragmentDepositCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView firstCountdownView, TextView secondCountdownView, TextView thirdCountdownView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.firstCountdownView = firstCountdownView;
        this.secondCountdownView = secondCountdownView;
        this.thirdCountdownView = thirdCountdownView;
        this.dividerView = dividerView;
    }

}
