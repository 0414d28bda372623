/*
 * Wraps a value in a FilterAction that removes that filter; two are equal when both are
 * RemoveFilterAction with equal payloads.
 */
package ua.ralnorex.cosmos.ui.filter

class RemoveFilterAction<F>(val removeFilter: F) : FilterAction<F>(removeFilter) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveFilterAction<*>) return false

        val action = other as RemoveFilterAction<F>?

        if (removeFilter != action?.removeFilter) return false

        return true
    }

    /**
     * The hash follows the payload only, which matches equals.
     */
    override fun hashCode(): Int {
        return removeFilter.hashCode()
    }

    override fun toString(): String = "RemoveFilterAction(removeFilter=$removeFilter)"
}
