/*
 * Reports this module to the core SDK as a single ModuleInfo entry named cards-ui with version
 * 3.2.0.
 */
package com.moengage.cards.ui.internal

import androidx.annotation.Keep
import com.moengage.core.internal.cards.ui.CardUIHandler
import com.moengage.core.internal.model.ModuleInfo

@Keep
class CardUIHandlerImpl : CardUIHandler {

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(
            ModuleInfo(
                "cards-ui",
                "3.2.0"
            )
        )
    }
}
