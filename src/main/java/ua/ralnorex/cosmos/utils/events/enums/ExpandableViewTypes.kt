/*
 * Expanded or collapsed state labels for expandable views in events.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class ExpandableViewTypes(val value: String) {
    EXPANDED("expanded"),
    COLLAPSED("collapsed")
}
