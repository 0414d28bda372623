/*
 * Pager adapter that turns a list of tab view holders into pages. List order gives page order, and
 * titles are looked up through the application's localization manager. Each page is inflated from
 * layout sh, then filled and wired for clicks by its tab holder. The start page is the first tab
 * marked as default.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.viewpagertabs.AbstractViewPagerAdapter;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.CosmosTabViewHolder;
import com.ralmetro.android.R;

import java.util.List;

public class ManageWithdrawalPagerAdapter extends AbstractViewPagerAdapter {

    /**
     * Kept as passed, not copied, so the caller and the adapter share the same list and its order.
     */
    private final List<CosmosTabViewHolder> tabsList;
    private final UIEventListener eventListener;

    public ManageWithdrawalPagerAdapter(UIEventListener eventListener, Context context, List<CosmosTabViewHolder> tabsList) {
        super(context);
        this.tabsList = tabsList;
        this.eventListener = eventListener;
    }

    @Override
    public int getCount() {
        return tabsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The application context must be a CosmosApplication, or this cast throws
        // ClassCastException.
        CosmosApplication app = (CosmosApplication) getContext().getApplicationContext();
        return app.getLocalizationManager().getText(tabsList.get(position).getTitle());
    }

    @Override
    public int getStartPosition() {
        // The first default tab wins. For defaults [false, true] the result is 1; when no tab is
        // default it falls back to 0.
        for (int i = 0; i < tabsList.size(); i++) {
            if (tabsList.get(i).isDefault()) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public String getTitle(int position) {
        CosmosApplication app = (CosmosApplication) getContext().getApplicationContext();
        return app.getLocalizationManager().getText(tabsList.get(position).getTitle());
    }

    @Override
    protected View instantiateItemImpl(View collection, int position) {
        // Inflated without a parent; the tab holder then fills the page with its own content.
        ViewGroup page = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.sh, null);
        tabsList.get(position).fillContainer(page);
        // Click handling is wired to the adapter's event listener, so tab clicks become UI events
        // for it.
        tabsList.get(position).initClickableView(eventListener, (DXMarketApplication) getContext().getApplicationContext());
        return page;
    }
}
