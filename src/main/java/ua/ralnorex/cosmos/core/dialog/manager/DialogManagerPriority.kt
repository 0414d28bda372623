/*
 * Defines three dialog priorities, each with a lowercase string in type.
 */
package ua.ralnorex.cosmos.core.dialog.manager

enum class DialogManagerPriority(public val type: String) {
    DEFAULT("default"),
    LOW("low"),
    HIGH("high")
}
