/*
 * Two visibility states, internal so only this module can reference them.
 */
package com.moengage.cards.core.model

internal enum class VisibilityStatus {
    SHOW, HIDDEN
}
