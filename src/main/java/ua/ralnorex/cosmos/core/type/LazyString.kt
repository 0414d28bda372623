/*
 * Wraps a value and builds its string only when resolve is called, using the optional transformer
 * and falling back to value.toString() when there is no transformer or it returns null. toString
 * falls back to the default object string instead. Equality needs the same runtime class, value
 * and transformer.
 */
package ua.ralnorex.cosmos.core.type

import ua.ralnorex.cosmos.core.type.transformer.StringTransformation

open class LazyString<V>(
    val value: V,
    private val transformer: StringTransformation<V>? = null
) : LazyType<String>() {

    companion object {
        private val EMPTY = LazyString<String>("")
    }

    override fun resolve(): String = transformer?.transform(value) ?: value.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazyString<*>

        if (value != other.value) return false
        if (transformer != other.transformer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (transformer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = transformer?.transform(value)
        ?: super.toString()
}
