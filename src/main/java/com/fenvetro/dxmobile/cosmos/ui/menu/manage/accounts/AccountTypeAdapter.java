/*
 * Feeds an expandable list whose groups are AccountTypeTitle objects holding ManageAccountsTO
 * accounts. For each child, getChildViewType picks a numeric type from the account's instrument
 * and platform type. onCreateChildViewHolder maps that type back to a layout and holder class, and
 * isChild must accept each type it can return. Each group header is bound from its first account
 * only. That account decides whether the switch and add-funds icons show. Their clicks fire events
 * through the shared performer to open a web link, switch account or deposit.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.manageaccounts.ManageAccountsTO;
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.OpenUrlEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsDepositEvent;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.viewholder.ShareDealingCosmosAccountDataViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.viewholder.ShareDealingSaxoAccountDataViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent;
import com.ralmetro.android.R;
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import ua.ralnorex.cosmos.ui.account.AccountHelperKt;
import ua.gartevan.cosmos.data.managers.ServerChangeManager;
import ua.gartevan.cosmos.utils.DataHolderHelper;

public class AccountTypeAdapter
    extends MultiTypeExpandableRecyclerViewAdapter<AccountTypeViewHolder, AccountDataViewHolder>
{

    private final CosmosApplication app;
    private final UIEventPerformer performer;

    public AccountTypeAdapter(
        CosmosApplication application,
        List<? extends ExpandableGroup> groups,
        UIEventPerformer performer)
    {
        super(groups);
        app = application;
        this.performer = performer;
    }

    private ManageAccountsDataHolder getDataHolder() {
        return DataHolderHelper.Companion.getOrCreateManageAccountsDataHolder(app);
    }

    /**
     * View type codes passed to the recycler library. Group and child codes must stay distinct,
     * and every child code must also be listed in isChild.
     */
    private enum AccountViewType {
        DEFAULT_GROUP(2),
        DEFAULT_CHILD(1),
        SHARE_DEALING_SAXO(100),
        SHARE_DEALING_COSMOS(101),
        CRYPTO(102);

        private final int viewType;

        AccountViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Same result as getViewType, in static form.
         */
        static int viewTypeOf(AccountViewType view) {
            return view.viewType;
        }

        public int getViewType() {
            return viewType;
        }

        public boolean is(int viewType) {
            return this.viewType == viewType;
        }
    }

    @Override
    public AccountTypeViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Every group uses one layout and one holder class, whatever the viewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.Zb, parent, false);
        return new AccountTypeViewHolder(view);
    }

    @Override
    public AccountDataViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // CRYPTO shares the cosmos share dealing layout and holder. Any other code, including
        // DEFAULT_CHILD, falls to the plain AccountDataViewHolder.
        if (AccountViewType.SHARE_DEALING_SAXO.is(viewType)) {
            return new ShareDealingSaxoAccountDataViewHolder(
                inflater.inflate(R.layout.Pe, parent, false));
        } else if (AccountViewType.SHARE_DEALING_COSMOS.is(viewType) ||
            AccountViewType.CRYPTO.is(viewType)) {
            return new ShareDealingCosmosAccountDataViewHolder(
                inflater.inflate(R.layout.Oe, parent, false));
        } else {
            return new AccountDataViewHolder(inflater.inflate(R.layout.Yb, parent, false));
        }
    }

    @Override
    public void onBindChildViewHolder(
        AccountDataViewHolder holder,
        int flatPosition,
        ExpandableGroup group,
        int childIndex)
    {

        // Assumes every group is an AccountTypeTitle holding ManageAccountsTO items; any other
        // type throws ClassCastException.
        ManageAccountsTO account = (ManageAccountsTO) ((AccountTypeTitle) group).getItems().get(childIndex);
        holder.onBind(app, account);
    }

    @Override
    public boolean isChild(int viewType) {
        // Must name every code getChildViewType can return; a code missing here would not be
        // treated as a child row.
        return AccountViewType.DEFAULT_CHILD.is(viewType) ||
            AccountViewType.SHARE_DEALING_COSMOS.is(viewType) ||
            AccountViewType.SHARE_DEALING_SAXO.is(viewType) ||
            AccountViewType.CRYPTO.is(viewType);
    }

    @Override
    public int getChildViewType(int position, ExpandableGroup group, int childIndex) {
        ManageAccountsTO account = (ManageAccountsTO) ((AccountTypeTitle) group).getItems().get(childIndex);

        // The checks run in order and the first match wins. An account passing both the Saxo and
        // the cosmos share dealing checks gets 100. A crypto account passing neither share dealing
        // check gets 102. Anything else gets 1.
        if (ManageAccountUtils.isShareDealingSaxoTradingAccount(
            account.getTradingAccountInstrumentType(),
            account.getTradePlatformType()))
        {
            return AccountViewType.viewTypeOf(AccountViewType.SHARE_DEALING_SAXO);
        }
        if (ManageAccountUtils.isShareDealingCosmosTradingAccount(
            account.getTradingAccountInstrumentType(),
            account.getTradePlatformType()))
        {
            return AccountViewType.viewTypeOf(AccountViewType.SHARE_DEALING_COSMOS);
        }
        if (ManageAccountUtils.isCryptoInstrumentType(
            account.getTradingAccountInstrumentType()))
        {
            return AccountViewType.viewTypeOf(AccountViewType.CRYPTO);
        }
        return AccountViewType.viewTypeOf(AccountViewType.DEFAULT_CHILD);
    }

    @Override
    public void onBindGroupViewHolder(
        AccountTypeViewHolder holder,
        int position,
        ExpandableGroup group)
    {
        AccountTypeTitle accountsTitle = (AccountTypeTitle) group;
        // Header state comes from the first account only. An empty group makes get(0) throw
        // IndexOutOfBoundsException.
        ManageAccountsTO account = (ManageAccountsTO) accountsTitle.getItems().get(0);
        holder.setAccountTypeTitle(accountsTitle);
        // Shown only when the first account's platform id differs from the account code of the
        // account the app is on now. Otherwise it is INVISIBLE.
        holder.setVisibleSwitchAccountButton(
            !app.getAccount().getAccountCode().equals(account.getPlatformAccountId()));

        // Visible only when the first account is REAL and the app's current account is real too;
        // otherwise GONE.
        holder.setVisibleAddFundsBtn(
            account.getTradingAccountType() == TradingAccountTypeEnum.REAL &&
                AccountHelperKt.isRealAccount(app));
        // The lambda captures this bind's first account. Rebinding a recycled holder replaces the
        // listener, so a click always acts on the group last bound.
        holder.setOnSwitchAccountListener(
            view -> {
                // Saxo share dealing accounts are managed on the web
                if (ManageAccountUtils.isShareDealingSaxoTradingAccount(
                    account.getTradingAccountInstrumentType(),
                    account.getTradePlatformType()))
                {
                    performer.fireEvent(
                        new OpenUrlEvent(AccountTypeAdapter.this, account.getWebLink()));
                } else {
                    // The target id is stored on the login info before the switch event fires.
                    app.getLoginInfo().setTradingAccountId(account.getPlatformAccountId());

                    // REAL maps to a REAL forced switch; every other account type maps to DEMO.
                    SwitchAccountRequestedEvent.ForceSwitchAction action =
                        account.getTradingAccountType() == TradingAccountTypeEnum.REAL
                            ? SwitchAccountRequestedEvent.ForceSwitchAction.REAL
                            : SwitchAccountRequestedEvent.ForceSwitchAction.DEMO;

                    // True when the target's type matches the kind of account the app is on now.
                    // Example: app on a demo account with a DEMO target gives true; the same app
                    // with a REAL target gives false.
                    boolean isDMASwitch =
                        (AccountHelperKt.isRealAccount(app) &&
                            account.getTradingAccountType() == TradingAccountTypeEnum.REAL)
                            ||
                            (AccountHelperKt.isDemoAccount(app) &&
                                account.getTradingAccountType() == TradingAccountTypeEnum.DEMO);

                    // Compares whether the app is on the fallback server with whether the target
                    // is a DMA account; true when they differ. Example: on the fallback server
                    // with a non-DMA target, true != false gives true.
                    boolean isAnotherServer =
                        KoinJavaComponent.inject(ServerChangeManager.class).getValue()
                            .isFallbackServer(null) !=
                            ManageAccountUtils.isDMAInstrumentType(
                                account.getTradingAccountInstrumentType(),
                                account.getTradePlatformType());

                    // The event's source is the AccountTypeViewHolder class object, not an
                    // instance.
                    performer.fireEvent(
                        new SwitchAccountRequestedEvent(
                            AccountTypeViewHolder.class,
                            action,
                            isDMASwitch,
                            isAnotherServer));
                }
            });

        holder.setOnDepositListener(
            view -> {
                // Reads the account captured at bind time. The currency must be non-null here, or
                // getCurrencyName throws before the event fires.
                performer.fireEvent(
                    new ManageAccountsDepositEvent(AccountTypeAdapter.this)
                        .setPlatformAccountId(account.getPlatformAccountId())
                        .setInstrumentTypeEnum(account.getTradingAccountInstrumentType())
                        .setCurrencyName(account.getCurrency().getCurrencyName())
                        .setAccountId(account.getAccountId()));
            });
    }

}
