/*
 * Drives the ZotaPay form: a phone number item that writes country code and phone number into the
 * AddZotaPayDataHolder through two callbacks, plus two edit-text fields keyed by string-resource
 * tags. The tags handled by the get and set methods must match the ones initItems creates.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddZotaPayDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

class ZotaPayViewResolver(private val listener: AddMethodTabViewHolder) : WithdrawalViewResolver(listener) {

    private val dataHolder
        get() = listener.dataHolderProvider.getDataHolder(AddZotaPayDataHolder::class.java)

    /**
     * Each access builds a new item; initItems reads it once, so the list holds a single instance
     * whose callbacks write into the holder current at call time.
     */
    private val phoneNumberItem: ValidationItem<*>
        get() = createPhoneNumberItem(
            { dataHolder.countryCode = it },
            { dataHolder.phoneNumber = it }
        )

    /**
     * Phone fields never pass through here; they arrive via the phoneNumberItem callbacks, and
     * other tags are ignored.
     */
    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.rm0 -> dataHolder.comment = value
            R.string.ul0 -> dataHolder.beneficiaryName = value
        }
    }

    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.rm0 -> dataHolder.comment
            R.string.ul0 -> dataHolder.beneficiaryName
            else -> ""
        }
    }

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        // Order is phone number, ul0, then the optional rm0 comment.
        items = mutableListOf(
            phoneNumberItem,
            newEditTextItem(provider, R.string.ul0),
            newEditTextItem(provider, R.string.rm0, mandatory = false)
        )
    }
}
