/*
 * Caches one session id per balancer address and demo flag in SecurePreferences, with a save
 * timestamp beside it. saveSessionId writes both entries for the current platform. loadSessionId
 * returns the id only while less than SESSION_LIFE_PERIOD_HOURS has passed since that timestamp;
 * otherwise it deletes both entries and returns DEFAULT_SESSION_ID. clearCurrentSessions resets
 * the entries for every known balancer config.
 */
package com.fenvetro.dxmarket.client.session

import com.fenvetro.dxmarket.client.net.address.BalancerConfig
import com.fenvetro.dxmarket.client.net.address.SocketAddressResolver
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.securepreferences.SecurePreferences
import java.util.concurrent.TimeUnit

/**
 * Manages caching functionality of session ids used in handshake requests
 */
class SessionCacheManager(
    private val app: CosmosApplication,
    private val socketAddressResolver: SocketAddressResolver,
) {

    private val cachePrefs: SecurePreferences =
        SecurePreferences(app, SESSION_BUNDLE_NAME, SESSION_BUNDLE_NAME)

    private fun buildKey(config: BalancerConfig?, demo: Boolean, prefix: String): String {
        // Joins address, flag and prefix with no separator: address "a", demo true and the id
        // prefix give "atrueCACHE_SESSION_ID_PREFIX"; a null config puts "null" where the address
        // goes.
        return "${config?.balancerAddress}${demo}${prefix}"
    }

    private fun isSessionActive(ageKey: String): Boolean {
        // A missing timestamp reads as 0, so the session counts as expired; with the one-hour
        // period, a 59-minute-old timestamp is active and a 61-minute-old one is not.
        val lastSessionCreatedAt = cachePrefs.getSafeLong(ageKey, 0)
        val timePassed = System.currentTimeMillis() - lastSessionCreatedAt
        return timePassed < TimeUnit.HOURS.toMillis(SESSION_LIFE_PERIOD_HOURS)
    }

    fun clearCurrentSessions() {
        // Writes the default id and a zero age instead of removing keys, so loadSessionId then
        // treats them as expired; a null config map changes nothing.
        val prefsEditor = cachePrefs.edit()
        socketAddressResolver.balancerConfigMap?.entries?.forEach {
            prefsEditor.putInt(buildKey(it.value, it.key.isDemo, CACHE_SESSION_ID_PREFIX), DEFAULT_SESSION_ID)
            prefsEditor.putLong(buildKey(it.value, it.key.isDemo, CACHE_SESSION_AGE_PREFIX), 0)
        }
        prefsEditor.apply()
    }

    fun loadSessionId(demo: Boolean = socketAddressResolver.isDemoPlatform()): Int {
        SessionLogger.logLoadSessionStart()

        val sessionConfig = socketAddressResolver.getBalancerConfig(demo)

        if (sessionConfig == null) {
            SessionLogger.logSessionLoadResult(DEFAULT_SESSION_ID, "BAD CONFIG")
            return DEFAULT_SESSION_ID
        }

        SessionLogger.logSessionConfig(sessionConfig)

        val sessionIdKey =
            buildKey(sessionConfig, demo, CACHE_SESSION_ID_PREFIX)
        val sessionAgeKey =
            buildKey(sessionConfig, demo, CACHE_SESSION_AGE_PREFIX)

        // The id is read before the age check only for logging; an expired id is never returned.
        val sessionId = cachePrefs.getSafeInt(sessionIdKey, DEFAULT_SESSION_ID)
        return if (isSessionActive(sessionAgeKey)) {
            SessionLogger.logSessionLoadResult(sessionId, "ACTIVE")
            sessionId
        } else {
            SessionLogger.logSessionLoadResult(sessionId, "EXPIRED")
            cachePrefs
                .edit()
                .remove(sessionIdKey)
                .remove(sessionAgeKey)
                .apply()
            DEFAULT_SESSION_ID
        }
    }

    fun saveSessionId(sessionId: Int) {
        // Always uses the current platform's demo flag, unlike loadSessionId, which accepts a demo
        // argument.
        val demo = socketAddressResolver.isDemoPlatform()
        val config = socketAddressResolver.getBalancerConfig(demo)
        cachePrefs
            .edit()
            .putInt(buildKey(config, demo, CACHE_SESSION_ID_PREFIX), sessionId)
            .putLong(buildKey(config, demo, CACHE_SESSION_AGE_PREFIX), System.currentTimeMillis())
            .apply()
    }

    companion object {
        const val DEFAULT_SESSION_ID: Int = 0

        private const val SESSION_BUNDLE_NAME = "SESSION_BUNDLE"
        private const val CACHE_SESSION_ID_PREFIX = "CACHE_SESSION_ID_PREFIX"
        private const val CACHE_SESSION_AGE_PREFIX = "CACHE_SESSION_AGE_PREFIX"

        private const val SESSION_LIFE_PERIOD_HOURS = 1L
    }
}
