/*
 * Carries optional attribution details for a source, each mapped to a snake_case JSON key.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset can be built, and keys absent from the input decode
 * to null; extras holds free-form string pairs.
 */
@Serializable
internal data class BatchSource(
    @SerialName("source")
    val source: String? = null,
    @SerialName("medium")
    val medium: String? = null,
    @SerialName("campaign_name")
    val campaignName: String? = null,
    @SerialName("campaign_id")
    val campaignId: String? = null,
    @SerialName("source_url")
    val sourceUrl: String? = null,
    @SerialName("content")
    val content: String? = null,
    @SerialName("term")
    val term: String? = null,
    @SerialName("extras")
    val extras: Map<String, String>? = null
)
