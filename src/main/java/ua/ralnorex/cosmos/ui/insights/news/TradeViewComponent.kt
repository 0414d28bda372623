/*
 * Declares a view model that holds localization and UI config managers and has no behavior of its
 * own.
 */
package ua.ralnorex.cosmos.ui.insights.news

import com.fenvetro.dxmarket.client.localization.LocalizationManager

import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.base.viewmodel.CosmosViewModel

class TradeViewComponent(
    private val localizationManager: LocalizationManager,
    private val uiConfigManager: UIConfigManager
) : CosmosViewModel()
