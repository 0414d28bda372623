/*
 * Per-customer choice between the device zone and a stored manual zone id.
 */
package ua.gartevan.cosmos.data.managers

enum class AppTimeZoneMode {
    AUTO,
    MANUAL,
}
