package ua.ralnorex.cosmos.request.order

import ua.gartevan.cosmos.request.RequestParams

/**
 * Параметры для запроса клиентской подписи.
 */
class ClientSignatureParams(
    val signature: String,
    paramSource: Any?
) : RequestParams(paramSource)
