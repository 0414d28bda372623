/*
 * Declares an internal singleton object with no members.
 */
package zendesk.core.android.internal

internal object DateKtxConstants
