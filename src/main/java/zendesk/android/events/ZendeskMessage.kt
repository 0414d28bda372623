/*
 * Holds a message's ID, its sender role and a Long timestamp.
 */
package zendesk.android.events

internal data class ZendeskMessage(
    val id: String,
    val role: ZendeskRole,
    val timestamp: Long,
)
