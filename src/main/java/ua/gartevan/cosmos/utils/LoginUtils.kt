/*
 * Remembers how the user last logged in and rebuilds that choice from the app's secure shared
 * preferences. getLastLoginInfo checks an in-memory cache first, then a stored social network
 * name, then a stored login string, which is sorted into email or phone; a phone is split into
 * calling code and local part with libphonenumber. saveSocialNetworkType writes or removes the
 * social key that the loader reads. The cache is reused until clearCachedLoginInfo is called, so
 * preference changes made after a successful load only show up after clearing it.
 */
package ua.gartevan.cosmos.utils

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.google.i18n.phonenumbers.PhoneNumberUtil
import ua.ralnorex.cosmos.unauthorized.ui.login.data.LoginInfo
import ua.ralnorex.cosmos.utils.events.enums.LoginTypes

object LoginUtils {

    private const val LAST_SOCIAL_NETWORK_NAME = "LAST_SocialNetworkType"
    private const val LAST_LOGIN = "last_login"
    private const val PASSWORD = "password"

    private val emailRegex = Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")
    private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Filled by getLastLoginInfo; a null result is never cached as "nothing stored", so it is
     * looked up again on every call.
     */
    private var lastLoginInfo: LoginInfo? = null

    /**
     * Stores the value under "LoginInfo:" plus the login, so each login has its own entry; a blank
     * value or "0" is ignored and leaves any earlier entry unchanged.
     */
    fun SaveLoginValue(app: CosmosApplication, login: String, value: String) {
        if (value.isBlank() || value == "0") return
        app.secureSharedPreferences
            .edit()
            .putString("LoginInfo:$login", value)
            .apply()
    }

    fun clearCachedLoginInfo() {
        lastLoginInfo = null
    }

    /**
     * A stored social login wins over a stored email or phone login when both exist.
     */
    fun getLastLoginInfo(app: CosmosApplication): LoginInfo? {
        var target = lastLoginInfo
        if (target == null) {
            target = loadSocialLogin(app)
            lastLoginInfo = target

            if (target == null) {
                target = loadEmailOrPhoneLogin(app)
                lastLoginInfo = target
            }
        }

        logDebug("fifi getLastLoginInfo target=$target")

        return target
    }

    /**
     * Only GOOGLE, FACEBOOK and APPLE give a result, with empty login and password; LINKEDIN,
     * which saveSocialNetworkType can store, or any other text returns null and lets the lookup
     * fall through to email or phone.
     */
    private fun loadSocialLogin(app: CosmosApplication): LoginInfo? {
        val socialLastType = app.secureSharedPreferences.getString(LAST_SOCIAL_NETWORK_NAME, "")
            ?.takeIf { it.isNotBlank() }

        return when (socialLastType) {
            "GOOGLE" -> LoginInfo(LoginTypes.GOOGLE, "", "")
            "FACEBOOK" -> LoginInfo(LoginTypes.FACEBOOK, "", "")
            "APPLE" -> LoginInfo(LoginTypes.APPLE, "", "")
            else -> null
        }
    }

    private fun loadEmailOrPhoneLogin(app: CosmosApplication): LoginInfo? {
        val last = app.secureSharedPreferences.getString(LAST_LOGIN, "").orEmpty()
        if (last.isBlank()) return null

        val password = app.secureSharedPreferences.getString(PASSWORD, "").orEmpty()

        // Anything that fails the email pattern is treated as a phone number; if parsing throws,
        // runCatching turns the result into null.
        return if (emailRegex.matches(last)) {
            LoginInfo(LoginTypes.EMAIL, last, password)
        } else {
            // Split the stored phone number into its country calling code and the remaining part
            runCatching {
                // Parsing with an empty default region needs a leading "+", e.g. "4930123456"
                // becomes "+4930123456", giving code "49" and local part "30123456".
                val normalizedPhone = last.withPlusPrefix()
                val countryCode =
                    phoneNumberUtil.getCountryCodeForRegion(
                        phoneNumberUtil.getRegionCodeForNumber(
                            phoneNumberUtil.parse(normalizedPhone, ""),
                        ),
                    ).toString()

                val localPhone = normalizedPhone.removePrefix("+").removePrefix(countryCode)

                LoginInfo(
                    loginType = LoginTypes.PHONE,
                    login = localPhone,
                    password = password,
                    countryCode = countryCode
                )
            }.getOrNull()
        }
    }

    /**
     * Checks for "+" anywhere in the string, not only at the start.
     */
    private fun String.withPlusPrefix(): String = if (contains("+")) this else "+$this"

    fun saveSocialNetworkType(
        app: CosmosApplication,
        socialNetworkType: SocialNetworkTypeEnum?,
    ) {
        // A null type or one with no branch here, such as UNDEFINED, removes the stored key
        // instead of writing it.
        val editor = app.secureSharedPreferences.edit()
        val value =
            when (socialNetworkType) {
                SocialNetworkTypeEnum.FACEBOOK -> "FACEBOOK"
                SocialNetworkTypeEnum.GOOGLE -> "GOOGLE"
                SocialNetworkTypeEnum.LINKEDIN -> "LINKEDIN"
                SocialNetworkTypeEnum.APPLE -> "APPLE"
                else -> null
            }
        value?.let {
            editor.putString(LAST_SOCIAL_NETWORK_NAME, it)
        } ?: editor.remove(LAST_SOCIAL_NETWORK_NAME)

        // Does not reset lastLoginInfo, so a value already cached is still returned.
        editor.apply()
    }

    fun isPhoneLoginEnabled(app: CosmosApplication): Boolean {
        // Read from the app properties on every call; nothing is cached.
        val isEnable = app.properties.isFeatureEnabled("phone.verification.login.enabled")
        logDebug("fifi isPhoneEnable=$isEnable")
        return isEnable
    }
}
