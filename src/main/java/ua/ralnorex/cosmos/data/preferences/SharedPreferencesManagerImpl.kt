package ua.ralnorex.cosmos.data.preferences

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.fenvetro.dxmarket.client.DXMarketApplication
import com.ralmetro.android.R

import ua.ralnorex.cosmos.ui.menu.theme.ThemeType

/**
 * Keeps settings in three stores. DXprefs is opened once here, while the secure and user stores
 * are asked of the application on every access. A property's store and key string fix where its
 * value lives, so moving a property to another store or renaming its key leaves the old value
 * behind and returns the default.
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
     * Opened eagerly with MODE_PRIVATE under the fixed name "DXprefs". getBoolean and setBoolean
     * also use this file, so their keys share one namespace with the properties below.
     */
    private val sharedPreferences: SharedPreferences = context.applicationContext.getSharedPreferences("DXprefs", Context.MODE_PRIVATE)

    /**
     * Each delegate gets a lambda instead of a store. For securePrefs and userPrefs that lambda
     * goes through the getter, so the application is queried whenever it runs.
     */
    private var remoteConfigFetchSuccessful by BooleanPreference({ sharedPreferences }, "remote_config_fetch_successful", false)
    /**
     * The default comes from R.bool.new_design_enabled, resolved once when this object is built.
     * It applies only while no stored value exists.
     */
    private var newDesignEnabled by BooleanPreference({ sharedPreferences }, "remote_new_design_enabled", context.resources.getBoolean(R.bool.new_design_enabled))
    /**
     * Defaults to Long.MAX_VALUE, so until a value is stored, no real customer id is above the
     * threshold.
     */
    private var newDesignMinCustomerId by LongPreference({ sharedPreferences }, "remote_new_design_min_customer_id", Long.MAX_VALUE)
    private var isAccountStatusEnabled by BooleanPreference({ sharedPreferences }, "remote_account_status_enabled", false)
    /**
     * The key says "new_account_status" although the property is the minimal customer id. Existing
     * installs already hold values under this exact string.
     */
    private var accountStatusMinimalCustomerID by LongPreference({ sharedPreferences }, "remote_new_account_status_customer_id", Long.MAX_VALUE)
    private var localDesignOptionId by StringPreference({ sharedPreferences }, "design_option_id", "")
    /**
     * Stays 0 until a customer id has been written.
     */
    private var lastCustomerId by LongPreference({ sharedPreferences }, "last_customer_id", 0L)
    private var isTradingViewHasDefaultColors by BooleanPreference({ sharedPreferences }, "trading_view_has_default_colors", false)
    private val languageSwitchEnabled by BooleanPreference({ sharedPreferences }, "language_switch_enabled", true)
    private var displayingTourDialogAllowed by BooleanPreference({ sharedPreferences }, "displaying_tour_dialog_allowed", false)
    private var tourEnabled by BooleanPreference({ sharedPreferences }, "take_tour_enabled", true)
    private var tourShowingDialogStateInitialized by BooleanPreference({ sharedPreferences }, "tour_state_initialized", false)
    private var basicTourCompleted by BooleanPreference({ sharedPreferences }, "basic_tour_completed", false)
    private var advancedTourCompleted by BooleanPreference({ sharedPreferences }, "advanced_tour_completed", false)
    private var tourShowAttempts by LongPreference({ sharedPreferences }, "tour_show_attempt_count", 0L)
    /**
     * Starts as ThemeType.SYSTEM's string until a theme is chosen. Stored values must match the
     * strings ThemeType uses.
     */
    private var applicationTheme by StringPreference({ sharedPreferences }, "application_theme", ThemeType.SYSTEM.themeType)
    private val trustpilotApiKey by StringPreference({ sharedPreferences }, "trustpilot_api_key", "YOUR_TRUSTPILOT_API_KEY")
    private val trustpilotRating by FloatPreference({ sharedPreferences }, "trustpilot_rating", 5.0f)
    private val trustpilotReviewsCount by LongPreference({ sharedPreferences }, "trustpilot_reviews_count", 0L)
    private val trustpilotScore by StringPreference({ sharedPreferences }, "trustpilot_score", "")
    private val trustpilotLastRequest by LongPreference({ sharedPreferences }, "trustpilot_last_request", 0L)
    private val trustpilotLocale by StringPreference({ sharedPreferences }, "trustpilot_locale", "")
    private var articleTemplate by StringPreference({ sharedPreferences }, "article_template", "")
    private var articleTemplateDev by StringPreference({ sharedPreferences }, "article_template_dev", "")
    /**
     * PIN, biometric flag, PIN attempts and first name all live in the secure store, not in
     * DXprefs.
     */
    private var biometricIdEnabled by BooleanPreference({ securePrefs }, "biometric_enabled", false)
    private var pinEnabled by BooleanPreference({ securePrefs }, "pin_enabled", false)
    private var pin by StringPreference({ securePrefs }, "pin", "")
    /**
     * A PIN held apart from pin, defaulting to an empty string while none is set.
     */
    private var tempPin by StringPreference({ securePrefs }, "temp_pin", "")
    private var customerInfo by StringPreference({ userPrefs }, "cosmos_customer_Info", "")
    private var configOfOnboardingKycBonus by StringPreference({ userPrefs }, "ONBOARDING_KYC_BONUS_CONFIG", "")
    private var sumsubPoiToken by StringPreference({ userPrefs }, "SUMSUB_KYC_POI_TOKEN", "")
    private var sumsubPorToken by StringPreference({ userPrefs }, "SUMSUB_KYC_POR_TOKEN", "")
    /**
     * The _V1 suffix belongs to the key. Changing it starts from an empty string instead of
     * reading the earlier cached JSON.
     */
    private var rewardHubNewUserTaskJson by StringPreference({ userPrefs }, "REWARDHUB_NEW_USER_TASK_JSON_V1", "")
    private var rewardHubTradingTaskJson by StringPreference({ userPrefs }, "REWARDHUB_TRADING_TASK_JSON_V1", "")
    private var rewardHubTaskHistoryJson by StringPreference({ userPrefs }, "REWARDHUB_TASK_HISTORY_JSON", "")
    private var rewardHubHeadJson by StringPreference({ userPrefs }, "REWARDHUB_HEAD_JSON", "")
    private var rewardHubCashListJson by StringPreference({ userPrefs }, "REWARDHUB_CASH_LIST_JSON", "")
    private var rewardHubBonusListJson by StringPreference({ userPrefs }, "REWARDHUB_BONUS_LIST_JSON", "")
    private var rewardHubCouponListJson by StringPreference({ userPrefs }, "REWARDHUB_COUPON_LIST_JSON", "")
    private var rewardHubCouponHistoryJson by StringPreference({ userPrefs }, "REWARDHUB_COUPON_HISTORY_JSON", "")
    private var accountBonusTaskJson by StringPreference({ userPrefs }, "ACCOUNT_BONUS_TASK_JSON", "")
    private var messageCenterJson by StringPreference({ userPrefs }, "MESSAGE_CENTER_JSON", "")
    /**
     * Held as a single string, defaulting to empty when nothing has been read yet.
     */
    private var readMessageIds by StringPreference({ userPrefs }, "READ_MESSAGE_IDS", "")
    /**
     * Unlike the message and reward caches in the user store, this flag and the exchange rate JSON
     * live in DXprefs.
     */
    private var notificationPermissionShown by BooleanPreference({ sharedPreferences }, "NOTIFICATION_PERMISSION_SHOWN", false)
    private var exchangeRateJson by StringPreference({ sharedPreferences }, "EXCHANGE_RATE_JSON", "")
    private val onboardingTask by StringPreference({ userPrefs }, "onboard_task_json", "")
    private val chatGroupName by StringPreference({ userPrefs }, "chat_group_name", "")
    private var vipLevelJson by StringPreference({ userPrefs }, "VIP_LEVEL_JSON", "")
    /**
     * A count kept in the secure store. It starts at 0 and changes only through
     * setPinAttemptsCount.
     */
    private var pinAttemptsCount by LongPreference({ securePrefs }, "pin_attempts_count", 0L)
    private var firstName by StringPreference({ securePrefs }, "user_firstname", "")
    /**
     * Defaults to true, so the dialog flag stays on until something writes false.
     */
    private var shouldDisplayAfterLoginSecurityFeaturesDialog by BooleanPreference({ sharedPreferences }, "should_display_after_login_security_dialog", true)
    /**
     * Stored under "first_open_date". 0 means no time has been recorded yet.
     */
    private var installationTime by LongPreference({ sharedPreferences }, "first_open_date", 0L)
    private var restrictionsData by StringPreference({ sharedPreferences }, "restrictions_data", null)
    private var restrictionsSync by LongPreference({ sharedPreferences }, "restrictions_sync", 0L)
    private var restrictionsEnabled by BooleanPreference({ sharedPreferences }, "restrictions_enabled", true)
    private var locationData by StringPreference({ sharedPreferences }, "location_data", "")
    private var mediaSource by StringPreference({ sharedPreferences }, "media_source", "")
    private var cosmosNotificationJson by StringPreference({ userPrefs }, "cosmos_notification_data", "")
    private var quizDefaultAnswerJson by StringPreference({ userPrefs }, "quiz_default_answer_data", "")
    private var onboardingFormJson by StringPreference({ userPrefs }, "onboarding_form_data", "")
    private var quizQuickAnswersJson by StringPreference({ userPrefs }, "quiz_quick_answers_data", "")
    /**
     * The key is "location_sync", singular, although the property is locationsSync.
     */
    private var locationsSync by LongPreference({ sharedPreferences }, "location_sync", 0L)
    /**
     * Kept in the user store, unlike the other sync and location values, which sit in DXprefs.
     */
    private var quizQuickIndex by LongPreference({ userPrefs }, "quiz_quick_index", 0L)
    private var showPositionsOnChart by BooleanPreference({ sharedPreferences }, "show_positions_on_chart", true)
    private var showOrdersOnChart by BooleanPreference({ sharedPreferences }, "show_orders_on_chart", true)
    private var showAggregatedPositionsOnChart by BooleanPreference({ sharedPreferences }, "show_aggregated_positions_on_chart", false)
    private var oneClickTradingEnabled by BooleanPreference({ sharedPreferences }, "one_click_trading_enabled", false)

    override fun setRemoteConfigFetchSuccessful(value: Boolean) {
        remoteConfigFetchSuccessful = value
    }

    override fun isRemoteConfigFetchSuccessful() = remoteConfigFetchSuccessful

    override fun setNewDesignEnabled(value: Boolean) {
        newDesignEnabled = value
    }

    override fun isNewDesignEnabled() = newDesignEnabled

    override fun setNewDesignMinCustomerId(value: Long) {
        newDesignMinCustomerId = value
    }

    override fun getNewDesignMinCustomerId() = newDesignMinCustomerId

    override fun setAccountStatusEnabled(value: Boolean) {
        isAccountStatusEnabled = value
    }

    override fun isAccountStatusEnabled() = isAccountStatusEnabled

    override fun setAccountStatusMinimalCustomerId(value: Long) {
        accountStatusMinimalCustomerID = value
    }

    override fun getAccountStatusMinimalCustomerId() = accountStatusMinimalCustomerID

    override fun setLocalDesignOptionId(value: String) {
        localDesignOptionId = value
    }

    override fun getLocalDesignOptionId() = localDesignOptionId

    override fun setLastCustomerId(value: Long) {
        lastCustomerId = value
    }

    override fun getLastCustomerId() = lastCustomerId

    override fun setTradingViewHasDefaultColors(value: Boolean) {
        isTradingViewHasDefaultColors = value
    }

    override fun isTradingViewHasDefaultColors() = isTradingViewHasDefaultColors

    override fun setDisplayingTourDialogAllowed(value: Boolean) {
        displayingTourDialogAllowed = value
    }

    override fun isDisplayingTourDialogAllowed() = displayingTourDialogAllowed

    /**
     * Writes tourShowingDialogStateInitialized, which is stored under "tour_state_initialized".
     */
    override fun setTourStateInitialized(value: Boolean) {
        tourShowingDialogStateInitialized = value
    }

    override fun setTourEnabled(value: Boolean) {
        tourEnabled = value
    }

    /**
     * Reads tourEnabled, stored under "take_tour_enabled", which defaults to true.
     */
    override fun isTakeTourEnabled() = tourEnabled

    override fun setBasicTourCompleted(value: Boolean) {
        basicTourCompleted = value
    }

    override fun isAdvancedTourCompleted() = advancedTourCompleted

    override fun setAdvancedTourCompleted(value: Boolean) {
        advancedTourCompleted = value
    }

    /**
     * The caller supplies the whole count. Nothing here increments it.
     */
    override fun setTourShowAttempts(value: Long) {
        tourShowAttempts = value
    }

    override fun getTourShowAttempts() = tourShowAttempts

    override fun isTourShowingDialogStateInitialized() = tourShowingDialogStateInitialized

    override fun isBasicTourCompleted() = basicTourCompleted

    override fun setApplicationTheme(value: String) {
        applicationTheme = value
    }

    override fun getApplicationTheme() = applicationTheme

    override fun setArticleTemplate(value: String) {
        articleTemplate = value
    }

    override fun setArticleTemplateDev(value: String) {
        articleTemplateDev = value
    }

    override fun setBiometricIdEnabled(value: Boolean) {
        biometricIdEnabled = value
    }

    override fun isBiometricIdEnabled() = biometricIdEnabled

    override fun setPinEnabled(value: Boolean) {
        pinEnabled = value
    }

    override fun isPinEnabled() = pinEnabled

    override fun setPin(value: String) {
        pin = value
    }

    override fun getPin() = pin

    override fun setTempPin(value: String) {
        tempPin = value
    }

    override fun getTempPin() = tempPin

    /**
     * The caller passes an already serialized string, which is stored as is and returned by
     * getCustomerInfo without parsing.
     */
    override fun setCustomerInfo(customerInfoSerialized: String) {
        customerInfo = customerInfoSerialized
    }

    override fun getCustomerInfo() = customerInfo

    override fun setOnboardingKycBonusConfig(value: String) {
        configOfOnboardingKycBonus = value
    }

    override fun getOnboardingKycBonusConfig(): String = configOfOnboardingKycBonus

    override fun setSumsubPoiToken(value: String) {
        sumsubPoiToken = value
    }

    override fun getSumsubPoiToken(): String = sumsubPoiToken

    override fun setSumsubPorToken(value: String) {
        sumsubPorToken = value
    }

    override fun getSumsubPorToken(): String = sumsubPorToken

    override fun setRewardHubNewUserTaskJson(value: String) {
        rewardHubNewUserTaskJson = value
    }

    override fun getRewardHubNewUserTaskJson(): String = rewardHubNewUserTaskJson

    override fun setRewardHubTradingTaskJson(value: String) {
        rewardHubTradingTaskJson = value
    }

    override fun getRewardHubTradingTaskJson(): String = rewardHubTradingTaskJson

    override fun setRewardHubTaskHistoryJson(value: String) {
        rewardHubTaskHistoryJson = value
    }

    override fun getRewardHubTaskHistoryJson(): String = rewardHubTaskHistoryJson

    override fun setRewardHubHeadJson(value: String) {
        rewardHubHeadJson = value
    }

    override fun getRewardHubHeadJson(): String = rewardHubHeadJson

    override fun setRewardHubCashListJson(value: String) {
        rewardHubCashListJson = value
    }

    override fun getRewardHubCashListJson(): String = rewardHubCashListJson

    override fun setRewardHubBonusListJson(value: String) {
        rewardHubBonusListJson = value
    }

    override fun getRewardHubBonusListJson(): String = rewardHubBonusListJson

    override fun setRewardHubCouponListJson(value: String) {
        rewardHubCouponListJson = value
    }

    override fun getRewardHubCouponListJson(): String = rewardHubCouponListJson

    override fun setRewardHubCouponHistoryJson(value: String) {
        rewardHubCouponHistoryJson = value
    }

    override fun getRewardHubCouponHistoryJson(): String = rewardHubCouponHistoryJson

    override fun setAccountBonusTaskJson(value: String) {
        accountBonusTaskJson = value
    }

    override fun getAccountBonusTaskJson(): String = accountBonusTaskJson

    override fun setMessageCenterJson(value: String) {
        messageCenterJson = value
    }

    override fun getMessageCenterJson(): String = messageCenterJson

    override fun setReadMessageIds(value: String) {
        readMessageIds = value
    }

    override fun getReadMessageIds(): String = readMessageIds

    override fun isNotificationPermissionShown() = notificationPermissionShown

    override fun setNotificationPermissionShown(value: Boolean) {
        notificationPermissionShown = value
    }

    override fun setExchangeRateJson(value: String) {
        exchangeRateJson = value
    }

    override fun getExchangeRateJson(): String = exchangeRateJson

    override fun setVipLevelJson(value: String) {
        vipLevelJson = value
    }

    override fun getVipLevelJson(): String = vipLevelJson

    /**
     * Overwrites the stored count. Any counting or reset is left to the caller.
     */
    override fun setPinAttemptsCount(value: Long) {
        pinAttemptsCount = value
    }

    override fun getPinAttemptsCount(): Long = pinAttemptsCount

    override fun setFirstName(value: String) {
        firstName = value
    }

    override fun getFirstName(): String = firstName

    override fun setShouldDisplayAfterLoginSecurityFeaturesDialog(value: Boolean) {
        shouldDisplayAfterLoginSecurityFeaturesDialog = value
    }

    override fun setInstallationTime(value: Long) {
        installationTime = value
    }

    override fun getInstallationTime(): Long = installationTime

    override fun setRestrictionsData(value: String) {
        restrictionsData = value
    }

    override fun getRestrictionsData(): String = restrictionsData

    override fun setRestrictionsSync(value: Long) {
        restrictionsSync = value
    }

    override fun getRestrictionsSync(): Long = restrictionsSync

    override fun setRestrictionsEnabled(value: Boolean) {
        restrictionsEnabled = value
    }

    override fun isRestrictionsEnabled(): Boolean = restrictionsEnabled

    override fun setLocationData(value: String) {
        locationData = value
    }

    override fun getLocationData(): String = locationData

    override fun setMediaSource(value: String) {
        mediaSource = value
    }

    override fun getMediaSource(): String = mediaSource

    override fun setCosmosNotificationJson(value: String) {
        cosmosNotificationJson = value
    }

    override fun getCosmosNotificationJson(): String = cosmosNotificationJson

    override fun setQuizDefaultAnswerJson(value: String) {
        quizDefaultAnswerJson = value
    }

    override fun getQuizDefaultAnswerJson(): String = quizDefaultAnswerJson

    override fun setOnboardingFormJson(value: String) {
        onboardingFormJson = value
    }

    override fun getOnboardingFormJson(): String = onboardingFormJson

    override fun setQuizQuickAnswersJson(value: String) {
        quizQuickAnswersJson = value
    }

    override fun getQuizQuickAnswersJson(): String = quizQuickAnswersJson

    override fun setLocationsSync(value: Long) {
        locationsSync = value
    }

    override fun getLocationsSync(): Long = locationsSync

    override fun setQuizQuickIndex(value: Long) {
        quizQuickIndex = value
    }

    override fun getQuizQuickIndex(): Long = quizQuickIndex

    override fun setShowPositionsOnChart(value: Boolean) {
        showPositionsOnChart = value
    }

    override fun isShowPositionsOnChart() = showPositionsOnChart

    override fun setShowOrdersOnChart(value: Boolean) {
        showOrdersOnChart = value
    }

    override fun isShowOrdersOnChart() = showOrdersOnChart

    override fun setShowAggregatedPositionsOnChart(value: Boolean) {
        showAggregatedPositionsOnChart = value
    }

    override fun isShowAggregatedPositionsOnChart() = showAggregatedPositionsOnChart

    override fun setOneClickTradingEnabled(value: Boolean) {
        oneClickTradingEnabled = value
    }

    override fun isOneClickTradingEnabled() = oneClickTradingEnabled

    /**
     * Reads only DXprefs. Keys held in the secure or user stores are not visible through this
     * method.
     */
    override fun getBoolean(key: String, defaultValue: Boolean) = sharedPreferences.getBoolean(key, defaultValue)

    override fun setBoolean(key: String, value: Boolean) {
        // androidx edit defaults to apply(). The value is visible to readers right away, but the
        // disk write finishes in the background.
        sharedPreferences.edit { putBoolean(key, value) }
    }

    companion object
}
