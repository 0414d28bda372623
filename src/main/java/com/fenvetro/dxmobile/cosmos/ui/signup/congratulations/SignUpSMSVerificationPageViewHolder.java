/*
 * Shows the SMS-verification page. Its description and button text depend on whether the
 * SMS-verification bonus is active and, if it is, show the amount in the account currency. User
 * info is read once in the constructor, and that same snapshot also picks the analytics labels on
 * click. A click logs two analytics events, closes the page and asks the user-info object for a
 * state-machine update. It then clears the application's state-machine action performer, flags the
 * SMS data holder to show bonus offers after phone verification, and opens SMS verification.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.creditcard.event.OpenSmsVerificationEvent;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.ui.sms.CosmosSmsVerificationDataHolder;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.ralmetro.android.R;

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager;
import ua.ralnorex.cosmos.analytics.utils.OldKibanaEventUtilKt;

public class SignUpSMSVerificationPageViewHolder extends SimpleViewHolder {

    private final TextView description;

    private final Button smsVerificationBtn;

    @Override
    protected CosmosApplication getApp() {
        // Narrowed to CosmosApplication so getVendorFactory and getAccount are available.
        return (CosmosApplication) super.getApp();
    }

    public SignUpSMSVerificationPageViewHolder(Context context,
                                               View container,
                                               final UIEventListener uiEventListener) {
        super(context, container, uiEventListener);

        description = container.findViewById(R.id.Ay);
        smsVerificationBtn = container.findViewById(R.id.zy);
        // Both views are bound before updateBonusText, which writes into each of them.
        UserInfoResponse userInfoResponse = UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo();
        updateBonusText(userInfoResponse);

        smsVerificationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAnalyticsManager baseAnalyticsManager = getApp().getVendorFactory().getBaseAnalyticsManager();
                // The bonus state comes from the constructor's user-info snapshot, not from a
                // fresh read.
                boolean isBonusActive = BonusUtils.isBonusActive(userInfoResponse.getBonusMap().getBonusConfiguration(), BonusType.SMS_VERIFICATION_BONUS);
                baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN,
                        isBonusActive ? R.string.sc : R.string.tc, isBonusActive ? R.string.t2 : R.string.S1));
                // The second event shares its category and action with the first but always uses
                // the same label.
                baseAnalyticsManager.trackEvent(OldKibanaEventUtilKt.createCategoryEventWithoutFields(R.string.JN,
                        isBonusActive ? R.string.sc : R.string.tc, R.string.z2));

                // The page is closed before the state-machine update is requested and the
                // verification screen is opened.
                onEvent(new CloseFragmentEvent(SignUpSMSVerificationPageViewHolder.this, false));
                UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
                getApp().setStateMachineActionPerformer(null);
                // The flag is set before the open event is fired.
                CosmosSmsVerificationDataHolder dataHolder = getDataHolder(CosmosSmsVerificationDataHolder.class);
                dataHolder.setShowBonusOffersAfterPhoneVerification(true);
                // Here this is the anonymous click listener, so the event's source is the
                // listener, while the close event above uses the holder.
                onEvent(new OpenSmsVerificationEvent(this));
            }
        });
    }

    private void updateBonusText(UserInfoResponse userInfo) {
        AccountTO account = getApp().getAccount();
        MapTO bonuses = userInfo.getBonusMap().getBonusConfiguration();
        // The amount is fetched even when the bonus is inactive, but it appears in the texts only
        // when the bonus is active.
        long smsBonusSize = BonusUtils.getBonusAmount(bonuses, BonusType.SMS_VERIFICATION_BONUS);

        boolean isBonusActive = BonusUtils.isBonusActive(bonuses, BonusType.SMS_VERIFICATION_BONUS);
        // An inactive bonus gets fixed texts. An active one gets texts that embed the amount
        // formatted by the account.
        String descText = !isBonusActive ? getContext().getString(R.string.P50) : getContext().getString(R.string.N50, account.formatCurrency(smsBonusSize));
        description.setText(descText);
        if (!isBonusActive) {
            smsVerificationBtn.setText(getContext().getString(R.string.O50));
        } else {
            smsVerificationBtn.setText(getContext().getString(R.string.s40, account.formatCurrency(smsBonusSize)));
        }
    }
}
