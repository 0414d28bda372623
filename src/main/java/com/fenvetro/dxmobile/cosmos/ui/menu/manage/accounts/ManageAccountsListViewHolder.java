package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsResponse;
import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;

/**
 * The account list of the manage-accounts screen: one row per account from the stored
 * ManageAccountsDataHolder, each bound by AccountDataViewHolder.
 */
public class ManageAccountsListViewHolder extends GenericViewHolder<ManageAccountsResponse> {

    private final AccountsAdapter adapter = new AccountsAdapter();

    public ManageAccountsListViewHolder(Context context, View rootView, UIEventListener listener) {
        super(context, rootView, listener);
        // The screen layout is a bare container; the list is added to it here.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        ((ViewGroup) rootView).addView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setAdapter(adapter);
        // Data already stored by an earlier request is shown at once.
        adapter.setAccounts(getManageAccountsDataHolder().getManageAccountsList());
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
        adapter.setAccounts(getManageAccountsDataHolder().getManageAccountsList());
    }

    private final class AccountsAdapter extends RecyclerView.Adapter<AccountDataViewHolder> {

        private final List<ManageAccountsTO> accounts = new ArrayList<>();

        void setAccounts(List<ManageAccountsTO> newAccounts) {
            accounts.clear();
            if (newAccounts != null) {
                for (Object account : newAccounts) {
                    // Protocol lists are raw; only account entries are shown.
                    if (account instanceof ManageAccountsTO) {
                        accounts.add((ManageAccountsTO) account);
                    }
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AccountDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountDataViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.Yb, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AccountDataViewHolder holder, int position) {
            holder.onBind(getApp(), accounts.get(position));
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }
    }
}
