/*
 * Holds one mutable deposit-locked flag, false by default, in a DataHolder tied to the
 * application.
 */
package com.fenvetro.dxmobile.cosmos.common.deposit

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.conf.data.DataHolder

class DepositStateDataHolder(app: DXMarketApplication) : DataHolder(app) {
    var depositLocked: Boolean = false
}
