/*
 * Compares the account type with the current connection. On a mismatch it asks the transport
 * service manager to reconnect to the demo or live server under the resolved server name, and it
 * records the switch in serverChanged.
 */
package ua.gartevan.cosmos.data.api

import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import kotlin.jvm.internal.Ref

/**
 * Switches the transport to the demo or live server when the account type
 * does not match the current connection.
 */
internal fun TransportApiServiceImpl.changeServerIfNeeded(
    isDemoAccount: Boolean,
    connectedToDemo: Boolean,
    serverChanged: Ref.BooleanRef
): Any =
    when {
        // The flag is set before changeServer, so awaitServerChange later reads it as true.
        isDemoAccount && !connectedToDemo -> {
            serverChanged.element = true
            transportServiceManager.changeServer(
                application.serverDescriptorManager.resolveServerName(),
                Demo,
                false
            )
        }

        // This is the mirror case, a live account on a demo connection. When the flags already
        // match, the else branch leaves serverChanged untouched and returns Unit.
        !isDemoAccount && connectedToDemo -> {
            serverChanged.element = true
            transportServiceManager.changeServer(
                application.serverDescriptorManager.resolveServerName(),
                Live,
                false
            )
        }
        else -> Unit
    }
