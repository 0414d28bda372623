/*
 * Carries a nullable content description for accessibility.
 */
package com.moengage.campaigns.core.model

data class AccessibilityData(
    val contentDescription: String?
)
