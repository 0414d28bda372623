/*
 * Suspending contract that loads trading accounts with their current and allowed leverages, and
 * applies a new leverage value to one account.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain

import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeveragesResponse
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.UpdateLeverageModel

interface LeverageRepository {
    suspend fun getLeverages(): LeveragesResponse
    suspend fun updateLeverage(updateLeverageModel: UpdateLeverageModel)
}
