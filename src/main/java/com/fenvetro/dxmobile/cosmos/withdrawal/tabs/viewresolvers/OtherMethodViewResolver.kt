/*
 * Describes the fallback withdrawal method form, which has a single comment field stored in
 * AddOtherMethodDataHolder.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddOtherMethodDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.ralmetro.android.R

internal class OtherMethodViewResolver(private val listener: AddMethodTabViewHolder) : WithdrawalViewResolver(listener) {

    /**
     * Unlike the other resolvers, this comment keeps the default mandatory flag, so it gets the
     * empty-value check.
     */
    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf()

        items?.add(newEditTextItem(provider, R.string.rm0))
    }

    override fun getEditTextValue(tag: Int) = when (tag) {
        R.string.rm0 -> dataHolder.comment
        else -> ""
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    /**
     * Fetched from the listener's provider by class on every access, so it is only touched from
     * watchers, after construction.
     */
    private val dataHolder: AddOtherMethodDataHolder
        get() = listener.dataHolderProvider.getDataHolder(AddOtherMethodDataHolder::class.java)
}
