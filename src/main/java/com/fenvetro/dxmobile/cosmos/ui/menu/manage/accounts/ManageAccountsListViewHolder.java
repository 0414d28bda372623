package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * The account list of the manage-accounts screen: a group per account from the stored
 * ManageAccountsDataHolder, titled by its type and id (as the funds transfer names it), shown by
 * AccountTypeAdapter, whose buttons switch to the account or add funds to it.
 */
public class ManageAccountsListViewHolder extends GenericViewHolder<ManageAccountsResponse> {

    private final RecyclerView list;

    public ManageAccountsListViewHolder(Context context, View rootView, UIEventListener listener) {
        super(context, rootView, listener);
        // The screen layout is a bare container; the list is added to it here.
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ((ViewGroup) rootView).addView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Data already stored by an earlier request is shown at once.
        setAccounts(getManageAccountsDataHolder().getManageAccountsList());
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private ManageAccountsDataHolder getManageAccountsDataHolder() {
        return DataHolderHelper.Companion.getOrCreateManageAccountsDataHolder(getApp());
    }

    @Override
    protected ManageAccountsResponse getObjectFromUpdate(Object update) {
        return update instanceof ManageAccountsResponse ? (ManageAccountsResponse) update : null;
    }

    @Override
    public void setDataFromObject(ManageAccountsResponse response) {
        if (response == null) {
            return;
        }
        setAccounts(getManageAccountsDataHolder().getManageAccountsList());
    }

    private void setAccounts(List<ManageAccountsTO> accounts) {
        List<AccountTypeTitle> groups = new ArrayList<>();
        for (Object account : accounts) {
            // Protocol lists are raw; only account entries are shown.
            if (account instanceof ManageAccountsTO) {
                ManageAccountsTO to = (ManageAccountsTO) account;
                String title = ManageAccountUtils.getAccountType(to.getTradingAccountInstrumentType(), getApp(), false) + " - " + to.getPlatformAccountId();
                groups.add(new AccountTypeTitle(title, Collections.singletonList(to)));
            }
        }
        list.setAdapter(new AccountTypeAdapter(getApp(), groups, getPerformer()));
    }
}
