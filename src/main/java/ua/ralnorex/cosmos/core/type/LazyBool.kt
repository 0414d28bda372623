/*
 * Computes a Boolean from value only when resolve is called, with no caching, so each call runs
 * the transformer again. Equality requires the exact same class and an equal value and
 * transformer.
 */
package ua.ralnorex.cosmos.core.type

import ua.ralnorex.cosmos.core.type.transformer.BoolTransformation

/**
 * Type for lazy boolean evaluation based on existing/custom transformed value
 */
open class LazyBool<V>(
    private val value: V,
    private val transformer: BoolTransformation<V>? = null
): LazyType<Boolean>() {

    /**
     * A null transform result gives false; without a transformer only a Boolean value passes
     * through, so LazyBool("true") resolves to false.
     */
    override fun resolve(): Boolean =
        if (transformer != null) transformer.transform(value) ?: false
        else (value as? Boolean ?: false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazyBool<*>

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
