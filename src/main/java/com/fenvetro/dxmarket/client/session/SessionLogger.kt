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

/**
 * Defines possible state values that will be reported in logs.
 */

const val ACTIVE = "ACTIVE"
const val EXPIRED = "EXPIRED"
/**
 * The logged value has a space, unlike the constant's name.
 */
const val BAD_CONFIG = "BAD CONFIG"
