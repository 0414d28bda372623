/*
 * Keeps five text fields of the AddWowsPayDataHolder in step with a list of edit-text validation
 * items, one per string-resource tag. initItems builds the items, and setEditTextValue and
 * getEditTextValue move text between each tag and its holder field. The same five tags appear in
 * all three methods, so adding or renaming a field means changing each of them.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import android.text.InputType
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddWowsPayDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

class WowsPayViewResolver(private val listener: AddMethodTabViewHolder) : WithdrawalViewResolver(listener) {

    /**
     * Computed on every access rather than cached, so each read or write reaches whatever holder
     * the provider returns at that moment.
     */
    private val dataHolder
        get() = listener.dataHolderProvider.getDataHolder(AddWowsPayDataHolder::class.java)

    /**
     * A tag outside the five listed is silently ignored.
     */
    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.Cn0 -> dataHolder.bankName = value
            R.string.Cl0 -> dataHolder.cardName = value
            R.string.Dl0 -> dataHolder.cardNumber = value
            R.string.En0 -> dataHolder.remark = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    /**
     * Any unknown tag reads as an empty string instead of failing.
     */
    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.Cn0 -> dataHolder.bankName
            R.string.Cl0 -> dataHolder.cardName
            R.string.Dl0 -> dataHolder.cardNumber
            R.string.En0 -> dataHolder.remark
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf<ValidationItem<*>>().apply {
            add(newEditTextItem(provider, R.string.Cn0))
            add(newEditTextItem(provider, R.string.Cl0))
            // Only the Dl0 field restricts the keyboard to digits; the rest keep newEditTextItem's
            // default input type.
            add(newEditTextItem(provider, R.string.Dl0, inputType = InputType.TYPE_CLASS_NUMBER))
            add(newEditTextItem(provider, R.string.En0))
            // rm0 is the only item built with mandatory = false.
            add(newEditTextItem(provider, R.string.rm0, mandatory = false))
        }
    }
}
