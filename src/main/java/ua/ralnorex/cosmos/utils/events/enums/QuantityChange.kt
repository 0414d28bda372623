/*
 * Maps each quantity change to its string: "+", "-" or "edit".
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class QuantityChange(val value: String) {
    PLUS("+"),
    MINUS("-"),
    EDIT("edit"),
}
