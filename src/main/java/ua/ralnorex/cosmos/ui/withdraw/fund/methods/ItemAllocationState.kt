/*
 * Holds one withdrawal method's allocation snapshot: selection flag, computed withdraw amount,
 * group availability, editability and distribution type.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.methods

import java.math.BigDecimal
import ua.ralnorex.cosmos.ui.withdraw.data.DistributeType

internal data class ItemAllocationState(
    val select: Boolean,
    val realWithdrawValue: BigDecimal,
    val ableGroup: Boolean,
    val enableUpdate: Boolean,
    val type: DistributeType
)
