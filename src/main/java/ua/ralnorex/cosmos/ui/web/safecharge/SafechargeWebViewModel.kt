/*
 * Backs a payment web screen by turning clicks and menu actions into one-shot signals for chat,
 * close, camera, gallery and file picking, and by handing a captured photo's URI back through a
 * result flow. On the camera path, onPermissionResult creates a temporary JPEG and publishes its
 * content URI, then onTakePictureResult sends that same URI on resultFlow, so the two must run in
 * that order. Retention messages are fetched on the IO dispatcher and published to LiveData. The
 * web client shares viewModelScope and has its interceptors cleared when the view model is
 * cleared.
 */
package ua.ralnorex.cosmos.ui.web.safecharge

import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.manager.UserDataManager
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.RetentionResp
import ua.ralnorex.cosmos.ui.web.base.BaseWebViewModel
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.utils.logDebug

class SafechargeWebViewModel(
    private val app: CosmosApplication,
    navAssistant: NavAssistant,
    repository: UserDataRepository,
    analyticsManager: BaseAnalyticsManager,
    userDataManager: UserDataManager,
    private val activitiesRepository: ActivitiesRepository,
) : BaseWebViewModel(
) {
    /**
     * Channel() is a rendezvous channel, so send suspends until a collector takes the value; that
     * is why the click handlers send from a launched coroutine. Through receiveAsFlow, each value
     * reaches only one collector.
     */
    private val chatChannel = Channel<Unit>()
    private val chatFlow = chatChannel.receiveAsFlow()
    private val closeChannel = Channel<Unit>()
    private val closeFlow = closeChannel.receiveAsFlow()
    private val takePhotoEvent = MutableLiveData<Event<Unit>>()
    private val permissionDeniedEvent = MutableLiveData<Event<Unit>>()
    private val photoUriEvent = MutableLiveData<Event<Uri>>()
    private val pickGalleryEvent = MutableLiveData<Event<Unit>>()
    private val pickFileEvent = MutableLiveData<Event<Unit>>()
    /**
     * Only onTakePictureResult sends here, under the key "uri". Each getResultFlow call wraps this
     * same channel, so several collectors would split the values between them rather than each
     * getting every one.
     */
    private val resultFlow = Channel<HashMap<String, Uri?>>()

    fun getResultFlow(): Flow<HashMap<String, Uri?>> = resultFlow.receiveAsFlow()

    private val cameraErrorEvent = MutableLiveData<Event<Int>>()
    private val retentionMessages = CosmosLiveData<List<RetentionResp>>()

    override val webClient = SafechargeWebClient(observableFlags, viewModelScope, navAssistant, repository, analyticsManager, userDataManager)

    fun getChatFlow(): Flow<Unit> = chatFlow

    fun getCloseFlow(): Flow<Unit> = closeFlow

    fun getPhotoUriEvent(): LiveData<Event<Uri>> = photoUriEvent

    fun getPermissionDeniedEvent(): LiveData<Event<Unit>> = permissionDeniedEvent

    fun getCameraErrorEvent(): LiveData<Event<Int>> = cameraErrorEvent

    fun getRetentionMessages(): LiveData<List<RetentionResp>> = retentionMessages

    fun getTakePhotoEvent(): LiveData<Event<Unit>> = takePhotoEvent

    fun getPickGalleryEvent(): LiveData<Event<Unit>> = pickGalleryEvent

    fun getPickFileEvent(): LiveData<Event<Unit>> = pickFileEvent


    fun onChatClick() {
        viewModelScope.launch {
            chatChannel.send(Unit)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            closeChannel.send(Unit)
        }
    }

    /**
     * Any type other than the three listed strings is ignored. Setting value directly means this
     * must run on the main thread.
     */
    fun onMenuAction(type: String) {
        when (type) {
            "pick_from_gallery" -> {
                pickGalleryEvent.value = Event(Unit)
            }
            "take_photo" -> {
                takePhotoEvent.value = Event(Unit)
            }
            "pick_from_file" -> {
                pickFileEvent.value = Event(Unit)
            }
        }
    }

    /**
     * Produces a name like "JPEG_<formatted time>_<random>.jpg" in the app-specific pictures
     * directory.
     */
    private fun createImageFile() = File.createTempFile(
        "JPEG_" + SimpleDateFormat(app.getString(R.string.ri0), Locale.US).format(Date()) + "_",
        ".jpg",
        app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    )

    fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // getUriForFile throws IllegalArgumentException if no provider with this authority is
            // set up to cover the pictures directory.
            photoUriEvent.value = Event(FileProvider.getUriForFile(app, app.packageName + ".fileprovider", createImageFile()))
        } else {
            permissionDeniedEvent.value = Event(Unit)
        }
    }

    fun onTakePictureResult(isSuccess: Boolean) {
        logDebug(this, "fifi onTakePictureResult isSuccess=$isSuccess")
        if (isSuccess) {
            // peekContent reads the stored URI even when the event was already handled. If
            // onPermissionResult never published a URI, a successful capture sends nothing.
            photoUriEvent.value?.peekContent()?.let {
                viewModelScope.launch {
                    resultFlow.send(hashMapOf("uri" to it))
                }
            }
        } else {
            cameraErrorEvent.value = Event(-100)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // This runs after the base class cleanup, and viewModelScope is being cancelled at this
        // point, so pending sends on the channels are abandoned.
        webClient.clearInterceptors()
    }

    fun fetchRetentionMessage(orderId: String) {
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                activitiesRepository.fetchRetentionMsg(orderId)
            }
            // A null response or a null body publishes nothing, and the previous messages stay
            // visible.
            response?.body?.let {
                retentionMessages.setValueIfChanged(it)
            }
        }
    }
}
