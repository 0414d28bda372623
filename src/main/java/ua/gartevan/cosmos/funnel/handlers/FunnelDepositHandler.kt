/*
 * Chooses which deposit screen to open and publishes that choice as a one-shot Event on the
 * navigateTo LiveData, which is also handed to FunnelDefaultHandler. openDeposit is the entry
 * point. It returns at once when the brand disables deposits and stores the launch options. Then,
 * in a coroutine on scope2, it tries the SafeCharge URL, the economic-profile funnel and the
 * native deposit funnel in that order, and otherwise falls back to a when chain over feature
 * flags, user info and data holders. openDepositPage and showFunnelDeposit build the Bundle
 * payloads for the final screens. openFunnelDepositByWeb turns a fetched funnel URL into either an
 * external browser launch or an in-app funnel.
 */
package ua.gartevan.cosmos.funnel.handlers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.navigation.NavLaunchOptions
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.FunnelNavigationEnum
import ua.gartevan.cosmos.ui.funnel.web.data.AmlQuestionnaireStatusEnum
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.logDebug

class FunnelDepositHandler(
    private val cosmosApplication: CosmosApplication,
    private val funnelDataRepository: FunnelDataRepository,
    private val userDataRepository: UserDataRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val scope2: CoroutineScope,
    private val navigateTo: MutableLiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>>,
) : FunnelDefaultHandler(cosmosApplication, userDataRepository, funnelDataRepository, scope2, navigateTo) {

    /**
     * Holds the options of the latest request; openDeposit and openFunnelDeposit both overwrite
     * it, so it reflects the most recent call, not the first.
     */
    var launchOptions = NavLaunchOptions()
        private set

    fun openDeposit(
        url: String? = "",
        amount: String? = "",
        isShowFirstDepositTable: Boolean? = false,
        accountId: Long? = null,
        isSafecharge: Boolean = false,
        launchOptions: NavLaunchOptions = NavLaunchOptions(),
    ) {
        val isDepositDisabled = cosmosApplication.brandResourceProvider.isDepositDisabled
        if (isDepositDisabled) {
            return
        }

        // Assigned before the coroutine starts, so callers reading launchOptions right after
        // openDeposit see the new value even while the work below is still pending.
        this@FunnelDepositHandler.launchOptions = launchOptions

        scope2.launch {

            if (isSafecharge) {
                // Safe Charge
                val amountModel = funnelDataRepository.getDepositUrl(amount ?: "")
                val depositUrl = amountModel.depositUrl

                // SafeCharge skips every other check below, including the economic-profile and
                // deposit-enabled checks.
                navigateTo.value = Event(Pair(FunnelAppNavigationEnum.SAFECHARGE_SCREEN, bundleOf("url" to depositUrl)))
                return@launch
            } else {
                val isFAQAnswered =
                    userDataRepository.getUserInfo().amlQuestionnaireStatus == AmlQuestionnaireStatusEnum.ACTIVE.value
                if (propertiesHolder.isFeatureEnabled("external_economic_profile.call.enabled") && !isFAQAnswered) {
                    val data = getFunnelData(FunnelUrlType.ECONOMIC_PROFILE)

                    data.postAction = FunnelNavigationEnum.DEPOSIT_DIRECT

                    // If the economic-profile URL comes back empty, control falls through to the
                    // native deposit funnel instead of stopping.
                    if (!TextUtils.isEmpty(data.url)) {
                        navigateToFunnel(data)
                        return@launch
                    }
                }
            }

            // A true result ends the coroutine here, so the when chain below only runs when this
            // call returns false.
            if (openFunnelDeposit(false, accountId, launchOptions)) {
                return@launch
            }

            val depositBonusDataHolder = DataHolderHelper.getOrCreateDepositBonusDataHolder(cosmosApplication)
            val depositAmountsDataHolder = DataHolderHelper.getOrCreateDepositAmountsDataHolder(cosmosApplication)
            val propertiesHolder = DataHolderHelper.getOrCreatePropertiesDataHolder(cosmosApplication)
            // TextUtils.isEmpty treats null and "" alike, so omitted arguments (default "") and
            // explicit nulls both count as empty.
            val emptyUrl = TextUtils.isEmpty(url)
            val emptyAmount = TextUtils.isEmpty(amount)
            // Branches are tested top to bottom, so order decides priority: for example, the
            // first-deposit table is chosen before isDepositEnabled is consulted.
            when {
                // With no url, the first-deposit screen opens either on request or when any bonus
                // exists; openDeposit() with defaults and an empty bonus list skips this branch.
                emptyUrl && (isShowFirstDepositTable == true || depositBonusDataHolder.depositBonusesList.isNotEmpty()) -> {
                    navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.FIRST_DEPOSIT_SCREEN)
                }
                !userDataRepository.getUserInfo().isDepositEnabled -> {
                    navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.DEPOSIT_FORBIDDEN_DIALOG)
                }
                emptyUrl && emptyAmount && depositAmountsDataHolder.depositAmountsScreenAvailable() -> {
                    navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.DEPOSIT_AMOUNTS_SCREEN)
                }
                // Equivalent to (before-registration flag on OR not first deposit) AND leverage
                // flag on AND url empty; with the before-registration flag off and isFirstDeposit
                // true, this branch is skipped.
                !(!propertiesHolder.isFeatureEnabled(
                    "deposit.before.registration.enabled"
                ) && userDataRepository.getUserInfo().isFirstDeposit) && propertiesHolder.isFeatureEnabled(
                    "full_registration.deposit_leverage.enabled"
                ) && emptyUrl -> {
                    navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.FIRST_DEPOSIT_CYSEC_SCREEN)
                }
                // Reached only when the amounts screen is unavailable; openDepositPage with an
                // empty url and this flag on posts DEPOSIT_OTHER_AMOUNT_SCREEN with an empty
                // amount.
                emptyUrl && emptyAmount && !depositAmountsDataHolder.depositAmountsScreenAvailable() && propertiesHolder.isFeatureEnabled(
                    "deposit.other.specify.amount.dialog.enabled"
                ) -> {
                    openDepositPage("", "")
                }
                // With the flag off, both values empty and the amounts screen unavailable, the app
                // asks for a deposit URL instead.
                emptyUrl && emptyAmount && !propertiesHolder.isFeatureEnabled(
                    "deposit.other.specify.amount.dialog.enabled"
                ) -> {
                    navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.REQUEST_DEPOSIT_URL)
                }
                // Remaining cases have a url or an amount; only a real account goes straight to
                // the deposit page, and anything else gets the switch-account dialog.
                cosmosApplication.isRealAccount() -> {
                    openDepositPage(url, amount)
                }
                else -> {
                    navigateTo.value = createNavigationEvent(FunnelAppNavigationEnum.SWITCH_ACCOUNT_DIALOG)
                }
            }
        }
    }

    fun openDepositPage(url: String?, amount: String?) {
        val propertiesHolder = DataHolderHelper.getOrCreatePropertiesDataHolder(cosmosApplication)
        logDebug(this@FunnelDepositHandler, "fifi openDepositPage url=$url amount=$amount")
        // An empty url with the flag on opens the amount-entry screen carrying the amount; every
        // other case, including an empty url with the flag off, opens DEPOSIT_SCREEN with the url
        // as given.
        if (TextUtils.isEmpty(url) && propertiesHolder.isFeatureEnabled(
                "deposit.other.specify.amount.dialog.enabled"
            )
        ) {
            logDebug(this@FunnelDepositHandler, "fifi openDepositPage AA")
            navigateTo.value =
                Event(
                    Pair(
                        FunnelAppNavigationEnum.DEPOSIT_OTHER_AMOUNT_SCREEN,
                        bundleOf("DepositAmountKey" to amount)
                    )
                )
        } else {
            logDebug(this@FunnelDepositHandler, "fifi openDepositPage BB")
            navigateTo.value =
                Event(
                    Pair(
                        FunnelAppNavigationEnum.DEPOSIT_SCREEN,
                        bundleOf("DepositUrlKey" to url)
                    )
                )
        }
    }

    suspend fun openFunnelDeposit(
        force: Boolean = false,
        accountId: Long?,
        launchOptions: NavLaunchOptions = NavLaunchOptions(),
    ): Boolean {
        // Records the options here too, so direct callers that bypass openDeposit still update the
        // launchOptions property.
        this@FunnelDepositHandler.launchOptions = launchOptions
        return showFunnelDeposit(force, accountId, launchOptions)
    }

    // Opens the funnel screen with the native deposit enabled.
    fun showFunnelDeposit(force: Boolean, accountId: Long?, launchOptions: NavLaunchOptions): Boolean {
        // Sets no URL; the funnel screen receives only the DEPOSIT type, the native-deposit switch
        // and the launch options, plus the force flag in the bundle.
        val funnelRegistrationModel = FunnelRegistrationModel(launchOptions = launchOptions)
        funnelRegistrationModel.type = FunnelUrlType.DEPOSIT
        funnelRegistrationModel.enableDepositNative = true
        navigateTo.value = Event(
            Pair(
                FunnelAppNavigationEnum.FUNNEL_SCREEN,
                bundleOf("FunnelDataKey" to funnelRegistrationModel, "FunnelForceShowKey" to force)
            )
        )
        return true
    }


    private suspend fun openFunnelDepositByWeb(
        force: Boolean,
        accountId: Long?,
        launchOptions: NavLaunchOptions,
    ): Boolean {
        // Returns false only when the fetched deposit URL is empty; every non-empty URL ends in
        // either a browser launch or an in-app funnel, both returning true.
        val funnelUrlType = FunnelUrlType.DEPOSIT

        val data = getFunnelData(funnelUrlType)
        var url = data.url ?: ""

        val reason = data.reason

        if (!TextUtils.isEmpty(url)) {
            // An explicit accountId wins; otherwise the managed account's id is used, and a
            // missing, zero or negative id adds nothing.
            var tradingAccountId = accountId ?: tradingAccountRepository.getManageAccounts()?.accountId

            if (tradingAccountId != null && tradingAccountId > 0) {
                // Appended with '&', so a url of "p?a=1" with id 42 becomes "p?a=1&tradingID=42".
                url = "$url&tradingID=$tradingAccountId"
            }

            if (url.contains("external_browser=true")) {
                // The markets clone app keeps such URLs in-app by removing the
                // external_browser=true marker; other apps hand them to the system browser.
                val enableExternalBrowser = ! cosmosApplication.isMarketsCloneApp()

                if (enableExternalBrowser) {
                    openUrlInBrowser(url)
                    return true
                } else {
                    url = url.replace("external_browser=true", "")
                }
            }

            val funnelRegistrationModel = FunnelRegistrationModel(url, reason, launchOptions = launchOptions)
            funnelRegistrationModel.type = funnelUrlType

            navigateToFunnel(funnelRegistrationModel, force)
            return true
        }

        return false
    }

    /**
     * Makes DEPOSIT the URL type the base handler falls back to for this handler.
     */
    override val defaultUrlType: FunnelUrlType
        get() = FunnelUrlType.DEPOSIT

    override val successTitleValue: Int
        get() = R.string.ps

    private fun openUrlInBrowser(url: String) {
        // Adds platform=android as an extra query parameter to the URL before launching it.
        val browserIntent = Intent(Intent.ACTION_VIEW)
        val uriPlatform = Uri.parse(url)
        val uriPlatformBuilder = uriPlatform.buildUpon()
        uriPlatformBuilder.appendQueryParameter("platform", "android")
        browserIntent.data = uriPlatformBuilder.build()
        // NEW_TASK is required because the activity is started from the Application context rather
        // than from an Activity.
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        cosmosApplication.startActivity(browserIntent)
    }

}
