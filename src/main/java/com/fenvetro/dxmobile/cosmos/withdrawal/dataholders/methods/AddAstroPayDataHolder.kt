/*
 * Keeps this withdrawal form's four text fields as mutable strings, each starting empty, on top of
 * the shared DataHolder base.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddAstroPayDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var countryCode: String = ""
    var phoneNumber: String = ""
    var beneficiaryName: String = ""
    var comment: String = ""

    /**
     * Returns every field to its empty starting value.
     */
    override fun clear() {
        countryCode = ""
        phoneNumber = ""
        beneficiaryName = ""
        comment = ""
    }
}
