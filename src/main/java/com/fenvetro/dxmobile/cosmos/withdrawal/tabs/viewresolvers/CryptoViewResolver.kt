/*
 * Builds the crypto add-method form: a spinner offering every CryptoCurrencyItem, followed by a
 * wallet-id field and a second text field, all backed by AddCryptoDataHolder. The text fields sync
 * through the tag switches in setEditTextValue and getEditTextValue. The spinner instead writes
 * the data holder through its own select callback. setDefaultInput preselects USDT_ERC20 and
 * restoreInput reselects whatever the data holder holds. Both locate the spinner by the same
 * R.id.g7 given to setInputId, so that id must stay in step in all three places.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.auth.validation.MarketsFieldValidationErrorStringProvider
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.AddCryptoDataHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.CryptoCurrencyItem
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.AddMethodTabViewHolder
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.SpinnerItem
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items.ValidationItem
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack
import com.ralmetro.android.R

internal class CryptoViewResolver(
    private val listener: AddMethodTabViewHolder,
) : WithdrawalViewResolver(listener) {

    private val dataHolder: AddCryptoDataHolder
        get() = listener.dataHolderProvider.getDataHolder(
            AddCryptoDataHolder::class.java,
        )

    /**
     * Sets the spinner's layout, input and error view ids here. The choices are all
     * CryptoCurrencyItem values in declaration order.
     */
    private fun newCryptoCurrencyItem(): ValidationItem<*> {
        return SpinnerItem()
            .setLayoutId(R.layout.Bj)
            .setInputId(R.id.g7)
            .setErrorId(R.id.f7)
            .setSelectCallbacks(
                object : SpinnerSelectCallBack<CryptoCurrencyItem> {
                    override fun getTitle(item: CryptoCurrencyItem?): String {
                        // A null item or a null value gives an empty title. Otherwise value is
                        // passed to the localization manager, which requires the application
                        // object to be a CosmosApplication.
                        return item?.value?.let {
                            context.applicationContext.let { initialContext ->
                                (initialContext as CosmosApplication).localizationManager.getText(
                                    it,
                                )
                            }
                        } ?: ""
                    }

                    override fun onItemSelected(item: CryptoCurrencyItem?) {
                        // A null selection leaves the previously stored currency in place.
                        item?.let { dataHolder.cryptoCurrencyName = it }
                    }
                })
            .setItemsList(CryptoCurrencyItem.values().toList())
    }

    override fun initItems(provider: MarketsFieldValidationErrorStringProvider) {
        items = arrayListOf<ValidationItem<*>>()
        // items is nullable in the base class, so the safe calls are needed even though the list
        // was assigned just above.
        items?.add(newCryptoCurrencyItem())
        items?.add(newEditTextItem(provider, R.string.Ho0))
        items?.add(newEditTextItem(provider, R.string.rm0, false))
    }

    override fun setEditTextValue(value: String, tag: Int) {
        when (tag) {
            R.string.Ho0 -> dataHolder.cryptoWalletId = value
            R.string.rm0 -> dataHolder.comment = value
        }
    }

    override fun getEditTextValue(tag: Int): String {
        return when (tag) {
            R.string.Ho0 -> dataHolder.cryptoWalletId
            R.string.rm0 -> dataHolder.comment
            else -> ""
        }
    }

    override fun setDefaultInput() {
        MarketsTextFieldUtils.selectSpinnerItem(
            itemsContainer.findViewById(R.id.g7),
            CryptoCurrencyItem.USDT_ERC20,
        )
    }

    override fun restoreInput() {
        // The base restoration runs first, and then the spinner is set from the data holder.
        super.restoreInput()
        MarketsTextFieldUtils.selectSpinnerItem(
            itemsContainer.findViewById(R.id.g7),
            dataHolder.cryptoCurrencyName,
        )
    }
}
