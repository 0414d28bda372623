/*
 * Carries a payment method's id, type, optional reason and optional document id for a revoke
 * request, and passes source on to RequestParams.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.data

import androidx.compose.runtime.internal.StabilityInferred
import ua.gartevan.cosmos.request.RequestParams

@StabilityInferred(parameters = 1)
class WithdrawalRevokePaymentMethodParams(
    val id: Int,
    val type: Int,
    val reason: String?,
    val documentId: String?,
    source: Any?
) : RequestParams(source)
