/*
 * Describes the form for adding a PayPal withdrawal method: a required email, a required
 * beneficiary name and an optional comment, all stored in AddPayPalDataHolder. The base class
 * reads and writes the email through getEmail and setEmail, and reads and writes the other two
 * fields through the tag-keyed value methods.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddPayPalDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.ralmetro.android.R

internal class PayPalViewResolver(private val listener: AddMethodTabViewHolder) : WithdrawalViewResolver(listener) {

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf()

        items?.add(newEmailItem(provider))
        items?.add(newEditTextItem(provider, R.string.ul0))
        items?.add(newEditTextItem(provider, R.string.rm0, false))
    }

    /**
     * This and setEmail connect the base email watcher and restoreInput to the holder; the base
     * defaults would ignore typed text and restore an empty string.
     */
    override fun getEmail() = dataHolder.email

    override fun getEditTextValue(tag: Int) = when (tag) {
        R.string.ul0 -> dataHolder.beneficiaryName
        R.string.rm0 -> dataHolder.comment
        else -> ""
    }

    /**
     * Called from the email item's watcher on every change, before the listener is notified.
     */
    override fun setEmail(email: String) {
        dataHolder.email = email
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.ul0 -> dataHolder.beneficiaryName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    private val dataHolder: AddPayPalDataHolder
        get() = listener.dataHolderProvider.getDataHolder(AddPayPalDataHolder::class.java)
}
