/*
 * Gives true only for a non-null string with at least one character, whitespace included.
 */
package zendesk.core.android.internal

internal fun String?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}
