package ua.ralnorex.cosmos.ui.account

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.PushConfigResponseExecutor

/**
 * Holder of the push-configuration request (PushConfigResponseExecutor, the moengage-enabled
 * switch) for the onboarding screens; nothing requests the configuration yet.
 */
class PushConfigManager(
    private val app: CosmosApplication,
    private val pushConfigResponseExecutor: PushConfigResponseExecutor
)
