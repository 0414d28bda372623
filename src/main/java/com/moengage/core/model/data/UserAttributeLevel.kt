package com.moengage.core.model.data

import kotlinx.serialization.Serializable

/**
 * The level at which the attribute needs to be set.
 */
@Serializable
public enum class UserAttributeLevel {

    /**
     * Sets the attribute at project level.
     */
    PROJECT,

    /**
     * Sets the attribute at portfolio level.
     */
    PORTFOLIO,
}
