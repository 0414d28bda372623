/*
 * Holds this withdrawal form's chosen crypto currency as an enum value, plus three text fields
 * that start empty.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddCryptoDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    /**
     * Non-null with a default, so the form never lacks a currency choice.
     */
    var cryptoCurrencyName: CryptoCurrencyItem = CryptoCurrencyItem.USDT_ERC20
    var cryptoWalletId: String = ""
    var documentId: String = ""
    var comment: String = ""

    /**
     * Restores USDT_ERC20 instead of clearing, matching the starting default.
     */
    override fun clear() {
        cryptoCurrencyName = CryptoCurrencyItem.USDT_ERC20
        cryptoWalletId = ""
        documentId = ""
        comment = ""
    }
}
