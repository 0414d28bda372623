/*
 * Holds the server's reply to the country request. Gson fills the private-set properties through
 * the SerializedName keys, so other code can read them but not change them. equals, hashCode and
 * toString each cover all four properties, so two replies compare by value.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.data

import com.google.gson.annotations.SerializedName

class SpecifyCustomerCountryResponse {
    /**
     * Gson can use this class's no-arg constructor, so a reply without "success" leaves this at
     * false. The other properties stay null when their keys are absent.
     */
    @SerializedName("success")
    var isSuccess: Boolean = false
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("switchTradingAccount")
    var switchTradingAccount: Boolean? = null
        private set

    @SerializedName("tradingAccountId")
    var tradingAccountId: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecifyCustomerCountryResponse) return false

        if (isSuccess != other.isSuccess) return false
        if (message != other.message) return false
        if (tradingAccountId != other.tradingAccountId) return false
        if (switchTradingAccount != other.switchTradingAccount) return false

        return true
    }

    /**
     * Combines the properties in the same order that equals compares them, multiplying by 31 at
     * each step. A null property adds 0, so replies that are equal under equals give the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (tradingAccountId?.hashCode() ?: 0)
        result = 31 * result + (switchTradingAccount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpecifyCustomerCountryResponse(isSuccess=$isSuccess, message=$message, tradingAccountId=$tradingAccountId, switchTradingAccount=$switchTradingAccount)"
    }
}
