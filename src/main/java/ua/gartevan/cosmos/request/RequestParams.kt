/*
 * Base input for executors, carrying a source label and a force flag. equals and hashCode compare
 * only the runtime class and force, so two params that differ only in source are equal.
 */
package ua.gartevan.cosmos.request

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class RequestParams(val source: String, val force: Boolean = false) {
    /**
     * Uses the passed object's class simple name as the label. A null source gives an empty
     * string.
     */
    constructor(source: Any?, force: Boolean = false) : this(
        source?.javaClass?.simpleName ?: "",
        force
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RequestParams
        return force == other.force
    }

    override fun hashCode(): Int = force.hashCode()

    override fun toString(): String {
        return "RequestParams(source=$source, force=$force)"
    }
}
