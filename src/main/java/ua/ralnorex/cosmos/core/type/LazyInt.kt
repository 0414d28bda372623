/*
 * Computes an Int from value on each resolve call, with nothing cached. Equality needs the exact
 * same class plus an equal value and transformer.
 */
package ua.ralnorex.cosmos.core.type

import ua.ralnorex.cosmos.core.type.transformer.IntTransformation

/**
 * Type for lazy evaluation of integer type based on existing/custom transformed value
 */
open class LazyInt<V>(
    private val value: V,
    private val transformer: IntTransformation<V>? = null
): LazyType<Int>() {

    /**
     * A null transform result gives 0; without a transformer only an Int passes through, so
     * LazyInt("5").resolve() returns 0, as the String is not parsed.
     */
    override fun resolve(): Int =
        if (transformer != null) transformer.transform(value) ?: 0
        else (value as? Int ?: 0)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazyInt<*>

        if (value != other.value) return false
        if (transformer != other.transformer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (transformer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        transformer?.transform(value).toString()
}
