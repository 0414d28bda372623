package com.moengage.cards.core.internal.observers

import android.content.Context
import com.moengage.cards.core.internal.CardInstanceProvider
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver

/**
 * A change of the user's unique id or identities syncs the cards at once, for the new user.
 */
internal class CardUserStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {

    override fun onUserStateChanged(data: UserStateData) {
        CardInstanceProvider.getCardController(sdkInstance).syncCards(
            context,
            SyncType.IMMEDIATE,
            CardInstanceProvider.getCardCache(sdkInstance).syncCompleteListener,
            data
        )
    }
}
