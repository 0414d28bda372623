/*
 * Keeps app settings, feature flags, cached server payloads and security values as key-value pairs
 * in three Android SharedPreferences stores, and exposes each one as a typed getter and setter of
 * an interface. Every getter and setter reads or writes one delegated property declared at the top
 * of the class. Each delegate is bound to a key, a default value and a lambda that names its
 * store: the private DXprefs file, or the secure or user store held by the application object. The
 * only state is what those stores contain, so values survive process restarts and are shared with
 * any other code that opens the same files. Two generic methods at the end reach the DXprefs file
 * by raw key.
 */
package ua.ralnorex.cosmos.data.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.ralmetro.android.R

import ua.ralnorex.cosmos.ui.menu.theme.ThemeType

/**
 * The Context's applicationContext must be a DXMarketApplication. The securePrefs and userPrefs
 * getters cast to it on each access and throw ClassCastException otherwise.
 */
class SharedPreferencesManagerImpl(private val context: Context) : SharedPreferencesManager {

    /**
     * Secure share preferences.
     */
    private val securePrefs: SharedPreferences
        get() = (context.applicationContext as DXMarketApplication).secureSharedPreferences

    /**
     * User share preferences.
     */
    private val userPrefs: SharedPreferences
        get() = (context.applicationContext as DXMarketApplication).userSharedPreferences

    /**
     * Unlike the two getters above, which re-read the application's fields every time they run,
     * this store is looked up once, when the object is built. MODE_PRIVATE limits the DXprefs file
     * to this app's user ID. Each key's store is fixed by the lambda of its delegate, so moving a
     * key to another lambda would leave its saved value behind in the old file.
     */
    private val sharedPreferences: SharedPreferences = context.applicationContext.getSharedPreferences("DXprefs", Context.MODE_PRIVATE)

    /**
     * Each delegate is given its store as a lambda rather than an instance. The secure and user
     * lambdas go through the getters above, so the application's SharedPreferences object is
     * fetched when the lambda runs. The third argument is the default for a key that holds
     * nothing.
     */
    private var remoteConfigFetchSuccessfulPref by BooleanPreference({ sharedPreferences }, "remote_config_fetch_successful", false)
    /**
     * This default comes from a resource boolean. It is read once at construction, because
     * property initializers run then, so it can differ by resource configuration.
     */
    private var newDesignEnabledPref by BooleanPreference({ sharedPreferences }, "remote_new_design_enabled", context.resources.getBoolean(R.bool.new_design_enabled))
    /**
     * Long.MAX_VALUE as the default means a check of the form customerId >= minimum holds only for
     * Long.MAX_VALUE itself. For example, 123456 >= Long.MAX_VALUE is false until a real minimum
     * is stored through setNewDesignMinCustomerId.
     */
    private var newDesignMinCustomerIdPref by LongPreference({ sharedPreferences }, "remote_new_design_min_customer_id", Long.MAX_VALUE)
    private var isAccountStatusEnabledPref by BooleanPreference({ sharedPreferences }, "remote_account_status_enabled", false)
    /**
     * Same Long.MAX_VALUE default as the new-design minimum above, with the same effect on a >=
     * comparison until setAccountStatusMinimalCustomerId stores a value.
     */
    private var accountStatusMinimalCustomerID by LongPreference({ sharedPreferences }, "remote_new_account_status_customer_id", Long.MAX_VALUE)
    private var localDesignOptionIdPref by StringPreference({ sharedPreferences }, "design_option_id", "")
    private var lastCustomerIdPref by LongPreference({ sharedPreferences }, "last_customer_id", 0L)
    private var isTradingViewHasDefaultColorsPref by BooleanPreference({ sharedPreferences }, "trading_view_has_default_colors", false)
    private val languageSwitchEnabled by BooleanPreference({ sharedPreferences }, "language_switch_enabled", true)
    private var displayingTourDialogAllowedPref by BooleanPreference({ sharedPreferences }, "displaying_tour_dialog_allowed", false)
    /**
     * The tour flags start from different defaults. take_tour_enabled starts true, while
     * displaying_tour_dialog_allowed, tour_state_initialized and both completion flags start
     * false.
     */
    private var tourEnabled by BooleanPreference({ sharedPreferences }, "take_tour_enabled", true)
    private var tourShowingDialogStateInitialized by BooleanPreference({ sharedPreferences }, "tour_state_initialized", false)
    private var basicTourCompletedPref by BooleanPreference({ sharedPreferences }, "basic_tour_completed", false)
    private var advancedTourCompletedPref by BooleanPreference({ sharedPreferences }, "advanced_tour_completed", false)
    /**
     * This counter has only a get and a set here, so raising it means a caller reads the value,
     * adds to it and writes it back.
     */
    private var tourShowAttemptsPref by LongPreference({ sharedPreferences }, "tour_show_attempt_count", 0L)
    /**
     * The default is the string form of ThemeType.SYSTEM, not the enum itself, so callers map the
     * stored string back to a ThemeType.
     */
    private var applicationThemePref by StringPreference({ sharedPreferences }, "application_theme", ThemeType.SYSTEM.themeType)
    private val trustpilotApiKey by StringPreference({ sharedPreferences }, "trustpilot_api_key", "YOUR_TRUSTPILOT_API_KEY")
    private val trustpilotRating by FloatPreference({ sharedPreferences }, "trustpilot_rating", 5.0f)
    private val trustpilotReviewsCount by LongPreference({ sharedPreferences }, "trustpilot_reviews_count", 0L)
    private val trustpilotScore by StringPreference({ sharedPreferences }, "trustpilot_score", "")
    private val trustpilotLastRequest by LongPreference({ sharedPreferences }, "trustpilot_last_request", 0L)
    private val trustpilotLocale by StringPreference({ sharedPreferences }, "trustpilot_locale", "")
    private var articleTemplatePref by StringPreference({ sharedPreferences }, "article_template", "")
    private var articleTemplateDevPref by StringPreference({ sharedPreferences }, "article_template_dev", "")
    /**
     * Biometric, PIN, PIN-attempt and first-name values go to the secure store through
     * securePrefs, apart from the DXprefs and user entries around them.
     */
    private var biometricIdEnabledPref by BooleanPreference({ securePrefs }, "biometric_enabled", false)
    private var pinEnabledPref by BooleanPreference({ securePrefs }, "pin_enabled", false)
    private var pinPref by StringPreference({ securePrefs }, "pin", "")
    private var tempPinPref by StringPreference({ securePrefs }, "temp_pin", "")
    /**
     * The user store holds server data as serialized strings. This class never parses them, so the
     * empty-string default is the only marker of "no data".
     */
    private var customerInfoPref by StringPreference({ userPrefs }, "cosmos_customer_Info", "")
    private var configOfOnboardingKycBonus by StringPreference({ userPrefs }, "ONBOARDING_KYC_BONUS_CONFIG", "")
    private var sumsubPoiTokenPref by StringPreference({ userPrefs }, "SUMSUB_KYC_POI_TOKEN", "")
    private var sumsubPorTokenPref by StringPreference({ userPrefs }, "SUMSUB_KYC_POR_TOKEN", "")
    private var rewardHubNewUserTaskJsonPref by StringPreference({ userPrefs }, "REWARDHUB_NEW_USER_TASK_JSON_V1", "")
    private var rewardHubTradingTaskJsonPref by StringPreference({ userPrefs }, "REWARDHUB_TRADING_TASK_JSON_V1", "")
    private var rewardHubTaskHistoryJsonPref by StringPreference({ userPrefs }, "REWARDHUB_TASK_HISTORY_JSON", "")
    private var rewardHubHeadJsonPref by StringPreference({ userPrefs }, "REWARDHUB_HEAD_JSON", "")
    private var rewardHubCashListJsonPref by StringPreference({ userPrefs }, "REWARDHUB_CASH_LIST_JSON", "")
    private var rewardHubBonusListJsonPref by StringPreference({ userPrefs }, "REWARDHUB_BONUS_LIST_JSON", "")
    private var rewardHubCouponListJsonPref by StringPreference({ userPrefs }, "REWARDHUB_COUPON_LIST_JSON", "")
    private var rewardHubCouponHistoryJsonPref by StringPreference({ userPrefs }, "REWARDHUB_COUPON_HISTORY_JSON", "")
    private var accountBonusTaskJsonPref by StringPreference({ userPrefs }, "ACCOUNT_BONUS_TASK_JSON", "")
    private var messageCenterJsonPref by StringPreference({ userPrefs }, "MESSAGE_CENTER_JSON", "")
    private var readMessageIdsPref by StringPreference({ userPrefs }, "READ_MESSAGE_IDS", "")
    /**
     * Notification-permission and exchange-rate entries sit in DXprefs, not the user store, even
     * though the nearby JSON caches use userPrefs.
     */
    private var notificationPermissionShownPref by BooleanPreference({ sharedPreferences }, "NOTIFICATION_PERMISSION_SHOWN", false)
    private var exchangeRateJsonPref by StringPreference({ sharedPreferences }, "EXCHANGE_RATE_JSON", "")
    private val onboardingTask by StringPreference({ userPrefs }, "onboard_task_json", "")
    private val chatGroupName by StringPreference({ userPrefs }, "chat_group_name", "")
    private var vipLevelJsonPref by StringPreference({ userPrefs }, "VIP_LEVEL_JSON", "")
    private var pinAttemptsCountPref by LongPreference({ securePrefs }, "pin_attempts_count", 0L)
    private var firstNamePref by StringPreference({ securePrefs }, "user_firstname", "")
    /**
     * This flag defaults to true, unlike most flags here, so it reads true until false is written.
     */
    private var shouldDisplayAfterLoginSecurityFeaturesDialogPref by BooleanPreference({ sharedPreferences }, "should_display_after_login_security_dialog", true)
    private var installationTimePref by LongPreference({ sharedPreferences }, "first_open_date", 0L)
    private var restrictionsDataPref by StringPreference({ sharedPreferences }, "restrictions_data", "")
    private var restrictionsSyncPref by LongPreference({ sharedPreferences }, "restrictions_sync", 0L)
    /**
     * Restrictions default to enabled. The data and sync entries next to it start as "" and 0L.
     */
    private var restrictionsEnabledPref by BooleanPreference({ sharedPreferences }, "restrictions_enabled", true)
    private var locationDataPref by StringPreference({ sharedPreferences }, "location_data", "")
    private var mediaSourcePref by StringPreference({ sharedPreferences }, "media_source", "")
    private var cosmosNotificationJsonPref by StringPreference({ userPrefs }, "cosmos_notification_data", "")
    private var quizDefaultAnswerJsonPref by StringPreference({ userPrefs }, "quiz_default_answer_data", "")
    private var onboardingFormJsonPref by StringPreference({ userPrefs }, "onboarding_form_data", "")
    private var quizQuickAnswersJsonPref by StringPreference({ userPrefs }, "quiz_quick_answers_data", "")
    /**
     * Location sync is kept in DXprefs, while the quiz index just below is in the user store, even
     * though both are Long values.
     */
    private var locationsSyncPref by LongPreference({ sharedPreferences }, "location_sync", 0L)
    private var quizQuickIndexPref by LongPreference({ userPrefs }, "quiz_quick_index", 0L)
    /**
     * Chart overlays default to positions and orders shown, with aggregated positions hidden.
     */
    private var showPositionsOnChartPref by BooleanPreference({ sharedPreferences }, "show_positions_on_chart", true)
    private var showOrdersOnChartPref by BooleanPreference({ sharedPreferences }, "show_orders_on_chart", true)
    private var showAggregatedPositionsOnChartPref by BooleanPreference({ sharedPreferences }, "show_aggregated_positions_on_chart", false)
    private var oneClickTradingEnabledPref by BooleanPreference({ sharedPreferences }, "one_click_trading_enabled", false)

    override fun setRemoteConfigFetchSuccessful(value: Boolean) {
        remoteConfigFetchSuccessfulPref = value
    }

    override fun isRemoteConfigFetchSuccessful() = remoteConfigFetchSuccessfulPref

    override fun setNewDesignEnabled(value: Boolean) {
        newDesignEnabledPref = value
    }

    override fun isNewDesignEnabled() = newDesignEnabledPref

    override fun setNewDesignMinCustomerId(value: Long) {
        newDesignMinCustomerIdPref = value
    }

    override fun getNewDesignMinCustomerId() = newDesignMinCustomerIdPref

    override fun setAccountStatusEnabled(value: Boolean) {
        isAccountStatusEnabledPref = value
    }

    override fun isAccountStatusEnabled() = isAccountStatusEnabledPref

    override fun setAccountStatusMinimalCustomerId(value: Long) {
        accountStatusMinimalCustomerID = value
    }

    override fun getAccountStatusMinimalCustomerId() = accountStatusMinimalCustomerID

    override fun setLocalDesignOptionId(value: String) {
        localDesignOptionIdPref = value
    }

    override fun getLocalDesignOptionId() = localDesignOptionIdPref

    override fun setLastCustomerId(value: Long) {
        lastCustomerIdPref = value
    }

    override fun getLastCustomerId() = lastCustomerIdPref

    override fun setTradingViewHasDefaultColors(value: Boolean) {
        isTradingViewHasDefaultColorsPref = value
    }

    override fun isTradingViewHasDefaultColors() = isTradingViewHasDefaultColorsPref

    override fun setDisplayingTourDialogAllowed(value: Boolean) {
        displayingTourDialogAllowedPref = value
    }

    override fun isDisplayingTourDialogAllowed() = displayingTourDialogAllowedPref

    override fun setTourStateInitialized(value: Boolean) {
        tourShowingDialogStateInitialized = value
    }

    override fun setTakeTourEnabled(value: Boolean) {
        tourEnabled = value
    }

    override fun isTakeTourEnabled() = tourEnabled

    override fun setBasicTourCompleted(value: Boolean) {
        basicTourCompletedPref = value
    }

    override fun isAdvancedTourCompleted() = advancedTourCompletedPref

    override fun setAdvancedTourCompleted(value: Boolean) {
        advancedTourCompletedPref = value
    }

    override fun setTourShowAttempts(value: Long) {
        tourShowAttemptsPref = value
    }

    override fun getTourShowAttempts() = tourShowAttemptsPref

    override fun isTourStateInitialized() = tourShowingDialogStateInitialized

    override fun isBasicTourCompleted() = basicTourCompletedPref

    override fun setApplicationTheme(value: String) {
        applicationThemePref = value
    }

    override fun getApplicationTheme() = applicationThemePref

    /**
     * orEmpty stores "" for null. Since "" is also this key's default, a stored null cannot later
     * be told apart from a value that was never written.
     */
    override fun setArticleTemplate(value: String?) {
        articleTemplatePref = value.orEmpty()
    }

    override fun setArticleTemplateDev(value: String?) {
        articleTemplateDevPref = value.orEmpty()
    }

    override fun setBiometricIdEnabled(value: Boolean) {
        biometricIdEnabledPref = value
    }

    override fun isBiometricIdEnabled() = biometricIdEnabledPref

    override fun setPinEnabled(value: Boolean) {
        pinEnabledPref = value
    }

    override fun isPinEnabled() = pinEnabledPref

    /**
     * The string is written exactly as passed. Nothing here checks its length or format.
     */
    override fun setPin(value: String) {
        pinPref = value
    }

    override fun getPin() = pinPref

    /**
     * The temporary PIN uses its own key, so writing it leaves the value under "pin" unchanged.
     */
    override fun setTempPin(value: String) {
        tempPinPref = value
    }

    override fun getTempPin() = tempPinPref

    /**
     * A null customer record is stored as "", the same as the default, following the orEmpty rule
     * of setArticleTemplate.
     */
    override fun setCustomerInfo(customerInfoSerialized: String?) {
        customerInfoPref = customerInfoSerialized.orEmpty()
    }

    override fun getCustomerInfo() = customerInfoPref

    /**
     * This parameter is non-null, so no orEmpty is applied, and a caller clears the entry by
     * passing "".
     */
    override fun setOnboardingKycBonusConfig(value: String) {
        configOfOnboardingKycBonus = value
    }

    override fun getOnboardingKycBonusConfig(): String = configOfOnboardingKycBonus

    /**
     * Null tokens become "", so getSumsubPoiToken returns "" both after clearing and before the
     * first write.
     */
    override fun setSumsubPoiToken(value: String?) {
        sumsubPoiTokenPref = value.orEmpty()
    }

    override fun getSumsubPoiToken(): String = sumsubPoiTokenPref

    override fun setSumsubPorToken(value: String?) {
        sumsubPorTokenPref = value.orEmpty()
    }

    override fun getSumsubPorToken(): String = sumsubPorTokenPref

    override fun setRewardHubNewUserTaskJson(value: String?) {
        rewardHubNewUserTaskJsonPref = value.orEmpty()
    }

    override fun getRewardHubNewUserTaskJson(): String = rewardHubNewUserTaskJsonPref

    override fun setRewardHubTradingTaskJson(value: String?) {
        rewardHubTradingTaskJsonPref = value.orEmpty()
    }

    override fun getRewardHubTradingTaskJson(): String = rewardHubTradingTaskJsonPref

    override fun setRewardHubTaskHistoryJson(value: String?) {
        rewardHubTaskHistoryJsonPref = value.orEmpty()
    }

    override fun getRewardHubTaskHistoryJson(): String = rewardHubTaskHistoryJsonPref

    override fun setRewardHubHeadJson(value: String?) {
        rewardHubHeadJsonPref = value.orEmpty()
    }

    override fun getRewardHubHeadJson(): String = rewardHubHeadJsonPref

    override fun setRewardHubCashListJson(value: String?) {
        rewardHubCashListJsonPref = value.orEmpty()
    }

    override fun getRewardHubCashListJson(): String = rewardHubCashListJsonPref

    override fun setRewardHubBonusListJson(value: String?) {
        rewardHubBonusListJsonPref = value.orEmpty()
    }

    override fun getRewardHubBonusListJson(): String = rewardHubBonusListJsonPref

    override fun setRewardHubCouponListJson(value: String?) {
        rewardHubCouponListJsonPref = value.orEmpty()
    }

    override fun getRewardHubCouponListJson(): String = rewardHubCouponListJsonPref

    override fun setRewardHubCouponHistoryJson(value: String?) {
        rewardHubCouponHistoryJsonPref = value.orEmpty()
    }

    override fun getRewardHubCouponHistoryJson(): String = rewardHubCouponHistoryJsonPref

    override fun setAccountBonusTaskJson(value: String?) {
        accountBonusTaskJsonPref = value.orEmpty()
    }

    override fun getAccountBonusTaskJson(): String = accountBonusTaskJsonPref

    override fun setMessageCenterJson(value: String?) {
        messageCenterJsonPref = value.orEmpty()
    }

    override fun getMessageCenterJson(): String = messageCenterJsonPref

    override fun setReadMessageIds(value: String?) {
        readMessageIdsPref = value.orEmpty()
    }

    override fun getReadMessageIds(): String = readMessageIdsPref

    /**
     * Reads the DXprefs flag, which is false until setNotificationPermissionShown(true) runs.
     */
    override fun isNotificationPermissionShown() = notificationPermissionShownPref

    override fun setNotificationPermissionShown(value: Boolean) {
        notificationPermissionShownPref = value
    }

    /**
     * Non-null parameter, so the JSON is written exactly as passed. Clearing it takes an explicit
     * "".
     */
    override fun setExchangeRateJson(value: String) {
        exchangeRateJsonPref = value
    }

    override fun getExchangeRateJson(): String = exchangeRateJsonPref

    override fun setVipLevelJson(value: String) {
        vipLevelJsonPref = value
    }

    override fun getVipLevelJson(): String = vipLevelJsonPref

    /**
     * The attempt count lives in the secure store, so it is kept across restarts. Resetting it to
     * 0 is up to the caller.
     */
    override fun setPinAttemptsCount(value: Long) {
        pinAttemptsCountPref = value
    }

    override fun getPinAttemptsCount(): Long = pinAttemptsCountPref

    /**
     * A null first name is stored as "", which matches the default of the secure-store key.
     */
    override fun setFirstName(value: String?) {
        firstNamePref = value.orEmpty()
    }

    override fun getFirstName(): String = firstNamePref

    /**
     * Only a setter is shown here. The key defaults to true, so the stored flag reads true until
     * this runs with false.
     */
    override fun setShouldDisplayAfterLoginSecurityFeaturesDialog(value: Boolean) {
        shouldDisplayAfterLoginSecurityFeaturesDialogPref = value
    }

    /**
     * 0L is the default, so a caller reading 0 from getInstallationTime can treat it as not yet
     * recorded.
     */
    override fun setInstallationTime(value: Long) {
        installationTimePref = value
    }

    override fun getInstallationTime(): Long = installationTimePref

    override fun setRestrictionsData(value: String?) {
        restrictionsDataPref = value.orEmpty()
    }

    override fun getRestrictionsData(): String = restrictionsDataPref

    /**
     * The restriction sync value defaults to 0L. The code here does not compare it with any clock.
     */
    override fun setRestrictionsSync(value: Long) {
        restrictionsSyncPref = value
    }

    override fun getRestrictionsSync(): Long = restrictionsSyncPref

    override fun setRestrictionsEnabled(value: Boolean) {
        restrictionsEnabledPref = value
    }

    override fun isRestrictionsEnabled(): Boolean = restrictionsEnabledPref

    /**
     * Unlike setRestrictionsData, the parameter is non-null, so the location data is never passed
     * through orEmpty.
     */
    override fun setLocationData(value: String) {
        locationDataPref = value
    }

    override fun getLocationData(): String = locationDataPref

    /**
     * orEmpty maps a null media source to "", the same as the default.
     */
    override fun setMediaSource(value: String?) {
        mediaSourcePref = value.orEmpty()
    }

    override fun getMediaSource(): String = mediaSourcePref

    override fun setCosmosNotificationJson(value: String?) {
        cosmosNotificationJsonPref = value.orEmpty()
    }

    override fun getCosmosNotificationJson(): String = cosmosNotificationJsonPref

    override fun setQuizDefaultAnswerJson(value: String?) {
        quizDefaultAnswerJsonPref = value.orEmpty()
    }

    override fun getQuizDefaultAnswerJson(): String = quizDefaultAnswerJsonPref

    /**
     * Non-null parameter. A caller clears the form data with "".
     */
    override fun setOnboardingFormJson(value: String) {
        onboardingFormJsonPref = value
    }

    override fun getOnboardingFormJson(): String = onboardingFormJsonPref

    override fun setQuizQuickAnswersJson(value: String?) {
        quizQuickAnswersJsonPref = value.orEmpty()
    }

    override fun getQuizQuickAnswersJson(): String = quizQuickAnswersJsonPref

    override fun setLocationsSync(value: Long) {
        locationsSyncPref = value
    }

    override fun getLocationsSync(): Long = locationsSyncPref

    /**
     * The quiz index is stored as a Long in the user store and defaults to 0L. Its range is not
     * checked here.
     */
    override fun setQuizQuickIndex(value: Long) {
        quizQuickIndexPref = value
    }

    override fun getQuizQuickIndex(): Long = quizQuickIndexPref

    override fun setShowPositionsOnChart(value: Boolean) {
        showPositionsOnChartPref = value
    }

    override fun isShowPositionsOnChart() = showPositionsOnChartPref

    override fun setShowOrdersOnChart(value: Boolean) {
        showOrdersOnChartPref = value
    }

    override fun isShowOrdersOnChart() = showOrdersOnChartPref

    /**
     * Aggregated positions default to false, the opposite of the other two chart toggles.
     */
    override fun setShowAggregatedPositionsOnChart(value: Boolean) {
        showAggregatedPositionsOnChartPref = value
    }

    override fun isShowAggregatedPositionsOnChart() = showAggregatedPositionsOnChartPref

    /**
     * One-click trading defaults to false, so it stays off until this is called with true.
     */
    override fun setOneClickTradingEnabled(value: Boolean) {
        oneClickTradingEnabledPref = value
    }

    override fun isOneClickTradingEnabled() = oneClickTradingEnabledPref

    /**
     * Raw-key access reaches only the DXprefs file, not the secure or user stores. A key used by a
     * delegate above, such as "show_orders_on_chart", reads the same entry that delegate reads.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)

    /**
     * The androidx edit extension defaults to commit = false and so calls apply(). The in-memory
     * value is updated before return, while the disk write happens later and asynchronously.
     */
    override fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit { putBoolean(key, value) }
    }

    companion object
}
