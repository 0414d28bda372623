/*
 * Names the two sender roles a ZendeskMessage can carry.
 */
package zendesk.android.events

internal enum class ZendeskRole {
    USER,
    BUSINESS,
}
