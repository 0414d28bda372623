/*
 * Describes the form for adding a Payment Asia withdrawal method: a bank name and a bank user
 * name, both required, plus an optional comment, all kept in AddPaymentAsiaDataHolder. The base
 * class calls the tag-keyed get and set methods here from its text watchers and from restoreInput,
 * using each field's title string id as the tag.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddPaymentAsiaDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

internal class PaymentAsiaViewResolver(private val listener: AddMethodTabViewHolder) : WithdrawalViewResolver(listener) {

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        // The list order is the order in which initMethodView passes the items to addItem.
        items = mutableListOf<ValidationItem<*>>(
            newEditTextItem(provider, R.string.rl0),
            newEditTextItem(provider, R.string.tl0),
            newEditTextItem(provider, R.string.rm0, false),
        )
    }

    override fun getEditTextValue(tag: Int) = when (tag) {
        R.string.rl0 -> dataHolder.bankName
        R.string.tl0 -> dataHolder.bankUserName
        R.string.rm0 -> dataHolder.comment
        else -> ""
    }


    /**
     * Unknown tags are ignored, so a field added to the list without a branch here never reaches
     * the holder.
     */
    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.rl0 -> dataHolder.bankName = value
            R.string.tl0 -> dataHolder.bankUserName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    private val dataHolder: AddPaymentAsiaDataHolder
        get() = listener.dataHolderProvider.getDataHolder(AddPaymentAsiaDataHolder::class.java)
}
