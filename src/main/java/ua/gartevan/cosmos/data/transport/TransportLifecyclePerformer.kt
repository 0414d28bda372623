package ua.gartevan.cosmos.data.transport

import com.fenvetro.dxmarket.client.application.auth.AuthListener

/**
 * Adds no members, so an implementer is simply an AuthListener under this name.
 */
interface TransportLifecyclePerformer : AuthListener
