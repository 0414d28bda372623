/*
 * Parameters shared by the instruments subscription and action executors. Symbols may be null to
 * keep an existing list. No equals is defined here, so equality comes from RequestParams alone.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.SortInstrumentDirectionEnum
import com.fenvetro.dxmarket.api.SortInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum
import ua.gartevan.cosmos.request.RequestParams

/**
 * The sort fields default to non-null values but accept an explicit null, which both executors
 * replace with the same defaults.
 */
class InstrumentsSubscriptionParams(val type: TradingInstrumentsTypeEnum,
                                    val symbols: Collection<String>?,
                                    val sortInstrumentType: SortInstrumentTypeEnum? = SortInstrumentTypeEnum.DEFAULT,
                                    val sortInstrumentDirection: SortInstrumentDirectionEnum? = SortInstrumentDirectionEnum.UNDEFINED,
                                    val suffix: String = "", description: Any = "") : RequestParams(description) {

    override fun toString(): String {
        // Leaves out the suffix, so two params differing only by suffix print the same.
        return "InstrumentsSubscriptionParams(type=$type, symbols=$symbols, sortInstrumentType=$sortInstrumentType, sortInstrumentDirection=$sortInstrumentDirection) ${super.toString()}"
    }
}
