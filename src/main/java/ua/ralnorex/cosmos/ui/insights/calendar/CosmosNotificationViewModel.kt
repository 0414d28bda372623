/*
 * Publishes the site-message list: a cached JSON copy from preferences goes out first, then a
 * FreeForm request runs and its result replaces the list and refreshes the cache. The
 * listener-based request is wrapped as a suspend function, and a loading flag brackets each fetch.
 */
package ua.ralnorex.cosmos.ui.insights.calendar

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.GsonUtils
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData
import com.fenvetro.dxmarket.client.ui.generic.event.FifoUIEventPerformer
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.freeform.action.FreeFormAction
import com.fenvetro.dxmobile.markets.api.rest.FreeFormResponse
import com.fenvetro.mobtr.model.LiveObject

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONObject

import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.ui.onboarding.entity.ApiError
import ua.ralnorex.cosmos.ui.onboarding.entity.FreeFormApiResponse

class CosmosNotificationViewModel(
    private val app: CosmosApplication,
    val prefs: SharedPreferencesManager
) : CosmosViewModel() {

    /**
     * Backing list for getSiteMessagesLive, written from the IO coroutine by both the cache path
     * and the network path.
     */
    private val siteMessagesLiveData = CosmosLiveData<List<CosmosNotificationModel>>()
    val loadingLiveData = CosmosLiveData(true)

    /**
     * Fetches on creation with progress shown, so cached data can reach observers before any
     * refresh is asked for.
     */
    init {
        fetchData(true)
    }

    fun getSiteMessagesLive(): LiveData<List<CosmosNotificationModel>> = siteMessagesLiveData

    /**
     * Загружаем данные
     */
    fun fetchData(shouldShowProgress: Boolean) {
        loadingLiveData.setValueIfChanged(shouldShowProgress)
        // The loading flag set above is cleared only at the end of this coroutine, after the
        // network step has returned.
        viewModelScope.launch(Dispatchers.IO) {
            // An empty or missing cache skips straight to the request, and a parsed object whose
            // list is null publishes nothing.
            if (!TextUtils.isEmpty(prefs.getMessageCenterJson())) {
                val notificationModel = GsonUtils.fromJson(prefs.getMessageCenterJson(), SiteMessages::class.java)

                notificationModel?.siteMessages?.let {
                    siteMessagesLiveData.dispatchValue(it)
                }
            }

            // A null body leaves both the list and the cache unchanged; a body with a null list
            // publishes an empty list and is still cached.
            getSiteMessages().body
                ?.apply {
                    siteMessagesLiveData.setValueIfChanged(siteMessages ?: emptyList())
                    prefs.setMessageCenterJson(GsonUtils.toJson(this))
                }

            loadingLiveData.setValueIfChanged(false)
        }
    }

    /**
     * Posts an empty JSON object to the site-messages path and suspends until the listener's first
     * dataChanged. The body is parsed into SiteMessages, and the error fields are copied into
     * ApiError whether or not they are null.
     */
    suspend fun getSiteMessages(): FreeFormApiResponse<SiteMessages?> {
        val position = JSONObject()
        return suspendCancellableCoroutine { continuation ->
            FreeFormAction(AndroidActionData(app.applicationContext, FifoUIEventPerformer()), object : SimpleLiveObjectListener() {
                override fun dataChanged(changedObject: LiveObject) {
                    (changedObject.current as FreeFormResponse)
                        .let {
                            FreeFormApiResponse(
                                GsonUtils.fromJson(it.body, SiteMessages::class.java),
                                ApiError(
                                    it.errorTO?.errorCode,
                                    it.errorTO?.errorCodeNum,
                                    it.errorTO?.message,
                                    it.errorTO
                                )
                            )
                        }.also {
                            continuation.resume(it)
                        }
                }
            }).setBody(position.toString()).setRequestPath("/dxmobile/getSiteMessagesCall").execute()
        }
    }

}
