/*
 * View holder that shows the withdrawal method tabs, REVOKE and ADD, in a ViewPager tied to a
 * TabLayout. At build time it reads the requested default tab from ManageWithdrawalDataHolder and
 * clears it afterwards. When no tab is requested and only add-method state is waiting to be
 * restored, it picks the ADD tab. Events go to the current tab's processor first, then to a local
 * processor that turns a finished document upload into a WithdrawalDocumentUploadedEvent, then to
 * the base holder. Withdrawal info responses are passed to the current tab.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dxmarket.api.withdrawal.GetWithdrawalInfoResponse;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.SimpleOnTabSelectedListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.AddMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.ManageWithdrawalDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.RevokeMethodRestoreDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalDocumentUploadedEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.CosmosTabViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.RevokeMethodTabViewHolder;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.google.android.material.tabs.TabLayout;
import com.ralmetro.android.R;

import java.util.ArrayList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderHelper;
import ua.gartevan.cosmos.utils.KeyboardUtils;

/**
 * View holder with the withdrawal method tabs. Contains tabs and logic for navigating between them.
 */
public class ManageWithdrawalViewHolderProvider extends GenericViewHolder<UpdateResponse> implements DataHolderAware {

    /**
     * Starts as the first tab and changes on each tab selection. It receives withdrawal info data
     * and gets the first chance at each event.
     */
    private CosmosTabViewHolder currentTab;
    private List<CosmosTabViewHolder> tabsList;

    private final TabLayout tabLayout;
    private final ViewPager tabPager;

    /**
     * Handles only the DataHolderChangedEvent named "withdrawal_document_upload_complete"; every
     * other data change returns false and moves on.
     */
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(DataHolderChangedEvent event) {
            if (event.getDataName().equals("withdrawal_document_upload_complete")) {
                // Only the last path segment of the uploaded file's path is sent as the event
                // name.
                String url = DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).getFilePath().getLastPathSegment();
                getPerformer().fireEvent(new WithdrawalDocumentUploadedEvent(this).setName(url));
                return true;
            }
            return false;
        }
    };

    /**
     * Declaration order sets tab order: REVOKE is page 0 and ADD is page 1.
     */
    public enum ManageWithdrawalTabEnum {
        REVOKE(R.string.Xn0), ADD(R.string.dl0);

        private final int titleId;

        ManageWithdrawalTabEnum(int titleId) {
            this.titleId = titleId;
        }

        public int getTitleId() {
            return titleId;
        }
    }

    public ManageWithdrawalViewHolderProvider(Context context, View view, UIEventListener eventListener) {
        super(context, view, eventListener);

        // Both views are looked up before initTabs(), which needs them to attach the adapter and
        // the listener.
        tabLayout = ((TabLayout) view.findViewById(R.id.Ak));
        tabPager = ((ViewPager) view.findViewById(R.id.Bk));
        initTabs();
        // Registers this holder with the documents data holder so it is notified when that holder
        // changes.
        DataHolderHelper.Companion.getOrCreateDocumentsDataHolder(getApp()).addListener(this);
    }

    private void initTabs() {
        // Open the add tab when no tab is requested and only add-method state is waiting to be restored
        if (getDataHolder(ManageWithdrawalDataHolder.class).getDefaultTab() == null &&
                getDataHolder(RevokeMethodRestoreDataHolder.class).isClear() &&
                !getDataHolder(AddMethodRestoreDataHolder.class).isClear()) {
            getDataHolder(ManageWithdrawalDataHolder.class).setDefaultTab(ManageWithdrawalTabEnum.ADD);
        }

        // Built fresh on each call; its order follows the enum values.
        tabsList = new ArrayList<>();

        for (ManageWithdrawalTabEnum manageWithdrawalTabEnum : ManageWithdrawalTabEnum.values()) {
            CosmosTabViewHolder tabViewHolder;
            // A null holder, possible only through the default branch, is skipped, so no empty tab
            // is added.
            if ((tabViewHolder = newTabViewHolder(manageWithdrawalTabEnum)) != null) {
                tabViewHolder.setTitleId(manageWithdrawalTabEnum.getTitleId());
                // At most one tab is marked default, since the stored value can equal only one
                // enum constant; if none is stored, none is marked.
                tabViewHolder.setDefault(getDataHolder(ManageWithdrawalDataHolder.class).getDefaultTab() == manageWithdrawalTabEnum);
                tabsList.add(tabViewHolder);
            }
        }
        // The requested tab is cleared after it is read, so it applies to this build only.
        getDataHolder(ManageWithdrawalDataHolder.class).clear();

        if (!tabsList.isEmpty()) {
            // Set to the first tab before any selection happens; the selection listener below
            // keeps it current afterwards.
            currentTab = tabsList.get(0);
        }

        final ManageWithdrawalPagerAdapter manageWithdrawalPagerAdapter = new ManageWithdrawalPagerAdapter(this, getContext(), tabsList);
        tabPager.setAdapter(manageWithdrawalPagerAdapter);
        // The tabs are created from the adapter's pages and page titles.
        tabLayout.setupWithViewPager(tabPager);

        tabLayout.addOnTabSelectedListener(new SimpleOnTabSelectedListener() {

            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // The tab position indexes tabsList directly, because the adapter builds its pages
                // from the same list in the same order. Selecting a tab fires its init event.
                currentTab = tabsList.get(tab.getPosition());
                getPerformer().fireEvent(currentTab.getInitEvent());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Hides the soft keyboard when leaving a tab; the context is cast to
                // FragmentActivity to reach the current focus.
                if (getContext() != null) {
                    FragmentActivity activity = ((FragmentActivity) getContext());
                    KeyboardUtils.Companion.hideKeyboard(activity, activity.getCurrentFocus());
                }
            }
        });

        // Moves to the first default tab, or to page 0 when none is default.
        tabPager.setCurrentItem(manageWithdrawalPagerAdapter.getStartPosition());
    }

    private CosmosTabViewHolder newTabViewHolder(ManageWithdrawalTabEnum manageWithdrawalTabEnum) {
        switch (manageWithdrawalTabEnum) {
            case REVOKE:
                return new RevokeMethodTabViewHolder(this, getApp(), getContext(), this);
            case ADD:
                return new AddMethodTabViewHolder(this, getApp(), getContext(), this);

            default:
                return null;
        }
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    public <DH extends DataHolder> DH getDataHolder(Class<? extends DH> dataHolderClass) {
        // Makes the inherited data holder lookup available through DataHolderAware, so tab holders
        // can reach the data holders.
        return super.getDataHolder(dataHolderClass);
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        // Any update that is not an UpdateResponse maps to null.
        return update instanceof UpdateResponse ? ((UpdateResponse) update) : null;
    }

    @Override
    public void setDataFromObject(UpdateResponse response) {
        // Only withdrawal info responses are passed on, and only to the tab currently shown.
        if (response instanceof GetWithdrawalInfoResponse) {
            currentTab.setData(response);
        }
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuits in order: the current tab's processor, then the local processor, then the
        // base handler. The first one to return true stops the chain.
        return (currentTab != null && event.processBy(currentTab.getProcessor())) || event.processBy(processor) || super.onEvent(event);
    }
}
