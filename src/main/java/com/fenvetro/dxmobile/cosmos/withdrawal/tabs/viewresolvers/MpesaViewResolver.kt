/*
 * Describes the form for adding an Mpesa withdrawal method: a phone field with country code and
 * number, a required beneficiary name and an optional comment, all kept in AddMpesaDataHolder.
 * Watchers write each edit into the holder, and restoreInput copies the saved values back into the
 * views.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import android.widget.EditText
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddMpesaDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.ralmetro.android.R

internal class MpesaViewResolver(private val listener: AddMethodTabViewHolder) : WithdrawalViewResolver(listener) {

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = mutableListOf<ValidationItem<*>>().apply {
            add(phoneNumberItem)
            add(newEditTextItem(provider, R.string.ul0))
            add(newEditTextItem(provider, R.string.rm0, false))
        }
    }

    /**
     * Keys are the title string ids given to newEditTextItem; any other tag reads as an empty
     * string.
     */
    override fun getEditTextValue(tag: Int) = when (tag) {
        R.string.ul0 -> dataHolder.beneficiaryName
        R.string.rm0 -> dataHolder.comment
        else -> ""
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.ul0 -> dataHolder.beneficiaryName = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    /**
     * The phone item is not a registered edit text item, so the base loop skips it; its two inputs
     * are filled here by the ids that createPhoneNumberItem assigns.
     */
    override fun restoreInput() {
        super.restoreInput()

        // phone number
        itemsContainer.findViewById<EditText>(R.id.No)
            .setText(dataHolder.countryCode)
        itemsContainer.findViewById<EditText>(R.id.Po)
            .setText(dataHolder.phoneNumber)
    }

    private val phoneNumberItem: ValidationItem<*>
        get() = createPhoneNumberItem(
            { dataHolder.countryCode = it },
            { dataHolder.phoneNumber = it },
        )

    /**
     * Looked up by class on every access and read only from watcher lambdas and restoreInput,
     * because the subclass listener is still unassigned while the base constructor runs initItems.
     */
    private val dataHolder: AddMpesaDataHolder
        get() = listener.dataHolderProvider.getDataHolder(AddMpesaDataHolder::class.java)
}
