/*
 * Request parameters for a categories fetch with value equality over account code, category list
 * and request source, so two requests that share all three compare equal and hash alike.
 */
package ua.gartevan.cosmos.request.fetch.category

import ua.gartevan.cosmos.request.RequestParams

class CategoriesRequestParams(
    val accountCode: String,
    val categories: List<String>?,
    private val requestSource: Any
) : RequestParams(requestSource) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoriesRequestParams) return false

        if (accountCode != other.accountCode) return false
        if (categories != other.categories) return false
        if (requestSource != other.requestSource) return false

        return true
    }

    /**
     * A null category list hashes as 0, and the fields are mixed with 31 in the same order equals
     * checks them.
     */
    override fun hashCode(): Int {
        var result = accountCode.hashCode()
        result = 31 * result + (categories?.hashCode() ?: 0)
        result = 31 * result + requestSource.hashCode()
        return result
    }

    /**
     * The category list is left out of this text.
     */
    override fun toString(): String {
        return "CategoriesRequestParams(accountCode='$accountCode') ${super.toString()}"
    }
}
