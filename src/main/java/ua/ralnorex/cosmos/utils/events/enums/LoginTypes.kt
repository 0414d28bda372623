/*
 * Maps each login type, UNKNOWN included, to its lowercase string.
 */
package ua.ralnorex.cosmos.utils.events.enums

enum class LoginTypes(val type: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    APPLE("apple"),
    EMAIL("email"),
    PHONE("phone"),
    UNKNOWN("unknown")
}
