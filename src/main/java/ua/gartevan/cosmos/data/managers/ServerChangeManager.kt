/*
 * Decides whether the transport connection must move between the Demo and Live platforms, and
 * applies the move. It compares the account type with the platform the descriptor manager reports
 * and with an invert flag. resolveServerKey picks the target key by toggling between a fallback
 * server and a known account server, and only keys present in the server descriptor map qualify.
 * The switch runs on the main dispatcher through transportService.changeServer, whose Boolean
 * result becomes the caller's answer.
 */
package ua.gartevan.cosmos.data.managers

import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.ui.generic.activity.TransportServiceManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.gartevan.cosmos.data.transport.server.getAccountServerPair
import ua.gartevan.cosmos.data.transport.server.demoServerPair
import ua.gartevan.cosmos.data.transport.server.mainServerPair
import ua.gartevan.cosmos.data.transport.server.getServerPair

class ServerChangeManager(
    private val app: CosmosApplication,
    private val transportService: TransportServiceManager
) {

    data class ChangeServerConfig(
        val serverName: String,
        val platformType: PlatformType,
        val forceConnect: Boolean
    )

    /**
     * @return true if server was changed
     */
    suspend fun changeServer(
        accountType: AccountTypeEnum,
        shouldInvertServer: Boolean,
    ): Boolean {
        val isDemoAccount = accountType == AccountTypeEnum.DEMO_ACCOUNT
        val connectedToDemo = app.serverDescriptorManager.resolvePlatformType() == Demo
        /**
         * The target key and the current platform are read before moving to the main dispatcher,
         * so they reflect the state at the time of the call.
         */
        val serverKeyToConnect = resolveServerKey(shouldInvertServer)

        var serverChanged = false
        withContext(Dispatchers.Main) {
            val config: ChangeServerConfig? = when {
                // A demo account moves to Demo when it is on Live or when inversion is requested.
                // For example, a demo account already on Demo without inversion falls to else and
                // nothing changes.
                isDemoAccount && (!connectedToDemo || shouldInvertServer) -> {
                    ChangeServerConfig(
                        serverName = serverKeyToConnect,
                        platformType = Demo,
                        forceConnect = false
                    )
                }

                // This mirrors the demo case: a real account goes to Live when it is on Demo or
                // when inversion is requested.
                !isDemoAccount && (connectedToDemo || shouldInvertServer) -> {
                    ChangeServerConfig(
                        serverName = serverKeyToConnect,
                        platformType = Live,
                        forceConnect = false
                    )
                }

                else -> null
            }
            if (config != null) {
                serverChanged = applyServerConfig(config)
            }
        }
        /**
         * This stays false when no config was chosen; otherwise it holds the transport service's
         * answer.
         */
        return serverChanged
    }

    /**
     * @return true if server was changed
     */
    suspend fun switchToRealAccount(): Boolean {
        val currentServerName = app.serverDescriptorManager.resolveServerName()
        // This acts only from a fallback server. changeServer(REAL, true) then targets Live, and
        // resolveServerKey turns the fallback key into the known account server key.
        if (!isFallbackServer(currentServerName)) return false
        return changeServer(AccountTypeEnum.REAL_ACCOUNT, true)
    }

    /**
     * Without inversion, this returns the current key. With inversion, a non-fallback server maps
     * to the fallback key and a fallback server maps to the known account key. Each branch keeps
     * the current key when the candidate is null or missing from the descriptor map.
     */
    fun resolveServerKey(shouldInvertDMA: Boolean): String {
        val currentServerName = app.serverDescriptorManager.resolveServerName()
        if (!shouldInvertDMA) {
            return currentServerName
        }
        val connectedToFallback = isFallbackServer(currentServerName)
        // This is true when the current key matches neither the main pair's key nor the demo
        // pair's key, and it is passed to both pair lookups.
        val forceQa = !isCurrentServer(currentServerName)
        return if (!connectedToFallback) {
            resolveFallbackServer(forceQa) ?: currentServerName
        } else if (connectedToFallback) {
            resolveKnownServer(forceQa) ?: currentServerName
        } else {
            currentServerName
        }
    }

    fun isFallbackServer(serverKey: String?): Boolean {
        // A null argument means the currently resolved server.
        val key = serverKey ?: app.serverDescriptorManager.resolveServerName()
        // The key is checked against both forceQa variants, so either fallback key counts.
        return key == resolveFallbackServer(true) || key == resolveFallbackServer(false)
    }

    private fun applyServerConfig(changeServerConfig: ChangeServerConfig): Boolean {
        return transportService.changeServer(
            changeServerConfig.serverName,
            changeServerConfig.platformType,
            changeServerConfig.forceConnect
        )
    }

    private fun resolveKnownServer(forceQa: Boolean): String? {
        val serverDescriptorMap = app.serverDescriptorManager.getServerDescriptorMap()
        val (key, _) = app.getAccountServerPair(forceQa) ?: return null
        // This is null when no account pair exists or its key is not a known descriptor.
        return if (serverDescriptorMap.keys.contains(key)) key else null
    }

    private fun resolveFallbackServer(forceQa: Boolean): String? {
        val serverDescriptorMap = app.serverDescriptorManager.getServerDescriptorMap()
        val (key, _) = app.getServerPair(forceQa) ?: return null
        return if (serverDescriptorMap.keys.contains(key)) key else null
    }

    private fun isCurrentServer(serverKey: String): Boolean {
        // If mainServerPair is null, that comparison fails and only the demo pair key can match.
        return serverKey == app.mainServerPair?.first ||
                serverKey == app.demoServerPair.first
    }

}
