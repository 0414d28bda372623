/*
 * Serializable body for device authorization, carrying a single string field, data.
 */
package com.moengage.core.internal.model.network.security

import kotlinx.serialization.Serializable

@Serializable
data class DeviceAuthorizationPayload(val data: String)
