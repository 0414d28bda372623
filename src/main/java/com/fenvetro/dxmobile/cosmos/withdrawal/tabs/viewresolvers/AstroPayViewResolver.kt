/*
 * Builds the AstroPay add-method form and routes each field's text to and from
 * AddAstroPayDataHolder. initItems fixes the field order: a phone item first, then two text
 * fields. The string resource ids of those text fields double as the tags that setEditTextValue
 * and getEditTextValue switch on.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddAstroPayDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

internal class AstroPayViewResolver(
    private val listener: AddMethodTabViewHolder,
) : WithdrawalViewResolver(listener) {

    /**
     * Looked up from the listener's provider on every access rather than cached.
     */
    private val dataHolder: AddAstroPayDataHolder
        get() = listener.dataHolderProvider.getDataHolder(
            AddAstroPayDataHolder::class.java,
        )

    /**
     * This is a getter, so each read builds a new item. The two lambdas write the country code and
     * the number into the data holder separately.
     */
    private val phoneNumberItem: ValidationItem<*>
        get() = createPhoneNumberItem(
            { dataHolder.countryCode = it },
            { dataHolder.phoneNumber = it },
        )

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf(
            phoneNumberItem,
            newEditTextItem(provider, R.string.ul0),
            newEditTextItem(provider, R.string.rm0, false),
        )
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.ul0 -> dataHolder.beneficiaryName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }
    /**
     * Unknown tags give an empty string here, and setEditTextValue ignores them.
     */
    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.ul0 -> dataHolder.beneficiaryName
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }
}
