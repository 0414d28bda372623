/*
 * Holds a favorites snapshot: the full list, entries inserted and removed, and an out-of-sync
 * flag, with a single-line text form and one shared empty instance.
 */
package ua.gartevan.cosmos.data.managers

import ua.ralnorex.cosmos.core.converter.asString

/**
 * The defaults are mutable lists exposed as read-only List<String>.
 */
data class Favorites(
    val all: List<String> = mutableListOf<String>(),
    val inserted: List<String> = mutableListOf<String>(),
    val removed: List<String> = mutableListOf<String>(),
    val outOfSync: Boolean = false
) {

    /**
     * Joins the four fields in fixed order: outOfSync first, then all, inserted and removed, each
     * list wrapped in square brackets.
     */
    override fun toString(): String {
        var result = ""
        result += "outOfSync = $outOfSync "
        result += "all = [" + all.asString() + "] "
        result += "inserted = [" + inserted.asString() + "] "
        result += "removed = [" + removed.asString() + "]"
        return result
    }

    companion object {
        /**
         * One shared instance; getEmpty returns this same object, and data-class equality makes
         * any default-constructed Favorites equal to it.
         */
        val EMPTY = Favorites()

        fun getEmpty(): Favorites {
            return EMPTY
        }
    }
}
