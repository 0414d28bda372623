/*
 * Contract for turning a raw commission result into a CommissionModel of doubles for the detail
 * transformers to compute with.
 */
package ua.gartevan.cosmos.ui.order.commissions.data.transformer

import com.fenvetro.dxmarket.api.CommissionDetailsTO
import ua.gartevan.cosmos.ui.order.commissions.data.transformer.model.CommissionModel

interface OrderCommissionsTransformer {
    fun toModel(commissionResult: CommissionDetailsTO): CommissionModel
}
