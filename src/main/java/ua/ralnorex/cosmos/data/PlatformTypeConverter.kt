/*
 * Extension functions that map between platform types, trading account types and authentication
 * account types, and that give localized names for account types. Demo and real map onto each
 * other across all three. Any other value becomes an undefined value or an empty name.
 */
package ua.ralnorex.cosmos.data

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.net.address.Custom
import com.fenvetro.dxmarket.client.net.address.Demo
import com.fenvetro.dxmarket.client.net.address.Live
import com.fenvetro.dxmarket.client.net.address.PlatformType
import com.fenvetro.dxmarket.client.net.address.Undefined
import com.fenvetro.dxmobile.cosmos.api.authentication.AccountTypeEnum
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.logger.ErrorLogger

/**
 * Custom is matched by type, while the other branches compare singletons. Custom resolves to REAL
 * and logs an error each time.
 */
fun PlatformType.asTadingAccountType(): TradingAccountTypeEnum = when (this) {
    is Custom -> {
        ErrorLogger.logErrorMessage("Custom platform type resolved as TradingAccountTypeEnum.REAL")
        TradingAccountTypeEnum.REAL
    }
    Demo -> TradingAccountTypeEnum.DEMO
    Live -> TradingAccountTypeEnum.REAL
    Undefined -> TradingAccountTypeEnum.UNDEFINED
}

/**
 * Account types other than demo or real give an empty string, not a localized name.
 */
fun AccountTypeEnum.asAccountTypeName(localizationManager: LocalizationManager): String = when (this) {
    AccountTypeEnum.DEMO_ACCOUNT -> demoAccountText(localizationManager)
    AccountTypeEnum.REAL_ACCOUNT -> realAccountText(localizationManager)
    else -> ""
}

fun AccountTypeEnum.asPlatformType(): PlatformType = when (this) {
    AccountTypeEnum.DEMO_ACCOUNT -> Demo
    AccountTypeEnum.REAL_ACCOUNT -> Live
    else -> Undefined
}

fun demoAccountText(localizationManager: LocalizationManager): String = localizationManager.getText(R.string.sF)

fun realAccountText(localizationManager: LocalizationManager): String = localizationManager.getText(R.string.zF)
