/*
 * Holds the account id, symbol, amount and charging method for a trade commission request, and
 * hands the request source to the base params.
 */
package ua.gartevan.cosmos.request.fetch.commission

import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum
import ua.gartevan.cosmos.request.RequestParams

class CommissionRequestParams(
    val accountId: Int,
    val symbol: String,
    val amount: Long,
    val chargingMethod: ChargingMethodEnum,
    source: Any
) : RequestParams(source) {

    /**
     * Prints each field, then appends the base class text after a dash.
     */
    override fun toString(): String {
        val baseStr = super.toString()
        return "CommissionRequestParams(accountId=$accountId, symbol='$symbol', amount=$amount, " +
                "chargingMethod=$chargingMethod) - $baseStr"
    }
}
