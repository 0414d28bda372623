/*
 * Identifies a properties request by customer, account and company. As a data class it has value
 * equality, which the cache keys and change checks rely on, and it shares a single all-empty
 * instance.
 */
package ua.ralnorex.cosmos.data.managers.common.properties

data class PropertiesParams(val customerId: String, val accountCode: String, val companyName: String) {

    override fun toString(): String {
        return "PropertiesParams(customerId='$customerId', accountCode='$accountCode', companyName='$companyName')"
    }

    companion object {
        private val empty = PropertiesParams("", "", "")

        fun getEmpty(): PropertiesParams {
            return empty
        }
    }
}
