/*
 * Stores server-selection state in the app's default shared preferences: named custom server
 * descriptors, a debug flag, and the last server name and platform type. The custom descriptors
 * are kept as one string. It holds a Bundle with the list of names plus one nested Bundle per
 * name, converted with Utils, and loading rebuilds each entry through
 * ServerDescriptor.newBundleDescriptor. Saves use apply, so values change in memory at once and
 * are written to disk in the background.
 */
package com.fenvetro.dxmarket.client.net.address

import android.content.SharedPreferences
import android.os.Bundle
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication

class DescriptorCacheManager(app: CosmosApplication) {

    private val storedPreferences: SharedPreferences =
        app.defaultSharedPreferences

    /**
     * Returns a new mutable map on each call, and the map is empty when the stored string gives no
     * Bundle. Each name in the stored list is rebuilt from the nested Bundle under "key." plus
     * that name.
     */
    fun loadCustomServerDescriptors(): MutableMap<String, ServerDescriptor> {
        val storedMap: MutableMap<String, ServerDescriptor> = HashMap()
        val bundle = Utils.stringToBundle(storedPreferences.getString(CUSTOM_SERVERS, ""))
        if (bundle != null) {
            val names = bundle.getStringArrayList(CUSTOM_SERVER_NAMES_KEY)
            names.forEach {
                storedMap[it] = ServerDescriptor.newBundleDescriptor(
                    it,
                    bundle.getBundle(CUSTOM_SERVER_KEY_PREFIX + it)
                )
            }
        }
        return storedMap
    }

    fun loadDebugMode() = storedPreferences.getBoolean(DEBUG_MODE, false)

    fun loadLastLoggedInServerName(): String? =
        storedPreferences.getString(LAST_LOGGED_IN_SERVER_KEY, "")

    /**
     * This never returns Undefined. A missing key defaults to Undefined's empty name, of() turns
     * that blank into Undefined, and the let maps it to Live. A saved custom name comes back as a
     * new Custom instance. Any stored value that is a substring of "demo" or "live" comes back as
     * that singleton.
     */
    fun loadLastPlatformType(): PlatformType {
        val storedType = storedPreferences.getString(LAST_PLATFORM_TYPE_KEY, Undefined.name)
        return PlatformType
            .of(storedType)
            .let {
                if (it is Undefined) Live else it
            }
    }

    /**
     * The default is used only when the key is absent.
     */
    fun loadLastServerName(defaultServerName: String = ""): String? =
        storedPreferences.getString(LAST_SERVER_NAME_KEY, defaultServerName)

    /**
     * Replaces the whole stored set, so descriptors left out of the map are dropped. An empty map
     * stores an empty name list.
     */
    fun saveCustomDescriptors(customDescriptors: MutableMap<String, ServerDescriptor>) {
        val source = Bundle()
        source.putStringArrayList(CUSTOM_SERVER_NAMES_KEY, ArrayList(customDescriptors.keys))
        for ((name, descriptor) in customDescriptors) {
            val descriptorBundle = Bundle()
            descriptor.save(descriptorBundle)
            source.putBundle(
                CUSTOM_SERVER_KEY_PREFIX + name,
                descriptorBundle
            )
        }
        storedPreferences.edit().putString(CUSTOM_SERVERS, Utils.bundleToString(source)).apply()
    }

    fun saveDebugMode(debugMode: Boolean) =
        storedPreferences.edit().putBoolean(DEBUG_MODE, debugMode).apply()

    /**
     * Both values share one editor, so they are applied together.
     */
    fun saveLastServerConfig(serverName: String, platformType: PlatformType) {
        storedPreferences
            .edit()
            .putString(LAST_SERVER_NAME_KEY, serverName)
            .putString(LAST_PLATFORM_TYPE_KEY, platformType.name)
            .apply()
    }

    companion object {
        private const val CUSTOM_SERVER_KEY_PREFIX = "key."
        private const val CUSTOM_SERVERS = "custom.servers"
        private const val CUSTOM_SERVER_NAMES_KEY = "custom.servers.keys"
        private const val DEBUG_MODE = "debug.mode"
        private const val LAST_SERVER_NAME_KEY = "last.server.key"
        private const val LAST_PLATFORM_TYPE_KEY = "last.server.address"
        private const val LAST_LOGGED_IN_SERVER_KEY = "last.logged.in.server.key"
    }
}
