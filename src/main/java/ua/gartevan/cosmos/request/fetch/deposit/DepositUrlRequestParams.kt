package ua.gartevan.cosmos.request.fetch.deposit

import ua.gartevan.cosmos.request.RequestParams

/**
 * Carries only the request source; force is always false.
 */
class DepositUrlRequestParams(source: Any?) : RequestParams(source, false)
