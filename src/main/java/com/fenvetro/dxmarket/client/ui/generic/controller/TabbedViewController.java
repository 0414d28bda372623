/*
 * Builds a TabHost screen with one child ViewController per tab. The children are created when the
 * view is built and are started, stopped and destroyed in index order along with this controller.
 * The tab id is the tab's index as a string, so the current tab index also picks the child that
 * handles option menu calls. A tab change records the opened tab in the chart data holder and
 * fires an InvalidateOptionsMenuEvent so the menu is rebuilt for the new child.
 */
package com.fenvetro.dxmarket.client.ui.generic.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.ralmetro.android.R;

public abstract class TabbedViewController extends IndicationViewController {

    private TabHost tabs;
    private ViewController[] controllers;

    private final int tabsCount;
    private final int[] viewIds;

    public TabbedViewController(Context context) {
        super(context);

        // These abstract methods run during construction, before any subclass field initializers,
        // so implementations must not depend on subclass fields.
        tabsCount = getTabsCount();
        viewIds = getViewIds();
    }

    protected abstract int getTabsCount();

    protected abstract ViewController newController(Context context, int index);

    protected abstract int getStringId(int index);

    protected abstract int getContentId(int index);

    protected abstract int getLayoutId();

    protected abstract int[] getViewIds();

    protected void setIndicatorForTabSpec(Context context, TabHost.TabSpec tabSpec, int labelStringId, int index) {
        View content = LayoutInflater.from(context).inflate(R.layout.uh, null);
        TextView label = content.findViewById(R.id.xB);
        label.setText(labelStringId);

        tabSpec.setIndicator(content);
    }

    private void initTabSpec(Context context, TabHost.TabSpec[] view, int contentId, int labelId, int index) {
        // The index is used as the tab tag and is parsed back to an int in onTabChanged.
        TabHost.TabSpec tabSpec = tabs.newTabSpec(String.valueOf(index)).setContent(contentId);
        setIndicatorForTabSpec(context, tabSpec, labelId, index);
        view[index] = tabSpec;
    }

    private void initTabs(View root) {
        Context context = getContext();

        tabs = root.findViewById(android.R.id.tabhost);
        tabs.setup();

        controllers = new ViewController[tabsCount];

        // All children are created before any listener is added, so events fired by a child reach
        // this controller only after the whole array exists.
        for (int i = 0; i < tabsCount; i++) {
            controllers[i] = newController(context, i);
        }
        for (ViewController controller : controllers) {
            controller.getPerformer().addListener(this);
        }

        TabHost.TabSpec[] specs = new TabHost.TabSpec[tabsCount];
        for (int i = 0; i < tabsCount; i++) {
            initTabSpec(context, specs, getContentId(i), getStringId(i), i);
        }

        // Tabs are added in index order, so TabHost's current tab number matches the controllers
        // index.
        for (TabHost.TabSpec spec : specs) {
            tabs.addTab(spec);
        }

        TabWidget tabWidget = tabs.getTabWidget();
        // The background is set on every indicator child before the vendor factory gets the widget
        // for its own changes.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            view.setBackgroundResource(R.drawable.uf);
        }
        getApp().getVendorFactory().customizeTabWidget(tabWidget);

        tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Stores the tab before the menu is invalidated, so both use the same index; tab
                // "2" stores 2 and controllers[2] answers the rebuilt menu.
                BaseDataHolderHelper.getChartDataHolder(getApp()).setOpenedTab(Integer.parseInt(tabId));
                getPerformer()
                        .fireEvent(new InvalidateOptionsMenuEvent(TabbedViewController.this, true));

                onTabChangedEvent(Integer.parseInt(tabId));
            }
        });
    }

    protected void onTabChangedEvent(int index) {
    }

    @Override
    protected View createViewImpl(LayoutInflater inflater) {
        View root = inflater.inflate(getLayoutId(), null);
        initTabs(root);
        return root;
    }

    @Override
    public void onDestroy() {
        // Relies on createViewImpl having filled controllers; destroying before the view exists
        // hits a null array.
        for (int i = 0; i < tabsCount; i++) {
            controllers[i].onDestroy();
        }
    }

    @Override
    protected void onStart() {
        for (int i = 0; i < tabsCount; i++) {
            // Each child is started inside the container found by viewIds[i], so viewIds needs at
            // least tabsCount entries matching the tab order.
            controllers[i].start((ViewGroup) getView().findViewById(viewIds[i]));
        }
    }

    @Override
    protected void onStop() {
        for (int i = 0; i < tabsCount; i++) {
            controllers[i].stop((ViewGroup) getView().findViewById(viewIds[i]));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // tabs is null until the view is built; in that case the menu is left unchanged.
        if (tabs != null) {
            controllers[tabs.getCurrentTab()].onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return tabs != null ? controllers[tabs.getCurrentTab()].onOptionsItemSelected(item) :
                super.onOptionsItemSelected(item);
    }

    protected void setCurrentTab(int index) {
        tabs.setCurrentTab(index);
    }
}
