/*
 * Turns any live-object change into a state-machine update request on the user-info live object
 * from the repository app's registry, ignoring the changed object.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fenvetro.mobtr.model.LiveObject

internal class CurrentTimeZoneListener(
    private val repository: TimeZoneRepositoryImpl,
) : MultiLiveObjectListener() {
    override fun dataChangedImpl(lo: LiveObject?) {
        UserInfoLO.getInstance(repository.app.getRegistry()).requestStateMachineUpdate()
    }
}
