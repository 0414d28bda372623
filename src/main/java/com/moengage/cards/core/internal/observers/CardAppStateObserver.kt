package com.moengage.cards.core.internal.observers

import android.content.Context
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver

/**
 * Passes app foreground and background to the instance's card controller: an app open may sync
 * the cards, going to the background flushes deleted cards and stats.
 */
internal class CardAppStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver {

    override fun onAppStateChanged(data: AppStateData) {
        val controller = CardInstanceProvider.getCardController(sdkInstance)
        when (data.state) {
            AppState.ON_FOREGROUND -> controller.onAppOpen(context)
            AppState.ON_BACKGROUND -> controller.onAppBackground(context)
        }
    }
}
