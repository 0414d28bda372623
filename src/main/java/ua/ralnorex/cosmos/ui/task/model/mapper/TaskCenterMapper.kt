/*
 * Turns task-center, bonus-task, guest-guide, activity and rewards-history responses into UI
 * models, with text localized through LocalizationManager and images picked by the current theme.
 * Task ids reach a navigation target through handleTaskManual and buildNavTaskAction. Activities
 * instead go through handleActivityDefault and buildNavAction, keyed by their obtain condition and
 * by account and bonus state. Both routes can wrap the target in an account-switch action when the
 * app is on a demo account. URLs become a parsed deeplink when their scheme is supported, an
 * internal-browser action otherwise, or Empty when missing.
 */
package ua.ralnorex.cosmos.ui.task.model.mapper

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.math.BigDecimal
import java.text.MessageFormat
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenInternalBrowser
import ua.ralnorex.cosmos.core.action.navigation.OpenRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.deeplink.DeeplinkParser
import ua.ralnorex.cosmos.deeplink.isSupportedScheme
import ua.ralnorex.cosmos.deeplink.parseUri
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.AccountActionsTransformer
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.task.model.DepositBonusModel
import ua.ralnorex.cosmos.ui.task.model.MyRewardsModel
import ua.ralnorex.cosmos.ui.task.model.TaskCenterModel
import ua.ralnorex.cosmos.ui.task.request.HistoryOnboardingTask
import ua.ralnorex.cosmos.ui.task.request.TaskHistoryResponse
import ua.ralnorex.cosmos.ui.task.request.dto.AccountBonusTaskResponse
import ua.ralnorex.cosmos.ui.task.request.dto.BonusHistoryRecord
import ua.ralnorex.cosmos.ui.task.request.dto.GuestUserGuideResponse
import ua.ralnorex.cosmos.ui.task.request.dto.MyRewardsListResponse
import ua.ralnorex.cosmos.ui.task.request.dto.TaskCenterResponse
import ua.ralnorex.cosmos.ui.utils.roundNumericString
import ua.ralnorex.cosmos.ui.utils.roundToPlainString
import ua.ralnorex.cosmos.ui.utils.formatTimestamp
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.ralnorex.cosmos.ui.utils.htmlToSpanned
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.ui.unauthorized.type.LogoutDestination
import ua.gartevan.cosmos.utils.getColorCompat

/**
 * Holds no mutable state of its own. Theme, demo-account and bonus state are read on every call,
 * so models must be rebuilt after any of these change.
 */
class TaskCenterMapper(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val deeplinkParser: DeeplinkParser,
    private val uiConfigManager: UIConfigManager
) {

    // ─────────────────────────────────────────────────────────────
    // region Public mapping functions
    // ─────────────────────────────────────────────────────────────

    fun toAccountTaskModel(
        task: AccountBonusTaskResponse?,
        frPoi: Boolean = false,
        ifNeedSelfHandleSwitchAccount: Boolean = false
    ): AccountTaskModel? {
        // A null response or a missing current task yields null, which tells the caller there is
        // no card to show.
        if (task == null) return null
        val currentTask = task.currentTask ?: return null
        // A missing amount rounds to the default "0", so it counts as complete. For example,
        // "0.00" gives 0 <= 0, which is complete, while "5" is still pending.
        val isComplete =
            BigDecimal(currentTask.amount.roundNumericString(defaultValue = "0")) <= BigDecimal.ZERO

        // A finished task with id 3 is dropped entirely when frPoi is set; every other case builds
        // a model.
        return if (currentTask.id == 3 && isComplete && frPoi) {
            null
        } else {
            // While the task is pending, the message joins the currency sign and rounded amount,
            // so "$" and 5 give "$5". That text fills {0} of the localized template and is
            // highlighted. The action forwards ifNeedSelfHandleSwitchAccount so a caller can turn
            // off demo-account switch wrapping.
            AccountTaskModel(
                id = currentTask.id ?: 0,
                enabled = task.enabled ?: false,
                activated = currentTask.activated ?: true,
                activatedType = currentTask.activatedType,
                message = if (isComplete) {
                    // A completed task shows only the localized text for its key, with no amount
                    // substituted.
                    localizationManager.getTextForKey(currentTask.key.orEmpty())
                } else {
                    "${task.currencySign}${currentTask.amount?.roundNumericString()}"
                        .let { bonus ->
                            highlightItems(MessageFormat.format(
                                localizationManager.getTextForKey(currentTask.key.orEmpty()),
                                bonus
                            ), listOf(bonus), app.getColorCompat(R.color.n), true)
                        }
                },
                eventName = currentTask.eventName ?: "",
                bonusNum = BigDecimal(currentTask.amount.roundNumericString(defaultValue = "0")).toFloat(),
                expirationTime = if (isComplete) 0L else task.expirationTime ?: 0L,
                action = handleTaskManual(
                    currentTask.id ?: 0,
                    currentTask.taskAction,
                    ifNeedSelfHandleSwitchAccount
                ),
                imageRes = if (isComplete) {
                    // Completed tasks carry no icon, the same 0 that getTaskIcon returns for
                    // unknown ids.
                    0
                } else {
                    // A missing id becomes 0, which also maps to no icon.
                    getTaskIcon(currentTask.id ?: 0)
                },
                type = 121
            )
        }
    }

    /**
     * Always returns a model, never null, with id 5 and a logout action aimed at sign-up whatever
     * the response holds.
     */
    fun toGuestTaskModel(task: GuestUserGuideResponse?): AccountTaskModel {
        // With no response, the card is disabled and shows the z50 text.
        return if (task == null) {
            AccountTaskModel(
                id = 5,
                enabled = false,
                activated = true,
                activatedType = "",
                message = localizationManager.getText(R.string.z50),
                eventName = "",
                expirationTime = 0L,
                bonusNum = 0f,
                action = NavLogout(LogoutDestination.SIGN_UP, true, false)
            )
        } else {
            // A null enabled flag is treated as false, which hides the coin icon and falls through
            // to the plain text.
            val showCoinIcon = task.enabled ?: false
            // The highlighted item is built from the same sign and total-bonus expression as the
            // format argument, so the highlighted text is the same string that was inserted.
            val title = if (showCoinIcon) {
                highlightItems(localizationManager.getText(
                    R.string.k70,
                    "${task.currencySign}${task.totalBonus?.roundToPlainString()}"
                ),
                        highlightedItems = listOf("${task.currencySign}${task.totalBonus?.roundToPlainString()}"),
                        highlightColor = ContextCompat.getColor(app, R.color.n)
                    )
            } else {
                // Uses the same fallback text as the null-response branch.
                localizationManager.getText(R.string.z50)
            }

            AccountTaskModel(
                id = 5,
                enabled = showCoinIcon,
                activated = true,
                activatedType = "",
                message = title,
                eventName = "",
                expirationTime = 0L,
                bonusNum = 0f,
                action = NavLogout(LogoutDestination.SIGN_UP, true, false)
            )
        }
    }

    /**
     * Ids 1, 2 and any unknown id share the mA text, 3 uses nA and 4 uses oA. The action is always
     * a bare account switch, built with the app argument rather than the injected one.
     */
    fun toTaskModel(id: Int, app: CosmosApplication): AccountTaskModel = AccountTaskModel(
        id = id,
        enabled = true,
        activated = true,
        activatedType = "",
        message = when (id) {
            1 -> localizationManager.getText(R.string.mA)
            2 -> localizationManager.getText(R.string.mA)
            3 -> localizationManager.getText(R.string.nA)
            4 -> localizationManager.getText(R.string.oA)
            else -> localizationManager.getText(R.string.mA)
        },
        eventName = "",
        expirationTime = 0L,
        bonusNum = 0f,
        action = AccountActionsTransformer.createSwitchAction(app)
    )

    /**
     * Maps activities one to one and keeps their order. Unlike the history mapping, it keeps real
     * ids and start times and computes a live action.
     */
    fun toEventItems(
        activityList: List<TaskCenterResponse.Activity>,
        accountRepository: AccountRepository,
        bonusV2Manager: BonusV2Manager
    ): List<TaskCenterModel.EventsItem> {
        // The end time is shown as dd/MM/yyyy and also kept raw in endTimeLong, with 0 when
        // missing. A missing obtain condition becomes 0, which reaches the default branch of
        // buildNavAction only after the registration and verification checks.
        return activityList.map { activity ->
            TaskCenterModel.EventsItem(
                id = activity.id,
                title = activity.title,
                subTitle = activity.subTitle,
                url = activity.url,
                imageUrl = if (uiConfigManager.isDarkTheme()) {
                    // The dark theme uses the dark image URL; otherwise the regular image URL is
                    // used.
                    activity.darkImageUrl
                } else {
                    activity.imageUrl
                },
                buttonText = activity.buttonText,
                description = activity.description,
                descriptionUrl = activity.descriptionUrl,
                rewardDistributionRules = activity.rewardDistributionRules,
                descriptionRichText = activity.descriptionRichText,
                endTime = activity.endTime.formatTimestamp("dd/MM/yyyy"),
                endTimeLong = activity.endTime ?: 0L,
                action = handleActivityDefault(
                    activity.obtainCondition ?: 0,
                    activity.url,
                    accountRepository,
                    bonusV2Manager
                ),
                finishStatus = if (activity.finished == true) {
                    // Only an explicit true counts as finished; null or false gives UNFINISHED,
                    // where the history mapping would give EXPIRED.
                    FinishStatus.FINISHED
                } else {
                    FinishStatus.UNFINISHED
                },
                issuedTime = if (activity.progress?.distributionTime != null) {
                    // The issued-time text is produced only when progress has a distribution time,
                    // formatted the same way as the start and end dates.
                    localizationManager.getText(
                        R.string.d20,
                        activity.progress.distributionTime.formatTimestamp("dd/MM/yyyy")
                    )
                } else {
                    null
                },
                progress = activity.progress,
                startTime = activity.startTime.formatTimestamp("dd/MM/yyyy"),
                inProgress = activity.inProgress ?: true,
                activated = activity.activated ?: true,
                activatedType = activity.activatedType ?: "activity"
            )
        }
    }

    /**
     * Produces one model per deposit detail, each carrying the currency and sign of the parent
     * task.
     */
    fun toDepositBonusModels(
        response: HistoryOnboardingTask,
        depositBonusDetails: List<TaskCenterResponse.DepositBonusDetail>
    ): List<DepositBonusModel> {
        val list = mutableListOf<DepositBonusModel>()
        // ObjectUtils.isEmpty treats an empty list as empty, so no details yields an empty result
        // rather than an error.
        if (!ObjectUtils.isEmpty(depositBonusDetails)) {
            depositBonusDetails.forEach { detail ->
                list.add(
                    DepositBonusModel(
                        currency = response.currency.orEmpty(),
                        currencySign = response.currencySign.orEmpty(),
                        depositAmount = detail.depositAmount.orEmpty(),
                        bonusAmount = detail.bonusAmount.orEmpty()
                    )
                )
            }
        }
        // The returned list is new and mutable, owned by the caller.
        return list
    }

    /**
     * Type 1 tasks with an onboarding payload become an Item, and type 2 tasks with an activity
     * become an EventsItem. Any other type, or a missing payload, adds nothing, and output order
     * follows the input.
     */
    fun toTaskCenterModels(taskHistoryResponse: TaskHistoryResponse): List<TaskCenterModel> {
        val result = mutableListOf<TaskCenterModel>()
        taskHistoryResponse.tasks.forEach { task ->
            if (task.type == 1) {
                // The amount reads like "10 USD": the rounded bonus (0 when missing), a space,
                // then the currency code.
                task.onboardingTask?.let { onboardingTask ->
                    val amount =
                        "${onboardingTask.bonusAmount.roundNumericString(defaultValue = "0")} ${onboardingTask.currency}"
                    var description =
                        localizationManager.getTextForKey(onboardingTask.descriptionKey.orEmpty())

                    // MessageFormat runs only when the template holds a {0} placeholder; otherwise
                    // the localized text is kept as is.
                    if (description.contains("{0}")) {
                        val valueToFormat = when (onboardingTask.id) {
                            // Task 3 fills the placeholder with its first deposit threshold and
                            // sign, so "$" and "100" give "$100". With no details it gives "$0".
                            3 -> {
                                val firstDeposit =
                                    onboardingTask.depositBonusDetails.firstOrNull()
                                "${onboardingTask.currencySign}${
                                    firstDeposit?.depositAmount?.roundNumericString(defaultValue = "0") ?: "0"
                                }"
                            }

                            else -> amount
                        }
                        // The result replaces the template, so later steps see the final text.
                        description = MessageFormat.format(
                            description,
                            valueToFormat
                        ).toString()
                    }

                    val id = onboardingTask.id
                    val status = onboardingTask.status
                    val title = localizationManager.getTextForKey(onboardingTask.titleKey.orEmpty())
                    var value = amount
                    // For task 3, the shown value is the last detail's bonus wrapped in the BL
                    // text, for example "50 USD", instead of the plain amount.
                    if (onboardingTask.id == 3) {
                        val lastBonusAmount = onboardingTask.depositBonusDetails.lastOrNull()?.bonusAmount
                            ?.roundNumericString(defaultValue = "0") ?: "0"
                        value = localizationManager.getText(
                            R.string.BL,
                            "$lastBonusAmount ${onboardingTask.currency}"
                        ).toString()
                    }

                    // Takes the event name, or an empty string when it is absent.
                    val greyBackground = onboardingTask.eventName.orEmpty()
                    val note = localizationManager.getTextForKey(onboardingTask.remarkKey.orEmpty())
                    val buttons = localizationManager.getTextForKey(onboardingTask.buttonKey.orEmpty())
                    // The default switch flag is false, so demo accounts always get the
                    // switch-wrapped action here.
                    val navAction =
                        handleTaskManual(onboardingTask.id ?: 0, onboardingTask.taskAction)
                    // Bonus rows reuse the onboarding task itself as the source of currency and
                    // sign.
                    val bonuses =
                        toDepositBonusModels(onboardingTask, onboardingTask.depositBonusDetails)

                    // The arguments are positional and must follow the Item constructor order; the
                    // trailing flag is always true for onboarding entries.
                    result.add(
                        TaskCenterModel.Item(
                            id,
                            status,
                            title,
                            description,
                            greyBackground,
                            value,
                            note,
                            buttons,
                            navAction,
                            bonuses,
                            true
                        )
                    )
                }
            }
            if (task.type == 2) {
                // History activities are shown as read-only. They get an empty id, an Empty
                // action, no start time and fixed true or empty flags.
                task.activity?.let { activity ->
                    parseUri(activity.url)

                    // Any state other than finished true is shown as EXPIRED, because history
                    // entries are no longer running.
                    result.add(
                        TaskCenterModel.EventsItem(
                            id = "",
                            title = activity.title,
                            subTitle = activity.subTitle,
                            url = activity.url,
                            imageUrl = if (uiConfigManager.isDarkTheme()) {
                                activity.darkImageUrl
                            } else {
                                activity.imageUrl
                            },
                            buttonText = activity.buttonText,
                            description = activity.description,
                            descriptionUrl = activity.descriptionUrl,
                            rewardDistributionRules = activity.rewardDistributionRules,
                            descriptionRichText = activity.descriptionRichText,
                            endTime = activity.endTime.formatTimestamp("dd/MM/yyyy"),
                            endTimeLong = activity.endTime ?: 0L,
                            action = Empty,
                            finishStatus = if (activity.finished == true) FinishStatus.FINISHED else FinishStatus.EXPIRED,
                            issuedTime = if (activity.progress?.distributionTime != null) {
                                // The issued-time rule is the same as in toEventItems.
                                localizationManager.getText(
                                    R.string.d20,
                                    activity.progress.distributionTime.formatTimestamp("dd/MM/yyyy")
                                )
                            } else {
                                null
                            },
                            progress = activity.progress,
                            startTime = "",
                            inProgress = true,
                            activated = true,
                            activatedType = ""
                        )
                    )
                }
            }
        }
        return result
    }

    /**
     * Returns one card per activity of the task, each with type 121. A null task or null activity
     * list gives an empty list.
     */
    fun activityTasks(
        task: AccountBonusTaskResponse?,
        accountRepository: AccountRepository,
        bonusV2Manager: BonusV2Manager
    ): ArrayList<AccountTaskModel> {
        val list = ArrayList<AccountTaskModel>()
        if (task != null) {
            task.activities?.forEach {
                // Drops a single wrapping tag around the title
                val cleanedTitle = Regex("^<[^>]+>(.*?)</[^>]+>$").replaceFirst(it.title, "$1")
                // A title such as "<b>Win</b>" becomes "Win" before fromHtml. The enabled flag
                // comes from the parent task, and the raw end time is used as the expiration time.
                list.add(
                    AccountTaskModel(
                        id = 0,
                        enabled = task.enabled ?: false,
                        activated = it.activated ?: true,
                        activatedType = it.activatedType,
                        message = Utils.fromHtml(cleanedTitle),
                        eventName = "",
                        expirationTime = it.endTime,
                        bonusNum = 0f,
                        action = handleActivityDefault(
                            it.obtainCondition,
                            it.url,
                            accountRepository,
                            bonusV2Manager
                        ),
                        imageUrl = if (uiConfigManager.isDarkTheme()) {
                            // The dark theme uses the activity's dark image URL.
                            it.darkImageUrl
                        } else {
                            it.imageUrl
                        },
                        buttonText = it.buttonText,
                        type = 121
                    )
                )
            }
        }
        return list
    }

    /**
     * Flattens records into a list where each month header (itemType 0, labelled MM/yyyy) is
     * followed by that month's rows (itemType 1).
     */
    fun toRewardsModel(dto: MyRewardsListResponse?): List<MyRewardsModel> {
        val list = mutableListOf<MyRewardsModel>()
        if (dto != null) {
            // mutableMapOf keeps insertion order, so months appear in the order of their first
            // record and rows keep input order; nothing is sorted.
            val map = mutableMapOf<String, MutableList<BonusHistoryRecord>>()

            // Null records leave the map empty, so only an empty list is returned.
            dto.records?.forEach { data ->
                val key = data.timestamp.formatTimestamp("MM/yyyy")
                // Records sharing a month key are appended to the existing group, so each month
                // gets exactly one header.
                if (map.containsKey(key)) {
                    map[key]?.add(data)
                } else {
                    map[key] = mutableListOf(data)
                }
            }

            // Each header is added before its rows, which the list adapter relies on to render
            // sections.
            map.entries.forEach { entry ->
                list.add(
                    MyRewardsModel(
                        itemType = 0,
                        finishedTime = entry.key
                    )
                )
                entry.value.forEach { data ->
                    list.add(
                        MyRewardsModel(
                            itemType = 1,
                            account = data.account,
                            type = if (data.type?.key != null) {
                                // A type key is localized when present; otherwise the raw value is
                                // used, or empty text when neither is set.
                                localizationManager.getTextForKey(data.type.key)
                            } else {
                                data.type?.value ?: ""
                            },
                            finishedTime = data.timestamp?.let { millis ->
                                TimeUtils.millis2String(millis, "dd/MM HH:mm")
                            } ?: "",
                            currency = data.currency,
                            amount = data.amount.roundToPlainString(),
                            source = if (data.name?.key != null) {
                                // A name key is localized when present. Otherwise the HTML value
                                // is converted to styled text and trimmed, or left empty when
                                // absent.
                                localizationManager.getTextForKey(data.name.key)
                            } else {
                                val html = data.name?.value
                                html?.let { it.htmlToSpanned().trim() } ?: ""
                            }
                        )
                    )
                }
            }
        }
        return list
    }
    // endregion

    // ─────────────────────────────────────────────────────────────
    // region Nav Action Logic
    // ─────────────────────────────────────────────────────────────

    private fun buildNavAction(
        accountRepository: AccountRepository,
        bonusV2Manager: BonusV2Manager,
        obtainCondition: Int,
        url: String?,
    ): NavAction {
        // Both bonus states are read once at call time; a null value counts as false.
        val isKycToKyc2 = bonusV2Manager.kycToKyc2State().value == true
        val hasDeposit = bonusV2Manager.depositState().value == true
        // Condition 1 needs only completed registration before the activity URL is opened.
        if (obtainCondition == 1) {
            return if (UserUtils.isAccountRegistrationCompleted(accountRepository)) {
                handleDefault(url)
            } else {
                OpenRegistration(false, true, isFromEvents = true)
            }
        }
        // Every other condition needs a registered and verified user first
        if (!UserUtils.isAccountRegistrationCompleted(accountRepository)) {
            // The registration flag marks the request as coming from events.
            return OpenRegistration(false, true, isFromEvents = true)
        }
        // Verification is forced only when the account is inactive and trading is disabled; if
        // either holds, the checks continue.
        if (!accountRepository.isAccountActive && !accountRepository.isTradingEnabled) {
            return OpenVerificationCenter("POI")
        }
        return when (obtainCondition) {
            // Condition 2 checks account activity alone, so an inactive account with trading
            // enabled still goes to POI verification.
            2 -> if (accountRepository.isAccountActive) handleDefault(url) else OpenVerificationCenter("POI")
            // Conditions 3 and 5 open the URL only after a deposit; otherwise they lead to the
            // deposit screen.
            3, 5 -> if (hasDeposit) handleDefault(url) else OpenDeposit()
            // Conditions 4 and 6 need the kycToKyc2 state; otherwise they open the category
            // screen.
            4, 6 -> if (isKycToKyc2) handleDefault(url) else OpenCategory()
            // Condition 7 needs both states and checks the deposit first, so with neither one the
            // user is sent to deposit.
            7 -> when {
                hasDeposit && isKycToKyc2 -> handleDefault(url)
                !hasDeposit -> OpenDeposit()
                else -> OpenCategory()
            }

            // Condition 8 and any unknown condition go straight to the URL.
            8 -> handleDefault(url)
            else -> handleDefault(url)
        }
    }

    /**
     * A null or empty URL gives Empty. A supported scheme goes to the deeplink parser, and
     * anything else opens in the internal browser.
     */
    private fun handleDefault(url: String?) =
        url?.let {
            // The URI is parsed before the empty check but is only used for its scheme.
            val uri = parseUri(it)
            if (it.isEmpty()) {
                Empty
            } else if (app.isSupportedScheme(uri?.scheme)) {
                deeplinkParser.parse(uri)
            } else {
                OpenInternalBrowser(it, true)
            }
        } ?: Empty

    // endregion

    // ─────────────────────────────────────────────────────────────
    // region Nav for Tasks
    // ─────────────────────────────────────────────────────────────

    private fun buildNavTaskAction(id: Int, taskAction: String?) =
        when (id) {
            // Ids 1 to 4 and 10000 map to fixed screens and ignore taskAction; only ids 1, 2 and
            // 10000 mark the request as coming from the task center.
            1 -> OpenRegistration(false, true, isFromEvents = true, fromTaskCenter = true)
            2 -> OpenVerificationCenter("POI", fromTaskCenter = true)
            3 -> OpenDeposit()
            4 -> OpenCategory()
            10000 -> OpenVerificationCenter("POR", fromTaskCenter = true)
            else -> {
                // Other ids resolve taskAction by the same rules as handleDefault, with null or
                // empty giving Empty.
                val uri = parseUri(taskAction)
                if (taskAction.isNullOrEmpty()) {
                    Empty
                } else if (app.isSupportedScheme(uri?.scheme)) {
                    deeplinkParser.parse(uri)
                } else {
                    OpenInternalBrowser(taskAction, true)
                }
            }
        }

    // Demo accounts go through the account switch before the task action
    private fun handleTaskManual(
        id: Int,
        taskAction: String?,
        ifNeedSelfHandleSwitchAccount: Boolean = false
    ): NavAction {
        // The lambda defers building the task action until the switch runs. Setting the flag lets
        // the caller handle the switch itself and receive the bare action.
        return if (app.isDemoAccount() && !ifNeedSelfHandleSwitchAccount) {
            AccountActionsTransformer.createSwitchAction(app) { buildNavTaskAction(id, taskAction) }
        } else buildNavTaskAction(id, taskAction)
    }

    private fun handleActivityDefault(
        obtainCondition: Int,
        url: String?,
        accountRepository: AccountRepository,
        bonusV2Manager: BonusV2Manager,
    ): NavAction {
        // Unlike handleTaskManual, a demo account is always wrapped in the switch, with no
        // opt-out.
        return if (app.isDemoAccount()) {
            AccountActionsTransformer.createSwitchAction(app) {
                buildNavAction(accountRepository, bonusV2Manager, obtainCondition, url)
            }
        } else buildNavAction(accountRepository, bonusV2Manager, obtainCondition, url)
    }
    // endregion

    fun getTaskIcon(taskId: Int): Int = when(taskId) {
        // Only ids 1 to 4 have icons; every other id gives 0, which callers treat as no image.
        1 -> R.drawable.n1
        2 -> R.drawable.m1
        3 -> R.drawable.k1
        4 -> R.drawable.l1
        else -> 0
    }
}
