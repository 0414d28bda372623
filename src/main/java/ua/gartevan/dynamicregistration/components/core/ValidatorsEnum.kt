/*
 * Names validator kinds; each type string equals its constant's name.
 */
package ua.gartevan.dynamicregistration.components.core

enum class ValidatorsEnum(val type: String) {
    TIN("TIN"),
    TIN2("TIN2"),
    NOT_USER_COUNTY("NOT_USER_COUNTY")
}
