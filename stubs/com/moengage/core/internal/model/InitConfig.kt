// Stand-in for the MoEngage SDK's com.moengage.core.internal.model.InitConfig and CardConfig: the
// cards settings of an SDK instance; -1 means no image of the app's own, so the SDK's is used.
package com.moengage.core.internal.model

class CardConfig(val cardPlaceHolderImage: Int, val inboxEmptyImage: Int, val dateFormat: String)

class InitConfig(val cards: CardConfig)
