/*
 * Serves localized strings from a server-supplied key/value map that is cached as JSON in the
 * cache directory, with bundled assets and Android string resources as fallbacks, and decides
 * which language the app should run in. String resource ids become resource entry names,
 * optionally through brand aliases, and are looked up in the map; misses are recorded and answered
 * by DynamicStringResourceSupplier. getLocalizationMap lazily loads the file named after the
 * partner company and last saved language, while saveLocalizationMap replaces the map, stamps it
 * with company and country, writes it back and records language, company and sync time in default
 * shared preferences. isFetchRequired combines a one-day expiry with company, country and language
 * mismatches. setAppLanguage applies a language to the default locale and resource configuration
 * and publishes it to LiveData.
 */
package com.fenvetro.dxmarket.client.localization

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.DXMarketApplication
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.Languages
import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.fullstory.FS
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralmetro.android.R
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.utils.LanguageUtils
import ua.gartevan.cosmos.utils.equalsIgnoreCase
import ua.gartevan.cosmos.utils.logDebug
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.text.MessageFormat
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

class LocalizationManager(private val app: DXMarketApplication) {
    /**
     * In-memory server localizations; empty means not loaded yet, so getLocalizationMap retries
     * the file load on every call while it stays empty. saveLocalizationMap swaps in a new
     * instance.
     */
    private var localizationMap: HashMap<String, String> = HashMap()
    /**
     * Last language applied or loaded; written by getLocalizationMap and setAppLanguage and
     * compared in setupLanguage to skip needless locale updates.
     */
    private var currentLanguage = ""
    /**
     * Holds the configuration language from getCurrentConfigLanguage, already passed through
     * languageAliasMap.
     */
    private val langLiveData = CosmosLiveData<String>()
    /**
     * Carries whether server localizations must be fetched, which is true exactly when the map is
     * empty at the time of the update.
     */
    private val localizationStateLiveData = CosmosLiveData<LocalizationState>()
    private val languageChangeLiveData = CosmosLiveData<Boolean>()

    private val _langFlow = MutableStateFlow("")
    val langFlow: StateFlow<String> = _langFlow
    /**
     * Keys that missed the server map, collected by logKeyWithoutServerLocalization until
     * clearKeysLogs empties the set.
     */
    private val _keyToLocalize: MutableSet<String> = HashSet()

    //region Get key/text
    fun getKeysToLocalize(): Set<String> {
        // Returns the live set rather than a snapshot, so later misses show up in it and
        // clearKeysLogs also empties what callers hold.
        return _keyToLocalize
    }

    fun containsKey(key: String): Boolean {
        return getLocalizationMap().containsKey(key)
    }

    fun clearKeysLogs() {
        _keyToLocalize.clear()
    }

    fun toKey(@StringRes stringRes: Int): String {
        return toKey(stringRes, false);
    }

    /**
     * Maps a resource id to its entry name, which is the key used in the server map; a missing
     * resource yields an empty key.
     */
    private fun toKey(@StringRes stringRes: Int, skipAliases: Boolean): String {
        var stringResourceId = stringRes
        if (!skipAliases) {
            // replace by alias id if any, use original string res if nothing found
            val cosmosApp = app as? CosmosApplication
            val brandConfig = cosmosApp?.brandResourceProvider
            val resAliasMap = brandConfig?.resourcesAliasMap
            val aliasRes =
                if (cosmosApp != null && brandConfig != null && resAliasMap != null) resAliasMap.get(
                    stringRes
                ) else stringRes
            // An alias of 0 is treated as no alias and the original id is kept, unless the
            // original id was itself 0.
            if (aliasRes != 0 || stringRes == 0) stringResourceId = aliasRes
        }
        return try {
            app.resources.getResourceEntryName(stringResourceId)
        } catch (e: Resources.NotFoundException) {
            ""
        }
    }

    fun getText(@StringRes stringRes: Int, skipAliases: Boolean): String {
        return getTextForKey(toKey(stringRes, skipAliases))
    }

    fun getText(@StringRes stringRes: Int): String {
        return getTextForKey(toKey(stringRes))
    }

    /**
     * Picks a path by argument count: none goes to the plain lookup, one to the single-argument
     * formatter, two or more to the array formatter.
     */
    fun getText(@StringRes stringRes: Int, vararg args: String): String {
        return if (args.isEmpty()) getText(stringRes)
        else if (args.size == 1) {
            getText(stringRes, args[0])
        } else getFormattedTextForKey(toKey(stringRes), arrayOf(*args))
    }

    fun getText(@StringRes stringRes: Int, arg: String): String {
        return getFormattedTextForKey(toKey(stringRes), arg)
    }

    /**
     * An empty result, whether from a missing key or an empty value, is replaced by defaultValue.
     */
    fun getText(
        @StringRes stringRes: Int,
        args: Array<String>,
        defaultValue: String
    ): String {
        val text = getText(stringRes, *args)
        return if (TextUtils.isEmpty(text)) defaultValue else text
    }

    fun getTextWithDefault(key: String, defaultValue: String): String {
        val text = getTextForKey(key)
        return if (TextUtils.isEmpty(text)) defaultValue else text
    }

    fun getTextWithDefault(@StringRes key: Int, defaultValue: String): String {
        val text = getText(key)
        return if (TextUtils.isEmpty(text)) defaultValue else text
    }

    /**
     * A key present in the map wins even when its value is empty; only an absent key is logged and
     * sent to DynamicStringResourceSupplier with an empty default.
     */
    fun getTextForKey(key: String): String {
        return if (getLocalizationMap().containsKey(key)) {
            getLocalizationMap()[key] ?: ""
        } else {
            logKeyWithoutServerLocalization(key)
            DynamicStringResourceSupplier.get(app, key, "")
        }
    }

    /**
     * Chooses the formatter from the text: positional Java placeholders use String.format,
     * anything else uses MessageFormat. For example "Hi %1$s" with "Ann" gives "Hi Ann", and "Hi
     * {0}" takes the MessageFormat path; with MessageFormat, single quotes in the text start
     * quoted sections.
     */
    fun getFormattedTextForKey(key: String, arg: String): String {
        return if (getLocalizationMap().containsKey(key)) {
            val text = getTextForKey(key)
            if (text.contains("%1\$s") || text.contains("%2\$s")) {
                String.format(text, arg)
            } else {
                MessageFormat.format(text, arg)
            }
        } else {
            DynamicStringResourceSupplier.get(app, key, "", arg)
        }
    }

    fun getTextForFormattedKey(@StringRes key: Int, arg: String): String {
        return getTextForKey(getText(key, arg))
    }

    /**
     * Unlike the String-key overload, this one always uses MessageFormat, so text with %1$s
     * placeholders comes back unformatted.
     */
    fun getFormattedTextForKey(@StringRes key: Int, arg: String): String {
        return if (getLocalizationMap().containsKey(toKey(key))) {
            MessageFormat.format(getText(key), arg)
        } else {
            DynamicStringResourceSupplier.get(app, toKey(key), "", arg)
        }
    }

    /**
     * Same as the single-argument String-key formatter but also treats a bare %s as a
     * String.format placeholder, so "Hello %s" with "Ann" gives "Hello Ann".
     */
    fun getTextV2(@StringRes stringRes: Int, arg: String): String {
        val keyStr = toKey(stringRes)
        return if (getLocalizationMap().containsKey(keyStr)) {
            val text = getTextForKey(keyStr)
            if (text.contains("%s") || text.contains("%1\$s") || text.contains("%2\$s")) {
                String.format(text, arg)
            } else {
                MessageFormat.format(text, arg)
            }
        } else {
            DynamicStringResourceSupplier.get(app, keyStr, "", arg)
        }
    }

    @Deprecated("")
    fun getFormattedTextForKey(key: String, args: Array<String>): String {
        return if (getLocalizationMap().containsKey(key)) {
            val text = getTextForKey(key)
            if (text.contains("%1\$s") || text.contains("%2\$s")) {
                String.format(text, *args)
            } else {
                MessageFormat.format(text, *args)
            }
        } else {
            DynamicStringResourceSupplier.get(app, key, "", *args)
        }
    }

    fun getFormattedTextWithDefaultForKey(
        key: String,
        args: Array<String>,
        defaultValue: String?
    ): String? {
        val text = getFormattedTextForKey(key, args)
        return if (TextUtils.isEmpty(text)) defaultValue else text
    }

    /**
     * Always formats with MessageFormat, so only {0}-style placeholders are filled from args.
     */
    fun getFormattedTextForKey(@StringRes key: Int, args: Array<String>): String {
        return if (getLocalizationMap().containsKey(toKey(key))) {
            MessageFormat.format(getText(key), *args)
        } else {
            DynamicStringResourceSupplier.get(app, toKey(key), "", *args)
        }
    }

    /**
     * Lazy loader used by every lookup in this class; on first use it reads the cache file for the
     * last saved language, then sets currentLanguage and publishes the configuration language and
     * fetch state.
     */
    fun getLocalizationMap(): Map<String, String> {
        if (localizationMap.isEmpty()) {
            val locFileName = buildLocalizationFileName(LocalizationFileAccessType.READ)
            localizationMap.putAll(loadLocalizationsFromFile(locFileName))
            // Must run after putAll, since getTranslationLanguage can take the language from the
            // freshly loaded map.
            currentLanguage = getTranslationLanguage()
            langLiveData.setValueIfChanged(getCurrentConfigLanguage())
            updateLocalizationState(localizationMap.isEmpty())
        }
        return localizationMap
    }
    //endregion

    //region Get key/text for some cases
    fun getFAQLink(): String {
        // Unlike the other getters, this uses a null check instead of containsKey, so a key mapped
        // to null also falls back to the FAQ link.
        val orDefault = getLocalizationMap()["link_support_center"]
        return orDefault ?: app.linksProvider.faq
    }

    val linkTradingAnnouncement: String?
        get() = if (getLocalizationMap().containsKey("link_trading_announcement")) {
            getLocalizationMap()["link_trading_announcement"]
        } else {
            app.linksProvider.tradingAnnouncement
        }

    val legalDocumentsLink: String?
        get() = if (getLocalizationMap().containsKey("link_legal_documents")) {
            getLocalizationMap()["link_legal_documents"]
        } else {
            app.linksProvider.legalDocuments
        }

    /**
     * The funded-trader flag selects between two map keys; when the chosen key is missing both
     * branches fall back to linksProvider.contactUs.
     */
    fun getLinkContactUs(isFundedTrader: Boolean): String? {
        val isEmpty = ""
        return if (isFundedTrader) {
            if (getLocalizationMap().containsKey("link_contact_us_funded_client")) {
                getLocalizationMap()["link_contact_us_funded_client"]
            } else {
                if (TextUtils.isEmpty(isEmpty)) app.linksProvider.contactUs else isEmpty
            }
        } else {
            if (getLocalizationMap().containsKey("link_contact_us")) {
                getLocalizationMap()["link_contact_us"]
            } else {
                if (TextUtils.isEmpty(isEmpty)) app.linksProvider.contactUs else isEmpty
            }
        }
    }

    fun getLinkTermsAndConditions(): String? {
        return if (getLocalizationMap().containsKey("link_terms_and_conditions")) {
            getLocalizationMap()["link_terms_and_conditions"]
        } else {
            app.linksProvider.termsAndConditions
        }
    }

    val signUpPolicyText: String?
        get() = if (getLocalizationMap().containsKey("sign_up_policy")) {
            getLocalizationMap()["sign_up_policy"]
        } else {
            ""
        }

    /**
     * When the key is absent, getFormattedTextForKey also finds no map entry and goes straight to
     * DynamicStringResourceSupplier with the link arguments; a map value is returned without
     * formatting.
     */
    val specialOffersTc: String?
        get() = if (getLocalizationMap().containsKey("special_offers_tc")) {
            getLocalizationMap()["special_offers_tc"]
        } else {
            getFormattedTextForKey(
                "special_offers_tc",
                arrayOf(app.linksProvider.bonusTermsAndConditions, app.linksProvider.brandName)
            )
        }

    val bonusAccountContactSupport: String?
        get() = if (getLocalizationMap().containsKey("bonus_account_contact_support")) {
            getLocalizationMap()["bonus_account_contact_support"]
        } else {
            getFormattedTextForKey(
                "bonus_account_contact_support",
                app.linksProvider.supportEmail
            )
        }

    val bonusAccountBonusInProgressExplain: String?
        get() = if (getLocalizationMap().containsKey("bonus_account_bonus_in_progress_explain")) {
            getLocalizationMap()["bonus_account_bonus_in_progress_explain"]
        } else {
            getFormattedTextForKey(
                "bonus_account_bonus_in_progress_explain",
                app.linksProvider.bonusTermsAndConditions
            )
        }

    val signupTaxInformationDisclaimerCRS: String?
        get() = if (getLocalizationMap().containsKey("sign_up_tax_information_disclaimer_crs")) {
            getLocalizationMap()["sign_up_tax_information_disclaimer_crs"]
        } else {
            getFormattedTextForKey(
                "sign_up_tax_information_disclaimer_crs",
                app.linksProvider.crs
            )
        }

    val smsVerificationCheckboxTitle: String?
        get() = if (getLocalizationMap().containsKey("sms_verification_checkbox_title")) {
            getLocalizationMap()["sms_verification_checkbox_title"]
        } else {
            getFormattedTextForKey(
                "sms_verification_checkbox_title",
                app.linksProvider.bonusTermsAndConditions
            )
        }

    val accountSettingsLeverageDescriptionText: String?
        get() {
            // The cast here is a plain as, so this getter needs app to be a CosmosApplication.
            val contentRestrictionsDataManager =
                (app as CosmosApplication).contentRestrictionsDataManager
            // The restriction state selects which key to read; if the selected key is missing the
            // result is empty even when the other key exists.
            return if (contentRestrictionsDataManager
                    .isRestricted() && getLocalizationMap().containsKey(
                    "account_settings_update_leverage_footer_description_restricted_links"
                )
            ) {
                getLocalizationMap()["account_settings_update_leverage_footer_description_restricted_links"]
            } else if (!contentRestrictionsDataManager
                    .isRestricted() && getLocalizationMap().containsKey(
                    "account_settings_update_leverage_footer_description_links"
                )
            ) {
                getLocalizationMap()["account_settings_update_leverage_footer_description_links"]
            } else ""
        }

    val mediumScoreScreenLeverageText: String?
        get() = if (getLocalizationMap().containsKey("leverage_popup_footer_description_links")) {
            getLocalizationMap()["leverage_popup_footer_description_links"]
        } else ""

    fun getLegalDocumentsPopupText(
        key: String,
        stringId: Int,
        link: String?
    ): String? {
        return if (getLocalizationMap().containsKey(key)) {
            getLocalizationMap()[key]
        } else {
            app.getString(stringId, link)
        }
    }

    /**
     * The contact link is supplied as both format arguments of the fallback string.
     */
    fun getAccDisabledInfoPopupText(stringId: Int): String? {
        return if (getLocalizationMap().containsKey("acc_disabled_info_popup_text")) {
            getLocalizationMap()["acc_disabled_info_popup_text"]
        } else {
            app.getString(
                stringId, app.linksProvider.contactUs, app
                    .linksProvider.contactUs
            )
        }
    }

    val leverageSelectUpdateWarningPopupText: String?
        get() = if (getLocalizationMap().containsKey("leverage_select_update_warning_popup_text")) {
            getLocalizationMap()["leverage_select_update_warning_popup_text"]
        } else {
            getFormattedTextForKey(
                "leverage_select_update_warning_popup_text",
                arrayOf(
                    app.linksProvider.leverageBenefitsAndRisk,
                    app.linksProvider.termsAndConditions
                )
            )
        }

    /**
     * Builds a per-company key from the company name, for example "Alpha Beta" becomes
     * "alpha_beta_change_company_popup_text", and otherwise formats the company name into the
     * resource string.
     */
    fun getCompanyChangedPopupText(company: String): String? {
        val text = company
            .lowercase(Locale.ROOT)
            .replace(" ", "_")
            .plus("_change_company_popup_text")
        return if (getLocalizationMap().containsKey(text)) {
            getLocalizationMap()[text]
        } else {
            getFormattedTextForKey(R.string.Q9, company)
        }
    }

    val mCTCText: String?
        get() = if (getLocalizationMap().containsKey("mc_t_and_c_apply")) {
            getLocalizationMap()["mc_t_and_c_apply"]
        } else {
            getFormattedTextForKey(
                "mc_t_and_c_apply",
                app.linksProvider.termsAndConditions
            )
        }

    fun getLinkFATCA(): String? {
        return if (getLocalizationMap().containsKey("link_fatca")) {
            getLocalizationMap()["link_fatca"]
        } else {
            app.linksProvider.fatca
        }
    }

    val linkTinLearnMore: String?
        get() = if (getLocalizationMap().containsKey("link_tin_learn_more")) {
            getLocalizationMap()["link_tin_learn_more"]
        } else {
            app.linksProvider.tinInfo
        }

    fun getLinkPEP(): String? {
        return if (getLocalizationMap().containsKey("link_politically_exposed_person")) {
            getLocalizationMap()["link_politically_exposed_person"]
        } else {
            app.linksProvider.politicallyExposedPersonInfo
        }
    }

    fun getSupportEmail(): String? {
        return if (getLocalizationMap().containsKey("brand_support_email")) {
            getLocalizationMap()["brand_support_email"]
        } else {
            app.linksProvider.supportEmail
        }
    }

    fun getDialogComplianceSuspendedMessage(stringId: Int): String? {
        return if (getLocalizationMap().containsKey("dialog_compliance_suspended_message")) {
            getLocalizationMap()["dialog_compliance_suspended_message"]
        } else {
            app.getString(
                stringId,
                app.linksProvider.contactUs
            )
        }
    }

    fun getMT4FirstLoginPopupMessage(): String? {
        return if (getLocalizationMap().containsKey("mt4_first_login_popup_message")) {
            getLocalizationMap()["mt4_first_login_popup_message"]
        } else {
            getFormattedTextForKey(
                "mt4_first_login_popup_message",
                arrayOf(app.linksProvider.supportEmail, app.linksProvider.supportEmail)
            )
        }
    }

    fun getQuizIncompleteMessageFirst(): String? {
        return if (getLocalizationMap().containsKey("quiz_incomplete_message_first")) {
            getLocalizationMap()["quiz_incomplete_message_first"]
        } else {
            getFormattedTextForKey(
                "quiz_incomplete_message_first",
                arrayOf(app.linksProvider.supportEmail, app.linksProvider.supportEmail)
            )
        }
    }

    val preRegistrationPopupTerms: String?
        get() = if (getLocalizationMap().containsKey("pre_registration_popup_terms")) {
            getLocalizationMap()["pre_registration_popup_terms"]
        } else {
            getFormattedTextForKey(
                "pre_registration_popup_terms",
                app.linksProvider.bonusTermsAndConditions
            )
        }

    /**
     * A map value is filled with String.format using only the approval text, while the fallback
     * also passes the bonus terms link as a second argument.
     */
    fun getOldConfirmAwardDialogMessage(bonusApprovalString: String): String {
        return if (getLocalizationMap().containsKey("confirm_award_dialog_message")) {
            String.format(
                getLocalizationMap()["confirm_award_dialog_message"]!!,
                bonusApprovalString
            )
        } else {
            getFormattedTextForKey(
                "confirm_award_dialog_message",
                arrayOf(
                    bonusApprovalString,
                    app.linksProvider.bonusTermsAndConditions
                )
            )
        }
    }

    val myAccSpreadRebateSTerms: String?
        get() = if (getLocalizationMap().containsKey("my_acc_spread_rebate_s_terms")) {
            getLocalizationMap()["my_acc_spread_rebate_s_terms"]
        } else {
            getFormattedTextForKey(
                "my_acc_spread_rebate_s_terms",
                app.linksProvider.investmentServicesAgreement
            )
        }
    //endregion

    //region Manage Load/Save Localization
    fun loadLocalizationCache(languageCodeForServer: String): Boolean {
        val language = languageForRequest(languageCodeForServer)
        val locFileName = "$LOCALIZATION_FILE_NAME$LANG_SEPARATOR${resolvePartnerCompanyName()}$LANG_SEPARATOR$language"
        val result = loadLocalizationsFromFile(locFileName)

        if (result.isNotEmpty()) {
            // A fresh HashMap is handed over because saveLocalizationMap keeps the instance it
            // receives and adds company and country entries to it.
            val localizationMap = HashMap<String, String>()
            localizationMap.putAll(result)
            saveLocalizationMap(localizationMap)
        }
        return result.isNotEmpty()
    }

    /**
     * Keeps the given map instance as the current map, so the caller should not reuse it.
     */
    fun saveLocalizationMap(localizationMap: HashMap<String, String>) {
        logDebug(this, "fifi [saveLocalizationMap receive]")
        this.localizationMap = localizationMap
        // These stamps are what isWrongCompanyName and isWrongCountry compare against to detect
        // data for another company or country.
        this.localizationMap[COMPANY_NAME] = resolveCurrentCompanyName()
        this.localizationMap[COUNTRY] = resolveCountry()

        // Runs after the map is assigned so the WRITE file name uses the language stored in the
        // new map.
        val locFileName = buildLocalizationFileName(LocalizationFileAccessType.WRITE)
        saveLocalizationsToFile(this.localizationMap, locFileName)

        val companyName = resolvePartnerCompanyName()
        val translationLanguage = getTranslationLanguage()
        val desiredLanguage = getDesiredLanguage()
        logDebug(this, "fifi ----- saveLocalizationMap ----- desiredLanguage=$desiredLanguage translationLanguage=$translationLanguage")
        // When the server sent a language other than the desired one, it is pinned as the
        // user-defined language so later getDesiredLanguage calls agree with it.
        if (!LanguageUtils.areSameLanguage(translationLanguage, desiredLanguage)) {
            setUserDefinedLanguage(translationLanguage)
        }
        app.getDefaultSharedPreferences()
            .edit()
            .putString(LAST_SAVED_COMPANY_NAME, companyName)
            .putString(LAST_SAVED_LANGUAGE, translationLanguage)
            .putString(LAST_SAVED_SYSTEM_LANGUAGE, desiredLanguage)
            .putLong(
                LOCALIZATIONS_SYNC_TYME + companyName,
                System.currentTimeMillis()
            )
            .apply()
    }

    /**
     * Only writes the map to a file named after the language it carries; the in-memory map and
     * preferences are left alone, and a map without a language entry is not stored at all.
     */
    fun syncSaveLocalizationMap(synclocalizationMap: java.util.HashMap<String, String>) {
        logDebug(this, "fifi [syncSaveLocalizationMap receive]")
        val languageCode = toKey(R.string.we0)
        if (synclocalizationMap.containsKey(languageCode)) {
            val serverTranslateLanguage = languageAliasMap[synclocalizationMap[languageCode]]
                ?: synclocalizationMap[languageCode]
            saveLocalizationsToFile(
                synclocalizationMap,
                "$LOCALIZATION_FILE_NAME${LANG_SEPARATOR}${resolvePartnerCompanyName()}${LANG_SEPARATOR}${serverTranslateLanguage}"
            )
            logDebug(this, "fifi [syncSaveLocalizationMap] translationLanguage=${serverTranslateLanguage}")
        }
    }

    /**
     * Removing the sync time makes cacheExpired read 0 for this company, so the next
     * isFetchRequired returns true.
     */
    fun onLogout() {
        app.getDefaultSharedPreferences().edit()
            .remove(LANGUAGE_FOR_HANDSHAKE)
            .remove(LOCALIZATIONS_SYNC_TYME + resolvePartnerCompanyName())
            .apply()
    }

    /**
     * An explicit language wins; otherwise the stored handshake language is used, falling back to
     * the desired language.
     */
    fun languageForRequest(language: String? = null): String {
        return language ?: getLanguageForHandshake()
    }

    fun getLanguageForServer(language: String? = null): MarketsLanguageEnum {
        val lang = languageForRequest(language)
        return Languages.LANGUAGES_LIST[Languages.getPosition(lang)]
    }

    fun getLangLiveData(): LiveData<String> = langLiveData

    fun getLanguageChangeLiveData(): LiveData<Boolean> = languageChangeLiveData

    /**
     * Updates the fetch state from the current map and mirrors the configuration language into
     * langFlow for flow collectors.
     */
    fun languageChange() {
        logDebug(this, "fifi [languageChange]")
        languageChangeLiveData.dispatchValue(true)
        updateLocalizationState(localizationMap.isEmpty())

        _langFlow.value = langLiveData.value.toString()
    }

    /**
     * An empty current company name never counts as a mismatch, so an empty user-info company
     * cannot force a refetch.
     */
    private fun isWrongCompanyName(): Boolean {
        val companyName = resolveCurrentCompanyName()
        return !TextUtils.isEmpty(companyName) && localizationMap[COMPANY_NAME] != companyName
    }

    private fun isWrongCountry(): Boolean {
        val country = resolveCountry()
        return !TextUtils.isEmpty(country) && localizationMap[COUNTRY] != country
    }

    private fun isWrongLanguage(): Boolean {
        val curLanguage = getTranslationLanguage()
        val sysLanguage = getDesiredLanguage()
        return !LanguageUtils.areSameLanguage(curLanguage, sysLanguage)
    }

    /**
     * Detects that the system language changed since the last save, using the value
     * saveLocalizationMap stored.
     */
    private fun isWrongSystemLanguage(): Boolean {
        val sysLanguage = getDesiredLanguage()
        val lastSysLanguage = getLastSavedSystemLanguage()
        return !LanguageUtils.areSameLanguage(sysLanguage, lastSysLanguage)
    }

    private fun isWrongData(): Boolean {
        return isWrongLanguage() || isWrongCompanyName() || isWrongCountry()
    }

    /**
     * getLocalizationMap is called before isWrongData because the mismatch checks read
     * localizationMap directly and need it loaded.
     */
    fun isFetchRequired(): Boolean {
        val isCacheExpired = cacheExpired()
        val isEmpty = getLocalizationMap().isEmpty()
        val isWrongData = isWrongData()
        logDebug(this, "fifi isFetchRequired cacheExpired=$isCacheExpired empty=$isEmpty wrongData=$isWrongData")
        return isCacheExpired || isEmpty || isWrongData
    }

    private fun getLocalizationRootPath(): String {
        // Debug builds read bundled localizations from the qa asset folder, other builds from prd.
        return if (app.isDebugBuild) ASSERT_CACHE_DIR_QA else ASSERT_CACHE_DIR_PRD;
    }

    /**
     * Matches asset files by company name, case-insensitive, and by language through
     * LanguageUtils; returns null when the folder cannot be listed or nothing matches, and the
     * first match wins.
     */
    private fun loadFileFromAssets(targetFileName: String, assets: AssetManager): Map<String, String>? {
        val filePaths = assets.list(getLocalizationRootPath()) ?: return null
        val (tCompanyName, tLanguage) = extractPathInfo(targetFileName)
        val localizationFileName = filePaths.firstOrNull { fileName ->
            val (companyName, language) = extractPathInfo(fileName)
            companyName.equalsIgnoreCase(tCompanyName) &&
                    LanguageUtils.areSameLanguage(language, tLanguage)
        }
        return if (localizationFileName != null) {
            assets.open("${getLocalizationRootPath()}/$localizationFileName").use { inputStream ->
                inputStream.bufferedReader().readFileMapResult()
            }
        } else null
    }

    /**
     * Pulls company and language from a name such as "localization_cache@Demo@en", giving "Demo"
     * and "en"; a name without two @-separated parts gives two empty strings.
     */
    private fun extractPathInfo(fileName: String): Pair<String, String> {
        val regex = Regex(REG_PATH)
        val result = regex.find(fileName)
        val companyName = result?.groups?.get(1)?.value ?: ""
        val language = result?.groups?.get(2)?.value ?: ""
        return companyName to language
    }

    private fun readFileMapResult(localizationFile: File): Map<String, String> {
        return BufferedReader(
            FileReader(localizationFile)
        ).use { it.readFileMapResult() }
    }

    /**
     * Blank text and malformed JSON both end up as an empty map because parsing runs inside
     * runCatching.
     */
    private fun BufferedReader.readFileMapResult(): Map<String, String> {
        this.use {
            return it.readText().let { res ->
                runCatching {
                    res.takeIf { text -> text.isNotBlank() }?.let { json ->
                        val gson = Gson()
                        val mType = object : TypeToken<Map<String, String>>() {}.type
                        gson.fromJson<Map<String, String>>(json, mType)
                    } ?: emptyMap()
                }.getOrDefault(emptyMap())
            }
        }
    }

    /**
     * The cache file takes priority; bundled assets are used only when no cache file exists. Read
     * errors are logged and give an empty map, which keeps the manager in its not-loaded state.
     */
    private fun loadLocalizationsFromFile(resolveLocalizationFileName: String): Map<String, String> {
        val localizationFile =
            File(app.applicationContext.cacheDir, resolveLocalizationFileName)
        try {
            return (if (localizationFile.exists()) {
                readFileMapResult(localizationFile)
            } else {
                loadFileFromAssets(
                    resolveLocalizationFileName,
                    app.applicationContext.assets
                )
            }) ?: emptyMap()
        } catch (e: IOException) {
            ErrorLogger
                .logErrorMessage(
                    e.message
                        ?: "An error occurred while reading from the file!", LOG_TAG
                )
        }
        return emptyMap()
    }

    private fun saveLocalizationsToFile(
        campaignRelatedResourcesMap: HashMap<String, String>,
        cacheFileName: String
    ) {
        try {
            val localizationFile =
                File(app.applicationContext.cacheDir, cacheFileName)
            // Ensures a fresh file exists: if one is already there it is deleted and recreated
            // before the JSON is written.
            val localizationsCreated: Boolean = localizationFile.createNewFile()
            if (!localizationsCreated) {
                localizationFile.delete()
                localizationFile.createNewFile()
            }

            val gson = Gson()
            val mapDataStr: String = gson.toJson(campaignRelatedResourcesMap)
            BufferedWriter(FileWriter(localizationFile)).use { writer ->
                writer.write(mapDataStr)
            }
        } catch (e: IOException) {
            // Write failures are only logged; the in-memory map and preferences written by the
            // caller stay updated regardless.
            ErrorLogger
                .logErrorMessage(
                    e.message
                        ?: "An error occurred while writing into the file!", LOG_TAG
                )
        }
    }

    /**
     * READ uses the last saved language so the file written by the previous save is found; WRITE
     * uses the current translation language. Either way the name follows
     * localization_cache@company@language.
     */
    private fun buildLocalizationFileName(type: LocalizationFileAccessType): String {
        val language = when (type) {
            LocalizationFileAccessType.READ -> getLastSavedLanguage(); LocalizationFileAccessType.WRITE -> getTranslationLanguage()
        }
        return "$LOCALIZATION_FILE_NAME$LANG_SEPARATOR${resolvePartnerCompanyName()}$LANG_SEPARATOR${language}"
    }

    private fun resolveCurrentCompanyName(): String {
        return UserInfoLO.getInstance(app.registry).userInfo.partnerCompanyName
    }

    private fun resolveCountry(): String {
        return UserInfoLO.getInstance(app.registry).userInfo.userData.country
    }

    private fun resolvePartnerCompanyName(): String {
        val companyName = resolveCurrentCompanyName()
        // Falls back to the last saved company when user info has none, so cache file names and
        // sync keys stay stable in that state.
        return if (TextUtils.isEmpty(companyName)) {
            getLastSavedPartnerCompanyName()
        } else companyName
    }

    private fun getLastSavedLanguage(): String {
        // The default argument covers a missing entry, and the elvis covers a null result.
        return app.getDefaultSharedPreferences()
            .getString(LAST_SAVED_LANGUAGE, getDesiredLanguage()) ?: getDesiredLanguage()
    }

    private fun getLastSavedSystemLanguage(): String {
        return app.getDefaultSharedPreferences()
            .getString(LAST_SAVED_SYSTEM_LANGUAGE, getDesiredLanguage()) ?: getDesiredLanguage()
    }

    private fun getLastSavedPartnerCompanyName(): String {
        return app.getDefaultSharedPreferences()
            .getString(LAST_SAVED_COMPANY_NAME, "") ?: ""
    }
    //endregion

    //region Manage Update Resource
    private fun updateLocalizationState(shouldUpdateServerLocalizations: Boolean) {
        localizationStateLiveData.setValueIfChanged(LocalizationState(shouldUpdateServerLocalizations))
    }

    fun getLocalizationStateLiveData(): LiveData<LocalizationState> = localizationStateLiveData
    //endregion

    //region Manage Update/Set Language

    fun getContext(): Context {
        return app.applicationContext
    }

    /**
     * The mapping function lets callers choose how the default locale is turned into a code; the
     * result goes through languageAliasMap, so "fil" becomes "tl".
     */
    fun getCurrentConfigLanguage(localeToLangString: (Locale) -> String = { locale -> locale.language }): String {
        val curLocale = Locale.getDefault()
        val currentLanguage = localeToLangString(curLocale)
        return languageAliasMap[currentLanguage] ?: currentLanguage
    }

    fun getCurrentFormatLocale(): Locale {
        val curLocale = Locale.getDefault()
        return if (LanguageUtils.areSameLanguage(curLocale.language, "zh_TW")) {
            Locale.TRADITIONAL_CHINESE
        } else {
            curLocale
        }
    }

    /**
     * Priority order: user-defined language, then the map value stored under the entry name of
     * R.string.we0 passed through languageAliasMap, then the desired language.
     */
    fun getTranslationLanguage(): String {
        val languageCode = toKey(R.string.we0)
        val userDefLang = getUserDefinedLanguage()
        if (userDefLang.isNotEmpty()) {
            return userDefLang
        } else if (localizationMap.containsKey(languageCode)) {
            return languageAliasMap[localizationMap[languageCode]] ?: localizationMap[languageCode]
                    ?: getDesiredLanguage()
        }
        return getDesiredLanguage()
    }

    /**
     * Without a user-defined language, the system locale decides; only TW, CN and HK keep the
     * country suffix. For example zh with HK gives "zh_HK", which the alias map turns into
     * "zh_TW", while en with US gives "en".
     */
    fun getDesiredLanguage(): String {
        val userDefLang = getUserDefinedLanguage()
        return if (userDefLang.isNotEmpty()) {
            userDefLang
        } else {
            val locale = Resources.getSystem().configuration.locales[0]
            val country = locale.country
            val language = locale.language
            val finalLang = if (allowedCountryNames.contains(country)) {
                "${language}_$country"
            } else {
                language
            }
            return languageAliasMap[finalLang] ?: finalLang
        }
    }

    /**
     * Locale.setDefault must come before getCurrentConfigLanguage, which reads the default locale,
     * so the published value reflects the new language.
     */
    fun setAppLanguage(lang: String) {
        logDebug(this, "fifi setAppLanguage=$lang")
        val ctx = app.baseContext
        val res: Resources = ctx.resources
        val config: Configuration = res.configuration
        val locale = toLocale(lang)
        Locale.setDefault(locale)
        config.setLocale(locale)
        config.setLayoutDirection(locale)

        app.resources.updateConfiguration(config, null)
        currentLanguage = lang
        val newLang = getCurrentConfigLanguage()
        langLiveData.setValueIfChanged(newLang)
    }

    fun changeLocaleToUserDefinedIfNeeded() {
        val userDefLang = getDesiredLanguage()
        if (userDefLang.isNotEmpty()) {
            setAppLanguage(userDefLang)
        }
    }

    /**
     * Returns false only when the configuration language, currentLanguage and the primary resource
     * locale already match the translation language; every other case applies it and returns true.
     */
    fun setupLanguage(): Boolean {
        val newLang = getTranslationLanguage()
        val currentLang = getCurrentConfigLanguage()
        logDebug(this, "fifi newLang=$newLang curConfigLang=$currentLang")
        return if (LanguageUtils.areSameLanguage(currentLang, newLang)
            && LanguageUtils.areSameLanguage(currentLanguage, newLang)
        ) {
            val primaryLocale = app.resources.configuration.locales
            if (!primaryLocale.isEmpty && LanguageUtils.areSameLanguage(primaryLocale.get(0)!!.language, newLang)) {
                return false
            }
            setAppLanguage(newLang)
            true
        } else {
            setAppLanguage(newLang)
            true
        }
    }

    /**
     * A user-defined language is compared only with the configuration language; otherwise a change
     * is needed when the translation differs from the desired language or the system language
     * changed since the last save.
     */
    fun shouldChangeLanguage(): Boolean {
        val userDefLang = getUserDefinedLanguage()
        logDebug(this, "fifi shouldChangeLanguage userDefLanguage=$userDefLang")
        return if (userDefLang.isNotEmpty()) {
            !LanguageUtils.areSameLanguage(userDefLang, getCurrentConfigLanguage())
        } else {
            isWrongLanguage() || isWrongSystemLanguage()
        }
    }

    private fun getLanguageForHandshake(): String {
        val desiredLang = getDesiredLanguage()
        val saved = app.getDefaultSharedPreferences()
            .getString(LANGUAGE_FOR_HANDSHAKE, desiredLang) ?: desiredLang
        logDebug(this, "fifi getLanguageForHandshake() lang=$saved desiredLanguage=$desiredLang")
        return saved
    }

    fun getUserDefinedLanguage(): String {
        return app.getDefaultSharedPreferences()
            .getString(USER_DEFINED_LANGUAGE, "") ?: ""
    }

    fun setUserDefinedLanguage(lang: String) {
        logDebug(this, "fifi setUserDefinedLanguage=[$lang]")
        app.getDefaultSharedPreferences().edit().putString(USER_DEFINED_LANGUAGE, lang).apply()
    }

    /**
     * Reads the READ-named file from the assets root rather than the qa or prd folder; any failure
     * is printed and gives an empty map.
     */
    fun loadLanguageFromAssets(context: Context): HashMap<String, String> {
        val assetsLocalizationFileName = buildLocalizationFileName(LocalizationFileAccessType.READ)
        return try {
            val inputStream = context.assets.open(assetsLocalizationFileName)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            inputStream.close()
            // Parse the JSON data into a Map
            val gson = Gson()
            gson.fromJson(
                jsonString,
                object : TypeToken<HashMap<String, String>>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            HashMap()
        }
    }

    /**
     * A missing timestamp reads as 0, so the cache counts as expired; otherwise more than one day
     * must pass, for example 25 hours since the last sync is expired and 23 hours is not.
     */
    private fun cacheExpired(): Boolean {
        val timeKey = LOCALIZATIONS_SYNC_TYME + resolvePartnerCompanyName()
        val lastSyncTime = app.getDefaultSharedPreferences()
            .getLong(timeKey, 0)
        val currentTime = System.currentTimeMillis()
        return (currentTime - lastSyncTime) > TimeUnit.DAYS.toMillis(1)
    }
    //endregion

    private fun logKeyWithoutServerLocalization(key: String) {
        @Suppress("DEPRECATION")
        FS.log_i(LocalizationManager::class.java.name, key)
        _keyToLocalize.add(key)
    }

    companion object {
        private val LOG_TAG = LocalizationManager::class.java.name

        private const val LOCALIZATION_FILE_NAME = "localization_cache"
        private const val LOCALIZATIONS_SYNC_TYME = "localizations_sync_time"
        private const val COMPANY_NAME = "company_name"
        private const val COUNTRY = "country"
        private const val LAST_SAVED_COMPANY_NAME = "last_saved_company_name"
        private const val LAST_SAVED_LANGUAGE = "last_saved_language"
        private const val LAST_SAVED_SYSTEM_LANGUAGE = "last_saved_system_language"
        private const val LANGUAGE_FOR_HANDSHAKE = "language_for_handshake"
        private const val USER_DEFINED_LANGUAGE = "user_defined_language"
        private const val LANG_SEPARATOR = "@"
        private const val COMPANY_SEPARATOR = "@"
        private const val DEFALUT_LANG = "${COMPANY_SEPARATOR}en"
        private const val ASSERT_CACHE_DIR_PRD = "localization/prd"
        private const val ASSERT_CACHE_DIR_QA = "localization/qa"
        /**
         * The first group takes any run of non-@ characters as the company and the second takes
         * letters, hyphens and underscores as the language.
         */
        private const val REG_PATH = "@([^@]*)@([a-zA-Z\\-_]+)"
        private const val ALLOW_WEB_LOCALIZATIONS = true
        /**
         * Normalizes language codes from the server and the system locale to one spelling, for
         * example "in" to "id" and "zh" to "zh_CN".
         */
        private val languageAliasMap = mapOf(
            "fil" to "tl",
            "vn" to "vi",
            "in" to "id",
            "zh_tw" to "zh_TW",
            "zh-tw" to "zh_TW",
            "zh_cn" to "zh_CN",
            "zh" to "zh_CN",
            "zh_HK" to "zh_TW"
        )
        /**
         * Countries whose code is kept in the desired language, as in "zh_TW".
         */
        private val allowedCountryNames = listOf("TW", "CN", "HK")

        fun getLocalizationAlias(localeId: String): String {
            return languageAliasMap[localeId] ?: localeId
        }

        /**
         * An empty language gives English, and any exception while building the locale is logged
         * and also gives English.
         */
        fun toLocale(language: String): Locale {
            return try {
                if (TextUtils.isEmpty(language)) {
                    Locale("en")
                } else {
                    Locale(language)
                }
            } catch (e: java.lang.Exception) {
                ErrorLogger.logThrowable(e, LOG_TAG)
                Locale("en")
            }
        }
    }
}
