/*
 * A process-wide singleton that passes itself to LifecycleManager.x once, behind a checked flag
 * and a lock. Each onAppBackground call is forwarded to the CardController of every entry returned
 * by SdkInstanceManager.k().
 */
package com.moengage.cards.core.internal

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

internal object CardModuleManager : AppBackgroundListenerInternal {
    private const val TAG = "CardsCore_3.2.0_CardModuleManager"

    private var isInitialised = false
    private val lock = Any()

    fun initialiseModule() {
        if (isInitialised) return
        synchronized(lock) {
            if (isInitialised) return
            Logger.print { "$TAG initialiseModule() : Initialising Cards module" }
            LifecycleManager.x(this)
            // The flag is set only after x returns, so if x throws, the next call tries again.
            isInitialised = true
        }
    }

    override fun onAppBackground(context: Context) {
        Logger.print { "$TAG onAppBackground() : " }
        SdkInstanceManager.k().forEach {
            CardInstanceProvider.getCardController(it.value).onAppBackground(context)
        }
    }
}
