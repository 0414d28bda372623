/*
 * Pairs a private amount with the source that is passed on to RequestParams.
 */
package ua.gartevan.cosmos.request.rest.reset_demo

import ua.gartevan.cosmos.request.RequestParams

class ResetDemoRequestParams(
    private val amount: Long,
    source: String
) : RequestParams(source)
