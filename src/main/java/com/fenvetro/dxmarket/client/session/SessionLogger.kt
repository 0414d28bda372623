package com.fenvetro.dxmarket.client.session

import com.fenvetro.dxmarket.client.net.address.BalancerConfig

/**
 * Hooks called while loading a cached session id, with its outcome status.
 */
object SessionLogger {

    private fun log(msg: String) {
    }

    fun logLoadSessionStart() {
    }

    fun logSessionConfig(config: BalancerConfig) {
    }

    fun logSessionLoadResult(sessionId: Int, status: String) {
    }
}
