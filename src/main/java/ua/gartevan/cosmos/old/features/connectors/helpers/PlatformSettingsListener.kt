package ua.gartevan.cosmos.old.features.connectors.helpers

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.mobtr.model.LiveObject

/**
 * Listener used when fetching platform settings; it ignores data changes.
 */
class PlatformSettingsListener : MultiLiveObjectListener() {
    /**
     * Empty: changes to platform settings trigger nothing here.
     */
    override fun dataChangedImpl(lo: LiveObject?) {
        //nothing to do
    }
}
