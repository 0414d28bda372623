/*
 * Builds the EeziePay add-method form of three text fields and copies their text to and from
 * AddEeziePayDataHolder. Each field's string resource id is passed to newEditTextItem and is also
 * the tag that both switches match on. The bank name here uses R.string.om0, where HappyPay and
 * Help2Pay use R.string.rl0 for the same field.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddEeziePayDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

internal class EeziePayViewResolver(
    private val listener: AddMethodTabViewHolder,
) : WithdrawalViewResolver(listener) {

    /**
     * Resolved from the listener's provider on each access.
     */
    private val dataHolder: AddEeziePayDataHolder
        get() = listener.dataHolderProvider.getDataHolder(
            AddEeziePayDataHolder::class.java,
        )

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = ArrayList<ValidationItem<*>>()
        items?.add(newEditTextItem(provider, R.string.om0))
        items?.add(newEditTextItem(provider, R.string.tl0))
        items?.add(newEditTextItem(provider, R.string.rm0, false))
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.om0 -> dataHolder.bankName = value
            R.string.tl0 -> dataHolder.bankUserName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    /**
     * Tags without a case read as an empty string and are ignored on write.
     */
    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.om0 -> dataHolder.bankName
            R.string.tl0 -> dataHolder.bankUserName
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }
}
