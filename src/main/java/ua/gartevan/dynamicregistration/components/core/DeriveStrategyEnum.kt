/*
 * Two strategies, HIDE and DISABLE, each with a matching type string.
 */
package ua.gartevan.dynamicregistration.components.core

enum class DeriveStrategyEnum(val type: String) {
    HIDE("HIDE"),
    DISABLE("DISABLE")
}
