/*
 * Hosts the sign-up congratulations screen. It builds both congratulation holders on its layout,
 * and for a given user exactly one of them fills the view. It shows or hides a progress indication
 * when the holders raise progress events. While started it is registered as a back-press listener;
 * a back press records an analytics event chosen by whether the user's country is
 * bonus-restricted, then closes the screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.events.HideProgressEvent;
import com.fenvetro.dxmobile.cosmos.events.ShowProgressEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class SignUpCongratulationsViewController extends DetailsViewController
        implements OnBackPressedListener {
    /**
     * Created in the constructor with this controller and returned by getIndicationManager, which
     * the processor below uses.
     */
    private final IndicationManager indicationManager;
    /**
     * Handles only the two progress events, both with the same indication type, and reports each
     * as consumed.
     */
    private final DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(ShowProgressEvent event) {
            getIndicationManager().showIndication(DefaultIndicationTypes.DEFAULT_P2);
            return true;
        }

        @Override
        public boolean process(HideProgressEvent event) {
            getIndicationManager().hideIndication(DefaultIndicationTypes.DEFAULT_P2);
            return true;
        }

    };

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    SignUpCongratulationsViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tf;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{
                new SignUpCongratulationsHighScoreViewHolder(getContext(), view, this),
                new SignUpCongratulationsMidScoreViewHolder(getContext(), view, this)
        };
    }

    @Override
    public boolean onBackPressed() {
        BaseAnalyticsManager analyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
        UserInfoResponse userInfo = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        boolean isRestrictedCountry = userInfo.isInBonusRestrictedCountries();
        int ca = isRestrictedCountry ? R.string.sc : R.string.tc;
        int ac = isRestrictedCountry ? R.string.X1 : R.string.Q1;
        analyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN, ca, ac));
        onEvent(new CloseFragmentEvent(this, false));
        return true;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }
}
