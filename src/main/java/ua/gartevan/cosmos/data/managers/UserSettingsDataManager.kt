/*
 * Applies a user's time zone choice through AppTimeZoneManager and notifies listeners when the
 * change takes effect; applyUserInfo passes a profile's time zone to the same manager.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.api.platform.settings.timezones.TimeZoneTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import ua.gartevan.cosmos.data.repositories.TimeZoneRepository

class UserSettingsDataManager(
    private val application: CosmosApplication,
    private val timeZoneRepository: TimeZoneRepository,
    private val appTimeZoneManager: AppTimeZoneManager,
    private val appTimeZoneChangeNotifier: AppTimeZoneChangeNotifier
) {
    companion object

    /**
     * Changes the stored mode: the device's own zone sets automatic mode, and any other id sets
     * manual mode with that id. It returns null if no customer id is found or the manager returns
     * no zone, and it notifies only on success.
     */
    fun findTimeZone(timeZoneId: String): TimeZoneTO? {
        val customerId = appTimeZoneManager.findCustomerId()
        if (customerId != null) {
            val timeZone = if (appTimeZoneManager.isDeviceZone(timeZoneId)) {
                appTimeZoneManager.setAutomaticMode(customerId)
            } else {
                appTimeZoneManager.setManualMode(customerId, timeZoneId)
            }

            if (timeZone != null) {
                appTimeZoneChangeNotifier.notifyChange()
                return timeZone
            }
        }

        return null
    }

    fun reset() {
    }

    fun applyUserInfo(userInfo: UserInfoResponse) {
        appTimeZoneManager.applyUserTimeZone(userInfo)
    }
}
