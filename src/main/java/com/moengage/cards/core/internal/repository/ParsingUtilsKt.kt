/*
 * Converts CampaignState and SyncInterval to and from JSONObject. Each toJson/fromJson pair uses
 * the same key names, such as "isClicked" for clicked, so a value written by one reads back
 * through the other.
 */
package com.moengage.cards.core.internal.repository

import com.moengage.cards.core.internal.model.SyncInterval
import com.moengage.cards.core.model.CampaignState
import com.moengage.core.internal.logger.Logger
import org.json.JSONObject

internal fun campaignStateToJson(campaignState: CampaignState): JSONObject {
    return JSONObject()
        .put("localShowCount", campaignState.localShowCount)
        .put("isClicked", campaignState.clicked)
        .put("firstReceived", campaignState.firstReceivedTime)
        .put("firstSeen", campaignState.firstSeenTime)
        .put("totalShowCount", campaignState.totalShowCount)
}

/**
 * A null object gives zero counts, not clicked and -1 for both times, the unset marker onCardShown
 * checks. A present object missing any key makes getLong or getBoolean throw, and nothing here
 * catches it.
 */
internal fun campaignStateFromJson(stateJson: JSONObject?): CampaignState {
    if (stateJson == null) {
        return CampaignState(0L, false, -1L, -1L, 0L)
    }
    val localShowCount = stateJson.getLong("localShowCount")
    val hasBeenClicked = stateJson.getBoolean("isClicked")
    val firstReceivedTime = stateJson.getLong("firstReceived")
    val firstSeenTime = stateJson.getLong("firstSeen")
    val totalShowCount = stateJson.getLong("totalShowCount")
    return CampaignState(localShowCount, hasBeenClicked, firstReceivedTime, firstSeenTime, totalShowCount)
}

/**
 * Builds a new SyncInterval from fixed values on every call.
 */
internal fun defaultSyncInterval(): SyncInterval {
    return SyncInterval(
        2700L,
        300L,
        5L,
        0L,
        0L
    )
}

internal fun syncIntervalToJson(syncInterval: SyncInterval): JSONObject {
    return JSONObject()
        .put("app_open", syncInterval.appOpen)
        .put("app_inbox", syncInterval.appInbox)
        .put("pull_to_refresh", syncInterval.pullToRefresh)
        .put("user_activity", syncInterval.userActivity)
        .put("immediate", syncInterval.immediate)

}

/**
 * The first four keys are required and "immediate" defaults to 0 when absent. Any missing or
 * non-numeric required key is logged and turned into null, so callers must handle null.
 */
internal fun syncIntervalFromJson(syncJson: JSONObject): SyncInterval? {
    return try {
        SyncInterval(
            syncJson.getLong("app_open"),
            syncJson.getLong("app_inbox"),
            syncJson.getLong("pull_to_refresh"),
            syncJson.getLong("user_activity"),
            syncJson.optLong("immediate", 0L)
        )
    } catch (t: Throwable) {
        Logger.print(1, t) { "CardsCore_3.2.0_ParsingUtils syncIntervalFromJson() : " }
        null
    }
}
