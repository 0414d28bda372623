package co.evvalio.android_sdk.presentation.common

import co.evvalio.android_sdk.PBLConfiguration
import co.evvalio.android_sdk.domain.common.Session
import javax.inject.Inject

/**
 * Builds the screen [Session] from the host app's [PBLConfiguration].
 */
class SessionMapper @Inject constructor() {

    fun map(config: PBLConfiguration): Session = Session(
        userId = config.userId,
        sessionId = config.sessionId,
        ephemeralKey = config.ephemeralKey,
    )
}
