/*
 * Fetches one platform setting by name through GetPlatformSettingsAction and returns its string
 * value. A mutex covers the whole call, including the network wait, so requests for any setting
 * run one at a time. The cache keeps each in-flight Deferred by setting name and drops it when
 * that call ends. The request runs in the scope the caller passes in, so cancelling that scope
 * cancels the request and makes await throw.
 */
package ua.gartevan.cosmos.data.repositories

import com.fenvetro.dxmarket.api.platform.settings.PlatformSettingsResponse
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.platform.settings.actions.GetPlatformSettingsAction
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.model.LiveObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kotlin.coroutines.resume

class PlatformSettingsRepository(private val app: CosmosApplication) {

    private val cache = mutableMapOf<String, Deferred<PlatformSettingsResponse>>()
    private val mutex = Mutex()

    /**
     * The value under key must be a StringTO; anything else makes the cast throw.
     */
    private fun getSettingValue(response: PlatformSettingsResponse, key: String) =
        (response.settings.get(key) as StringTO).value

    suspend fun getPlatformSetting(scope: CoroutineScope, settingName: String) =
        mutex.withLock {
            // Reuse a pending request for this setting if one is cached
            val pending = cache[settingName]
            if (pending != null) {
                getSettingValue(pending.await(), settingName)
            } else {
                val deferred = scope.async {
                    suspendCancellableCoroutine<PlatformSettingsResponse> { continuation ->
                        GetPlatformSettingsAction(app, object : MultiLiveObjectListener() {
                            override fun dataChangedImpl(liveObject: LiveObject) {
                                // Only the first data change resumes; after that the continuation
                                // is no longer active, so later updates are ignored rather than
                                // resuming twice, which would throw.
                                if (continuation.isActive) {
                                    continuation.resume(liveObject.current as PlatformSettingsResponse)
                                }
                            }
                        }).addSettingName(settingName).execute()
                    }
                }
                cache[settingName] = deferred

                // The entry is removed once the await completes, whether it succeeds or throws,
                // so a later call starts a new request.
                try {
                    getSettingValue(deferred.await(), settingName)
                } finally {
                    cache.remove(settingName)
                }
            }
        }
}
