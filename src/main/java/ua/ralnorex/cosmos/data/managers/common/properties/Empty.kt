/*
 * Represents a state with no loaded result, which may carry params and data. Equality compares
 * both values, and null fields hash as 0, so two bare instances are equal.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

class Empty<P, R>(private val params: P? = null, private val data: R? = null) : Data<P, R>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Empty<*, *>) return false

        if (params != other.params) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = params?.hashCode() ?: 0
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Empty(params=$params, data=$data)"
    }
}
