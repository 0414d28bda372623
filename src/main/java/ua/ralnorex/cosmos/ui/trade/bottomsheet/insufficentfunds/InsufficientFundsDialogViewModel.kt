/*
 * Backs the insufficient-funds dialog. It builds a localized margin message, offers a demo-account
 * reset and routes deposit and verification navigation. Construction posts a message from the
 * cached account, then reposts it whenever the account repository emits. The reset runs as a
 * coroutine that toggles loading and publishes its status through resetResult. Deposit and
 * verification navigation pass through a shared state controller along with the progress
 * resolver's state.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds

import com.fenvetro.dxmarket.api.account.AccountsResponseTO
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R

import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavStateController
import ua.ralnorex.cosmos.core.progress.MultiProgressResolver
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.utils.formatPriceWithPattern
import ua.gartevan.cosmos.data.converter.getFirstAccountOrEmpty
import ua.gartevan.cosmos.data.managers.RestResult
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.request.rest.reset_demo.ResetDemoRequestExecutor
import ua.gartevan.cosmos.request.rest.reset_demo.ResetDemoRequestParams

class InsufficientFundsDialogViewModel(
    private val application: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val localizationManager: LocalizationManager,
    private val tradingAccountRepository: TradingAccountRepository,
    private val requiredMargin: Double
) : CosmosViewModel() {
    /**
     * Only this class writes it; observers read it through the read-only message.
     */
    private val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    /**
     * Deposit and verification navigation share this controller, which receives the progress
     * resolver's current state on each request.
     */
    private val navStateController = NavStateController(this)
    private val progressResolver = MultiProgressResolver()

    private val resetDemoExecutor = ResetDemoRequestExecutor(application)
    private val resetResult = CosmosLiveData<RestResult.RestStatus>()
    private val loading = CosmosLiveData<Boolean>()

    /**
     * Runs after the properties declared above it are initialized, so the subscription can already
     * post to mutableMessage.
     */
    init {
        initAccountSubscription()
    }

    /**
     * Posts the message with real margin information only when both equity and cash
     * of the current account are above 1; otherwise a default message is posted.
     */
    private fun postMarginMessage(account: AccountTO) {
        // Both checks read application.account, not the account argument; the argument only feeds
        // the message text.
        if (LongDecimal.compare(application.account.equity,1) > 0 && LongDecimal.compare(application.account.cash,1) > 0) {
            mutableMessage.postValue(buildMarginMessage(account))
        } else {
            mutableMessage.postValue(buildFallbackMessage())
        }
    }

    private fun initAccountSubscription() {
        // Posts once from the cached account, if there is one, so the dialog has text before the
        // first emission.
        accountRepository.account.also { account ->
            account?.let(::postMarginMessage)
        }
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled; emissions that are not
            // AccountsResponseTO are skipped.
            accountRepository.observeSource(this).collect { data ->
                val account = (data as? AccountsResponseTO)?.getFirstAccountOrEmpty() ?: return@collect
                postMarginMessage(account)
            }
        }
    }

    /**
     * Supplies two formatted amounts: the free margin, then the shortfall, which is requiredMargin
     * minus free margin; for example, requiredMargin 500 and free margin 120 give 380.
     */
    private fun buildMarginMessage(account: AccountTO): String {
        return localizationManager.getText(
            R.string.EN,
            *arrayOf(
                ValueFormatUtils.formatCurrency(
                    account.freeMargin,
                    account.currencyFormatPattern,
                    ValueFormatUtils.separator(application)
                ),
                ValueFormatUtils.formatCurrency(
                    requiredMargin - LongDecimal.toDouble(account.freeMargin),
                    account.currencyFormatPattern,
                    ValueFormatUtils.separator(application)
                )
            )
        )
    }

    private fun buildFallbackMessage(): String {
        return localizationManager.getText(R.string.vC)
    }

    /**
     * Sets loading before launching so observers see progress at once; both the success and the
     * failure path clear it again.
     */
    fun resetDemoAccount() {
        loading.setValueIfChanged(true)
        viewModelScope.launch {
            // A timeout after 15000 ms throws TimeoutCancellationException, which is an Exception,
            // so it is caught below and reported as ERROR like any other failure.
            try {
                // set timeout for demo reset operation
                val res = withTimeout(15000) {
                    // The 10000 sent here is the same value getFormattedLimit shows as the reset
                    // limit; the class's simple name is sent alongside it.
                    resetDemoExecutor.execute(
                        ResetDemoRequestParams(
                            10000,
                            this@InsufficientFundsDialogViewModel::class.java.simpleName
                        )
                    )
                }
                // In both branches, loading is cleared before the status is posted.
                loading.setValueIfChanged(false)
                resetResult.postValue(res.status)
            } catch (e: Exception) {
                ErrorLogger.logInfoThrowable(e)
                loading.setValueIfChanged(false)
                resetResult.postValue(RestResult.RestStatus.ERROR)
            }
        }
    }

    /**
     * Only OpenDeposit and OpenVerificationCenter go through the state controller with the
     * resolved progress; other actions fall through to the base class. The cast lets the handler
     * be passed where a NavAction handler is expected.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : NavAction> navigate(navAction: T, navActionHandler: (T) -> NavResult) = when(navAction){
        is OpenDeposit -> navStateController.handleNavAction(progressResolver.resolvedProgress, navAction, navActionHandler as (NavAction) -> NavResult)
        is OpenVerificationCenter -> navStateController.handleNavAction(
            progressResolver.resolvedProgress,
            navAction,
            navActionHandler as (NavAction) -> NavResult
        )
        else -> super.navigate(navAction, navActionHandler)
    }

    fun getFormattedLimit(): String {
        val account = accountRepository.account
        // With no cached account, the pattern is empty and the limit is formatted with it.
        val pattern = account?.currencyFormatPattern ?: ""
        val resetLimit = 10000
        return formatPriceWithPattern(resetLimit, pattern)
    }

    fun getResetResult(): CosmosLiveData<RestResult.RestStatus> {
        return resetResult
    }

    fun getLoading(): CosmosLiveData<Boolean> {
        return loading
    }

    /**
     * All three conditions must hold and are checked in order; equity of 99,999.5 passes the
     * threshold, while 100,000 does not.
     */
    fun isResetDemoAvailable(): Boolean {
        return application.isDemoAccount()
                && LongDecimal.toDouble(tradingAccountRepository.account.equity) < 100_000.0
                && application.properties.isFeatureEnabled("demo.balance.reset.enabled")
    }
}
