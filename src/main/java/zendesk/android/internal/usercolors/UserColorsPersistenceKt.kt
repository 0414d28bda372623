/*
 * Converts UserColors to its serializable form and back, field by field, returning null for null
 * input in both directions.
 */
package zendesk.android.internal.usercolors

import zendesk.android.messaging.model.UserColors

internal fun UserColors?.toPersistence(): UserColorsPersistence? {
    return this?.let { UserColorsPersistence(it.onMessage, it.onAction, it.onPrimary) }
}

internal fun UserColorsPersistence?.toUserColors(): UserColors? {
    return this?.let { UserColors(it.onMessage, it.onAction, it.onPrimary) }
}
