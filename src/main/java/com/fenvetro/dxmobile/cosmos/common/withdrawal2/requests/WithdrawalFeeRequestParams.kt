/*
 * Holds the fee request inputs; only amount is mutable, and source and force go to RequestParams.
 */
package com.fenvetro.dxmobile.cosmos.common.withdrawal2.requests

import ua.gartevan.cosmos.request.RequestParams

class WithdrawalFeeRequestParams(
    var amount: String,
    val accountId: String,
    val tpType: String,
    source: Any?,
    force: Boolean = false,
) : RequestParams(source, force)
