/*
 * Hosts the SMS-verification page as a details screen with a single holder and handles the back
 * button while it is started. A back press logs an analytics event whose label depends on whether
 * the SMS-verification bonus is currently active. It then closes this screen and requests the
 * deposit screen.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class SignUpSMSVerificationViewController extends DetailsViewController implements OnBackPressedListener {

    public SignUpSMSVerificationViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.Cg;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{new SignUpSMSVerificationPageViewHolder(getContext(), view, this)};
    }

    @Override
    public boolean onBackPressed() {
        BaseAnalyticsManager baseAnalyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
        // User info is read fresh from the registry on every press.
        boolean isBonusActive = BonusUtils.isBonusActive(UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo().getBonusMap().getBonusConfiguration(), BonusType.SMS_VERIFICATION_BONUS);
        baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN,
                isBonusActive ? R.string.sc : R.string.tc, isBonusActive ? R.string.X1 : R.string.Q1));
        // Closed with the flag false, then the deposit screen is requested. The leverage screen
        // uses true before the same request.
        onEvent(new CloseFragmentEvent((Object) this, false));
        onEvent(new DepositRequestedEvent((Object) this));
        // Reports the press as handled after rerouting to deposit.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits back-press handling to the time this
        // screen is started.
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
    }

    @Override
    protected CosmosApplication getApp() {
        // Narrowed to CosmosApplication so getVendorFactory is available in onBackPressed.
        return (CosmosApplication) super.getApp();
    }
}
