/*
 * Serializable form of one color set, with three nullable Int values.
 */
package zendesk.android.internal.usercolors

import kotlinx.serialization.Serializable

@Serializable
internal data class UserColorsPersistence(
    val onMessage: Int?,
    val onAction: Int?,
    val onPrimary: Int?,
)
