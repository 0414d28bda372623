/*
 * Enum of integration partners, each carrying an internal string identifier.
 */
package com.moengage.core.model

public enum class IntegrationPartner(internal val value: String) {
    SEGMENT("segment"),
    M_PARTICLE("mparticle")
}
