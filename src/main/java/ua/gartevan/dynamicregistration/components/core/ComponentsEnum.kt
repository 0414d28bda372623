/*
 * Enumerates component kinds as constants, each carrying a type string spelled exactly like the
 * constant's own name, so either form names the same kind.
 */
package ua.gartevan.dynamicregistration.components.core

enum class ComponentsEnum(val type: String) {
    EDIT_TEXT("EDIT_TEXT"),
    EDIT_TEXT_AREA("EDIT_TEXT_AREA"),
    SINGLE_LIST("SINGLE_LIST"),
    SINGLE_LIST_OTHER("SINGLE_LIST_OTHER"),
    LIST("LIST"),
    COUNTRY("COUNTRY"),
    ALLOWED_COUNTRIES("ALLOWED_COUNTRIES"),
    RADIO("RADIO"),
    HORIZONTAL_RADIO("HORIZONTAL_RADIO"),
    PHONE("PHONE"),
    DATE("DATE"),
    CHECKBOX("CHECKBOX"),
    MULTI_CHECKBOX("MULTI_CHECKBOX"),
    MULTISELECT_ALL("MULTISELECT_ALL"),
    LABEL("LABEL"),
    NONE("NONE")
}
