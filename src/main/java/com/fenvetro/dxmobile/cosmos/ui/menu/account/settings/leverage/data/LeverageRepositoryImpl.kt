/*
 * Fetches leverage options and submits leverage changes through two request executors, and turns
 * failed results into IllegalStateException. Fetched data goes through LeverageMapper before
 * callers see it. An update returns nothing on success.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data

import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.LeveragesResponseDto
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.model.UpdateLeverageRequestParams
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote.GetLeveragesExecutor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.data.remote.UpdateLeverageExecutor
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.LeverageRepository
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.LeveragesResponse
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.leverage.domain.model.UpdateLeverageModel

import ua.gartevan.cosmos.request.RequestParams

internal class LeverageRepositoryImpl(
    private val getLeveragesExecutor: GetLeveragesExecutor,
    private val updateLeverageExecutor: UpdateLeverageExecutor,
    private val mapper: LeverageMapper,
) : LeverageRepository {

    override suspend fun getLeverages(): LeveragesResponse {
        val result = getLeveragesExecutor.execute(RequestParams(this))
        if (!result.hasData()) {
            // With no data the call fails, using the result's message or, when that is null, the
            // fixed fallback text.
            throw IllegalStateException(result.message ?: "failed to get leverages")
        }
        return mapper.map(result.data)
    }

    override suspend fun updateLeverage(updateLeverageModel: UpdateLeverageModel) {
        val result = updateLeverageExecutor.execute(
            UpdateLeverageRequestParams(
                tradingAccountId = updateLeverageModel.tradingAccountId,
                leverage = updateLeverageModel.leverageValue,
                source = this,
            )
        )
        // Only the success flag is checked, since the update hands no data back to callers; a
        // failure surfaces with the result's message or the fallback text.
        if (!result.isSuccess) {
            throw IllegalStateException(result.message ?: "failed to update leverage")
        }
    }
}
