/*
 * Lists the offered leverages once a LeverageResponseTO arrives and stores the confirmed ratio in
 * the shared SignUpLeverageDataHolder. This page and the done page both read
 * isLeverageUpdatedOnServer: this one shows while the flag is false, the done page while it is
 * true.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageAdapter;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the sign-up leverage step: the offered leverages with the active one preselected.
 * Confirming stores the chosen ratio in the data holder, which sends it to the server. The page is
 * shown until the server has the leverage.
 */
public class SignUpLeverageSelectionPageViewHolder extends GenericViewHolder<Object> {

    private final View pageView;
    private final RecyclerView leveragesView;
    /**
     * Null until the first LeverageResponseTO arrives; replaced by each later one.
     */
    private LeverageAdapter adapter;

    public SignUpLeverageSelectionPageViewHolder(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);
        pageView = view.findViewById(R.id.sign_up_leverage_selection_page);
        leveragesView = view.findViewById(R.id.sign_up_leverage_list);
        leveragesView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.findViewById(R.id.sign_up_leverage_confirm).setOnClickListener(v -> {
            // Confirm does nothing before the list arrives or while no item is selected.
            if (adapter != null && adapter.getSelectedItem() != null) {
                getDataHolder().setSelectedLeverageRatio(adapter.getSelectedItem().getItem().getRatio());
            }
        });
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrowed to CosmosApplication, the type passed to LeverageAdapter below.
        return (CosmosApplication) super.getApp();
    }

    private SignUpLeverageDataHolder getDataHolder() {
        return getDataHolder(SignUpLeverageDataHolder.class);
    }

    @Override
    public void setDataFromObject(Object object) {
        // Set before the type check, so a call with any other object still refreshes visibility
        // and keeps the current list.
        pageView.setVisibility(getDataHolder().isLeverageUpdatedOnServer() ? View.GONE : View.VISIBLE);
        if (!(object instanceof LeverageResponseTO)) {
            return;
        }
        List<LeverageItemWrapper> items = new ArrayList<>();
        for (Object leverage : ((LeverageResponseTO) object).getLeverageList()) {
            items.add(new LeverageItemWrapper((LeverageItemTO) leverage, LeverageAdapter.DEFAULT_SIGN_UP_ITEM));
        }
        // A new adapter drops the previous selection; selecting the active item afterwards
        // preselects the current leverage.
        adapter = new LeverageAdapter(getApp(), items);
        leveragesView.setAdapter(adapter);
        adapter.selectItem(adapter.getActiveItem());
    }
}
