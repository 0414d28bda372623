/*
 * Exposes a RecyclerView, a SmartRefreshLayout and an included toolbar binding as public final
 * fields, each assigned once by the constructor when a subclass maps the layout.
 */
package com.ralmetro.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCouponBinding extends ViewDataBinding {
    public final RecyclerView couponList;
    public final SmartRefreshLayout refreshLayout;
    public final ToolbarSectionBinding toolbarSection;

    /**
     * The local field count passes through to ViewDataBinding unchanged.
     */
    protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView CouponList, SmartRefreshLayout RefreshLayout
            , ToolbarSectionBinding ToolbarSection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponList = CouponList;
        this.refreshLayout = RefreshLayout;
        this.toolbarSection = ToolbarSection;
    }
}
