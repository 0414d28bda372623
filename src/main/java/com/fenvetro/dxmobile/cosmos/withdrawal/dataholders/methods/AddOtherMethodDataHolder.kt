/*
 * Holds only a comment and a document ID for this withdrawal form, both starting empty.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class AddOtherMethodDataHolder(application: DXMarketApplication?) : DataHolder(application) {
    var comment: String = ""
    var documentId: String = ""

    /**
     * Empties both fields again.
     */
    override fun clear() {
        comment = ""
        documentId = ""
    }
}
