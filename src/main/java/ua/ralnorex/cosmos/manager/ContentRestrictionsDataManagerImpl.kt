package ua.ralnorex.cosmos.manager

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.api.http.rest.restrictions.RestrictionsRequestExecutor
import ua.ralnorex.cosmos.api.http.rest.restrictions.RestrictionsRequestParams
import ua.ralnorex.cosmos.api.http.rest.restrictions.dto.RestrictionsResponse
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse

/**
 * Content is restricted while the partner's approval state names a Google switch time still to
 * come. The last answer is kept in the preferences, so it holds across launches and when the
 * approval state cannot be loaded.
 */
class ContentRestrictionsDataManagerImpl(
    app: CosmosApplication,
    private val sharedPreferencesManager: SharedPreferencesManager,
) : ContentRestrictionsDataManager {

    companion object {
        /** A result younger than this is answered from the preferences. */
        private const val SYNC_INTERVAL_MINUTES = 5L
    }

    private val executor = RestrictionsRequestExecutor(app)
    private val scope = CoroutineScope(Dispatchers.Main)

    override fun isRestricted(): Boolean = sharedPreferencesManager.isRestrictionsEnabled()

    override suspend fun fetchRestrictions(): Boolean {
        val age = System.currentTimeMillis() - sharedPreferencesManager.getRestrictionsSync()
        return if (age in 0 until TimeUnit.MINUTES.toMillis(SYNC_INTERVAL_MINUTES)) {
            isRestricted()
        } else {
            refreshRestrictions()
        }
    }

    override suspend fun refreshRestrictions(): Boolean {
        val result = executor.execute(RestrictionsRequestParams(javaClass.simpleName))
        if (result is HttpRestResponse.SUCCESS) {
            val response = result.response
            sharedPreferencesManager.setRestrictionsEnabled(isRestricted(response))
            sharedPreferencesManager.setRestrictionsSync(System.currentTimeMillis())
        }
        // A failed request keeps the last known answer.
        return isRestricted()
    }

    /**
     * Loads the approval state once at start; isRestricted answers from the stored result until
     * it arrives.
     */
    override fun initialize() {
        scope.launch { refreshRestrictions() }
    }

    private fun isRestricted(response: RestrictionsResponse?): Boolean {
        val now = System.currentTimeMillis()
        return response?.restrictions.orEmpty().any { restriction ->
            val switchTime = restriction.googleSwitchTime
            switchTime != null && now < switchTime
        }
    }
}
