/*
 * Sends screen views, events and user properties to Firebase Analytics through one instance
 * fetched at construction. Events arrive as a map or as pairs and are packed into a Bundle before
 * logging; screen views are logged by hand using the class simple name. User properties are pushed
 * only when the account code, language or theme differs from the values cached at the last push.
 * resetUserProperties clears part of that cache and sets every property to null.
 */
package ua.ralnorex.cosmos.analytics.analytic

import android.os.Bundle
import com.fenvetro.dxmarket.api.account.AccountTO
import com.fenvetro.dxmarket.client.util.ValueFormatUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.mobtr.api.LongDecimal
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.utils.events.enums.AccountType
import ua.gartevan.cosmos.utils.isGuestLogin
import java.util.Locale

/**
 * Wrapper for Google Firebase Analytics
 * */
class FirebaseAnalytics(
    private val app: CosmosApplication,
    private val uiConfigManager: UIConfigManager
) {

    companion object {}

    /**
     * Fetched once per wrapper; every logging and property call below goes through this instance.
     */
    private val firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(app)

    /** for avoid changing user properties on each event */
    private var lastAccountCode = ""
    /**
     * Language and theme join the account code in the change check, so switching either one alone
     * also triggers a push.
     */
    private var lastLanguage = ""
    private var lastTheme = ""

    /**
     * Does nothing while the app holds the EMPTY account; otherwise a change in any of the three
     * cached values rewrites all eight properties, not only the one that changed.
     */
    fun updateUserProperties() {
        val account = app.account
        if (account != AccountTO.EMPTY) {
            val newLanguage = app.localizationManager.getCurrentConfigLanguage()
            val newTheme = if (uiConfigManager.isDarkTheme) "Dark" else "Light"
            if (lastAccountCode != account.accountCode || newLanguage != lastLanguage || newTheme != lastTheme) {
                lastAccountCode = account.accountCode
                lastLanguage = newLanguage
                lastTheme = newTheme
                firebaseAnalytics.setUserProperty(FirebaseUserProperties.LANGUAGE.value, newLanguage)
                firebaseAnalytics.setUserProperty(
                    FirebaseUserProperties.ACCOUNT_ID.value,
                    account.accountCode
                )
                // The current credentials' account type is turned into a name by AccountType, and
                // its first letter is upper-cased, e.g. 'live' would be sent as 'Live'; a first
                // letter that is already upper-case is kept.
                firebaseAnalytics.setUserProperty(
                    FirebaseUserProperties.ACCOUNT_TYPE.value,
                    app.loginInfo?.currentCredentials?.accountType.let {
                        AccountType.accountTypeValueOf(
                            it
                        ).replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                        }
                    }
                )
                firebaseAnalytics.setUserProperty(FirebaseUserProperties.CATEGORY.value, "NEMOTEST")
                firebaseAnalytics.setUserProperty(
                    FirebaseUserProperties.GUEST_MODE.value,
                    app.isGuestLogin().toString()
                )
                firebaseAnalytics.setUserProperty(
                    FirebaseUserProperties.EQUITY.value,
                    ValueFormatUtils.formatAccountValueForAnalytics(account.equity)
                )
                // Balance is equity minus fpl, worked in doubles and recomposed into a LongDecimal
                // for formatting, e.g. equity 1000.0 and fpl 150.0 give 850.0.
                firebaseAnalytics.setUserProperty(
                    FirebaseUserProperties.BALANCE.value,
                    ValueFormatUtils.formatAccountValueForAnalytics(
                        LongDecimal.compose(
                            LongDecimal.toDouble(account.equity) - LongDecimal.toDouble(
                                account.fpl
                            )
                        )
                    )
                )
                firebaseAnalytics.setUserProperty(FirebaseUserProperties.THEME.value, newTheme)
            }
        }
    }

    /**
     * The id is passed straight to Firebase; a null value clears it there.
     */
    fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    /**Track FirebaseScreenEvent*/
    fun logScreenView(cls: Class<*>) {
        sendScreenView(cls)
    }

    /**
     * With no pairs the event is logged with a null Bundle; otherwise each pair becomes a string
     * entry, and a repeated key keeps the last value.
     */
    fun logEventWithParams(event: String, vararg params: Pair<String, String>?) {
        val bundle = if (params.isEmpty()) null else Bundle().apply {
            params.forEach {
                putString(it?.first, it?.second)
            }
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    /**
     * Turns the map into a pair array so map callers share the Bundle path above; an empty map
     * therefore also yields a null Bundle.
     */
    fun logEvent(eventName: String, eventProperties: Map<String, String>) {
        val props = eventProperties.toList().toTypedArray()
        logEventWithParams(eventName, *props)
    }

    /**
     * Clearing the cached account code lets the next update with a non-empty account code pass the
     * change check; the eight properties are then each set to null.
     */
    fun resetUserProperties() {
        lastAccountCode = ""
        lastLanguage = ""

        firebaseAnalytics.setUserProperty(FirebaseUserProperties.LANGUAGE.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.ACCOUNT_ID.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.ACCOUNT_TYPE.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.CATEGORY.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.GUEST_MODE.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.EQUITY.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.BALANCE.value, null)
        firebaseAnalytics.setUserProperty(FirebaseUserProperties.THEME.value, null)
    }

    /**
     * Uses the class simple name as both screen name and screen class.
     */
    private fun sendScreenView(cls: Class<*>) {
        val screenViewEvent = Bundle().apply {
            putString("screen_name", cls.simpleName)
            putString("screen_class", cls.simpleName)
        }

        firebaseAnalytics.logEvent("screen_view", screenViewEvent)
    }

}
