/*
 * Declares the two view references of one layout, a container and a text view, plus static inflate
 * entry points. The fields are set once by the subclass constructor; inflate calls
 * ViewDataBinding.inflateInternal with this layout's resource id, and the three-argument form uses
 * the default DataBindingComponent.
 */
package com.ralmetro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmetro.android.R;

public abstract class ItemWithdrawalSelectNetworkBinding extends ViewDataBinding {

    public final FrameLayout networkContainer;

    public final TextView networkName;

    /**
     * Stores the views looked up by the subclass; the local field count goes to the base class.
     */
    protected ItemWithdrawalSelectNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout networkContainer2, TextView networkName2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkContainer = networkContainer2;
        this.networkName = networkName2;
    }

    public static ItemWithdrawalSelectNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWithdrawalSelectNetworkBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object component) {
        // z is the attach-to-root flag; the cast relies on inflateInternal returning this layout's
        // binding class.
        return (ItemWithdrawalSelectNetworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.Ya, viewGroup, z, component);
    }
}
