/*
 * Builds the HappyPay add-method form and syncs its three text fields with AddHappyPayDataHolder.
 * The fields and tags match Help2PayViewResolver and differ only in the data holder type. The
 * resource ids given to newEditTextItem double as the tags in setEditTextValue and
 * getEditTextValue.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddHappyPayDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.ralmetro.android.R

internal class HappyPayViewResolver(
    private val listener: AddMethodTabViewHolder,
) : WithdrawalViewResolver(listener) {

    /**
     * Fetched from the listener's provider on every read.
     */
    private val dataHolder: AddHappyPayDataHolder
        get() = listener.dataHolderProvider.getDataHolder(
            AddHappyPayDataHolder::class.java,
        )

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf(
            newEditTextItem(provider, R.string.rl0),
            newEditTextItem(provider, R.string.tl0),
            newEditTextItem(provider, R.string.rm0, false),
        )
    }

    /**
     * Unmatched tags are dropped here, and getEditTextValue returns an empty string for them.
     */
    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.rl0 -> dataHolder.bankName = value
            R.string.tl0 -> dataHolder.bankUserName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.rl0 -> dataHolder.bankName
            R.string.tl0 -> dataHolder.bankUserName
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }
}
