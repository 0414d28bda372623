/*
 * Decides the app's look and entry screens from stored preferences, the device night-mode bits and
 * remote config state. isNewDesign is the central switch: a locally stored design option wins, and
 * otherwise a customer-id threshold or a stored flag turns the new design on. The theme style,
 * main activity, design option id, native navigation and the way themes are applied all follow
 * from it. The stored theme string defaults to SYSTEM, which is resolved against the current
 * uiMode. The property forms delegate to the getter methods, so both kinds of caller see the same
 * values.
 */
package ua.ralnorex.cosmos.manager.ui

import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.data.managers.RemoteConfigsManger
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.menu.theme.ThemeType
import ua.ralnorex.cosmos.unauthorized.UnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.design.DesignOption
import ua.gartevan.cosmos.CosmosMainActivity

class UIConfigManager(
    val app: CosmosApplication,
    private val prefs: SharedPreferencesManager,
    private val remoteConfigsManager: RemoteConfigsManger,
) {

    fun getCurrentTheme(): String {
        // A missing preference counts as SYSTEM.
        var currentTheme = prefs.getApplicationTheme() ?: ThemeType.SYSTEM.themeType
        if (currentTheme.equals(ThemeType.SYSTEM.themeType)) {
            // SYSTEM becomes light or dark from the device mode; any other mode, such as
            // undefined, yields an empty string, so isDarkTheme returns false.
            currentTheme = when (getUiMode()) {
                UI_MODE_NIGHT_NO -> ThemeType.LIGHT.themeType
                UI_MODE_NIGHT_YES -> ThemeType.DARK.themeType
                else -> ""
            }
        }
        return currentTheme
    }

    /**
     * Masks uiMode down to its night bits, so a configuration that is both normal-type and
     * night-yes gives UI_MODE_NIGHT_YES.
     */
    fun getUiMode() = app.resources.configuration.uiMode and UI_MODE_NIGHT_MASK

    /**
     * Passes through the remote configs manager's isFetching result unchanged.
     */
    val isRemoteConfigReady
        get() = remoteConfigsManager.isFetching()

    val remoteConfigLiveData
        get() = remoteConfigsManager.getFetchingLiveData()

    fun getThemeStyleRes(): Int {
        return if (isNewDesign()) R.style.y else R.style.g
    }

    fun getUnauthorizedActivityClass(): Class<out AppCompatActivity> {
        // A boolean resource chooses between the two unauthorized activity classes, which live in
        // different packages.
        return if (app.resources.getBoolean(R.bool.c)) {
            UnauthorizedUserActivity::class.java
        } else {
            ua.gartevan.cosmos.ui.unauthorized.UnauthorizedUserActivity::class.java
        }
    }

    fun getMainActivityClass(): Class<out AppCompatActivity> = if (isNewDesign()) MainActivity::class.java else CosmosMainActivity::class.java

    /**
     * The logged-out activity opened after a logout; it reads the logout destination extras.
     */
    fun getAuthActivityClass() = getUnauthorizedActivityClass()

    /**
     * Where a start without a logged-in session leads.
     */
    fun getLaunchActivityClass() = getUnauthorizedActivityClass()

    // Property forms of the getters above, for the Kotlin callers that read them as properties.
    // Java callers keep the get/is methods.
    val mainActivityClass
        @JvmName("mainActivityClass") get() = getMainActivityClass()

    val unauthorizedActivityClass
        @JvmName("unauthorizedActivityClass") get() = getUnauthorizedActivityClass()

    val themeStyleRes
        @JvmName("themeStyleRes") get() = getThemeStyleRes()

    val currentTheme
        @JvmName("currentTheme") get() = getCurrentTheme()

    /**
     * Has no JvmName because its JVM getter, getTheme, clashes with nothing.
     */
    val theme
        get() = getCurrentTheme()

    val isDarkTheme
        /**
         * The property's default getter would share isDarkTheme()'s JVM signature, hence the
         * distinct name.
         */
        @JvmName("isDarkThemeValue") get() = isDarkTheme()

    val isNewDesign
        @JvmName("isNewDesignValue") get() = isNewDesign()

    val newDesign
        get() = isNewDesign()

    val shouldShowThemePrompt
        get() = shouldShowThemePrompt()

    /**
     * Native navigation goes through NavActions and the new design's graphs; the old design opens
     * its fragment destinations instead.
     */
    fun isNativeNavigationEnabled() = isNewDesign()

    fun getDesignOptionId(): String = if (isNewDesign()) DesignOption.NEW_DESIGN.id else DesignOption.OLD_DESIGN.id

    fun getDefaultThemeType(): String {
        return if (isDarkTheme()) ThemeType.DARK.themeType else ThemeType.LIGHT.themeType
    }

    fun refreshRemoteConfigs() {
        remoteConfigsManager.fetchRemoteConfigs()
    }

    fun shouldShowThemePrompt(): Boolean {
        // Both conditions must hold, and the comparison is strict: with a last customer id of 100
        // and a minimal id of 100, no prompt is shown.
        return prefs.getLastCustomerId() > prefs.getAccountStatusMinimalCustomerId() && prefs.isAccountStatusEnabled()
    }

    /**
     * The old design always forces light mode, whatever theme is stored.
     */
    private fun applyTheme(currentTheme: String) {
        if (isNewDesign()) {
            // SYSTEM maps to follow-system, so the device setting decides at runtime rather than
            // this class.
            val mode = when (ThemeType.fromType(currentTheme)) {
                ThemeType.SYSTEM -> MODE_NIGHT_FOLLOW_SYSTEM
                ThemeType.LIGHT -> MODE_NIGHT_NO
                ThemeType.DARK -> MODE_NIGHT_YES
            }
            AppCompatDelegate.setDefaultNightMode(mode)
        } else {
            AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
        }
    }

    fun isDarkTheme() = getCurrentTheme() == ThemeType.DARK.themeType

    fun applyCurrentTheme() {
        // Passes the raw stored value, not getCurrentTheme's resolved one, so SYSTEM reaches
        // applyTheme and keeps following the device.
        val currentTheme = prefs.getApplicationTheme() ?: ThemeType.SYSTEM.themeType
        applyTheme(currentTheme)
    }

    fun isNewDesign(): Boolean {
        // An explicit local choice overrides everything else; only an unmatched id falls through
        // to the threshold and the flag.
        val localDesignOption = DesignOption.findById(prefs.getLocalDesignOptionId())

        return when (localDesignOption) {
            DesignOption.NEW_DESIGN -> true
            DesignOption.OLD_DESIGN -> false
            else -> isVersionUpdated() || prefs.isNewDesignEnabled()
        }
    }

    /**
     * Strictly greater: a customer id equal to the minimum does not qualify.
     */
    private fun isVersionUpdated(): Boolean = prefs.getLastCustomerId() > prefs.getNewDesignMinCustomerId()
}
