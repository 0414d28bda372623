/*
 * Read-only commission state that the view controller observes and CommissionStateController
 * fills: the charging-method header, the formatted total and the list of commission rows, each
 * exposed as LiveData.
 */
package ua.gartevan.cosmos.ui.order.commission

import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.api.commission.ChargingMethodEnum
import ua.ralnorex.cosmos.core.controller.ViewState
import ua.ralnorex.cosmos.core.type.LazyString
import ua.gartevan.cosmos.ui.order.commission.data.CommissionInfoCostDto
import ua.gartevan.cosmos.ui.order.commission.info.CommissionInfoItem

interface CommissionViewState : ViewState {

    val header: LiveData<LazyString<ChargingMethodEnum>>

    val total: LiveData<LazyString<CommissionInfoCostDto>>

    val commissions: LiveData<List<CommissionInfoItem>>

}
