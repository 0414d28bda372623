/*
 * Holds one universal link click: its campaign info, click time, optional retry debug data and
 * request metadata. The id defaults to -1.
 */
@file:SuppressLint("UnsafeOptInUsageError")

package com.moengage.campaigns.core.internal.model.ulink

import android.annotation.SuppressLint

internal data class UniversalLinkClickMeta(
    val id: Int = -1,
    val campaignInfo: String,
    val clickTimestamp: Long,
    val debugMeta: UniversalLinkClickDebugMetaData?,
    val metaData: UniversalLinkClickMetaData,
)
