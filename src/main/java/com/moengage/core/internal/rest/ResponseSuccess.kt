/*
 * Successful network response holding the body as a string, with the response headers defaulting
 * to empty.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("success")
internal class ResponseSuccess(
    val data: String,
    val responseHeaders: Map<String, List<String>>
) : NetworkResponse() {

    constructor(data: String) : this(data, emptyMap())
}
