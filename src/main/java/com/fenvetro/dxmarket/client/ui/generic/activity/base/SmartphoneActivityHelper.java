/*
 * Builds the options menu for a smartphone activity and handles UI events on its behalf. Each menu
 * preparation lets the current fragment adjust the menu first, then appends an app-wide item with
 * id 262 unless an InvalidateOptionsMenuEvent asked to hide it. Selections go to the fragment
 * first; otherwise the helper handles only that id. The inner processor stores event data in data
 * holders and calls navigation methods that the hosting activity provides through
 * BaseFragmentsContainer.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.base;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.fenvetro.dxmarket.client.ui.account.AccountsPage;
import com.fenvetro.dxmarket.client.ui.account.details.AccountDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.generic.GenericFragment;
import com.fenvetro.dxmarket.client.ui.generic.activity.AbstractActivityHelper;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.quote.QuotesPage;
import com.fenvetro.dxmarket.client.ui.quote.details.event.OpenSetupDialogEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenPositionDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartEditInstrumentsEvent;
import com.fenvetro.dxmarket.client.ui.quote.event.StartManageInstrumentsEvent;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.ralmetro.android.R;

import ua.gartevan.cosmos.ui.menu.ChartSettingsFragment;

/**
 * Activity helper that handles UI events and adds the app-wide menu item.
 */
public class SmartphoneActivityHelper<T extends FragmentActivity & SmartphoneActivityHelper.BaseFragmentsContainer>
                                                                extends AbstractActivityHelper<T> {

    /**
     * The app-wide item is added with order VERY_LARGE_ORDER - 1, that is 100499, so it sorts
     * after menu items with smaller order values.
     */
    public static final int VERY_LARGE_ORDER = 100500;

    private final ProcessorImpl mProcessor = new ProcessorImpl();

    /**
     * Set only from InvalidateOptionsMenuEvent; false until the first such event arrives.
     */
    private boolean mHideModifyOrderMenu;

    public SmartphoneActivityHelper(T container) {
        super(container);
    }

    /**
     * @return string resource that will be used for "modify order" menu
     */
    protected int getAppWideMenuItemName() {
        return R.string.ZW;
    }

    @Override
    public UIEventProcessor getProcessor() {
        return mProcessor;
    }

    /**
     * @return id of icon that would be used for "modify order" menu
     */
    protected int getWideAppIcon() {
        return R.drawable.z1;
    }

    /**
     * @return true if appwide menu option should not be shown
     */
    protected boolean isHideAppWideButton() {
        return mHideModifyOrderMenu;
    }

    @Override
    public boolean onOptionsItemSelected(GenericFragment fragment, MenuItem item) {
        // The fragment gets the first chance, so a fragment that handles id 262 itself takes
        // precedence over this helper.
        if(fragment.onOptionsItemSelected(item)){
            return true;
        }
        switch (item.getItemId()) {
            // Id of the app-wide item added in onPrepareOptionsMenu; it is reported as handled
            // with no further action here.
            case 262:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(GenericFragment fragment, Menu menu) {
        super.onPrepareOptionsMenu(fragment, menu);
        fragment.onPrepareOptionsMenu(menu);
        {
            // Subclasses can override isHideAppWideButton, getAppWideMenuItemName and
            // getWideAppIcon to change whether and how the item appears.
            if (!isHideAppWideButton()) {
                final MenuItem item = menu.add(Menu.NONE, 262, VERY_LARGE_ORDER - 1,getAppWideMenuItemName())
                        .setIcon(getWideAppIcon());
                mActivity.processAppWideMenu(item);
            }
        }
    }

    /**
     * Handlers that simply return true take no action for their event here.
     */
    private class ProcessorImpl extends AbstractHelperProcessor {
        @Override
        public boolean process(final OpenQuotesDetailsEvent event) {
            return true;
        }

        @Override
        public boolean process(StartEditInstrumentsEvent event) {
            return true;
        }

        @Override
        public boolean process(StartManageInstrumentsEvent event) {
            return true;
        }

        @Override
        public boolean process(OpenPositionDetailsEvent event) {
            // The holder is looked up by class with this processor as owner and filled with the
            // account id, instrument and position code; no screen is opened here.
            PositionDetailsDataHolder holder = SmartphoneActivityHelper.this.getDataHolder(PositionDetailsDataHolder.class, this);
            holder.setPositionData(event.getAccountTO().getId(), event.getInstrument(), event.getPositionTO().getCode());
            return true;
        }

        @Override
        public boolean process(OpenQuotesEvent event) {
            mActivity.clearCurrentStack();
            return true;
        }

        @Override
        public boolean process(InvalidateOptionsMenuEvent event) {
            // The flag is stored before invalidateOptionsLater is called, so isHideAppWideButton
            // already returns the new value when the menu is next prepared.
            mHideModifyOrderMenu=event.isHideAppWideButton();
            invalidateOptionsLater();
            return true;
        }


        @Override
        public boolean process(AccountsPage.AccountListClickedEvent event) {
            // The holder is filled before openAccountDetails, so the account id is already stored
            // when the details screen is opened.
            AccountDetailsDataHolder holder = SmartphoneActivityHelper.this.getDataHolder(AccountDetailsDataHolder.class, this);
            holder.setAccountId(event.getItemClicked().getId());
            mActivity.openAccountDetails();

            return true;
        }

        @Override
        public boolean process(OpenSetupDialogEvent event) {
            // The fragment is passed with the event's data-holders owner to replaceOwner; nothing
            // here displays it.
            ChartSettingsFragment settingsFragment = new ChartSettingsFragment();
            replaceOwner(settingsFragment, event.getDataHoldersOwner());
            return true;
        }

        @Override
        public boolean process(QuotesPage.QuotesListClickedEvent event) {
            return true;
        }
    }

    /**
     * Navigation and menu hooks the hosting activity must implement; T is bound to both
     * FragmentActivity and this interface.
     */
    public interface BaseFragmentsContainer extends AbstractActivityHelper.Container {

        void processAppWideMenu(final MenuItem item);

        void openAccountDetails();

        void openWebView(String url);
    }
}
