/*
 * Runs a multi-step registration questionnaire as a swipe-disabled ViewPager2, one page per
 * visible step, and turns each step's answers into server calls and page moves. The questionnaire
 * is requested in onCreate; when it arrives, DynamicRegistrationViewModel builds the steps and the
 * pager adapter is attached. A submit click validates the step, and the answersJson observer then
 * moves forward, sends answers or leaves the screen. Server replies arrive as LiveData on
 * ClientRegistrationDataViewModel, whose observers advance the pager, reload the questionnaire
 * after a company change, or complete registration. Completion ends in handleScoreLevel and
 * redirectToTradeScreen, which set a result code and finish.
 */
package ua.gartevan.cosmos.ui.registration

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.dataholders.SwitchAccountDataHolder
import com.fenvetro.dxmobile.cosmos.dynamicregistration.ClientRegistrationDataViewModel
import com.fenvetro.dxmobile.cosmos.rest.localizations.actions.GetLocalizationsAction
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.markets.api.MarketsSignUpActionResponseTO
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.google.android.material.snackbar.Snackbar
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityDynamicLinearRegistrationBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.ui.registration.dialog.isSpainCountry
import ua.gartevan.cosmos.ui.registration.dialog.showScoreDialog
import ua.gartevan.cosmos.ui.registration.handlers.RegistrationEventsHandler
import ua.gartevan.cosmos.ui.registration.handlers.RegistrationStatesHandler
import ua.gartevan.cosmos.ui.registration.handlers.RegistrationStatesListener
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.components.core.ComponentsEnum
import ua.gartevan.dynamicregistration.ui.DynamicRegistrationViewModel
import ua.gartevan.dynamicregistration.ui.linear.LinearRegistrationPagerAdapter

/**
 * Acts as the RegistrationStatesListener for RegistrationStatesHandler, which reads the step
 * through getStepState and ends the screen through redirectToTradeScreen or onFinishRequested.
 */
class DynamicLinearRegistrationActivity : AppCompatActivity(),
    RegistrationStatesListener {

    /**
     * Resolved lazily by Koin on first access; it is only handed to RegistrationEventsHandler.
     */
    private val baseAnalyticsManager: BaseAnalyticsManager by inject()
    /**
     * Supplies the theme in onCreate and the main activity class used as the result intent's
     * target.
     */
    private val uiConfigManager: UIConfigManager by inject()

    private lateinit var binding: ActivityDynamicLinearRegistrationBinding
    /**
     * Holds the step list, the answers and the company change details; pager indices map to its
     * visible steps.
     */
    private lateinit var registrationViewModel: DynamicRegistrationViewModel
    /**
     * Performs the network requests and exposes their responses and the loading flag as LiveData.
     */
    private lateinit var clientDataViewModel: ClientRegistrationDataViewModel
    /**
     * Assigned only after a questionnaire with at least two visible steps has loaded.
     */
    private lateinit var pagerAdapter: LinearRegistrationPagerAdapter
    /**
     * Built in onCreate after the view models exist, because it takes clientDataViewModel.
     */
    private lateinit var statesHandler: RegistrationStatesHandler
    /**
     * Built before initViewModels, which already tracks the questionnaire request through it.
     */
    private lateinit var eventsHandler: RegistrationEventsHandler

    companion object

    /**
     * Casts the Application object, so the app must run as CosmosApplication.
     */
    val app: CosmosApplication
        get() = application as CosmosApplication

    val localizationManager: LocalizationManager
        get() = app.localizationManager

    /**
     * Back arrow and divider are hidden on the last page, so the user cannot step back from it.
     */
    private val backButtonVisibility: Int
        get() = if (isLastPage) View.GONE else View.VISIBLE

    private val submitButtonVisibility: Int
        get() = if (isLastPage) View.GONE else View.VISIBLE

    /**
     * When the pager has no adapter the target falls back to -1. With 5 pages the last index is 4.
     */
    private val isLastPage: Boolean
        get() = binding.pager.currentItem == (binding.pager.adapter?.itemCount?.minus(1) ?: -1)

    /**
     * With 5 pages this is index 3, the step whose answers are sent before the final page.
     */
    private val isPenultimatePage: Boolean
        get() = binding.pager.currentItem == (binding.pager.adapter?.itemCount?.minus(2) ?: -1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before initView inflates the layout, so the inflated views pick it up.
        setTheme(uiConfigManager.themeStyleRes)
        initEmojiCompat()
        initView()
        eventsHandler = RegistrationEventsHandler(app, baseAnalyticsManager)
        initViewModels()

        statesHandler = RegistrationStatesHandler(app, this, clientDataViewModel, this)

        eventsHandler.trackRegistrationStarted()
        // Shows the progress overlay while the questionnaire request started in initViewModels is
        // pending.
        clientDataViewModel.loadingProgressBar.postValue(true)
    }

    private fun initView() {
        binding = ActivityDynamicLinearRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewPager()
        setupClickListeners()
    }

    private fun setupViewPager() {
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Swiping is off, so the page only changes through setCurrentItem calls in
            // navigatePage.
            isUserInputEnabled = false
            // Keeps up to 30 pages on each side of the current one alive, so step fragments are
            // not recreated while the user moves through the steps.
            offscreenPageLimit = 30
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Progress is the share of steps reached. On index 1 of 4 pages: (1 + 1) / 4.0
                    // * 100 = 50.
                    binding.progressBar.progress =
                        ((getStepState() + 1) / pagerAdapter.itemCount.toDouble() * 100).toInt()
                    KeyboardUtils.hideKeyboard(this@DynamicLinearRegistrationActivity, binding.rootLayout)
                    updateButtonsVisibility()
                    eventsHandler.trackStepEvent(position, currentStepId)
                    eventsHandler.trackStep(currentStepId)
                    if (position == 0) {
                        eventsHandler.trackFirstStep()
                    }
                }
            })
        }
    }

    private fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            // Without a network connection a snackbar is shown and no validation runs.
            if (!CosmosUtils.isNetworkAvailable(this)) {
                showConnectionLostMessage()
                return@setOnClickListener
            }

            registrationViewModel.apply {
                setCurrentStep(binding.pager.currentItem)
                // Validating with UI notification publishes the result; the current step's
                // fragment then posts its answers, which answersJson observers act on.
                validateStep(binding.pager.currentItem)
            }
        }

        binding.backImage.setOnClickListener {
            navigatePage(false)
        }

        binding.helpImage.setOnClickListener {
            // Before the last page, current answers are sent and the sendAnswersResponse observer
            // decides what follows; with no answers yet the screen simply closes.
            if (!isLastPage) {
                val answersJson = registrationViewModel.answersJson.value ?: ""
                if (!TextUtils.isEmpty(answersJson)) {
                    clientDataViewModel.sendRegistrationAnswers(answersJson)
                } else {
                    finish()
                }
            } else {
                redirectToTradeScreen(switchToDemo = false, goToDepositPage = true)
            }
        }
    }

    override fun onBackPressed() {
        // On the last page the back press is swallowed; elsewhere it behaves like the back arrow.
        if (!isLastPage) {
            navigatePage(false)
        }
    }

    /**
     * Moves one page forward or back and reports a tracking text for the move. If the pager has
     * not been laid out yet, or a layout is pending, the move waits for the next layout pass
     * through a listener that removes itself after one call.
     */
    private fun navigatePage(isForward: Boolean) {
        val currentPage = binding.pager.currentItem
        val trackingText = if (isForward) {
            // Refreshes the steps first, so the page count reflects answers that show or hide
            // later steps before the pager moves.
            refreshPages()
            val nextPage = currentPage + 1
            getString(R.string.Q2, nextPage).also {
                if (binding.pager.isLaidOut && !binding.pager.isLayoutRequested) {
                    binding.pager.setCurrentItem(nextPage, true)
                } else {
                    binding.pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            binding.pager.setCurrentItem(currentPage + 1, true)
                        }
                    })
                }
            }
        } else {
            // Going back from the first page closes the activity instead of changing pages.
            if (currentPage == 0) {
                getString(R.string.X1).also {
                    finish()
                }
            } else {
                val previousPage = currentPage - 1
                getString(R.string.R2, currentPage + 1).also {
                    if (binding.pager.isLaidOut && !binding.pager.isLayoutRequested) {
                        binding.pager.setCurrentItem(previousPage, true)
                    } else {
                        binding.pager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                v.removeOnLayoutChangeListener(this)
                                binding.pager.setCurrentItem(previousPage, true)
                            }
                        })
                    }
                }
            }
        }
        eventsHandler.trackAction(trackingText)
    }

    /**
     * Rebuilds the visible steps and resyncs the adapter only when the visible step count changed;
     * otherwise the pager is left as it is.
     */
    private fun refreshPages() {
        val oldCount = registrationViewModel.stepsUtils.visibleStepCount
        registrationViewModel.refreshSteps()
        val newCount = registrationViewModel.stepsUtils.visibleStepCount

        if (oldCount == newCount) return

        var currentPage = binding.pager.currentItem
        when {
            oldCount > newCount -> pagerAdapter.notifyItemRemoved(++currentPage)
            oldCount > newCount -> pagerAdapter.notifyItemInserted(++currentPage)
        }

        // Reloads step content and then notifies a full data change, so every page is rebound to
        // the new step list.
        registrationViewModel.triggerReload()
        pagerAdapter.notifyDataSetChanged()
    }

    private fun applyLocalizedTexts() {
        binding.apply {
            titleText.text = localizationManager.getText(R.string.Pb)
            subtitleText.text = localizationManager.getText(R.string.q10)
            submitButton.text = localizationManager.getText(R.string.Tc)
        }
    }

    /**
     * Uses the emoji font bundled with the app and replaces all emoji with EmojiCompat spans, not
     * only the ones the system cannot render.
     */
    private fun initEmojiCompat() {
        val config = BundledEmojiCompatConfig(this)
        config.setReplaceAll(true)
        EmojiCompat.init(config)
    }

    /**
     * A questionnaire with fewer than two visible steps is treated as an error: the dialog is
     * shown and no adapter is attached.
     */
    private fun initRegistrationsScreens() {
        registrationViewModel.buildSteps()
        if (registrationViewModel.stepsUtils.visibleStepCount < 2) {
            statesHandler.showErrorDialog(true)
            return
        }
        pagerAdapter = LinearRegistrationPagerAdapter(this, registrationViewModel.stepsUtils)
        binding.pager.adapter = pagerAdapter
    }

    private fun initViewModels() {
        // ViewModelProviders scopes both view models to this activity, so they outlive
        // configuration changes.
        registrationViewModel = ViewModelProviders.of(this)[DynamicRegistrationViewModel::class.java]
        clientDataViewModel = ViewModelProviders.of(this)[ClientRegistrationDataViewModel::class.java]

        // The registration module calls this when a step completes, which moves the pager forward.
        registrationViewModel.setCompletionCallback { navigatePage(true) }

        registrationViewModel.setLocalizations(app.localizationManager.getLocalizationMap())

        // Passes the user's country from the stored user data to the view model.
        registrationViewModel.setPendingText(UserInfoLO.getInstance(app.registry).userInfo.userData.country)

        // Observers are registered before the questionnaire request is made.
        observeRegistrationDataViewModel(clientDataViewModel)
        observeRegistrationModuleViewModel(registrationViewModel)

        eventsHandler.trackQuestionnaireRequested()
        clientDataViewModel.getQuestionnaire()
    }

    private fun observeRegistrationModuleViewModel(registrationModuleViewModel: DynamicRegistrationViewModel) {
        registrationModuleViewModel.answersJson.observe(this) {
            // During the company change flow, an answer change on the first page only sends the
            // country (cleared answers send nothing). The pager does not advance.
            if (!TextUtils.isEmpty(it) && statesHandler.needsCompanyChangeFlow() && binding.pager.currentItem == 0) {
                val country = registrationModuleViewModel.getAnswers()["country"]
                clientDataViewModel.sendCountryToGateway(country ?: "")
                return@observe
            }

            // The step is validated again without UI notification. Then, on a 5-page flow: index 3
            // sends the answers, index 4 redirects to the deposit page, and any other index moves
            // forward.
            if (!TextUtils.isEmpty(it) && registrationModuleViewModel.validateStep(binding.pager.currentItem, false)) {
                when {
                    isPenultimatePage -> clientDataViewModel.sendRegistrationAnswers(it.orEmpty())
                    isLastPage -> redirectToTradeScreen(switchToDemo = false, goToDepositPage = true)
                    else -> navigatePage(true)
                }
            }
        }

        // Acts only while the pager is on its first page; a null value is skipped.
        registrationModuleViewModel.getCompanyChangeDetails().observe(this) { changeDetails ->
            val it = changeDetails ?: return@observe
            if (binding.pager.currentItem <= 0) {
                when {
                    it.isRestricted -> {
                        statesHandler.showCompanyChangeNotice(it, false)
                    }
                    it.companyMismatch -> {
                        // A mismatch opens the dialog when the customer picked a company or the
                        // single-button feature flag is off; otherwise a notice is shown.
                        if (statesHandler.isCustomerSelectedCompany() || !app.getProperties().isFeatureEnabled("registration.company_change.confirm_one_btn_enabled")) {
                            statesHandler.showCompanyChangeDialog(it)
                        } else {
                            statesHandler.showCompanyChangeNotice(it, true)
                        }
                    }
                    // With no restriction or mismatch but some company or regulation data present,
                    // the current answers are sent as they are.
                    !TextUtils.isEmpty(it.currentPartnerCompanyName)
                            || !TextUtils.isEmpty(it.currentPartnerCompanyName)
                            || !TextUtils.isEmpty(it.currentRegulationType)
                            || !TextUtils.isEmpty(it.newRegulationType) -> {
                        registrationModuleViewModel.answersJson.value?.also { answers ->
                            clientDataViewModel.sendRegistrationAnswers(answers)
                        }
                    }
                }
            }
        }
    }

    private fun observeRegistrationDataViewModel(registrationDataViewModel: ClientRegistrationDataViewModel) {
        registrationDataViewModel.loadingProgressBar.observe(this) {
            binding.setProgressVisible(it)
        }
        registrationDataViewModel.questionnaireResponse.observe(this) { result ->
            eventsHandler.trackRegistrationReceived(result.errorTO == ErrorTO.EMPTY)
            if (result.errorTO == ErrorTO.EMPTY) {
                applyLocalizedTexts()
                updateButtonsVisibility()
                eventsHandler.trackPrimaryAction()
                // Questionnaire JSON must be set before initRegistrationsScreens, which builds the
                // steps from it.
                registrationViewModel.setQuestionnaireJson(result.body)
                initRegistrationsScreens()
                val changeDetails = registrationViewModel.getCompanyChangeDetails().value
                // When company change details already exist and the pager is on its first page,
                // that page is skipped and the details are reset so they are not acted on again.
                if (!isEmptyCompanyChangeDetailsModel(changeDetails) && binding.pager.currentItem == 0) {
                    navigatePage(true)
                    registrationViewModel.resetCompanyChangeDetails()
                }
            } else {
                eventsHandler.trackSecondaryAction()
                statesHandler.showErrorDialog(false)
            }
        }
        registrationDataViewModel.sendAnswersResponse.observe(this) { result ->
            if (result.errorTO == ErrorTO.EMPTY) {
                val json = registrationViewModel.answersJson.value
                // A success is acted on only while answers are still held; cleared answers make
                // the response a no-op.
                if (json != null && !json.isBlank()) {
                    val companyChangeDetails = registrationViewModel.getCompanyChangeDetails().value
                    if (companyChangeDetails != null && companyChangeDetails.companyMismatch) {
                        // On a company mismatch, the localizations are fetched again and the
                        // questionnaire is reloaded with them from scratch, so the answers are
                        // cleared first.
                        requestSBLocalizations {
                            registrationViewModel.setLocalizations(app.localizationManager.getLocalizationMap())
                            // reload questionnaire with new localizations
                            DataHolderHelper.getOrCreatePropertiesDataHolder(app).initProperties()
                            registrationViewModel.clearAnswersJson()
                            eventsHandler.trackQuestionnaireRequested()
                            registrationDataViewModel.getQuestionnaire()
                        }
                    } else {
                        registrationViewModel.clearAnswersJson()
                        // After the penultimate step, properties are reinitialised and
                        // registration is completed; the finishRegistrationResponse observer
                        // handles the outcome.
                        if (isPenultimatePage) {
                            DataHolderHelper.getOrCreatePropertiesDataHolder(app).initProperties()
                            registrationDataViewModel.completeRegistration()
                            eventsHandler.trackRegistrationCompleted(registrationViewModel.getAnswers())
                        } else if (binding.pager.currentItem == 0) {
                            registrationDataViewModel.loadingProgressBar.postValue(false)
                            navigatePage(true)
                        } else if (binding.pager.currentItem == 1) {
                            registrationDataViewModel.loadingProgressBar.postValue(false)
                        } else {
                            // Calls the inherited back handling, which bypasses this class's
                            // onBackPressed and its paging.
                            super.onBackPressed()
                        }
                    }
                }
            } else {
                statesHandler.showErrorDialog(false)
            }
        }
        registrationDataViewModel.finishRegistrationResponse.observe(this) { result ->
            if (result.error.isEmpty()) {
                handleScoreLevel(result)
            } else {
                statesHandler.showErrorDialog(false)
            }
        }
        registrationDataViewModel.companyChangeDetailsResponse.observe(this) {
            it?.apply {
                if (it.errorTO.isEmpty()) {
                    registrationViewModel.setCompanyChangeResponse(it.body)
                    registrationViewModel.loadCompanyChangeDetails()
                    // Clears the stored value once consumed, so a later delivery to an observer
                    // carries null and is skipped.
                    registrationDataViewModel.companyChangeDetailsResponse.postValue(null)
                } else {
                    statesHandler.showErrorDialog(false)
                }
            }
        }
        registrationDataViewModel.companyChangeConfirmationResponse.observe(this) {
            // The state machine update is requested whether or not the confirmation succeeded.
            UserInfoLO.getInstance(app.registry).requestStateMachineUpdate()
            if (it.errorTO.isEmpty()) {
                val json: String? = registrationViewModel.answersJson.value
                if (json != null) {
                    // On success the held answers are sent again; if no answers are held, nothing
                    // is sent.
                    registrationDataViewModel.sendRegistrationAnswers(json)
                }
            } else {
                statesHandler.showErrorDialog(false)
            }
        }
    }

    /**
     * Null counts as empty; otherwise it is true only when none of the checked company and
     * regulation fields has text.
     */
    private fun isEmptyCompanyChangeDetailsModel(companyChangeDetailsModel: CompanyChangeDetailsModel?): Boolean {
        return companyChangeDetailsModel?.let {
            TextUtils.isEmpty(it.currentPartnerCompanyName)
                    && TextUtils.isEmpty(it.currentPartnerCompanyName)
                    && TextUtils.isEmpty(it.currentRegulationType)
                    && TextUtils.isEmpty(it.newRegulationType)
        } ?: true
    }

    private fun updateButtonsVisibility() {
        binding.apply {
            submitButton.visibility = listButtonVisibility
            backImage.visibility = backButtonVisibility
            divider.visibility = submitButtonVisibility
        }
    }

    /**
     * The submit button is hidden only when the step has exactly one input, that input is a LIST,
     * and its answer is missing or empty. A step with no inputs, or with two inputs, keeps it
     * visible.
     */
    private val listButtonVisibility: Int
        get() {
            val userInputs = registrationViewModel.getStepUserInputs(getStepState())

            if (userInputs.isNullOrEmpty())
                return View.VISIBLE

            val hasSingleInput = userInputs.size == 1
            // Indexing is in bounds because an empty or null list has already returned.
            val uniqueKey = userInputs[0].uniqueKey

            // missing or empty answer
            val isUnanswered = !registrationViewModel.getAnswers().containsKey(uniqueKey)
                    || (registrationViewModel.getAnswers().containsKey(uniqueKey)
                    && registrationViewModel.getAnswers()[uniqueKey]?.isEmpty() == true)

            val isList = userInputs[0].type == ComponentsEnum.LIST.type

            return if (hasSingleInput && isUnanswered && isList) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Runs the callback only after the fetched localizations have been parsed; a null callback
     * just fetches them.
     */
    private fun requestSBLocalizations(callback: Runnable?) {
        GetLocalizationsAction(app)
            .withParseFinishListener {
                callback?.run()
            }
            .execute()
    }

    private fun showConnectionLostMessage() {
        val message = localizationManager.getText(R.string.RA)
        Snackbar.make(findViewById(R.id.Ts), message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Name of the visible step at the pager's current index, used as the step id in tracking.
     */
    val currentStepId: String
        get() = registrationViewModel.stepsUtils.getVisibleStep(binding.pager.currentItem).name

    /**
     * For the states handler, the step is simply the pager index.
     */
    override fun getStepState(): Int = binding.pager.currentItem

    /**
     * Sets the activity result and finishes; the intent is returned as result data, not started.
     * switchToDemo takes precedence over goToDepositPage, and forceSwitchToDemo only matters when
     * switchToDemo is set.
     */
    override fun redirectToTradeScreen(
        signUpResponse: MarketsSignUpActionResponseTO?,
        switchToDemo: Boolean,
        goToDepositPage: Boolean,
        forceSwitchToDemo: Boolean
    ) {
        val resultIntent = Intent(this, uiConfigManager.mainActivityClass)
        when {
            switchToDemo -> {
                if (forceSwitchToDemo) {
                    setResult(8210, resultIntent)
                } else {
                    setResult(8197, resultIntent)
                }
            }
            goToDepositPage -> {
                setResult(8196, resultIntent)
            }
            else -> {
                // Only in the default branch is the server's account switch request copied into
                // the shared SwitchAccountDataHolder, and only when a response is given.
                signUpResponse?.let { response ->
                    app.getSharedDataHolder(SwitchAccountDataHolder::class.java).apply {
                        tradingAccountIdRequestedByServer = response.tradingAccountId
                        setSwitchTradingAccountRequestedByServer(response.isSwitchTradingAccount)
                    }
                }
                setResult(8200, resultIntent)
            }
        }

        eventsHandler.trackSuccess()
        finish()
    }

    override fun onFinishRequested() {
        finish()
    }

    /**
     * For Spain with the risk flag enabled, the score dialog decides the redirect: LOW is forced
     * into demo, any other level goes to the deposit page. Otherwise LOW opens the final dialog,
     * MEDIUM redirects or shows the leverage step depending on a feature flag, HIGH moves to the
     * next page, and any other level redirects.
     */
    private fun handleScoreLevel(result: MarketsSignUpActionResponseTO) {
        if (isSpainCountry(registrationViewModel.getAnswers()["country"].orEmpty())
            && app.getProperties().isFeatureEnabled("full_registration.cnmv_risk.enabled")) {

            showScoreDialog(
                app,
                this@DynamicLinearRegistrationActivity,
                result.scoreLevel) {
                redirectToTradeScreen(result,
                    result.scoreLevel == MarketsScoreLevelEnum.LOW,
                    result.scoreLevel != MarketsScoreLevelEnum.LOW,
                    result.scoreLevel == MarketsScoreLevelEnum.LOW)
            }

        } else {
            when(result.scoreLevel) {
                MarketsScoreLevelEnum.LOW -> {
                    statesHandler.showFinalBackDialog()
                }
                MarketsScoreLevelEnum.MEDIUM -> {
                    if (app.getProperties().isFeatureEnabled("full-registration.risk-warning.new.enabled")) {
                        redirectToTradeScreen(result, false)
                    } else {
                        statesHandler.showLeverageAndRegister(result)
                    }
                }
                MarketsScoreLevelEnum.HIGH -> {
                    navigatePage(true)
                }
                else -> {
                    redirectToTradeScreen(result, false)
                }
            }
        }
    }
}
