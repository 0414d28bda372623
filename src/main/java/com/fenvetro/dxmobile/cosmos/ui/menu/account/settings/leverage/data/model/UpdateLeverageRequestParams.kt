/*
 * Holds the account id and leverage for an update request.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model

import ua.gartevan.cosmos.request.RequestParams

/**
 * source and force pass to RequestParams, and force defaults to false.
 */
class UpdateLeverageRequestParams(
    val tradingAccountId: Long,
    val leverage: Int,
    source: Any?,
    force: Boolean = false
) : RequestParams(source, force)
