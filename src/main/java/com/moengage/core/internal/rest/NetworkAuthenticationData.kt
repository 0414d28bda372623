/*
 * Serializable authentication data that a ResponseFailure can carry, with a JWT variant.
 */
package com.moengage.core.internal.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authData")
sealed class NetworkAuthenticationData {
    @Serializable
    data class Jwt(
        val token: String,
        val identifier: String
    ) : NetworkAuthenticationData()
}
