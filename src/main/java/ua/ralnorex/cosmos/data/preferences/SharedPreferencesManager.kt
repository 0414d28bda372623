/*
 * Declares one access point for persisted app settings. It combines generic key-based Boolean
 * access with named accessor pairs for each stored value. Every value is a Boolean flag, a Long
 * number or a String, and many of the Strings carry serialized JSON that callers parse themselves.
 * Some String getters return non-null String and others return String?, so callers must check
 * which kind they hold. The interface fixes no call order between setters and getters.
 */
package ua.ralnorex.cosmos.data.preferences

/**
 * Through the inherited members, getBoolean and setBoolean reach Boolean keys that have no named
 * accessor here.
 */
interface SharedPreferencesManager : BooleanPreferencesManager, LongPreferencesManager {
    /**
     * The location JSON getter returns a non-null String, unlike the nullable JSON getters further
     * down.
     */
    fun setLocationData(json: String)
    fun getLocationData(): String
    fun setDisplayingTourDialogAllowed(value: Boolean)
    fun isDisplayingTourDialogAllowed(): Boolean
    fun isTourStateInitialized(): Boolean
    fun setTourStateInitialized(value: Boolean)
    fun setRemoteConfigFetchSuccessful(value: Boolean)
    fun isRemoteConfigFetchSuccessful(): Boolean
    fun setExchangeRateJson(json: String)
    fun getExchangeRateJson(): String
    fun setVipLevelJson(json: String)
    fun getVipLevelJson(): String
    fun setLastCustomerId(value: Long)
    fun getLastCustomerId(): Long
    fun setNotificationPermissionShown(value: Boolean)
    fun isNotificationPermissionShown(): Boolean
    fun setLocalDesignOptionId(value: String)
    fun getLocalDesignOptionId(): String
    fun setTradingViewHasDefaultColors(value: Boolean)
    fun isTradingViewHasDefaultColors(): Boolean
    fun setApplicationTheme(value: String)
    fun getApplicationTheme(): String
    fun setTempPin(value: String)
    fun getTempPin(): String
    fun setPin(value: String)
    fun getPin(): String
    fun setPinEnabled(value: Boolean)
    fun isPinEnabled(): Boolean
    /**
     * The attempt counter is a Long, like the other numeric slots here, rather than an Int.
     */
    fun setPinAttemptsCount(value: Long)
    fun getPinAttemptsCount(): Long
    fun setNewDesignEnabled(value: Boolean)
    fun isNewDesignEnabled(): Boolean
    fun setOnboardingFormJson(json: String)
    /**
     * The setter takes a non-null String but the getter returns String?, so callers must still
     * handle null on read.
     */
    fun getOnboardingFormJson(): String?
    fun setOnboardingKycBonusConfig(json: String)
    fun getOnboardingKycBonusConfig(): String?
    fun setQuizQuickAnswersJson(json: String?)
    fun getQuizQuickAnswersJson(): String?
    fun setQuizDefaultAnswerJson(json: String?)
    fun getQuizDefaultAnswerJson(): String?
    fun setQuizQuickIndex(value: Long)
    fun getQuizQuickIndex(): Long
    fun setRewardHubBonusListJson(json: String?)
    fun getRewardHubBonusListJson(): String?
    fun setRewardHubCashListJson(json: String?)
    fun getRewardHubCashListJson(): String?
    fun setRewardHubCouponListJson(json: String?)
    fun getRewardHubCouponListJson(): String?
    fun setRewardHubNewUserTaskJson(json: String?)
    fun getRewardHubNewUserTaskJson(): String?
    fun setRewardHubTradingTaskJson(json: String?)
    fun getRewardHubTradingTaskJson(): String?
    fun setRewardHubTaskHistoryJson(json: String?)
    fun getRewardHubTaskHistoryJson(): String?
    fun setRewardHubCouponHistoryJson(json: String?)
    fun getRewardHubCouponHistoryJson(): String?
    fun setRewardHubHeadJson(json: String?)
    fun getRewardHubHeadJson(): String?
    fun setAccountBonusTaskJson(json: String?)
    fun getAccountBonusTaskJson(): String?
    fun setAccountStatusEnabled(value: Boolean)
    fun isAccountStatusEnabled(): Boolean
    fun setSumsubPoiToken(json: String?)
    fun getSumsubPoiToken(): String?
    fun setSumsubPorToken(json: String?)
    fun getSumsubPorToken(): String?
    fun getMessageCenterJson(): String?
    fun setMessageCenterJson(json: String?)
    /**
     * The installation time is held as a Long, like the sync values below.
     */
    fun getInstallationTime(): Long
    fun setInstallationTime(value: Long)
    /**
     * Both article template setters are write-only: this interface declares no matching getters.
     */
    fun setArticleTemplate(value: String?)
    fun setArticleTemplateDev(value: String?)
    /**
     * The read message ids travel as one String, not a collection, so callers encode and decode
     * the set themselves.
     */
    fun setReadMessageIds(value: String?)
    fun getReadMessageIds(): String?
    fun getNewDesignMinCustomerId(): Long
    fun setNewDesignMinCustomerId(value: Long)
    fun getAccountStatusMinimalCustomerId(): Long
    fun setAccountStatusMinimalCustomerId(value: Long)
    fun setCustomerInfo(json: String?)
    fun getCustomerInfo(): String?
    fun setFirstName(value: String?)
    fun getFirstName(): String?
    fun setMediaSource(value: String?)
    fun getMediaSource(): String?
    fun setRestrictionsEnabled(value: Boolean)
    fun isRestrictionsEnabled(): Boolean
    fun setRestrictionsData(json: String?)
    fun getRestrictionsData(): String?
    fun setOneClickTradingEnabled(value: Boolean)
    fun isOneClickTradingEnabled(): Boolean
    fun getCosmosNotificationJson(): String?
    fun setCosmosNotificationJson(json: String?)
    /**
     * The restrictions and locations sync values are Longs, kept apart from the JSON Strings they
     * sit beside.
     */
    fun setRestrictionsSync(value: Long)
    fun getRestrictionsSync(): Long
    fun setLocationsSync(value: Long)
    fun getLocationsSync(): Long
    fun isBiometricIdEnabled(): Boolean
    fun setBiometricIdEnabled(value: Boolean)
    fun setTakeTourEnabled(takeTourEnabled: Boolean)
    fun isTakeTourEnabled(): Boolean
    fun setBasicTourCompleted(basicTourCompleted: Boolean)
    fun isBasicTourCompleted(): Boolean
    fun setAdvancedTourCompleted(advancedTourCompleted: Boolean)
    fun isAdvancedTourCompleted(): Boolean
    /**
     * The tour attempt count is a Long, set and read like getPinAttemptsCount.
     */
    fun setTourShowAttempts(tourShowAttempts: Long)
    fun getTourShowAttempts(): Long
    /**
     * This flag is write-only: no getter for it is declared here.
     */
    fun setShouldDisplayAfterLoginSecurityFeaturesDialog(should: Boolean)
    /**
     * Each chart display option is an independent is/set Boolean pair.
     */
    fun isShowPositionsOnChart(): Boolean
    fun setShowPositionsOnChart(show: Boolean)
    fun isShowOrdersOnChart(): Boolean
    fun setShowOrdersOnChart(show: Boolean)
    fun isShowAggregatedPositionsOnChart(): Boolean
    fun setShowAggregatedPositionsOnChart(show: Boolean)
}
