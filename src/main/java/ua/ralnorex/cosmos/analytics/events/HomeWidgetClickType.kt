/*
 * Click kinds for widget events, where each title is the text sent to analytics.
 */
package ua.ralnorex.cosmos.analytics.events

enum class HomeWidgetClickType(val title: String) {
    ELEMENT("element"),
    SEE_ALL("see_all")
}
