/*
 * Declares the message list screen's binding type, which holds a pull-to-refresh container around
 * a RecyclerView, a progress bar, and an empty-state icon and text. The fields are set once by the
 * constructor and declare no bindable variable.
 */
package com.ralmetro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmobile.cosmos.ui.custom.elements.CosmosProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final CosmosProgressBar progressBar;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    /**
     * The arguments are stored unchanged, so a subclass must pass views in this exact order, which
     * the field order mirrors.
     */
    protected FragmentMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView emptyIcon, CosmosProgressBar progressBar, RecyclerView messageList, SmartRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyIcon = emptyIcon;
        this.progressBar = progressBar;
        this.messageList = messageList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }


}
