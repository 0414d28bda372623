/*
 * Builds the Bitolo add-method form of three text fields and maps each field's text to and from
 * AddBitoloDataHolder. The string resource id passed to newEditTextItem is also the tag matched in
 * setEditTextValue and getEditTextValue, so adding a field means adding a case to both.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddBitoloDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

internal class BitoloPayViewResolver(
    private val listener: AddMethodTabViewHolder,
) : WithdrawalViewResolver(listener) {

    /**
     * Fetched from the listener's provider on every access, not stored.
     */
    private val dataHolder: AddBitoloDataHolder
        get() = listener.dataHolderProvider.getDataHolder(
            AddBitoloDataHolder::class.java,
        )

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf<ValidationItem<*>>(
            newEditTextItem(provider, R.string.Bm0),
            newEditTextItem(provider, R.string.qm0),
            newEditTextItem(provider, R.string.rm0, false),
        )
    }

    /**
     * Tags with no case are ignored here, and the getter returns an empty string for them.
     */
    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.Bm0 -> dataHolder.pixKey = value
            R.string.qm0 -> dataHolder.civilIdNumber = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.Bm0 -> dataHolder.pixKey
            R.string.qm0 -> dataHolder.civilIdNumber
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }
}
