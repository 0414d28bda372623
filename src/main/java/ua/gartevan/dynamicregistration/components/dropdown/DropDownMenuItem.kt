/*
 * Immutable item holding a numeric id, a code and a display name.
 */
package ua.gartevan.dynamicregistration.components.dropdown

data class DropDownMenuItem(
    val dropDownMenuId: Long,
    val dropDownMenuCode: String,
    val dropDownMenuName: String
)
