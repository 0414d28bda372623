/*
 * Carries the inputs of a funds transfer between two platform accounts, which
 * EditFundTransferExecutor reads field by field.
 */
package ua.ralnorex.cosmos.request

import ua.gartevan.cosmos.request.RequestParams

class EditFundTransferParams(
        val originAccountId: String,
        val destinationAccountId: String,
        val amountToTransfer: Long,
        val loseBonuses: Boolean,
        description: Any? = "") : RequestParams(description) {
    /**
     * Appends the base RequestParams text after the transfer fields.
     */
    override fun toString(): String {
        return "EditFundTransferParams(originAccountId=$originAccountId, destinationAccountId=$destinationAccountId, amountToTransfer=$amountToTransfer, loseBonuses=$loseBonuses) ${super.toString()}"
    }
}
