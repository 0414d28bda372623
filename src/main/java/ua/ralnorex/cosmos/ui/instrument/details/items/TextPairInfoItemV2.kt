/*
 * Holds the settings for one list row: a label resource id, optional value and subtitle texts, an
 * optional icon resource, and flags for highlighting, visibility, enabled state, line count and
 * gravity. The protected no-argument constructor passes id 0 and a null background to
 * CosmosInfoItem, so every property keeps its default until it is assigned after creation. equals
 * and hashCode cover the same nine properties plus the base class state, which keeps the two
 * consistent.
 */
package ua.ralnorex.cosmos.ui.instrument.details.items

import androidx.compose.runtime.internal.StabilityInferred
import ua.ralnorex.cosmos.common.adapter.CosmosInfoItem
import ua.ralnorex.cosmos.core.type.LazyString

@StabilityInferred(parameters = 0)
class TextPairInfoItemV2 protected constructor() : CosmosInfoItem(0, null) {
    var labelRes: Int = 0
    var valueText: LazyString<*>? = null
    var isHighlighted: Boolean = false
    var isVisible: Boolean = false
    var iconRes: Int? = null
    var subtitle: LazyString<*>? = null
    var isEnabled = false

    @Suppress("MemberVisibilityCanBePrivate")
    var maxLines = 0

    var gravity = 0

    companion object {}

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * TextPairInfoItemV2; the base check runs before any field is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as TextPairInfoItemV2

        if (labelRes != other.labelRes) return false
        if (valueText != other.valueText) return false
        if (isHighlighted != other.isHighlighted) return false
        if (isVisible != other.isVisible) return false
        if (iconRes != other.iconRes) return false
        if (subtitle != other.subtitle) return false
        if (isEnabled != other.isEnabled) return false
        if (maxLines != other.maxLines) return false
        if (gravity != other.gravity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + labelRes
        result = 31 * result + (valueText?.hashCode() ?: 0)
        result = 31 * result + isHighlighted.hashCode()
        result = 31 * result + isVisible.hashCode()
        // A null iconRes and an iconRes of 0 add the same amount to the hash, but equals still
        // tells them apart, so they only share hash buckets.
        result = 31 * result + (iconRes ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + maxLines.hashCode()
        result = 31 * result + gravity.hashCode()
        return result
    }
}
