/*
 * Holds six mutable text fields for this withdrawal form, card details among them, each starting
 * empty over the DataHolder base.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddWowsPayDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var bankName: String = ""
    var cardName: String = ""
    var cardNumber: String = ""
    var remark: String = ""
    var comment: String = ""
    var documentId: String = ""

    /**
     * Returns all six fields to the empty string they start with.
     */
    override fun clear() {
        bankName = ""
        cardName = ""
        cardNumber = ""
        remark = ""
        comment = ""
        documentId = ""
    }
}
