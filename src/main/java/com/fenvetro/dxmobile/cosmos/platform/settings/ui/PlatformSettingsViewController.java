/*
 * Screen controller that loads platform settings and shows them through a
 * PlatformSettingsViewHolder. The setting names are fixed at construction. Each time the network
 * connects, it sends a GetPlatformSettingsEvent with those names and itself as live object
 * listener, and onEvent offers each event to its own processor before the base class. A loading
 * indication is shown on start and when data is not up to date, and hidden when the live object
 * becomes inactive.
 */
package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.platform.settings.events.GetPlatformSettingsEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.mobtr.model.LiveObject;
import com.ralmetro.android.R;

import java.util.Arrays;
import java.util.List;

public class PlatformSettingsViewController extends DetailsViewController {
    private final List<String> settings;
    /**
     * Checked first in onEvent; super.onEvent runs only when processBy returns false.
     */
    private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
    };
    private final DefaultIndicationManagerImpl indicationManager;

    public PlatformSettingsViewController(Context context, String... platformSettings) {
        super(context);
        // Fixed-size list backed by the varargs array; with no names passed it is empty and the
        // event asks for nothing.
        this.settings = Arrays.asList(platformSettings);
        indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Guarded by isIndicationShown so that show and hide are not repeated.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.platform_settings_view;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{
                new PlatformSettingsViewHolder(view, this),
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onNetworkConnected() {
        onEvent(new GetPlatformSettingsEvent(this).addSettingNames(settings).appendLiveObjectListener(this));
    }

    @Override
    protected void onStart() {
        showDefaultIndication();
        super.onStart();
    }
}
