/*
 * Controls the position history details screen. It inflates its layout, attaches a single filters
 * view holder, and supplies the base controller with the position history live object, an
 * indication manager, a background and the content view ids it works with.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.PositionHistoryLO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

public class PositionHistoryViewController extends DetailsViewController {

    private final int[] contentIds = new int[] {R.id.Kp};
    private final IndicationManager indication;

    public PositionHistoryViewController(Context context) {
        super(context);
        indication = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected View createView() {
        // Inflated without a parent, so the root's layout parameters are not resolved against a
        // container. The background and view holders are set up before the view is returned.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        view.setBackgroundResource(getBackgroundResource());
        initViewHolders(view);
        return view;
    }

    @Override protected GenericViewHolder[] newViewHolders(View view) {
        // The controller passes itself as the holder's event listener.
        return new GenericViewHolder[]{new PositionHistoryFiltersViewHolder(getContext(), view, this)};
    }
    /**
     * There is one content id, kept in a field so every call returns the same array.
     */
    @Override protected int[] getContentViewIds() { return contentIds; }
    @Override protected int getLayoutId() { return R.layout.ee; }
    @Override protected IndicationManager getIndicationManager() { return indication; }
    @Override protected LiveObject getLiveObject() { return PositionHistoryLO.getInstance(getApp().getRegistry()); }
    @Override
    protected int getBackgroundResource() { return CosmosUtils.resolveDrawableIdFromAttr(getContext(), R.attr.L); }
}
