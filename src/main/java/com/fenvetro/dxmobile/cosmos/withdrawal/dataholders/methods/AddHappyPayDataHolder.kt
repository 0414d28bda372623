/*
 * Holds four mutable text fields for this withdrawal form, each starting empty, over the shared
 * DataHolder base.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddHappyPayDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var bankName: String = ""
    var bankUserName: String = ""
    var comment: String = ""
    var documentId: String = ""

    /**
     * Sets each field back to the empty string.
     */
    override fun clear() {
        bankName = ""
        bankUserName = ""
        comment = ""
        documentId = ""
    }
}
