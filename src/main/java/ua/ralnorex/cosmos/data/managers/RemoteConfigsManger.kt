/*
 * Loads Firebase Remote Config values into SharedPreferencesManager and reports progress through a
 * boolean LiveData. The constructor sets the fetch interval and the XML defaults.
 * fetchRemoteConfigs then, if the brand allows remote configs, fetches and activates, copies the
 * results into preferences and clears the progress flag. The flag starts true, so isFetching
 * reports true until fetchRemoteConfigs has run and, when enabled, its fetch has completed.
 */
package ua.ralnorex.cosmos.data.managers

import androidx.lifecycle.LiveData

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.ralmetro.android.R

import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.core.livedata.ProgressLiveData
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager

class RemoteConfigsManger(
    private val cosmosApplication: CosmosApplication,
    private val preferencesManager: SharedPreferencesManager
) {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val fetchingLiveData = ProgressLiveData(true)

    init {
        fetchingLiveData.setDefaultValue(true)
        configureRemoteConfig()
    }

    private fun configureRemoteConfig() {
        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is served from the cached values rather than the server.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(RC_FETCH_STAGE_SEC)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // These XML defaults are what the getters return for any key that no activated config
        // supplies.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    private fun applyRemoteConfigs() {
        preferencesManager.setNewDesignEnabled(
            remoteConfig.getBoolean(REMOTE_CONFIG_KEY_IS_REDESIGN_ENABLED)
        )
        preferencesManager.setNewDesignMinCustomerId(
            remoteConfig.getLong(REMOTE_CONFIG_KEY_REDESIGN_MIN_CUSTOMER_ID)
        )
        preferencesManager.setAccountStatusEnabled(
            remoteConfig.getBoolean(REMOTE_CONFIG_KEY_IS_ACCOUNT_STATUS_ENABLED)
        )
        preferencesManager.setAccountStatusMinimalCustomerId(
            remoteConfig.getLong(REMOTE_CONFIG_KEY_ACCOUNT_STATUS_MIN_CUSTOMER_ID)
        )
        preferencesManager.setTakeTourEnabled(
            remoteConfig.getBoolean(REMOTE_CONFIG_KEY_IS_TOUR_ENABLED)
        )
        preferencesManager.setArticleTemplate(
            remoteConfig.getString(REMOTE_CONFIG_KEY_ARTICLE_TEMPLATE)
        )
        preferencesManager.setArticleTemplateDev(
            remoteConfig.getString(REMOTE_CONFIG_KEY_ARTICLE_TEMPLATE_DEV)
        )
    }

    private fun applyFallbackConfigs() {
        // Only the redesign flag is refreshed on failure; it reads the last activated value or the
        // XML default, and the other preferences keep what they held.
        preferencesManager.setNewDesignEnabled(
            remoteConfig.getBoolean(REMOTE_CONFIG_KEY_IS_REDESIGN_ENABLED)
        )
    }

    fun fetchRemoteConfigs() {
        if (cosmosApplication.brandResourceProvider.isRemoteConfigsEnabled) {
            fetchingLiveData.dispatchValue(true)
            remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
                preferencesManager.setRemoteConfigFetchSuccessful(task.isSuccessful)
                if (task.isSuccessful) {
                    applyRemoteConfigs()
                } else {
                    applyFallbackConfigs()
                    // A failed task may carry no exception, hence the message-only log.
                    val exception = task.exception
                    if (exception != null) {
                        ErrorLogger.logThrowable(
                            exception,
                            "Remote configs fetchAndActivate unsuccessful"
                        )
                    } else {
                        ErrorLogger.logErrorMessage("Remote configs fetchAndActivate unsuccessful")
                    }
                }
                // Runs after either branch, so observers see false only once the preferences have
                // been written.
                fetchingLiveData.dispatchValue(false)
            }
        } else {
            // With remote configs disabled, preferences are left untouched and progress ends at
            // once.
            fetchingLiveData.dispatchValue(false)
        }
    }

    /**
     * Reads the current flag without observing it.
     */
    fun isFetching() = fetchingLiveData.peekValue()

    fun getFetchingLiveData(): LiveData<Boolean> = fetchingLiveData

    companion object {
        private const val RC_FETCH_STAGE_SEC = 3600L
        private const val REMOTE_CONFIG_KEY_IS_REDESIGN_ENABLED = "isRedesignEnabled"
        private const val REMOTE_CONFIG_KEY_REDESIGN_MIN_CUSTOMER_ID = "redesignMinimalCustomerID"
        private const val REMOTE_CONFIG_KEY_IS_ACCOUNT_STATUS_ENABLED = "isAccountStatusEnabled"
        private const val REMOTE_CONFIG_KEY_ACCOUNT_STATUS_MIN_CUSTOMER_ID = "accountStatusMinimalCustomerID"
        private const val REMOTE_CONFIG_KEY_IS_TOUR_ENABLED = "isTourEnabled"
        private const val REMOTE_CONFIG_KEY_ARTICLE_TEMPLATE = "articleTemplate"
        private const val REMOTE_CONFIG_KEY_ARTICLE_TEMPLATE_DEV = "articleTemplateDev"
    }
}
