/*
 * Turns an incoming Intent or URI into one NavAction for the app's navigation, falling back to
 * Empty when a link cannot be routed. parse chooses among three paths. Links in the app's own
 * scheme are keyed by their host and then pass a demo-low-score check for deposits. URIs accepted
 * by app.isAppSchemeUri open unchanged in the in-app browser. All other URIs are keyed by the
 * string paramsParser.parseStringParam returns. Both keys go through DeepLink.fromHost, and
 * routeDeepLink maps the result to a screen action, calling a parse helper where query parameters
 * shape the action.
 */
package ua.ralnorex.cosmos.deeplink

import android.content.Intent
import android.net.Uri

import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountInstrumentTypeEnum
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.ralmetro.android.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountClassification
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenAlerts
import ua.ralnorex.cosmos.core.action.navigation.OpenBonuses
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenCategoryPopular
import ua.ralnorex.cosmos.core.action.navigation.OpenClosedPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccount
import ua.ralnorex.cosmos.core.action.navigation.OpenCreateAccountChooseAccountType
import ua.ralnorex.cosmos.core.action.navigation.OpenCreditCardVerification
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenFavorites
import ua.ralnorex.cosmos.core.action.navigation.OpenGuestSheet
import ua.ralnorex.cosmos.core.action.navigation.OpenHomeCrypto
import ua.ralnorex.cosmos.core.action.navigation.OpenHomepage
import ua.ralnorex.cosmos.core.action.navigation.OpenInAppBrowserAction
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsAnalysis
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsCalendar
import ua.ralnorex.cosmos.core.action.navigation.OpenInsightsNews
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenLeverageSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenLiveChat
import ua.ralnorex.cosmos.core.action.navigation.OpenLogin
import ua.ralnorex.cosmos.core.action.navigation.OpenMessageCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.action.navigation.OpenNativeReferral
import ua.ralnorex.cosmos.core.action.navigation.OpenOrders
import ua.ralnorex.cosmos.core.action.navigation.OpenPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenProAppForm
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardHubExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubBonus
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubCash
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubCoupons
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubTaskHistory
import ua.ralnorex.cosmos.core.action.navigation.OpenRewardsHubTradingEvents
import ua.ralnorex.cosmos.core.action.navigation.OpenSearch
import ua.ralnorex.cosmos.core.action.navigation.OpenSearchCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenSignUp
import ua.ralnorex.cosmos.core.action.navigation.OpenSupportCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenTaskCenterExtend
import ua.ralnorex.cosmos.core.action.navigation.OpenTrade
import ua.ralnorex.cosmos.core.action.navigation.OpenTrades
import ua.ralnorex.cosmos.core.action.navigation.OpenTransferFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.OpenWithdrawal
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.ui.account.isDemoLowScore
import ua.ralnorex.cosmos.ui.filter.FilterTime
import ua.ralnorex.cosmos.ui.insights.analysis.domain.AnalysisInstrumentType
import ua.ralnorex.cosmos.ui.insights.news.model.TCArticleCategory
import ua.gartevan.cosmos.data.repositories.UserDataRepository

class DeeplinkParser(private val app: CosmosApplication, private val userRepository: UserDataRepository) {

    /**
     * Shared by the parse helpers for reading query parameters; only the three insights helpers
     * skip it and call getQueryParameter directly.
     */
    private val paramsParser: DeepLinkParamsParser = DeepLinkParamsParser(app)
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Only parseSchemeLink calls this. For users for whom isDemoLowScore reports true, a bottom
     * confirmation dialog replaces the deposit screen. Confirming it navigates nowhere, because
     * positiveResultAction is Empty.
     */
    private fun handleDepositAndRegistration(action: OpenDepositAndRegistration): NavAction {
        // getUserInfo is called anew for every own-scheme deposit link parsed, on the caller's
        // thread, and its result only feeds isDemoLowScore.
        val response = userRepository.getUserInfo()
        // In the dialog branch the incoming action is discarded, so its launchOptions and
        // isAnimated flag have no effect.
        return if (isDemoLowScore(app, response)) {
            val conf = ConfirmationDialogDto(
                titleRes = R.string.LF,
                positiveButtonRes = R.string.J5,
                positiveResultAction = Empty,
            )
            OpenConfirmationBottomDialog(conf)
        } else {
            action
        }
    }

    /**
     * Builds the analysis filter from a comma-separated category parameter; the resulting list may
     * be empty, and an empty list is still returned as an action rather than Empty.
     */
    private fun parseInsightsAnalysis(uri: Uri): OpenInsightsAnalysis {
        val paramString: String = uri.getQueryParameter("category") ?: ""
        val instrArray: List<String> = paramString.split(",")
        // Each piece is uppercased and must equal an AnalysisInstrumentType constant name exactly;
        // runCatching turns the IllegalArgumentException from valueOf into null, which mapNotNull
        // drops. Spaces are not trimmed, so for category=a, b the piece ' b' becomes ' B' and
        // never matches. A missing parameter yields one empty piece, which is dropped, giving an
        // empty list.
        val instr = instrArray.mapNotNull { runCatching { AnalysisInstrumentType.valueOf(it.uppercase()) }.getOrNull() }
        return OpenInsightsAnalysis(instr)
    }

    private fun parseInsightsCalendar(uri: Uri): OpenInsightsCalendar {
        val timePeriod: String? = uri.getQueryParameter("time_period")
        // Matching is exact and case-sensitive against the listed snake_case values; a missing,
        // misspelled or differently cased time_period (for example 'Today') yields a null period,
        // which is still wrapped in an action.
        val period: FilterTime? = when (timePeriod) {
            "today" -> FilterTime.TODAY
            "tomorrow" -> FilterTime.TOMORROW
            "this_week" -> FilterTime.THIS_WEEK
            "next_week" -> FilterTime.NEXT_WEEK
            "this_month" -> FilterTime.THIS_MONTH
            "next_month" -> FilterTime.NEXT_MONTH
            "recent_and_next" -> FilterTime.RECENT_AND_NEXT
            else -> null
        }
        return OpenInsightsCalendar(period)
    }

    /**
     * Same splitting and matching as parseInsightsAnalysis, against TCArticleCategory constant
     * names; unknown pieces are dropped and a missing parameter gives an empty list.
     */
    private fun parseInsightsNews(uri: Uri): OpenInsightsNews {
        val paramString: String = uri.getQueryParameter("category") ?: ""
        val instrArray: List<String> = paramString.split(",")
        val instr = instrArray.mapNotNull { runCatching { TCArticleCategory.valueOf(it.uppercase()) }.getOrNull() }
        return OpenInsightsNews(instr)
    }

    /**
     * Public entry point; launchOptions reach the result only through a DEPOSIT link, the one
     * route that forwards them. A null uri returns Empty without logging.
     */
    fun parse(uri: Uri?, launchOptions: NavLaunchOptions = NavLaunchOptions()): NavAction {
        if (uri == null) {
            return Empty
        }

        // The own-scheme test runs first, so a URI that also satisfies app.isAppSchemeUri is still
        // routed by host rather than opened in the browser.
        return if (isAppScheme(uri)) {
            parseSchemeLink(uri, launchOptions)
        } else if (app.isAppSchemeUri(uri)) {
            // The whole URI, including its query, is passed on as the browser URL.
            openInAppBrowser(uri)
        } else {
            // This path never runs the demo-low-score deposit check, so a DEPOSIT key here returns
            // OpenDepositAndRegistration as built.
            routeDeepLink(uri, paramsParser.parseStringParam(uri), launchOptions)
        }
    }

    /**
     * Logs at info level and returns Empty, so callers can return its result directly as their
     * fallback action.
     */
    private fun logUnhandledDeeplink(uri: Uri) : NavAction {
        ErrorLogger.logInfo("Application can't handle deeplink: $uri")
        return Empty
    }

    /**
     * Requires a non-empty category name; without one the link is logged and dropped, while an
     * empty category path is allowed.
     */
    private fun parseInstrumentCategory(uri: Uri): NavAction {
        val categoryName = paramsParser.parseCategory(uri)
        val categoryPath = paramsParser.parseCategoryPath(uri)
        return if (categoryName.isNotEmpty()) {
            OpenCategory(
                categoryName = categoryName,
                categoryPath = categoryPath.ifEmpty { "" },
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )
        } else {
            logUnhandledDeeplink(uri)
        }
    }

    /**
     * A non-empty symbol is required; the display name is left empty, and for spread betting
     * accounts the symbol gets the .x3 suffix before it reaches OpenInstrumentDetails.
     */
    private fun parseInstrumentDetails(uri: Uri): NavAction {
        val symbol = paramsParser.parseSymbol(uri)
        return if (symbol.isNotEmpty()) {
            OpenInstrumentDetails(
                symbol = appendSpreadBettingSuffix(symbol),
                name = "",
                chartPeriod = paramsParser.parseChartPeriod(uri),
                platform = paramsParser.parsePlatformType(uri),
                tab = paramsParser.parseInstrumentDetailsTab(uri),
                source = NavSource.DEEPLINK
            )
        } else {
            logUnhandledDeeplink(uri)
        }
    }

    private fun parseMyAccount(uri: Uri): NavAction =
        when (paramsParser.parseMyAccountTab(uri)) {
            MyAccountTab.FUNDS_TRANSFER -> OpenTransferFunds(source = NavSource.DEEPLINK)
            MyAccountTab.CREATE_ACCOUNT -> OpenCreateAccount(source = NavSource.DEEPLINK)
            MyAccountTab.LEVERAGE_CHANGE -> OpenLeverageSettings(source = NavSource.DEEPLINK)
            MyAccountTab.METATRADER_LINKS -> OpenCreateAccountChooseAccountType(NavSource.DEEPLINK)
            else -> OpenMyAccounts(source = NavSource.DEEPLINK)
        }

    private fun parseNotificationCenter(uri: Uri): NavAction =
        OpenMessageCenter(NavSource.DEEPLINK, paramsParser.parseMessageTab(uri))

    private fun parsePopular(uri: Uri): OpenCategoryPopular =
        OpenCategoryPopular(paramsParser.parsePlatformType(uri))

    /**
     * Like parseInstrumentDetails it needs a non-empty symbol, but here the symbol is passed as
     * given, without appendSpreadBettingSuffix; quantity, side, order type and the SL/TP flags all
     * come from paramsParser.
     */
    private fun parseTrade(uri: Uri): NavAction {
        val symbol = paramsParser.parseSymbol(uri)
        return if (symbol.isNotEmpty()) {
            OpenAdvancedOrder(
                symbol = symbol,
                name = "",
                quantity = paramsParser.parseQuantity(uri),
                tradeType = paramsParser.parseTradeSide(uri),
                orderType = paramsParser.parseOrderType(uri),
                sl = paramsParser.parseStopLossFlag(uri),
                tp = paramsParser.parseTakeProfitFlag(uri),
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )
        } else {
            logUnhandledDeeplink(uri)
        }
    }

    /**
     * Unlike parseInstrumentCategory, an empty category never drops the link: it falls back to the
     * general search screen for the parsed platform.
     */
    private fun parseSearchCategory(uri: Uri): NavAction {
        val categoryName = paramsParser.parseCategory(uri)
        return if (categoryName.isNotEmpty()) {
            OpenSearchCategory(
                categoryName = categoryName,
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )
        } else {
            OpenSearch(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )
        }
    }

    private fun parseSchemeLink(uri: Uri, launchOptions: NavLaunchOptions): NavAction {
        val action = routeDeepLink(uri, uri.host, launchOptions)
        return if (action is OpenDepositAndRegistration) {
            handleDepositAndRegistration(action)
        }
        else {
            action
        }
    }

    private fun openInAppBrowser(uri: Uri): NavAction =
        OpenInAppBrowserAction(url = uri.toString())

    /**
     * The when is an expression over DeepLink with no else branch, so it must stay exhaustive: a
     * new DeepLink constant will not compile until it gets a branch here.
     */
    private fun routeDeepLink(
        uri: Uri,
        host: String?,
        launchOptions: NavLaunchOptions
    ): NavAction =
        when (DeepLink.fromHost(host)) {
            DeepLink.MY_ACCOUNT -> parseMyAccount(uri)

            DeepLink.LIVE_CHAT -> {
                OpenLiveChat(source = NavSource.DEEPLINK)
            }
            DeepLink.NOTIFICATION_CENTER -> parseNotificationCenter(uri)
            DeepLink.FAQ -> OpenSupportCenter(source = NavSource.DEEPLINK)
            DeepLink.LOCALIZATION -> OpenLanguages(source = NavSource.DEEPLINK)
            DeepLink.GUEST_SHEET -> OpenGuestSheet(NavSource.DEEPLINK)
            DeepLink.PRO_APP_FORM -> OpenProAppForm(source = NavSource.DEEPLINK)
            DeepLink.PENDING_BONUS -> OpenBonuses(NavSource.DEEPLINK)
            DeepLink.INSIGHTS_ANALYSIS -> {
                parseInsightsAnalysis(uri)
            }
            DeepLink.INSIGHTS_CALENDAR -> {
                parseInsightsCalendar(uri)
            }
            DeepLink.INSIGHTS_NEWS -> {
                parseInsightsNews(uri)
            }
            DeepLink.ALERTS -> OpenAlerts(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )

            DeepLink.ACCOUNT_SETTINGS -> {
                OpenAccountSettings(
                    type = paramsParser.parseAccountSettingType(
                        uri
                    ), source = NavSource.DEEPLINK
                )
            }

            DeepLink.ACCOUNT_CLASSIFICATION -> OpenAccountClassification(source = NavSource.DEEPLINK)
            DeepLink.LEVERAGE_SETTINGS -> OpenLeverageSettings(source = NavSource.DEEPLINK)
            DeepLink.LOGIN -> OpenLogin(source = NavSource.DEEPLINK)
            DeepLink.FULL_REGISTRATION -> OpenRegistration(false, false, NavSource.DEEPLINK)
            DeepLink.HOMEPAGE -> OpenHomepage(source = NavSource.DEEPLINK)
            DeepLink.INSTRUMENTS -> {
                // OpenTrade is built with its defaults; no source or query parameter is passed.
                OpenTrade()
            }
            DeepLink.FAVORITES -> OpenFavorites(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )

            DeepLink.ORDERS -> OpenOrders(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )

            DeepLink.OPEN_POSITIONS -> OpenPositions(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )

            DeepLink.TRADE -> parseTrade(uri)
            DeepLink.SEARCH_CATEGORY -> parseSearchCategory(uri)
            DeepLink.TRADES -> OpenTrades(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )

            DeepLink.POPULAR -> parsePopular(uri)
            DeepLink.INSTRUMENT_CATEGORY -> {
                parseInstrumentCategory(uri)
            }
            DeepLink.INSTRUMENT_DETAILS -> parseInstrumentDetails(uri)
            DeepLink.POSITION_HISTORY -> OpenClosedPositions(
                platform = paramsParser.parsePlatformType(uri),
                source = NavSource.DEEPLINK
            )

            DeepLink.SIGN_UP -> OpenSignUp(NavSource.DEEPLINK)
            // The only branch that forwards launchOptions; parseSchemeLink may still replace this
            // action with a confirmation dialog.
            DeepLink.DEPOSIT -> {
                OpenDepositAndRegistration(
                    source = NavSource.DEEPLINK,
                    isAnimated = true,
                    launchOptions = launchOptions,
                )
            }
            DeepLink.WITHDRAWAL -> OpenWithdrawal(source = NavSource.DEEPLINK)
            DeepLink.CC_VERIFY -> OpenCreditCardVerification(NavSource.DEEPLINK)
            DeepLink.UPLOAD_DOCUMENTS -> {
                OpenVerificationCenter(source = NavSource.DEEPLINK)
            }
            // Task center and rewards hub targets are wrapped in their Extend actions instead of
            // being returned directly.
            DeepLink.TASK_CENTER -> OpenTaskCenterExtend(OpenTaskCenter(NavSource.DEEPLINK, true))
            DeepLink.REWARDS_HUB_TASK_HISTORY -> OpenRewardHubExtend(OpenRewardsHubTaskHistory())
            DeepLink.REWARDS_HUB_CASH -> OpenRewardHubExtend(OpenRewardsHubCash())
            DeepLink.REWARDS_HUB_BONUS -> OpenRewardHubExtend(OpenRewardsHubBonus())
            DeepLink.REFERRAL -> OpenNativeReferral(NavSource.DEEPLINK)
            DeepLink.REWARDS_HUB_COUPONS -> OpenRewardHubExtend(OpenRewardsHubCoupons())
            DeepLink.REWARDS_HUB_TRADING_EVENTS -> OpenRewardHubExtend(OpenRewardsHubTradingEvents())
            DeepLink.HOME_CRYPTO -> OpenHomeCrypto(NavSource.DEEPLINK)

            // UNSUPPORTED returns Empty silently, whereas the known but unhandled links below are
            // logged first.
            DeepLink.UNSUPPORTED -> Empty

            DeepLink.SMS_VERIFICATION,
            DeepLink.MARGIN_CALL,
            DeepLink.SPREAD_REBATE,
            DeepLink.ACCOUNT_LEVEL_SETTINGS,
            DeepLink.MULTIPLE_QUIZZES,
            DeepLink.NEWS,
            DeepLink.SWITCH_TO_DEMO_LOW_SCORED -> logUnhandledDeeplink(uri)
        }

    // Spread betting accounts address instruments with the ".x3" suffix
    private fun appendSpreadBettingSuffix(symb: String): String {
        // For a spread betting account, 'EURUSD' becomes 'EURUSD.x3' and 'EURUSD.x3' stays as is,
        // so the suffix is never doubled; for other account types the symbol is returned
        // unchanged. The endsWith check is case-sensitive.
        var symbol = symb
        if (ManageAccountUtils.getCurrentTradingAccountInstrumentType(app) == TradingAccountInstrumentTypeEnum.SPREAD_BETTING &&
            !symbol.endsWith(".x3")) {
            symbol += ".x3"
        }
        return symbol
    }

    /**
     * The scheme is compared exactly with the R.string.qr resource; a null uri or a URI without a
     * scheme gives false.
     */
    fun isAppScheme(uri: Uri?): Boolean =
        app.getString(R.string.qr) == uri?.scheme

    /**
     * Extracts the URI with extractDeepLinkUri and parses it with default NavLaunchOptions; a null
     * extraction result gives Empty.
     */
    fun parseIntent(intent: Intent): NavAction =
        parse(intent.extractDeepLinkUri(app))
}
