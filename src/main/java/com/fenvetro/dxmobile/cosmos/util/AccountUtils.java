/*
 * Decides from the stored user info and app properties whether the medium-score risk caution
 * applies, and whether a fully registered user has still not accepted it. The second check calls
 * the first, so both read the same user info.
 */
package com.fenvetro.dxmobile.cosmos.util;

import android.text.TextUtils;

import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;

import ua.ralnorex.cosmos.ui.onboarding.UserUtils;

@Deprecated(since = "Do not use it for new design")
public final class AccountUtils {

    private AccountUtils() {}

    public static boolean isMediumScoreCautionEnabled(CosmosApplication app) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        // A missing id stays at Long.MIN_VALUE and a missing property leaves the bound at
        // Long.MAX_VALUE, so either one makes the strict comparison below false. For example, a
        // bound of 1000 lets id 1001 pass but not 1000.
        long customerId = Long.MIN_VALUE;
        if (!TextUtils.isEmpty(userInfo.getCustomerId())) {
            customerId = Long.parseLong(userInfo.getCustomerId());
        }
        String minCustomerId = app.getProperties().getProperty("full_registration.medium_score.risk_warning.must.agree.min.customer.id");
        long customerIdLong = Long.MAX_VALUE;
        if (minCustomerId != null) {
            customerIdLong = Long.parseLong(minCustomerId);
        }
        return app.getProperties().isFeatureEnabled("full_registration.medium_score.risk_warning.must.agree")
                && userInfo.getScoreLevel() == MarketsScoreLevelEnum.MEDIUM
                && customerId > customerIdLong;
    }

    public static boolean isMediumScoreCautionRejected(CosmosApplication app) {
        UserInfoResponse userInfo = UserInfoLO.getInstance(app.getRegistry()).getUserInfo();
        return isMediumScoreCautionEnabled(app) && UserUtils.Companion.isFullyRegistered(userInfo) && !userInfo.isMediumScoreCautionAccepted();
    }
}
