package ua.gartevan.cosmos.request.fetch.deposit

import ua.gartevan.cosmos.request.RequestParams

/**
 * Passes a null source and false to the base constructor.
 */
class DepositUrlRequestParams protected constructor() : RequestParams(null, false)
