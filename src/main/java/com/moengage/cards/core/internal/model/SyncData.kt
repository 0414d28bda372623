package com.moengage.cards.core.internal.model

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.model.enums.CardStaticImageType
import org.json.JSONArray

/**
 * Data model for sync operation.
 *
 * @property categoriesList: List for category data.
 *
 * @property syncInterval: Sync time interval configuration.
 *
 * @property deletedCampaigns: Campaigns that have to be deleted from the local storage if present.
 *
 * @property cardList: List for card meta.
 *
 * @property shouldShowAllTab: Flag to decide to show All category as default.
 *
 * @property accessibilityData: Provide key, value pair for html elements.
 */
internal class SyncData(
    val categoriesList: JSONArray,
    val syncInterval: SyncInterval,
    val deletedCampaigns: MutableSet<String>,
    val cardList: MutableList<CardPayload>,
    val shouldShowAllTab: Boolean,
    val accessibilityData: Map<CardStaticImageType, AccessibilityData>
)
