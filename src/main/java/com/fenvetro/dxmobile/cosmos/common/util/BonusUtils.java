/*
 * Static helpers that answer yes/no questions about a user's bonuses. They read first-deposit
 * bonus lists from user info responses, pending bonus totals from the account live objects, bonus
 * amounts from generic maps, and bonus states from progress responses. Amounts arrive as
 * LongDecimal-encoded longs and are converted or compared through LongDecimal. The class keeps no
 * state, and no call depends on another having been made.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.text.TextUtils;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.response.BonusesProgressResponse;
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils;
import com.fenvetro.dxmobile.markets.api.sm.BonusMapTO;
import com.fenvetro.dxmobile.markets.api.sm.BonusStateEnum;
import com.fenvetro.dxmobile.markets.api.sm.FirstDepositBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse;
import com.fenvetro.dxmobile.markets.api.wrap.LongTO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import java.util.List;

public final class BonusUtils {

    /**
     * Lowest pending bonus total, after conversion to double, that counts as a real bonus.
     */
    private static final double MIN_AMOUNT = 0.01;
    /**
     * Returned by getBonusAmount when the map has no entry for the requested bonus type.
     */
    private static final long NO_AMOUNT = 0;

    private BonusUtils() {
    }

    /**
     * True when the response's own bonus map holds no first-deposit bonuses.
     */
    public static boolean isBonusMapEmpty(UserInfoResponse response) {
        return getFirstDepositBonusList(response.getBonusMap()).isEmpty();
    }

    /**
     * A null or empty currency returns true without any lookup. Otherwise the bonus configuration
     * is looked up by the currency object that ManageAccountUtils resolves, and a missing
     * configuration also counts as empty.
     */
    public static boolean isBonusMapEmpty(CosmosApplication cosmosApplication, UserInfoResponse response, String currencyString) {
        if (TextUtils.isEmpty(currencyString)) {
            return true;
        }
        BonusMapTO bonusMapTO = (BonusMapTO) response.getBonusConfiguration()
                .get(ManageAccountUtils.getCurrencyTO(cosmosApplication, currencyString));
        return bonusMapTO == null || getFirstDepositBonusList(bonusMapTO).isEmpty();
    }

    /**
     * Only the first account is checked. Bonus items show when its pending bonuses total converts
     * to at least 0.01; with no accounts the answer is false.
     */
    public static boolean areBonusRelatedItemsVisible(LiveObjectRegistry registry) {
        AccountLO accountLO = AccountLO.getInstance(registry);
        ListTO accounts = accountLO.getAccounts().getAccounts();
        if (!accounts.isEmpty()) {
            AccountTO account = (AccountTO) accounts.get(0);
            return LongDecimal.toDouble(account.getPendingBonusesTotal()) >= MIN_AMOUNT;
        }

        return false;
    }

    /**
     * The key is the enum's toString value. A missing key gives 0, and a value of another type
     * fails the cast with a ClassCastException.
     */
    public static long getBonusAmount(MapTO map, BonusType bonusType) {
        LongTO bonusValue = (LongTO) map.get(bonusType.toString());
        return bonusValue != null ? bonusValue.getValue() : NO_AMOUNT;
    }

    public static List<FirstDepositBonusTO> getFirstDepositBonusList(BonusMapTO bonusMapTO) {
        return bonusMapTO.getFirstDepositList();
    }

    /**
     * The loop keeps the first bonus with the largest amount, since only a strictly larger amount
     * replaces it. The method then returns true when currentBonus's amount equals that maximum,
     * even if currentBonus is a different object. For amounts 100, 250 and 250, the maximum is 250
     * and any bonus of 250 returns true. A null currentBonus or an empty list returns false.
     */
    public static boolean isBiggestDepositBonus(UserInfoResponse userInfo, FirstDepositBonusTO currentBonus) {
        if (currentBonus != null) {
            FirstDepositBonusTO biggestBonus = null;
            List<FirstDepositBonusTO> firstDepositBonusTOs = getFirstDepositBonusList(userInfo.getBonusMap());
            for (FirstDepositBonusTO firstDepositBonusTO : firstDepositBonusTOs) {
                if (biggestBonus == null || LongDecimal.compare(biggestBonus.getAmount(),
                        firstDepositBonusTO.getAmount()) < 0) {
                    biggestBonus = firstDepositBonusTO;
                }
            }
            if (biggestBonus != null &&
                    LongDecimal.compare(currentBonus.getAmount(),
                            biggestBonus.getAmount()) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same 0.01 threshold as MIN_AMOUNT. A missing entry converts to 0 and returns false.
     */
    public static boolean isBonusActive(MapTO map, BonusType bonusType) {
        return LongDecimal.toDouble(getBonusAmount(map, bonusType)) >= 0.01;
    }

    /**
     * A null response returns false. The scan stops at the first pending bonus in the IN_PROGRESS
     * state.
     */
    public static boolean isBonusStatusInProgress(final BonusesProgressResponse bonusesProgressResponse) {
        if (bonusesProgressResponse == null) {
            return false;
        }
        ListTO pendingBonusTOList = bonusesProgressResponse.getBonuses();

        for (int i = 0; i < pendingBonusTOList.size(); i++) {
            PendingBonusTO pendingBonusTO = (PendingBonusTO) pendingBonusTOList.get(i);
            if (pendingBonusTO.getState() == BonusStateEnum.IN_PROGRESS) {
                return true;
            }
        }

        return false;
    }

}
