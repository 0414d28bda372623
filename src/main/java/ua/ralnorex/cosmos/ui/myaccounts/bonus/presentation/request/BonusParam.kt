/*
 * Request parameters: an optional account code, plus a source passed to RequestParams.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.presentation.request

import ua.gartevan.cosmos.request.RequestParams

class BonusParam(
    val accountCode: String?,
    source: Any?
) : RequestParams(source)
