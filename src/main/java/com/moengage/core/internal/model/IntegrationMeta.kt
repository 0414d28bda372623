/*
 * Serializable pair of an integration's type and version, with a toString that lists both.
 */
package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

@Serializable
data class IntegrationMeta(
    private val type: String,
    private val version: String,
) {
    override fun toString(): String {
        return "IntegrationMeta(type=$type, version=$version)"
    }
}
