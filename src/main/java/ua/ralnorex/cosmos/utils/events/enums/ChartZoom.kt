/*
 * Chart zoom directions paired with their lowercase event labels.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class ChartZoom(val value: String) {
    IN("in"),
    OUT("out")
}
