/*
 * Token request parameters; source and force are passed on to the base RequestParams.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data.model

import ua.gartevan.cosmos.request.RequestParams

class SumsubRequestParams(
    val ttlInSecs: Int,
    val levelName: String,
    source: Any,
    force: Boolean = false
) : RequestParams(source, force)
