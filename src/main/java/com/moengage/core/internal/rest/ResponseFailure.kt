package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Failure response returned by the REST API layer.
 * Contains the error code, message and the raw response headers.
 *
 * @property errorCode Error code of the failed request.
 * @property errorMessage Human readable error description.
 * @property responseHeaders Raw headers returned for this failure.
 * @property authenticationData Optional authentication data.
 */
@Serializable
@SerialName("failure")
class ResponseFailure(
    val errorCode: Int,
    val errorMessage: String,
    val responseHeaders: Map<String, List<String>>,
    val authenticationData: NetworkAuthenticationData? = null
) : NetworkResponse() {

    /**
     * For failures without headers: uses an empty header map and leaves authenticationData null.
     */
    constructor(errorCode: Int, errorMessage: String) : this(errorCode, errorMessage, emptyMap())
}
