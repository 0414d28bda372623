/*
 * Defines a CMS button click event whose equality, hash and text form depend only on its stack and
 * title, not on base event data.
 */
package ua.ralnorex.cosmos.analytics.events

import ua.ralnorex.cosmos.core.navigation.Tab

internal class CmsButtonClickEvent protected constructor() : DataEvent(null, null, null) {
    private var stack: Tab? = null
    private var title: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CmsButtonClickEvent) return false
        if (stack != other.stack) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        // The stack hash times 31 plus the title hash, with a null field counting as 0, matching
        // the fields that equals compares.
        return (stack?.hashCode() ?: 0) * 31 + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "CmsButtonClickEvent(stack=$stack, title=$title)"
    }
}
