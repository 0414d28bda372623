/*
 * Handles AppsFlyer conversion callbacks and signals initListener when conversion data arrives or
 * fails, so both lateinit fields must be set before the SDK calls back. On success, with no saved
 * last_login, it scans the data for Action and mail keys in any letter case. The two preference
 * entries are written only when Action equals Login case-insensitively and mail is non-empty.
 */
package ua.ralnorex.cosmos.analytics.analytic

import android.text.TextUtils
import androidx.core.content.edit
import com.appsflyer.AppsFlyerConversionListener
import com.fenvetro.dxmarket.client.ui.generic.AppsFlyerInitListener
import kotlin.text.equals

/**
 * AppsFlyer AppsFlyerConversionListener implementation.
 *
 * Stores the login e-mail from the conversion data when no login is saved yet.
 * */
class SendAppsFlyerInitEventConversionListener : AppsFlyerConversionListener {

    companion object {
        private const val KEY_ACTION = "Action"
        private const val KEY_EMAIL = "mail"
        private const val ACTION_LOGIN = "Login"
    }

    lateinit var analytic: AppsFlyerAnalytic
    lateinit var initListener: AppsFlyerInitListener

    override fun onConversionDataSuccess(conversionDataMap: MutableMap<String, Any>) {
        val lastLogin = analytic.app.secureSharedPreferences.getString("last_login", "")
        // A null stored login counts as empty, so the scan runs.
        if (TextUtils.isEmpty(lastLogin ?: "")) {
            var actionValue: Boolean? = null
            var emailValue: String? = null

            conversionDataMap.keys.forEach {
                if (it.equals(KEY_ACTION, ignoreCase = true)) {
                    actionValue = ACTION_LOGIN.equals(
                        conversionDataMap[it].toString(),
                        true
                    )
                }

                if (it.equals(KEY_EMAIL, ignoreCase = true)) {
                    emailValue = conversionDataMap[it].toString()
                }
            }

            if (actionValue == true && !TextUtils.isEmpty(emailValue)) {
                analytic.app.secureSharedPreferences.edit {
                    putString("last_login", emailValue)
                    putString("first_open_email_login", emailValue)
                }
            }
        }

        // Called on every success path, whether or not an e-mail was stored.
        initListener.onInitFinished()
    }

    /**
     * Attribution callbacks are ignored and do not signal initListener.
     */
    override fun onAppOpenAttribution(attributionData: Map<String, String>?) {

    }

    override fun onAttributionFailure(errorMessage: String?) {
    }

    override fun onConversionDataFail(errorMessage: String?) {
        initListener.onInitFinished()
    }


}
