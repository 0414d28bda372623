/*
 * String constants holding REST endpoint paths; every path starts with /dxmobile/ and ends in
 * Call.
 */
package com.fenvetro.dxmobile.cosmos

/**
 * Object contains constants for Restful api methods
 */
object ApiConstants {
    const val RANKINGS_CALL = "/dxmobile/rankingsCall"

    const val CATEGORIES_CALL = "/dxmobile/categoriesCall"

    const val MOST_MOVERS_CALL = "/dxmobile/mostMoversCall"

    const val RECOMMENDS_V2_CALL = "/dxmobile/recommendsV2Call"

    /**
     * Same path as BONUS_TASK_RECORDS_V2_CALL, so both names target one endpoint.
     */
    const val MY_REWARDS_LIST_CALL = "/dxmobile/bonusTaskRecordsV2Call"

    const val REFERRAL_CALL = "/dxmobile/referralCall"

    /**
     * Identical to MY_REWARDS_LIST_CALL; changing one constant leaves the other pointing at the
     * old path.
     */
    const val BONUS_TASK_RECORDS_V2_CALL = "/dxmobile/bonusTaskRecordsV2Call"

    /**
     * V2 payment-method group: allowed methods, methods, adding and revoking.
     */
    const val ALLOWED_PAYMENT_METHOD_V2_CALL = "/dxmobile/allowedPaymentMethodV2Call"

    const val PAYMENT_METHOD_V2_CALL = "/dxmobile/paymentMethodV2Call"
    const val ADD_PAYMENT_METHOD_V2_CALL = "/dxmobile/addPaymentMethodV2Call"

    const val REVOKE_PAYMENT_METHOD_V2_CALL = "/dxmobile/revokePaymentMethodV2Call"

    const val CATEGORIES_RANKING_CALL = "/dxmobile/categoriesRankingCall"

    const val HOT_INSTRUMENT_CALL = "/dxmobile/hotInstrumentCall"

    /**
     * Newer recommends path alongside RECOMMENDS_V2_CALL; both stay defined.
     */
    const val RECOMMENDS_V3_CALL = "/dxmobile/recommendsV3Call"

    const val ACTIVITY_HISTORY_CALL = "/dxmobile/activityHistoryCall"

    const val BOOT_AD_CALL = "/dxmobile/bootAdCall"

    const val MOST_VOLATILE_CALL = "/dxmobile/mostVolatileCall"

    const val TRADING_DAY_CALL = "/dxmobile/tradingDayCall"

    const val GET_SMS_PROVIDER_CALL = "/dxmobile/getSmsProviderCall"

    const val CRYPTOS_CALL = "/dxmobile/cryptosCall"
}
