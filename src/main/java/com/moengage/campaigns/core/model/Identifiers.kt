/*
 * Serializable identifiers; both fields default to null, and userIdentities is keyed
 * user_identities.
 */
package com.moengage.campaigns.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Identifiers(val uid: String? = null, @SerialName("user_identities") val userIdentities: Map<String, String>? = null)
