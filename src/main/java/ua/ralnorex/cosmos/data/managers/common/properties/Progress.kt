/*
 * Loading state that keeps the prior state. Two instances are equal when their previous states are
 * equal, and a null previous state hashes to 0.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

class Progress<P, R>(private val previousData: Data<*, *>?) : Data<P, R>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Progress<*, *>) return false

        if (previousData != other.previousData) return false

        return true
    }

    override fun hashCode(): Int {
        return previousData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "Progress(previousData=$previousData)"
    }

}
