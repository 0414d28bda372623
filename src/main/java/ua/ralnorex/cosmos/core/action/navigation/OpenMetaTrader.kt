package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmarket.api.manageaccounts.TradePlatformTypeEnum

/**
 * Action that opens the MetaTrader platform.
 *
 * @param url The url to be opened.
 * @param tradePlatformTypeEnum The platform type selected
 * @param dismissDialogRequired Flag to decide if the current dialog should be dismissed or not
 */
data class OpenMetaTrader(
    val url: String,
    val tradePlatformTypeEnum: TradePlatformTypeEnum,
    val dismissDialogRequired: Boolean,
) : NavAction()
