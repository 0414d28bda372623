/*
 * Holds five mutable text fields for this withdrawal form, each starting empty, over the shared
 * DataHolder base.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddMpesaDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var countryCode: String = ""
    var phoneNumber: String = ""
    var beneficiaryName: String = ""
    var comment: String = ""
    var documentId: String = ""

    /**
     * Returns all five fields to the empty string they start with.
     */
    override fun clear() {
        countryCode = ""
        phoneNumber = ""
        beneficiaryName = ""
        comment = ""
        documentId = ""
    }
}
