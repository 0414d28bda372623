/*
 * Holds four mutable text fields for this withdrawal form, each starting empty, over the shared
 * DataHolder base.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddPayPalDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var email: String = ""
    var beneficiaryName: String = ""
    var comment: String = ""
    var documentId: String = ""

    /**
     * Sets each field back to the empty string.
     */
    override fun clear() {
        email = ""
        beneficiaryName = ""
        comment = ""
        documentId = ""
    }
}
