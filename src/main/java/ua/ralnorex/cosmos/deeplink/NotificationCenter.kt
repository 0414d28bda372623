/*
 * Lists the notification centre tabs, each with its tab string.
 */
package ua.ralnorex.cosmos.deeplink

enum class NotificationCenter(val tab: String) {
    NOTIFICATIONS(tab = "notifications"),
    INBOX(tab = "inbox")
}
