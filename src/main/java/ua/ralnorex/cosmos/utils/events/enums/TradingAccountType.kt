/*
 * Pairs each trading account kind with its lowercase reported string and the instrument type it
 * stands for. Lookup by instrument type goes through the entries in declaration order and takes
 * the first match.
 */
package ua.ralnorex.cosmos.utils.events.enums

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum

/**
 * Trading account kinds as reported in analytics events.
 */
enum class TradingAccountType(val value: String, val instrumentType: TradingAccountInstrumentTypeEnum) {
    /**
     * Example: TradingAccountInstrumentTypeEnum.CFD matches this first entry, so the lookup gives
     * "cfd".
     */
    CFD("cfd", TradingAccountInstrumentTypeEnum.CFD),
    SPREAD_BETTING("spread_betting", TradingAccountInstrumentTypeEnum.SPREAD_BETTING),
    SHARE_DEALING("share_dealing", TradingAccountInstrumentTypeEnum.SHARE_DEALING),
    CRYPTO("crypto", TradingAccountInstrumentTypeEnum.CRYPTO),
    /**
     * Last entry and the lookup's fallback, so it is returned both on its own match and on no
     * match.
     */
    UNDEFINED("undefined", TradingAccountInstrumentTypeEnum.UNDEFINED);

    companion object {
        /**
         * A null or unknown instrument type gives "undefined".
         */
        fun valueForInstrumentType(instrumentType: TradingAccountInstrumentTypeEnum?): String =
            (entries.firstOrNull { it.instrumentType == instrumentType } ?: UNDEFINED).value
    }
}
