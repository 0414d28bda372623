/*
 * Passes each live-object change to the base handling, then asks the changed object, if there is
 * one, for its current value.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

internal class CurrentTimeZoneChangeListener constructor() : MultiLiveObjectListener() {

    override fun dataChangedImpl(lo: LiveObject?) {
        super.dataChangedImpl(lo)
        lo?.getCurrent()
    }
}
