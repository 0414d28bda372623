/*
 * Turns the user-info stream into the display state of an info banner. Each UserInfoResponse is
 * stored in userInfo on the main thread, and then the title, icon, subtitle and background are
 * recomputed from its state-machine banner action, with an analytics event tracked when one
 * resolves. A second collector on the bonus account-task flow recomputes the enabled flag. The
 * visible flag changes only through setVisible. The three overrides at the end expose visible,
 * enabled and the account-task flow. Both collectors are launched in init on the injected scope,
 * so they live as long as that scope.
 */
package ua.ralnorex.cosmos.ui.banner.info

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData

import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.controller.StateController
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isDemoLowScore
import ua.ralnorex.cosmos.ui.account.isKycCompliant
import ua.ralnorex.cosmos.ui.banner.info.title.BannerTitleTransformations
import ua.ralnorex.cosmos.ui.banner.info.title.DepositArg
import ua.ralnorex.cosmos.ui.banner.info.title.EmptyTitleArg
import ua.ralnorex.cosmos.ui.banner.info.title.FirstDepositArg
import ua.ralnorex.cosmos.ui.banner.info.title.FullRegistrationArg
import ua.ralnorex.cosmos.ui.banner.info.title.OnlyTranslationArg
import ua.ralnorex.cosmos.ui.banner.info.title.QuizTitleArg
import ua.ralnorex.cosmos.ui.banner.info.title.SmsVerificationArg
import ua.ralnorex.cosmos.ui.banner.info.title.UploadDocumentsArg
import ua.ralnorex.cosmos.ui.banner.info.title.VerifyAccountArg
import ua.ralnorex.cosmos.ui.pagedlist.localizationManager
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.gartevan.cosmos.data.managers.CosmosBannerDataManager
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.utils.DataHolderHelper
import ua.gartevan.cosmos.utils.logDebug

/**
 * Implements InfoBannerViewState over CosmosLiveData holders that are written only through
 * setValueIfChanged, so observers are notified only when a value actually differs.
 */
class InfoBannerStateController(
    private val app: CosmosApplication,
    private val analyticsManager: BaseAnalyticsManager,
    private val userDataRepository: UserDataRepository,
    private val accountRepository: AccountRepository,
    private val bannerDataManager: CosmosBannerDataManager,
    private val bonusV2Manager: BonusV2Manager,
    private val coroutineScope: CoroutineScope,
) : StateController(), InfoBannerViewState {

    /**
     * Supplies the transformation paired with each title argument type in getTitle and emptyTitle;
     * it must be declared before title because title's initializer calls emptyTitle.
     */
    private val titleTransformations = BannerTitleTransformations()
    /**
     * Stays false until the account-task flow emits its first non-null task; it is exposed as
     * subtitleLiveData.
     */
    private val enabled = CosmosLiveData(false)

    /**
     * Starts as the same empty title that getTitle returns for unmapped actions, so an unknown
     * action and the state before any data look the same.
     */
    private val title = CosmosLiveData(emptyTitle())

    /**
     * Starts at 0, which is also what getIconRes returns for actions it does not map.
     */
    @DrawableRes
    private val iconRes = CosmosLiveData(0)
    private val subtitle = CosmosLiveData("")

    /**
     * Holds a theme attribute id, not a color, so the view resolves it against its current theme.
     */
    @AttrRes
    private val backgroundAttr = CosmosLiveData(0)
    private val action = CosmosLiveData(Empty)
    /**
     * The last user-info response, written only on the main thread in addUserDataStream and read
     * by every get* method; until the first emission it is UserInfoResponse.EMPTY.
     */
    private var userInfo: UserInfoResponse = UserInfoResponse.EMPTY
    /**
     * Changed only by setVisible and exposed as titleLiveData.
     */
    private val visible = CosmosLiveData(false)

    /**
     * These initializers run in declaration order, so bonusFlow is not yet assigned when this
     * block runs; that is why the collector below reads bonusV2Manager.accountTaskFlow directly.
     */
    init {
        // Starts on Default; addUserDataStream itself switches to Main before touching any state.
        coroutineScope.launch(Dispatchers.Default) {
            addUserDataStream()
        }
        coroutineScope.launch {
            // Null tasks are dropped, so enabled keeps its last value until a real task arrives.
            bonusV2Manager.accountTaskFlow.filterNotNull().collect {
                // Fetches user info from the repository on each task instead of using the cached
                // userInfo field, so this check does not depend on the other stream having emitted
                // first.
                val userInfoResponse = userDataRepository.getUserInfo()
                // Enabled needs all three: not a demo low score, the task enabled, and a task
                // action other than OpenCategory. For example, an enabled task whose action is
                // OpenCategory gives false.
                enabled.setValueIfChanged(!isDemoLowScore(app, userInfoResponse) && it.enabled && it.action !is OpenCategory)
            }
        }
    }

    /**
     * Recomputes all four display values from the current userInfo; unchanged values produce no
     * LiveData notification.
     */
    private fun updateLiveData() {
        title.setValueIfChanged(getTitle())
        iconRes.setValueIfChanged(getIconRes())
        subtitle.setValueIfChanged(getSubtitle())
        backgroundAttr.setValueIfChanged(getBackgroundAttr())

        // Runs on every user-info emission, even when no displayed value changed; no event is
        // tracked when the resolver returns null for the current action.
        BannerAnalyticsEventsTransformer.resolveAnalyticsEvent(
            accountRepository = accountRepository,
            currentAction = userInfo.stateMachine.bannerAction.action,
        )?.let {
            analyticsManager.trackEvent(
                createCategoryEventWithoutFields(
                    categoryId = it.categoryId,
                    subCategoryId = it.subCategoryId,
                    actionId = it.actionId,
                ),
            )
        }
    }

    @AttrRes
    private fun getBackgroundAttr(): Int {
        val action = userInfo.stateMachine.bannerAction.action
        return when (action) {
            StateMachineActionEnum.COMPLIANCE_SUSPENDED,
            StateMachineActionEnum.DEMO_COMPLIANCE_SUSPENDED,
            -> com.ralmetro.android.R.attr.c1
            else -> com.ralmetro.android.R.attr.d
        }
    }

    /**
     * Only two cases produce text: the suspended actions, and the real deposit actions when the
     * user is not KYC compliant. Both use Q5; every listed or unlisted action otherwise gives an
     * empty string.
     */
    private fun getSubtitle(): String {
        val action = userInfo.stateMachine.bannerAction.action
        return when (action) {
            StateMachineActionEnum.COMPLIANCE_SUSPENDED,
            StateMachineActionEnum.DEMO_COMPLIANCE_SUSPENDED,
            -> localizationManager.getText(com.ralmetro.android.R.string.Q5)
            // The subtitle and getIconRes use the same KYC check as the title, so a non-compliant
            // user sees the upload-documents title with the suspended-style icon and the Q5
            // subtitle.
            StateMachineActionEnum.DEPOSIT,
            StateMachineActionEnum.DEPOSIT_BONUS,
            StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS,
            -> if (userInfo.isKycCompliant()) "" else localizationManager.getText(com.ralmetro.android.R.string.Q5)
            StateMachineActionEnum.DEMO_DEPOSIT,
            StateMachineActionEnum.DEMO_DEPOSIT_BONUS,
            StateMachineActionEnum.SMS_VERIFICATION,
            StateMachineActionEnum.DEMO_SMS_VERIFICATION,
            StateMachineActionEnum.CREDIT_CARD_VERIFY,
            StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY,
            StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION,
            StateMachineActionEnum.DEMO_ECDD_PENDING_PHONE_VERIFICATION,
            StateMachineActionEnum.UPLOAD_DOCUMENTS,
            StateMachineActionEnum.DOCUMENTS_IN_REVIEW,
            StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE,
            StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE,
            StateMachineActionEnum.DOCUMENTS_EXPIRED,
            StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT,
            StateMachineActionEnum.FULL_REGISTRATION,
            StateMachineActionEnum.DEMO_FULL_REGISTRATION,
            -> ""
            else -> ""
        }
    }

    @DrawableRes
    private fun getIconRes(): Int {
        val action = userInfo.stateMachine.bannerAction.action
        return when (action) {
            StateMachineActionEnum.COMPLIANCE_SUSPENDED,
            StateMachineActionEnum.DEMO_COMPLIANCE_SUSPENDED,
            -> com.ralmetro.android.R.drawable.k
            StateMachineActionEnum.DEPOSIT,
            StateMachineActionEnum.DEPOSIT_BONUS,
            StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS,
            -> if (userInfo.isKycCompliant()) com.ralmetro.android.R.drawable.m else com.ralmetro.android.R.drawable.k
            StateMachineActionEnum.DEMO_DEPOSIT,
            StateMachineActionEnum.DEMO_DEPOSIT_BONUS,
            StateMachineActionEnum.SMS_VERIFICATION,
            StateMachineActionEnum.DEMO_SMS_VERIFICATION,
            StateMachineActionEnum.CREDIT_CARD_VERIFY,
            StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY,
            StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION,
            StateMachineActionEnum.DEMO_ECDD_PENDING_PHONE_VERIFICATION,
            StateMachineActionEnum.UPLOAD_DOCUMENTS,
            StateMachineActionEnum.DOCUMENTS_IN_REVIEW,
            StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE,
            StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE,
            StateMachineActionEnum.DOCUMENTS_EXPIRED,
            StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT,
            -> com.ralmetro.android.R.drawable.k
            StateMachineActionEnum.FULL_REGISTRATION,
            StateMachineActionEnum.DEMO_FULL_REGISTRATION,
            -> com.ralmetro.android.R.drawable.l
            else -> 0
        }
    }

    /**
     * Chooses a LazyString made of an argument object and its matching transformation, so the text
     * is produced later by the transformation rather than here.
     */
    private fun getTitle(): LazyString<*> {
        val stateMachineActionEnum = userInfo.stateMachine.bannerAction.action
        // A missing account is replaced with AccountTO.EMPTY, so the argument classes below always
        // receive a non-null account.
        val account = accountRepository.account ?: AccountTO.EMPTY
        val bonusConfiguration = userInfo.bonusMap.bonusConfiguration

        logDebug(this@InfoBannerStateController, "fifi getBannerTitle type=$stateMachineActionEnum")
        return when (stateMachineActionEnum) {
            StateMachineActionEnum.COMPLIANCE_SUSPENDED,
            StateMachineActionEnum.DEMO_COMPLIANCE_SUSPENDED,
            -> LazyString(
                OnlyTranslationArg(com.ralmetro.android.R.string.U0),
                titleTransformations.getOnlyTranslateTransformation(),
            )
            StateMachineActionEnum.SMS_VERIFICATION,
            StateMachineActionEnum.DEMO_SMS_VERIFICATION,
            -> LazyString(
                SmsVerificationArg(account, bonusConfiguration),
                titleTransformations.getSmsVerificationTitleTransformation(),
            )
            // The first deposit title is shown only while the banner's current action is a deposit bonus
            StateMachineActionEnum.UNDEFINED,
            StateMachineActionEnum.SWITCH_TO_REAL,
            -> if (bannerDataManager.currentAction.action == StateMachineActionEnum.DEPOSIT_BONUS) {
                // When no first-deposit bonus is configured, the same first-deposit title is still
                // built, with null minimum and amount.
                bannerDataManager.firstDepositBonus?.let {
                    LazyString(
                        FirstDepositArg(it.minimumAmount, it.amount, account),
                        titleTransformations.getFirstDepositTitleTransformation(),
                    )
                } ?: LazyString(
                    FirstDepositArg(firstDepositMinimumAmount = null, firstDepositAmount = null, account = account),
                    titleTransformations.getFirstDepositTitleTransformation(),
                )
            } else if (stateMachineActionEnum == StateMachineActionEnum.SWITCH_TO_REAL) {
                // Reached only by SWITCH_TO_REAL while the banner manager's action is not
                // DEPOSIT_BONUS; UNDEFINED in that case falls through to the empty title.
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.k6),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            } else {
                emptyTitle()
            }
            StateMachineActionEnum.CREDIT_CARD_VERIFY, StateMachineActionEnum.DEMO_CREDIT_CARD_VERIFY ->
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.p6),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            // The sms.verification.enabled flag is read from the properties holder on every title
            // computation, so a flag change shows up on the next user-info emission.
            StateMachineActionEnum.FULL_REGISTRATION,
            StateMachineActionEnum.DEMO_FULL_REGISTRATION,
            -> LazyString(
                FullRegistrationArg(
                    isSmsVerificationEnabled = DataHolderHelper.getOrCreatePropertiesDataHolder(app)
                        .isFeatureEnabled("sms.verification.enabled"),
                    account = account,
                    bonusConfiguration = bonusConfiguration,
                ),
                titleTransformations.getFullRegistrationTitleTransformation(),
            )
            // The same upload-documents argument is reused below for real deposit actions when the
            // user is not KYC compliant.
            StateMachineActionEnum.UPLOAD_DOCUMENTS -> LazyString(
                UploadDocumentsArg(account, bonusConfiguration),
                titleTransformations.getUploadDocumentsTitleTransformation(),
            )
            StateMachineActionEnum.DOCUMENTS_IN_REVIEW -> LazyString(
                OnlyTranslationArg(com.ralmetro.android.R.string.a6),
                titleTransformations.getOnlyTranslateTransformation(),
            )
            StateMachineActionEnum.DOCUMENTS_EXPIRED, StateMachineActionEnum.DEMO_DOCUMENTS_EXPIRED ->
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.o6),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            StateMachineActionEnum.DOCUMENTS_GOING_TO_EXPIRE, StateMachineActionEnum.DEMO_DOCUMENTS_GOING_TO_EXPIRE ->
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.l6),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            // Compliant users get the deposit title built from the bonus map; others are
            // redirected to the upload-documents title.
            StateMachineActionEnum.DEPOSIT,
            StateMachineActionEnum.DEPOSIT_BONUS,
            -> {
                if (userInfo.isKycCompliant()) {
                    LazyString(
                        DepositArg(userInfo.bonusMap),
                        titleTransformations.getDepositTitleTransformation(),
                    )
                } else {
                    LazyString(
                        UploadDocumentsArg(account, bonusConfiguration),
                        titleTransformations.getUploadDocumentsTitleTransformation(),
                    )
                }
            }
            // Same KYC split as the deposit case, but the compliant title is the fixed Z5
            // translation instead of a bonus-based one.
            StateMachineActionEnum.FIRST_DEPOSIT_NO_BONUS -> {
                if (userInfo.isKycCompliant()) {
                    LazyString(
                        OnlyTranslationArg(com.ralmetro.android.R.string.Z5),
                        titleTransformations.getOnlyTranslateTransformation(),
                    )
                } else {
                    LazyString(
                        UploadDocumentsArg(account, bonusConfiguration),
                        titleTransformations.getUploadDocumentsTitleTransformation(),
                    )
                }
            }
            // Demo deposits skip the KYC check and use the demo deposit transformation with the
            // same DepositArg.
            StateMachineActionEnum.DEMO_DEPOSIT,
            StateMachineActionEnum.DEMO_DEPOSIT_BONUS,
            -> LazyString(
                DepositArg(userInfo.bonusMap),
                titleTransformations.getDemoDepositTitleTransformation(),
            )
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT_BONUS,
            StateMachineActionEnum.DEMO_VERIFY_ACCOUNT,
            -> LazyString(
                VerifyAccountArg(
                    account = account,
                    bonusConfiguration = bonusConfiguration,
                ),
                titleTransformations.getDemoVerifyAccountTransformation(),
            )
            StateMachineActionEnum.QUIZ, StateMachineActionEnum.DEMO_QUIZ ->
                LazyString(
                    QuizTitleArg(account, bonusConfiguration),
                    titleTransformations.getQuizTitleTransformation(),
                )
            StateMachineActionEnum.QUIZ_FAILED, StateMachineActionEnum.DEMO_QUIZ_FAILED ->
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.sX),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            // Only the real ECDD action has a title here; DEMO_ECDD_PENDING_PHONE_VERIFICATION
            // falls to the else branch and gets the empty title, while getIconRes still gives it
            // icon k.
            StateMachineActionEnum.ECDD_PENDING_PHONE_VERIFICATION ->
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.q6),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            // The multiquiz title depends on the multiple.quiz.enabled flag; when it is off, this
            // action gets the empty title.
            StateMachineActionEnum.DEMO_MULTIQUIZ_ELIGIBLE_QUIZ -> if (DataHolderHelper.getOrCreatePropertiesDataHolder(app)
                    .isFeatureEnabled("multiple.quiz.enabled")
            ) {
                LazyString(
                    OnlyTranslationArg(com.ralmetro.android.R.string.tJ),
                    titleTransformations.getOnlyTranslateTransformation(),
                )
            } else {
                emptyTitle()
            }
            else -> emptyTitle()
        }
    }

    /**
     * Builds a new empty title on each call; setValueIfChanged then decides whether this counts as
     * a change.
     */
    private fun emptyTitle(): LazyString<*> {
        return LazyString(EmptyTitleArg(), titleTransformations.getEmptyTitleTransformation())
    }

    /**
     * The upstream runs on Default through flowOn, while the assignment and the LiveData writes
     * are switched to Main, so userInfo is only written on the main thread.
     */
    private suspend fun addUserDataStream() {
        userDataRepository.getUserInfoFlow(RequestParams(this@InfoBannerStateController))
            .flowOn(Dispatchers.Default)
                .collect { userInfoResponse ->
                    withContext(Dispatchers.Main) {
                        // Assigned before updateLiveData because every getter reads this field.
                        userInfo = userInfoResponse
                        updateLiveData()
                    }
                }
    }

    /**
     * Assigned after init has run, so nothing in init may read it.
     */
    private val bonusFlow = bonusV2Manager.accountTaskFlow

    /**
     * Returns the result of setValueIfChanged; calling it with the current value changes nothing.
     */
    fun setVisible(isVisible: Boolean) = visible.setValueIfChanged(isVisible)
    /**
     * Exposes the visibility flag set through setVisible, despite the property's name.
     */
    override val titleLiveData: LiveData<Boolean> get() = visible

    /**
     * Exposes the enabled flag computed in init from the account-task flow.
     */
    override val subtitleLiveData: LiveData<Boolean> get() = enabled

    /**
     * Returns the bonus manager's account-task flow as is, including null values that the enabled
     * collector filters out.
     */
    override val uiStateFlow: StateFlow<AccountTaskModel?> get() = bonusFlow
}
