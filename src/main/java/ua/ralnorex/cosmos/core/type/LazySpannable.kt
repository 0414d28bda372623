/*
 * Computes a Spannable from value on each resolve call, building a fresh SpannableString for the
 * empty case each time. Equality needs the exact same class plus an equal value and transformer.
 */
package ua.ralnorex.cosmos.core.type

import android.text.Spannable
import android.text.SpannableString
import ua.ralnorex.cosmos.core.type.transformer.SpannableTransformation

/**
 * Type for lazy evaluation of spannable string based on existing/custom transformed value
 */
open class LazySpannable<V>(
    private val value: V,
    private val transformer: SpannableTransformation<V>? = null
): LazyType<Spannable>() {

    companion object {
        private val EMPTY = LazySpannable<Any>("")
    }

    /**
     * Unlike LazyBool and LazyInt, a null transform result falls back to value; a value that is
     * not a Spannable, such as a plain String, yields an empty SpannableString.
     */
    override fun resolve(): Spannable =
        transformer
            ?.transform(value)
            ?: (value as? Spannable ?: SpannableString(""))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LazySpannable<*>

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
