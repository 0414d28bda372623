/*
 * Holds the statement's from and to timestamps, which go unchanged into withDateRange.
 */
package ua.gartevan.cosmos.request.rest.account.statement

import ua.gartevan.cosmos.request.RequestParams

internal class AccountStatementRequestParams
(
    val from: Long,
    val to: Long,
    source: Any
) : RequestParams(source)
