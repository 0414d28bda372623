/*
 * Exposes a RecyclerView and a SmartRefreshLayout as public final fields, each set once by the
 * subclass constructor.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCosmosNotificationBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The subclass passes the list from slot 2 and the refresh layout from slot 1.
     */
    protected FragmentCosmosNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView List, SmartRefreshLayout RefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = List;
        this.refreshLayout = RefreshLayout;
    }
}
