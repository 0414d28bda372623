/*
 * Drives one account banner from server data: it observes account updates, picks a localized text
 * and an optional icon from the state-machine banner action and the bonus configuration, and
 * publishes text, icon and visibility through LiveData for a view to observe. Each emission goes
 * through updateBanner, which builds the text, asks shouldHideBanner whether to hide it, and
 * otherwise stores the action in the shared CosmosBannerDataManager. That manager keeps the state
 * that lasts between emissions: the stored action, the first deposit bonus, and a cancelled flag
 * that dismissBanner sets and each shown banner clears. Clicks are routed by the stored action to
 * UI events, and an optional DateTimeViewHelper is started for a stored margin call and stopped
 * otherwise.
 */
package ua.gartevan.cosmos.ui.banner

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.entity.BonusType
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerDemoScreenClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.BannerVerifyCreditCardClickedEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.ShowMCPopupEvent
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils
import com.fenvetro.dxmobile.cosmos.util.DateTimeViewHelper
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.mobtr.api.LongDecimal
import com.ralmetro.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.OldBannerHintClick
import ua.ralnorex.cosmos.analytics.utils.createCategoryEvent
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.events.CosmosUIEventListener
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.logDebug
import java.util.Locale

/**
 * uiEventListener may be null, and then onBannerClicked sends no UI event but still tracks
 * analytics. bannerDataManager is read and written on every update, so its stored action can
 * differ from the action in the latest server data.
 */
class BannerViewModel(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val uiEventListener: CosmosUIEventListener?,
    private val bannerDataManager: CosmosBannerDataManager,
) : ViewModel() {

    /**
     * Set from outside through setDateTimeHelper. updateBanner starts it while the stored action
     * is a margin call and stops it otherwise, and onCleared clears it. While it is null, those
     * calls are skipped.
     */
    private var dateTimeHelper: DateTimeViewHelper? = null

    /**
     * Each backing field is created lazily on first use, and the public getters expose it as
     * read-only LiveData. They are written with value, which LiveData allows only on the main
     * thread.
     */
    private val textLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val visibilityLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    private val iconLiveData: MutableLiveData<Drawable?> by lazy { MutableLiveData<Drawable?>() }
    /**
     * Within this class it is only ever set to GONE, on each update that shows the banner.
     */
    private val hintVisibilityLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    init {
        // Runs on Dispatchers.Main because updateBanner writes LiveData through value.
        // viewModelScope cancels this collection when the view model is cleared.
        viewModelScope.launch(Dispatchers.Main) { fetchUserInfo() }
    }

    private suspend fun fetchUserInfo() {
        // collect suspends for the life of the flow and handles emissions one at a time, in order.
        accountRepository.observeAccounts(RequestParams(this))
            .collect {
                logDebug(
                    this,
                    "fifi addUserDataStream userInfo=$it"
                )
                // The emitted item is only logged. The banner is built from the repository's
                // userInfo as it stands when the emission arrives.
                updateBanner(accountRepository.userInfo)
            }
    }

    fun getIcon(): LiveData<Drawable?> = iconLiveData

    fun getText(): LiveData<String> = textLiveData

    /**
     * The order of steps matters. The text is built first, so its analytics side effects run even
     * if the banner ends up hidden. Then the hide rules are checked. The stored action is updated
     * only for a banner that is shown.
     */
    private fun updateBanner(userInfo: UserInfoResponse) {
        val bannerAction = userInfo.stateMachine.bannerAction
        val bannerText = buildBannerText(app, userInfo)
        // This snapshot is taken before the stored action may be replaced below. The margin-call
        // check further down therefore looks at the previously stored action, not at the new one.
        val currentAction = bannerDataManager.currentAction

        // A hidden update returns before the cancelled flag is reset, so a dismissal stays in
        // force through any run of hidden updates.
        if (shouldHideBanner(userInfo, bannerText)) {
            visibilityLiveData.value = View.GONE
            return
        }
        // Reaching this line means the banner is shown, so an earlier dismissal is forgotten. A
        // later repeat of the same action shows again unless dismissBanner runs once more.
        bannerDataManager.setActionCancelled(false)

        // A stored margin call or deposit bonus is sticky: no server action replaces it here.
        // Example: with DEPOSIT stored and QUIZ sent, QUIZ is stored. With DEPOSIT_BONUS stored
        // and SWITCH_TO_REAL sent, DEPOSIT_BONUS stays, and the text is the deposit bonus text.
        if (currentAction.action != StateMachineActionEnum.MARGIN_CALL) {
            if (currentAction.action != StateMachineActionEnum.DEPOSIT_BONUS)
                bannerDataManager.currentAction = bannerAction
        }

        // For a stored margin call, this method does not publish the built text and starts the
        // helper instead. In every other case it stops the helper and publishes the built text.
        if (currentAction.action == StateMachineActionEnum.MARGIN_CALL) {
            dateTimeHelper?.onStart()
        } else {
            dateTimeHelper?.onStop()
            textLiveData.value = bannerText
        }

        // The icon follows the server action, not the stored one. It is null for every action
        // except SWITCH_TO_REAL, which clears any earlier icon.
        iconLiveData.value = getBannerIcon(app, bannerAction)
        hintVisibilityLiveData.value = View.GONE
        // Visibility is set last, so its observers are notified only after text and icon hold this
        // emission's values.
        visibilityLiveData.value = View.VISIBLE
    }

    /**
     * Returns true if any one rule holds. An action whose text maps to "" is hidden through
     * isEmptyText unless a margin call is stored, with no separate check needed.
     */
    private fun shouldHideBanner(
        userInfo: UserInfoResponse,
        bannerText: String
    ): Boolean {
        val isDemoAccount = app.isDemoAccount()
        val action = userInfo.stateMachine.bannerAction
        val currentAction = bannerDataManager.currentAction

        // Hides the banner for demo accounts with completed registration and a LOW score level.
        // The only exception is the quiz case that isStaGlobalQuiz accepts.
        val isDemoCondition = isDemoAccount
                && UserUtils.isAccountRegistrationCompleted(accountRepository)
                && userInfo.scoreLevel == MarketsScoreLevelEnum.LOW
                && !isStaGlobalQuiz(userInfo)

        // The EMPTY action is compared with equals. It hides the banner unless a margin call or
        // deposit bonus is stored, because those banners do not come from the server action.
        val isEmptyAction = StateMachineActionTO.EMPTY == action
                && currentAction?.action != StateMachineActionEnum.MARGIN_CALL
                && currentAction?.action != StateMachineActionEnum.DEPOSIT_BONUS

        // Keeps a dismissed banner hidden while the server keeps sending the same action, or while
        // a deposit bonus stays stored. Otherwise a new action makes this false.
        val isCancelledAction = (action.action == currentAction?.action
                || currentAction?.action == StateMachineActionEnum.DEPOSIT_BONUS)
                && bannerDataManager.isActionCancelled()

        // Unlike isCancelledAction, this keeps a dismissed stored margin call hidden whatever
        // action the server sends.
        val isMarginCallAndCanceled =
            currentAction?.action == StateMachineActionEnum.MARGIN_CALL && bannerDataManager.isActionCancelled()

        // In margin call the text comes from dateTimeHelper, so an empty built text does not hide it.
        val isEmptyText = TextUtils.isEmpty(bannerText)
                && currentAction?.action != StateMachineActionEnum.MARGIN_CALL

        // Example, assuming the demo rule does not apply: the user dismisses a DEPOSIT banner, so
        // the flag is true and DEPOSIT is stored. The next emission with DEPOSIT makes
        // isCancelledAction true, and the banner stays hidden. Then QUIZ arrives: the actions
        // differ and nothing sticky is stored, so every rule is false. The banner shows, the flag
        // resets and QUIZ is stored.
        return isDemoCondition ||
                isEmptyAction ||
                isCancelledAction ||
                isMarginCallAndCanceled ||
                isEmptyText
    }

    /**
     * Returns true only when all three checks hold: the trimmed, upper-cased partner name equals
     * the fixed name, the action is DEMO_MULTIQUIZ_ELIGIBLE_QUIZ, and the multiple quiz flag is
     * on. Trimming with it <= ' ' also strips control characters, and Locale.ROOT keeps the
     * upper-casing independent of the device language.
     */
    private fun isStaGlobalQuiz(userInfoResponse: UserInfoResponse): Boolean {
        val partnerCompanyName =
            userInfoResponse.partnerCompanyName.trim { it <= ' ' }.uppercase(Locale.ROOT)
        val action = userInfoResponse.stateMachine.bannerAction.action
        val dataHolder = DataHolderHelper.getOrCreatePropertiesDataHolder(app)

        return partnerCompanyName == "STA GLOBAL"
                && action == StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ
                && dataHolder.isFeatureEnabled("multiple.quiz.enabled")
    }

    /**
     * Only SWITCH_TO_REAL gets a drawable, which ContextCompat.getDrawable resolves against the
     * given context.
     */
    private fun getBannerIcon(context: Context, action: StateMachineActionTO): Drawable? {
        return if (action.action == StateMachineActionEnum.SWITCH_TO_REAL)
            ContextCompat.getDrawable(context, R.drawable.R1) else null
    }

    /**
     * Sends a category event with a fixed category and a null last argument. It uses the analytics
     * manager from app.vendorFactory; the constructor's analyticsManager is used only in
     * onBannerClicked.
     */
    private fun trackAnalytics(subCategoryId: Int, actionId: Int) {
        app.vendorFactory.baseAnalyticsManager.trackEvent(
            createCategoryEvent(
                R.string.JN,
                subCategoryId,
                actionId,
                null,
            )
        )
    }

    /**
     * Maps the server action to localized text. It runs on every update, before the hide check, so
     * any trackAnalytics call in a branch it reaches fires on each such emission. An empty result
     * means no banner: shouldHideBanner hides it unless a margin call is stored.
     */
    private fun buildBannerText(
        app: CosmosApplication,
        userInfo: UserInfoResponse
    ): String {
        val action = userInfo.stateMachine.bannerAction.action
        val bonusMap = userInfo.bonusMap
        val currentAction = bannerDataManager.currentAction
        // With no active account, this generic text is returned for every action, and all branch
        // logic and its analytics are skipped.
        val activeAccount = app.account
            ?: return app.localizationManager.getText(R.string.Yv)

        val configuration = userInfo.bonusMap.bonusConfiguration
        // Any action without a branch, MARGIN_CALL included, reaches the final else and yields an
        // empty string. A margin call banner can therefore show only while a margin call is
        // already stored.
        return when (action) {
            // The SMS bonus wins over the full registration bonus, and the second format argument
            // is an empty string. The first event is tracked on every path, and when neither bonus
            // is active a second event follows.
            StateMachineActionEnum.FULL_REGISTRATION -> {
                trackAnalytics(
                    R.string.P5,
                    R.string.z2
                )
                // The SMS text needs both the feature flag, read through DataHolderHelper, and an
                // active SMS bonus. An active bonus with the flag off falls through to the
                // registration bonus check.
                if (DataHolderHelper.getOrCreatePropertiesDataHolder(app).isFeatureEnabled("sms.verification.enabled") &&
                    BonusUtils.isBonusActive(configuration, BonusType.SMS_VERIFICATION_BONUS)
                ) {
                    app.localizationManager.getText(
                        R.string.j6,
                        activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.SMS_VERIFICATION_BONUS)
                        )
                    )
                } else if (BonusUtils.isBonusActive(configuration, BonusType.FULL_REGISTRATION_BONUS)) {
                    app.localizationManager.getFormattedTextForKey(
                        R.string.b6, arrayOf(activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.FULL_REGISTRATION_BONUS)
                        ),
                        ""))
                } else {
                    trackAnalytics(
                        R.string.O5,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.i6)
                }
            }

            // Picks texts the same way as FULL_REGISTRATION, but reads the flag from
            // app.properties and tracks an event only on the no-bonus path.
            StateMachineActionEnum.DEMO_FULL_REGISTRATION -> {
                val isSmsVerificationEnabled =
                    app.properties.isFeatureEnabled("sms.verification.enabled")
                val isSmsVerificationBonusActive =
                    BonusUtils.isBonusActive(configuration, BonusType.SMS_VERIFICATION_BONUS)
                val isFullRegistrationBonusActive =
                    BonusUtils.isBonusActive(configuration, BonusType.FULL_REGISTRATION_BONUS)

                if (isSmsVerificationEnabled && isSmsVerificationBonusActive) {
                    app.localizationManager.getText(
                        R.string.j6,
                        activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.SMS_VERIFICATION_BONUS)
                        )
                    )
                } else {
                    if (isFullRegistrationBonusActive) {
                        app.localizationManager.getFormattedTextForKey(
                            R.string.b6, arrayOf(activeAccount.formatCurrency(
                                BonusUtils.getBonusAmount(configuration, BonusType.FULL_REGISTRATION_BONUS)
                            ),
                            ""))
                    } else {
                        trackAnalytics(
                            R.string.Ur,
                            R.string.z2
                        )
                        app.localizationManager.getText(R.string.i6)
                    }
                }
            }

            StateMachineActionEnum.UNDEFINED,
            StateMachineActionEnum.SWITCH_TO_REAL,
                -> {
                // A pending deposit bonus banner takes precedence over these actions
                if (currentAction.action == StateMachineActionEnum.DEPOSIT_BONUS) {
                    // The bonus comes from bannerDataManager, not from userInfo. When it is null,
                    // the template gets two empty strings in place of the minimum and bonus
                    // amounts.
                    val firstDepositBonus = bannerDataManager.firstDepositBonus
                    if (firstDepositBonus != null)
                        app.localizationManager.getFormattedTextForKey(
                            R.string.X5, arrayOf(activeAccount.formatCurrency(firstDepositBonus.minimumAmount),
                            activeAccount.formatCurrency(firstDepositBonus.amount)))
                    else
                        app.localizationManager.getFormattedTextForKey(R.string.X5, arrayOf("", ""))
                } else if (action == StateMachineActionEnum.SWITCH_TO_REAL) {
                    // Only SWITCH_TO_REAL gets here. UNDEFINED without a stored deposit bonus
                    // returns an empty string, which hides the banner.
                    app.localizationManager.getText(R.string.k6)
                } else {
                    ""
                }
            }

            // A null or empty first deposit bonus list counts as no bonus. DEMO_DEPOSIT_BONUS
            // repeats this branch exactly, and DEPOSIT picks the same texts without tracking.
            StateMachineActionEnum.DEMO_DEPOSIT -> {
                val fdb = BonusUtils.getFirstDepositBonusList(bonusMap)
                if (!fdb.isNullOrEmpty()) {
                    trackAnalytics(
                        R.string.Xr,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.Y5)
                } else {
                    trackAnalytics(
                        R.string.Wr,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.Z5)
                }
            }

            // DEMO_SMS_VERIFICATION and SMS_VERIFICATION produce identical text, and neither one
            // tracks an event.
            StateMachineActionEnum.DEMO_SMS_VERIFICATION -> {
                if (BonusUtils.isBonusActive(configuration, BonusType.SMS_VERIFICATION_BONUS)) {
                    app.localizationManager.getText(
                        R.string.g6,
                        activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.SMS_VERIFICATION_BONUS)
                        )
                    )
                } else {
                    app.localizationManager.getText(R.string.h6)
                }
            }

            StateMachineActionEnum.SMS_VERIFICATION -> {
                if (BonusUtils.isBonusActive(configuration, BonusType.SMS_VERIFICATION_BONUS)) {
                    app.localizationManager.getText(
                        R.string.g6,
                        activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.SMS_VERIFICATION_BONUS)
                        )
                    )
                } else {
                    app.localizationManager.getText(R.string.h6)
                }
            }

            StateMachineActionEnum.DEPOSIT -> {
                val fdb = BonusUtils.getFirstDepositBonusList(bonusMap)
                if (!fdb.isNullOrEmpty()) {
                    app.localizationManager.getText(R.string.Y5)
                } else {
                    app.localizationManager.getText(R.string.Z5)
                }
            }

            StateMachineActionEnum.DEMO_DEPOSIT_BONUS -> {
                val fdb = BonusUtils.getFirstDepositBonusList(bonusMap)
                if (!fdb.isNullOrEmpty()) {
                    trackAnalytics(
                        R.string.Xr,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.Y5)
                } else {
                    trackAnalytics(
                        R.string.Wr,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.Z5)
                }
            }

            // The combined amount appears only when both the ID and the residence bonus are
            // active. If only one is active, the fallback text without an amount is used. Each
            // amount passes through cashConverter, and the sum is turned into a string and parsed
            // back into a LongDecimal for formatCurrency.
            StateMachineActionEnum.UPLOAD_DOCUMENTS -> {
                if (BonusUtils.isBonusActive(configuration, BonusType.VERIFIED_ID_BONUS) &&
                    BonusUtils.isBonusActive(configuration, BonusType.VERIFIED_RESIDENCE_BONUS)
                ) {
                    val verifiedIdAmount =
                        BonusUtils.getBonusAmount(configuration, BonusType.VERIFIED_ID_BONUS)
                    val verifiedResidenceAmount =
                        BonusUtils.getBonusAmount(configuration, BonusType.VERIFIED_RESIDENCE_BONUS)
                    val totalAmount =
                        CosmosUtils.cashConverter(verifiedIdAmount) + CosmosUtils.cashConverter(verifiedResidenceAmount)
                    app.localizationManager.getText(
                        R.string.m6,
                        activeAccount.formatCurrency(LongDecimal.parse("$totalAmount"))
                    )
                } else {
                    // In this branch only the fallback path tracks an event. The demo verification
                    // branch below tracks on both paths.
                    trackAnalytics(
                        R.string.Lj0,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.n6)
                }
            }

            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT,
                -> {
                if (BonusUtils.isBonusActive(configuration, BonusType.VERIFIED_ID_BONUS) &&
                    BonusUtils.isBonusActive(configuration, BonusType.VERIFIED_RESIDENCE_BONUS)
                ) {
                    val verifiedIdAmount =
                        BonusUtils.getBonusAmount(configuration, BonusType.VERIFIED_ID_BONUS)
                    val verifiedResidenceAmount =
                        BonusUtils.getBonusAmount(configuration, BonusType.VERIFIED_RESIDENCE_BONUS)
                    val totalAmount =
                        CosmosUtils.cashConverter(verifiedIdAmount) + CosmosUtils.cashConverter(verifiedResidenceAmount)
                    trackAnalytics(
                        R.string.`as`,
                        R.string.z2
                    )
                    app.localizationManager.getText(
                        R.string.m6,
                        activeAccount.formatCurrency(LongDecimal.parse("$totalAmount"))
                    )
                } else {
                    trackAnalytics(
                        R.string.Zr,
                        R.string.z2
                    )
                    app.localizationManager.getText(R.string.n6)
                }
            }

            StateMachineActionEnum.CREDIT_CARD_VERIFY -> {
                app.localizationManager.getText(R.string.p6)
            }

            StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY -> {
                trackAnalytics(
                    R.string.bs,
                    R.string.z2
                )
                app.localizationManager.getText(R.string.p6)
            }

            // QUIZ and DEMO_QUIZ pick the same texts, with the QUIZ_ASIC_BONUS amount when that
            // bonus is active, and neither one tracks an event.
            StateMachineActionEnum.QUIZ -> {
                if (BonusUtils.isBonusActive(configuration, BonusType.QUIZ_ASIC_BONUS)) {
                    app.localizationManager.getText(
                        R.string.e6,
                        activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.QUIZ_ASIC_BONUS)
                        )
                    )
                } else {
                    app.localizationManager.getText(R.string.f6)
                }
            }

            StateMachineActionEnum.DEMO_QUIZ -> {
                if (BonusUtils.isBonusActive(configuration, BonusType.QUIZ_ASIC_BONUS)) {
                    app.localizationManager.getText(
                        R.string.e6,
                        activeAccount.formatCurrency(
                            BonusUtils.getBonusAmount(configuration, BonusType.QUIZ_ASIC_BONUS)
                        )
                    )
                } else {
                    app.localizationManager.getText(R.string.f6)
                }
            }

            StateMachineActionEnum.QUIZ_FAILED,
            StateMachineActionEnum.DEMO_QUIZ_FAILED,
                -> {
                // Both quiz-failed actions share one fixed text, with no bonus amount and no
                // tracking.
                app.localizationManager.getText(R.string.sX)
            }

            StateMachineActionEnum.DOCUMENTS_IN_REVIEW -> {
                app.localizationManager.getText(R.string.a6)
            }

            StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE,
            StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE,
                -> {
                app.localizationManager.getText(R.string.l6)
            }

            StateMachineActionEnum.DOCUMENTS_EXPIRED,
            StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED,
                -> {
                app.localizationManager.getText(R.string.o6)
            }

            StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION -> {
                app.localizationManager.getText(R.string.q6)
            }

            // Uses the same text as the no-bonus deposit case.
            StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS -> {
                app.localizationManager.getText(R.string.Z5)
            }

            // With the flag off, this returns an empty string and the banner is hidden. With it
            // on, isStaGlobalQuiz can also exempt this banner from the demo rule in
            // shouldHideBanner.
            StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ -> {
                if (DataHolderHelper.getOrCreatePropertiesDataHolder(app)
                        .isFeatureEnabled("multiple.quiz.enabled")
                )
                    app.localizationManager.getText(R.string.tJ)
                else ""
            }

            else -> ""
        }
    }

    fun getBannerVisibility(): LiveData<Int> = visibilityLiveData

    fun getHintVisibility(): LiveData<Int> = hintVisibilityLiveData

    /**
     * Routes by the stored action, which can differ from the server's latest action while a margin
     * call or deposit bonus is stored. With no uiEventListener, no UI event is sent, but the
     * analytics event at the end is always tracked.
     */
    fun onBannerClicked() {
        when (bannerDataManager.currentAction.action) {
            StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS -> {
                uiEventListener?.onEvent(DepositRequestedEvent(this, false))
            }

            StateMachineActionEnum.SWITCH_TO_REAL -> {
                uiEventListener?.onEvent(SwitchAccountRequestedEvent(this))
            }

            StateMachineActionEnum.CREDIT_CARD_VERIFY -> {
                uiEventListener?.onEvent(BannerVerifyCreditCardClickedEvent(this))
            }

            StateMachineActionEnum.MARGIN_CALL -> {
                uiEventListener?.onEvent(ShowMCPopupEvent(this))
            }

            // Every demo action listed here opens the same demo screen event, which carries the
            // stored action.
            StateMachineActionEnum.DEMO_FULL_REGISTRATION,
            StateMachineActionEnum.DEMO_FULL_REGISTRATION_BONUS,
            StateMachineActionEnum.DEMO_DEPOSIT,
            StateMachineActionEnum.DEMO_DEPOSIT_BONUS,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS,
            StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY,
            StateMachineActionEnum.DEMO_SMS_VERIFICATION,
            StateMachineActionEnum.DEMO_QUIZ,
            StateMachineActionEnum.DEMO_QUIZ_FAILED,
            StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED,
            StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE,
            StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ,
                -> {
                uiEventListener?.onEvent(
                    BannerDemoScreenClickedEvent(this, bannerDataManager.currentAction)
                )
            }

            else -> {
                // Any other stored action, such as DEPOSIT_BONUS, DEPOSIT or UPLOAD_DOCUMENTS,
                // sends a generic click event that carries the stored action.
                uiEventListener?.onEvent(
                    BannerClickedEvent(this, bannerDataManager.currentAction)
                )
            }
        }
        // Logs the last published text, or an empty string if none was ever set. For a stored
        // margin call this class does not update the text, so the value is whatever was set last.
        analyticsManager.trackEvent(OldBannerHintClick(textLiveData.value.orEmpty()))
    }

    /**
     * Hides the banner at once and sets the shared flag. shouldHideBanner then keeps it hidden
     * while the server repeats the action, or while a deposit bonus or margin call is stored,
     * until a shown update clears the flag.
     */
    fun dismissBanner() {
        visibilityLiveData.value = View.GONE
        bannerDataManager.setActionCancelled(true)
    }

    /**
     * Passing null is allowed; it turns the start and stop calls in updateBanner into no-ops.
     */
    fun setDateTimeHelper(dateTimeViewHelper: DateTimeViewHelper?) {
        dateTimeHelper = dateTimeViewHelper
    }

    /**
     * Clears and drops the helper before the base cleanup, so the view model no longer holds it.
     * viewModelScope, which runs the account collector, is cancelled as part of clearing.
     */
    public override fun onCleared() {
        dateTimeHelper?.clear()
        dateTimeHelper = null
        super.onCleared()
    }

}
