/*
 * Holds three mutable text fields for this withdrawal form, all starting empty.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddBitoloDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var pixKey: String = ""
    var civilIdNumber: String = ""
    var comment: String = ""

    /**
     * Sets each field back to its empty starting value.
     */
    override fun clear() {
        pixKey = ""
        civilIdNumber = ""
        comment = ""
    }
}
