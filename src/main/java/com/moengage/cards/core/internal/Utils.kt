/*
 * Converts card accessibility text between a map keyed by static image type and a JSON object
 * keyed by each type's name in staticImageNames, and copies a card's category and metadata into
 * event Properties.
 */
package com.moengage.cards.core.internal

import com.moengage.campaigns.core.model.AccessibilityData
import com.moengage.cards.core.internal.repository.staticImageNames
import com.moengage.cards.core.model.Card
import com.moengage.cards.core.model.enums.CardStaticImageType
import com.moengage.core.Properties
import org.json.JSONObject

internal fun Map<CardStaticImageType, AccessibilityData>.toAccessibilityJson(): JSONObject {
    val result = JSONObject()
    // A type with no name in staticImageNames is skipped, so it never reaches the JSON.
    forEach { (type, data) ->
        staticImageNames[type]?.let {
            val imageData = JSONObject().apply {
                put("text", data.contentDescription)
            }
            result.put(it, imageData)
        }
    }
    return result
}

internal fun parseAccessibilityData(accessibilityJson: JSONObject): Map<CardStaticImageType, AccessibilityData> {
    return buildMap {
        // Walks the enum entries, not the JSON keys, so unknown keys in the JSON are ignored.
        CardStaticImageType.entries.forEach { type ->
            staticImageNames[type]?.let {
                accessibilityJson.optJSONObject(it)?.let { data: JSONObject ->
                    val contentDescription = data.optString("text").takeUnless { text -> text.isBlank() }
                    contentDescription?.let { this[type] = AccessibilityData(it) }
                }
            }
        }
    }
}

internal fun addCategoryProperties(
    metaData: Map<String, Any>,
    category: String,
    properties: Properties
) {
    properties.addAttribute("moe_card_category", category)
    metaData.forEach {
        properties.addAttribute(it.key, it.value)
    }
}

internal fun addCardProperties(card: Card, properties: Properties) {
    addCategoryProperties(card.metaData.metaDataMap, card.category, properties)
}
