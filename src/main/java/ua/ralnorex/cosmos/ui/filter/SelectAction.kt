/*
 * Wraps a value in a FilterAction for selecting it, as time filter items do with their FilterTime
 * value.
 */
package ua.ralnorex.cosmos.ui.filter

class SelectAction<F>(val selectAction: F) : FilterAction<F>(selectAction) {

    /**
     * Never equal to another action class, so SelectAction(1L) differs from
     * SingleSelectV2Action(1L).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectAction<*>) return false

        val action = other as SelectAction<*>?

        if (selectAction != action?.selectAction) return false

        return true
    }

    override fun hashCode(): Int {
        return selectAction.hashCode()
    }

    override fun toString(): String = "SelectAction(selectAction=$selectAction)"
}
