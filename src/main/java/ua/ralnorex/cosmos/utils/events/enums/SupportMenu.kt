/*
 * Support menu items, each paired with a fixed lowercase string value.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class SupportMenu(val value: String) {
    SUPPORT_CENTER("support_center"),
    CONTACT_US("contact_us"),
    LEGAL_DOC("legal_doc"),
}
