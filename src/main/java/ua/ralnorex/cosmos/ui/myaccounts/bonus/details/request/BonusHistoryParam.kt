package ua.ralnorex.cosmos.ui.myaccounts.bonus.details.request

import ua.gartevan.cosmos.request.RequestParams

/**
 * accountCode may be null; BonusHistoryAction then leaves it out of the request body.
 */
class BonusHistoryParam(
    val accountCode: String?,
    source: Any?
) : RequestParams(source)
