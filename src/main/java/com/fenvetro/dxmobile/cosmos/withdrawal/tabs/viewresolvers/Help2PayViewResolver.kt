/*
 * Builds the Help2Pay add-method form: three text fields whose resource ids serve as the tags that
 * setEditTextValue and getEditTextValue map onto AddHelp2PayDataHolder fields. A field added to
 * initItems without a matching case in both switches is never stored or restored.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddHelp2PayDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

internal class Help2PayViewResolver(
    private val listener: AddMethodTabViewHolder,
) : WithdrawalViewResolver(listener) {

    /**
     * Looked up through the listener's provider each time, never cached.
     */
    private val dataHolder: AddHelp2PayDataHolder
        get() = listener.dataHolderProvider.getDataHolder(
            AddHelp2PayDataHolder::class.java,
        )

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = ArrayList<ValidationItem<*>>()
        items?.add(newEditTextItem(provider, R.string.rl0))
        items?.add(newEditTextItem(provider, R.string.tl0))
        items?.add(newEditTextItem(provider, R.string.rm0, false))
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.rl0 -> dataHolder.bankName = value
            R.string.tl0 -> dataHolder.bankUserName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    /**
     * Tags with no case return an empty string.
     */
    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.rl0 -> dataHolder.bankName
            R.string.tl0 -> dataHolder.bankUserName
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }
}
