/*
 * Wraps a value in a FilterAction of its own class, so handlers can tell it apart from
 * SelectAction even when the payloads match.
 */
package ua.ralnorex.cosmos.ui.filter

class SingleSelectV2Action<F>(val selectAction: F) : FilterAction<F>(selectAction) {

    /**
     * Equal only to another SingleSelectV2Action holding an equal payload; identical references
     * return early.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSelectV2Action<*>) return false

        val action = other as SingleSelectV2Action<F>?
        if (selectAction != action?.selectAction) return false

        return true
    }

    override fun hashCode(): Int {
        return selectAction.hashCode()
    }

    override fun toString(): String = "SingleSelectV2Action(selectAction=$selectAction)"
}
