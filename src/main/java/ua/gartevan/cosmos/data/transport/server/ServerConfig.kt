/*
 * Builds server descriptors from string resources and gathers them into a map keyed by server
 * name. Each pair getter reads a server name plus demo and live balancer name and address strings
 * and passes them through createServerDescriptor. The demo and live pairs always exist, while the
 * main and qa pairs are null when their name resource is blank. Each getter reads the resources
 * again on every access, and none of the results are cached.
 */
package ua.gartevan.cosmos.data.transport.server

import android.app.Application
import com.fenvetro.dxmarket.client.net.address.BalancerConfig
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor
import com.ralmetro.android.R

/**
 * A platform is left out unless both its name and address are non-blank, so if both are blank an
 * empty map is still passed to the balanced descriptor.
 */
private fun createServerDescriptor(serverName: String, demoAddress: String, demoName: String,
    liveAddress: String, liveName: String): ServerDescriptor {
    val map = mutableMapOf<PlatformType, BalancerConfig>()
    if (demoName.isNotBlank() && demoAddress.isNotBlank()) {
        map[Demo] = BalancerConfig(demoName, demoAddress)
    }
    if (liveName.isNotBlank() && liveAddress.isNotBlank()) {
        map[Live] = BalancerConfig(liveName, liveAddress)
    }
    return ServerDescriptor.newBalancedServerDescriptor(serverName, map)
}

private fun Application.buildServerMap(): Map<String, ServerDescriptor> {
    // Insertion order matters: if two pairs share a name, the later put replaces the earlier
    // descriptor.
    val map = mutableMapOf<String,ServerDescriptor>().apply {
        put(demoServerPair.first, demoServerPair.second)
        put(liveServerPair.first, liveServerPair.second)
        qaServerPair?.let { put(it.first, it.second) }
        mainServerPair?.let { put(it.first, it.second) }
    }
    // Returns a read-only copy, so callers cannot change the builder map.
    return map.toMap()
}

/**
 * The elvis belongs to the else branch, so forceQa gives only the qa pair with no fallback,
 * otherwise main falls back to qa. The result is null only when the chosen name resources are
 * blank.
 */
fun Application.getServerPair(forceQa: Boolean): Pair<String, ServerDescriptor>? =
    if (forceQa) qaServerPair else mainServerPair ?: qaServerPair

/**
 * Never null: forceQa picks the live pair, otherwise the demo pair.
 */
fun Application.getAccountServerPair(forceQa: Boolean): Pair<String, ServerDescriptor>? =
    if (forceQa) liveServerPair else demoServerPair

val Application.demoServerPair: Pair<String, ServerDescriptor>
    get() = getString(R.string.ec).let { name ->
        name to createServerDescriptor(
            name,
            getString(R.string.ac),
            getString(R.string.bc),
            getString(R.string.cc),
            getString(R.string.dc),
        )
    }

/**
 * A blank name resource yields null, so buildServerMap skips this server.
 */
val Application.mainServerPair: Pair<String, ServerDescriptor>?
    get() = getString(R.string.Zb)
        .takeIf { it.isNotBlank() }
        ?.let { name ->
        name to createServerDescriptor(
            name,
            getString(R.string.Vb),
            getString(R.string.Wb),
            getString(R.string.Xb),
            getString(R.string.Yb),
        )
    }

val Application.qaServerPair: Pair<String, ServerDescriptor>?
    get() = getString(R.string.jc)
        .takeIf { it.isNotBlank() }
        ?.let { name ->
        name to createServerDescriptor(
            name,
            getString(R.string.fc),
            getString(R.string.gc),
            getString(R.string.hc),
            getString(R.string.ic),
        )
    }

/**
 * Rebuilt on each read, so every access repeats all resource lookups.
 */
val Application.serverMap
    get() = buildServerMap()

val Application.liveServerPair: Pair<String, ServerDescriptor>
    get() = getString(R.string.oc).let { name ->
        name to createServerDescriptor(
            name,
                getString(R.string.kc),
                getString(R.string.lc),
                getString(R.string.mc),
                getString(R.string.nc),
        )
    }

/**
 * Plain resource ids that need no Application, unlike the pair getters.
 */
val mainServerTitleResId: Int
    get() = R.string.lW

val qaServerTitleResId: Int
    get() = R.string.BW
