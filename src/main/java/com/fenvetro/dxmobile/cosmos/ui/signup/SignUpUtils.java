/*
 * Static helpers for the sign-up flow. One maps the current screen to a step enum by its title id.
 * The other two decide what follows registration from the user's bonus map and feature flags. Both
 * post-registration helpers first read user info from the registry-backed live object, and a
 * non-empty bonus map ends the decision early.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.util.ChangeStateListener;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils;
import com.fenvetro.dxmobile.cosmos.events.FetchDepositAmountsEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.FirstDepositBonusEvent;
import com.fenvetro.dxmobile.cosmos.ui.signup.event.OpenMainScreenEvent;
import com.fenvetro.dxmobile.markets.api.signup.MarketsSignUpStepEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;

public class SignUpUtils {

    /**
     * Maps by the title id of the screen item at the current step, not by the step index, so any
     * title other than the four listed yields UNKNOWN.
     */
    public static MarketsSignUpStepEnum getStep (SignUpDataHolder dataHolder) {
        int titleId = dataHolder.getScreenItem(dataHolder.getSignUpStep()).getScreenTitleId();

        if (titleId == SignUpDataHolder.SIGN_UP_PERSONAL_INFO_TITLE) {
            return MarketsSignUpStepEnum.STEP_1;
        } else if (titleId == SignUpDataHolder.SIGN_UP_INVESTOR_INFO_TITLE) {
            return MarketsSignUpStepEnum.STEP_2;
        } else if (titleId == SignUpDataHolder.SIGN_UP_FINANCIAL_INFO_TITLE) {
            return MarketsSignUpStepEnum.STEP_3;
        } else if (titleId == SignUpDataHolder.SIGN_UP_TRADING_EXPERIENCE_TITLE) {
            return MarketsSignUpStepEnum.STEP_4;
        } else {
            return MarketsSignUpStepEnum.UNKNOWN;
        }
    }

    public static void openAfterRegistrationPage(Object source, CosmosApplication app, UIEventPerformer performer) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        if(!BonusUtils.isBonusMapEmpty(userInfo)){
            performer.fireEvent(new FirstDepositBonusEvent(source));
            return;
        }

        // The deposit screen opens only when the deposit-leverage flag is on and either
        // isFirstDeposit is false or the deposit-before-registration flag is on. With leverage on,
        // isFirstDeposit true and the other flag off, control falls through to the main screen.
        if (app.getProperties().isFeatureEnabled("full_registration.deposit_leverage.enabled")
                && (!userInfo.isFirstDeposit()
                || app.getProperties().isFeatureEnabled("deposit.before.registration.enabled"))) {
            performer.fireEvent(new DepositRequestedEvent(source));
            return;
        }

        performer.fireEvent(new OpenMainScreenEvent(source));
    }

    /**
     * Fires no navigation; it only calls stateListener. That happens at once when bonuses exist,
     * or on data change after deposit amounts are fetched when the leverage flag is on. With
     * neither, the listener is never called.
     */
    public static void updateAfterRegistrationState(Object source, CosmosApplication app, UIEventPerformer performer, ChangeStateListener stateListener) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        if (!BonusUtils.isBonusMapEmpty(userInfo)) {
            stateListener.onStateChanged(null);
            return;
        }

        if (app.getProperties().isFeatureEnabled("full_registration.deposit_leverage.enabled")) {
            // The listener is attached before the event is fired, so the fetch result reaches
            // stateListener through dataChanged.
            performer.fireEvent(new FetchDepositAmountsEvent(source).addListener(new SimpleLiveObjectListener() {
                @Override
                public void dataChanged(LiveObject liveObject) {
                    stateListener.onStateChanged(null);
                }
            }));
        }
    }
}
