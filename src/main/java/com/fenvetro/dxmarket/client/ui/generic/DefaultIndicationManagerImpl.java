/*
 * Shows and hides indications through an IndicationModel, either by direct calls or via UI events.
 * onEvent hands each event to a processor that maps show and hide indication events onto the same
 * methods. The default type is re-read from the data provider on each call. The view provider is
 * either passed in or built by the application's vendor factory.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;

/**
 * Simple IndicationManager implementation that provides
 * {@code Default} indication view
 *
 */
public class DefaultIndicationManagerImpl implements IndicationManager {

    /**
     * This static form exists because the delegating constructor needs the application before any
     * field is assigned.
     */
    private static DXMarketApplication getApp(final Context context) {
        return (DXMarketApplication) context.getApplicationContext();
    }

    private final Context context;
    private final IndicationManager.IndicationDataProvider dataProvider;
    private final IndicationModel indication;
    /**
     * Both handlers report the event as consumed.
     */
    private final DefaultUIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(ShowIndicationEvent event) {
            showIndication(event.getAction());
            return true;
        }

        @Override
        public boolean process(HideIndicationEvent event) {
            hideIndication(event.getAction());
            return true;
        }
    };

    public DefaultIndicationManagerImpl(Context context, IndicationDataProvider dataProvider) {
        this(context, dataProvider, getApp(context)
                .getVendorFactory()
                .newIndicationProvider(context, dataProvider, null));
    }

    public DefaultIndicationManagerImpl(Context context, IndicationDataProvider dataProvider, IndicationModel.IndicationViewProvider view) {
        this.context = context;
        this.dataProvider = dataProvider;
        // The instance getApp() works here because context was assigned on the line above.
        this.indication = new IndicationModel(getApp(), view);
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor);
    }

    @Override
    public final void showDefaultIndication() {
        // Because the type is read from the provider on each call, a provider that changes its
        // answer between show and hide makes hide target a different type.
        indication.show(dataProvider.getDefaultIndicationType());
    }

    @Override
    public final void hideDefaultIndication() {
        indication.hide(dataProvider.getDefaultIndicationType());
    }

    @Override
    public void showIndication(IndicationType type) {
        indication.show(type);
    }

    @Override
    public void hideIndication(IndicationType type) {
        indication.hide(type);
    }

    @Override
    public boolean isIndicationShown() {
        return indication.isIndicationShown();
    }
}
