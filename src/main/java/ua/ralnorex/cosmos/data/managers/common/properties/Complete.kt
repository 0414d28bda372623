/*
 * Holds a loaded properties response along with the params that produced it and whether they were
 * authorized. Equality and hashing use all three fields, but toString leaves out authorizedParams.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

import com.fenvetro.dxmobile.markets.api.PropertiesResponse

class Complete<P, R>(
    private val params: PropertiesParams,
    val data: PropertiesResponse,
    val authorizedParams: Boolean
) : Data<P, R>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Complete<*, *>) return false

        if (params != other.params) return false
        if (data != other.data) return false
        if (authorizedParams != other.authorizedParams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = params.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + authorizedParams.hashCode()
        return result
    }

    override fun toString(): String {
        // Because authorizedParams is left out, two unequal instances can print the same text.
        return "Complete(params=$params, data=$data)"
    }
}
