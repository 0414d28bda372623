/*
 * Storage form of one universal link click, keyed by an integer id.
 */
package com.moengage.campaigns.core.internal.repository.entity.ulink

internal data class UniversalLinkClickMetaEntity(
    val id: Int,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: String,
    val meta: String
)
