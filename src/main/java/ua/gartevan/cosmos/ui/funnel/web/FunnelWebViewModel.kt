/*
 * Backs a web-page funnel: the web client's two interceptors pass each page action to
 * handleAction, which dispatches it by type to one handler from a map, and those handlers report
 * back through the shared message LiveData and the progress callback. For document uploads it
 * builds a chooser offering the gallery and, when allowed, a camera capture into a temp file, then
 * hands the picked or captured URIs to the chrome client's pending file callback. Account
 * deactivation and switching run on the IO dispatcher and post a switch event for the screen to
 * act on. buildFunnelUrl appends login, language, theme, payment and branding parameters to the
 * funnel address.
 */
package ua.gartevan.cosmos.ui.funnel.web

import ua.gartevan.cosmos.core.livedata.Event
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.SwitchAccountRequestedEvent
import com.ralmetro.android.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.FunnelUploadDocumentsFileChooseFinishEvent
import ua.ralnorex.cosmos.analytics.events.FunnelUploadDocumentsFileChooseStartEvent
import ua.ralnorex.cosmos.analytics.events.UpdateProfileStartEvent
import ua.ralnorex.cosmos.api.http.freeform.account.deactivate.DeactivateAccountActionExecutor
import ua.ralnorex.cosmos.api.http.freeform.account.deactivate.DeactivateAccountParams
import ua.ralnorex.cosmos.common.logger.ErrorLogger
import ua.ralnorex.cosmos.data.CosmosAccountsDataManager
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.account.isDemoAccount
import ua.ralnorex.cosmos.utils.events.enums.LoginTypes
import ua.gartevan.cosmos.data.managers.ServerChangeManager
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionParameters
import ua.gartevan.cosmos.ui.funnel.web.actions.ActionTypeEnum
import ua.gartevan.cosmos.ui.funnel.web.handlers.DefaultActionHandler
import ua.gartevan.cosmos.ui.funnel.web.handlers.DefaultFunnelHandler
import ua.gartevan.cosmos.ui.funnel.web.handlers.DepositActionHandler
import ua.gartevan.cosmos.ui.funnel.web.handlers.FunnelEventHandler
import ua.gartevan.cosmos.ui.funnel.web.handlers.GeneralActionHandler
import ua.gartevan.cosmos.ui.funnel.web.handlers.RegistrationActionHandler
import ua.gartevan.cosmos.ui.funnel.web.handlers.TriggeredCloseActionHandler
import ua.gartevan.cosmos.ui.funnel.web.interceptors.ActionInterceptor
import ua.gartevan.cosmos.ui.funnel.web.interceptors.EventInterceptor
import ua.gartevan.cosmos.ui.registration.handlers.RegistrationEventsHandler
import ua.gartevan.cosmos.utils.LoginUtils
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug

open class FunnelWebViewModel(
    private val app: CosmosApplication,
    private val userDataRepository: UserDataRepository,
    private val analyticsManager: BaseAnalyticsManager,
    private val tracePerformanceHelper: TracePerformanceHelper,
    private val accountsDataManager: CosmosAccountsDataManager,
    private val localizationManager: LocalizationManager,
    private val uiConfigManager: UIConfigManager,
    private val serverChangeManager: ServerChangeManager,
) : ViewModel() {

    private val deactivateAccountExecutor = DeactivateAccountActionExecutor(app)

    /**
     * Receives showProgress, the same callback given to most handlers, so page loading and actions
     * both drive progressVisible.
     */
    val webClient = FunnelWebClient(this::showProgress, localizationManager)
    val chromeWebClient = FunnelChromeWebClient()
    /**
     * Holds one handler per action type, filled in addHandlers and emptied in onCleared; a type
     * with no entry is dropped by handleAction.
     */
    private val actionHandlers = hashMapOf<ActionTypeEnum, DefaultFunnelHandler>()
    private val registrationEventsHandler = RegistrationEventsHandler(app, analyticsManager)
    /**
     * Starts true so the spinner shows until something calls showProgress(false).
     */
    open val progressVisible = ObservableBoolean(true)
    /**
     * Passed by reference to the handlers, which post to it; the screen sees it only through
     * messageLiveData.
     */
    private val mutableMessageLiveData = MutableLiveData<Event<*>>()
    val messageLiveData: LiveData<Event<*>>
        get() = mutableMessageLiveData
    private val commandLiveData = MutableLiveData<Any>()
    val switchAccountLiveData = MutableLiveData<SwitchAccountRequestedEvent>()

    /**
     * Set only when createFileChooserIntent adds the camera option, and read by
     * onFileChooserResult when the chooser result carries no URIs; it is never reset, so an
     * earlier value can remain.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Interceptors only store a reference to handleAction, which reads the handler map at call
     * time, so handlers are looked up when an action arrives, not when interceptors are added.
     */
    init {
        tracePerformanceHelper.markEvent("wvOpen")
        addInterceptors()
        addHandlers()
        registrationEventsHandler.trackRegistrationStarted()
    }

    private fun handleAction(actionType: ActionTypeEnum, actionResult: String?, parameters: ActionParameters?) {
        logDebug("fifi handleAction actionType=$actionType actionResult=$actionResult parameters=$parameters")
        // A null result reaches the handler as an empty string.
        actionHandlers[actionType]?.handleAction(actionResult.orEmpty(), parameters)
    }

    /**
     * Every chooser outcome ends here, so the page's pending callback gets an answer even on
     * cancel; analytics records only whether any URI came back.
     */
    private fun deliverFileChooserResult(uris: Array<Uri>) {
        analyticsManager.trackEvent(FunnelUploadDocumentsFileChooseFinishEvent(uris.isNotEmpty()))
        chromeWebClient.filePathCallback?.onReceiveValue(uris) ?: ErrorLogger
            .logInfo("webChromeClient path callback is null")
    }

    /**
     * Only the exact string "demo" selects DEMO; any other type, including "Demo", selects REAL.
     * Example: on a demo account with type "real", the third argument is false, meaning account
     * kinds differ. The fallback flag is true when the fallback-server state differs from whether
     * the instrument contains "DMA" ignoring case: on the fallback server with instrument
     * "dma_eur" it is false, with "std" it is true.
     */
    private fun buildSwitchAccountEvent(code: String, type: String, instrument: String): SwitchAccountRequestedEvent {
        val isCurrentDemo = app.isDemoAccount()
        val isNextDemo = type == "demo"

        val isFallbackServerChangeNeeded = serverChangeManager.isFallbackServer(null) != instrument.contains("DMA", true)

        val accountType = if (isNextDemo) {
            SwitchAccountRequestedEvent.ForceSwitchAction.DEMO
        } else {
            SwitchAccountRequestedEvent.ForceSwitchAction.REAL
        }

        // Stores the target account code in login info as a side effect before the event is
        // returned.
        app.getLoginInfo().setTradingAccountId(code)
        return SwitchAccountRequestedEvent(
            FunnelWebViewModel::class.java,
            accountType,
            isCurrentDemo == isNextDemo,
            isFallbackServerChangeNeeded,
        )
    }

    /**
     * Handlers given viewModelScope have their coroutines cancelled when the view model is
     * cleared.
     */
    private fun addHandlers() {
        actionHandlers[ActionTypeEnum.EVENT] = FunnelEventHandler(
            userDataRepository,
            registrationEventsHandler,
            app.vendorFactory.analyticsManager,
            analyticsManager,
            viewModelScope,
        )

        actionHandlers[ActionTypeEnum.UNDEFINED] = DefaultActionHandler(
            mutableMessageLiveData,
            userDataRepository,
            viewModelScope,
            ::showProgress,
        )

        actionHandlers[ActionTypeEnum.GENERAL] = GeneralActionHandler(
            localizationManager,
            mutableMessageLiveData,
        )

        actionHandlers[ActionTypeEnum.REGISTRATION] = RegistrationActionHandler(
            app,
            mutableMessageLiveData,
            userDataRepository,
            viewModelScope,
            ::showProgress,
        )

        actionHandlers[ActionTypeEnum.DEPOSIT] = DepositActionHandler(
            mutableMessageLiveData,
            userDataRepository,
            viewModelScope,
            ::showProgress,
        )

        actionHandlers[ActionTypeEnum.TRIGGERED_CLOSE] = TriggeredCloseActionHandler(
            mutableMessageLiveData,
            ::showProgress,
        )
    }

    /**
     * Showing marks "wvRender"; hiding marks "duration", so each visibility change adds one trace
     * mark.
     */
    private fun showProgress(isVisible: Boolean) {
        progressVisible.set(isVisible)
        if (!isVisible) {
            tracePerformanceHelper.markEvent("duration")
        } else {
            tracePerformanceHelper.markEvent("wvRender")
        }
    }

    private fun addInterceptors() {
        webClient.addInterceptor(EventInterceptor(::handleAction))
        webClient.addInterceptor(ActionInterceptor(::handleAction))
    }

    private fun createImageFile(): File {
        val imageFileName = "image_" + System.currentTimeMillis()
        // createTempFile adds its own unique part after the timestamp prefix and places the file
        // in the app's external pictures folder.
        val file = File.createTempFile(imageFileName, ".jpg", app.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        file.deleteOnExit()
        return file
    }

    /**
     * Any result other than RESULT_OK delivers an empty array, which still completes the page's
     * callback.
     */
    fun onFileChooserResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            deliverFileChooserResult(emptyArray())
            return
        }

        val fileChooserResults = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)

        // A camera capture written to EXTRA_OUTPUT usually returns no data, so parseResult gives
        // nothing and the stored camera URI is used instead.
        if (fileChooserResults.isNullOrEmpty()) {
            val uri = cameraImageUri
            if (uri != null) {
                deliverFileChooserResult(arrayOf(uri))
            } else {
                deliverFileChooserResult(emptyArray())
            }
        } else {
            deliverFileChooserResult(fileChooserResults)
        }
    }

    fun trackFunnelType(type: FunnelUrlType) {
        // Only the economic profile funnel is tracked.
        if (type == FunnelUrlType.ECONOMIC_PROFILE) {
            analyticsManager.trackEvent(UpdateProfileStartEvent)
        }
    }

    fun refreshAccounts() {
        accountsDataManager.switchToAccount()
    }

    /**
     * Removing interceptors and handlers stops the web client from routing page actions into a
     * cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        webClient.clearInterceptors()
        actionHandlers.clear()
    }

    /**
     * Start analytics are sent before the intent is built, recording whether camera permission was
     * granted.
     */
    fun createFileChooserIntent(hasCameraPermission: Boolean): Intent {
        analyticsManager.trackEvent(FunnelUploadDocumentsFileChooseStartEvent(hasCameraPermission))
        val galleryIntent = Intent().apply {
            type = "image/*"
            action = Intent.ACTION_GET_CONTENT
        }
        val chooserIntent = Intent.createChooser(galleryIntent, app.localizationManager.getText(R.string.kf0))

        // The camera entry needs both the caller's permission flag and a device camera; otherwise
        // the chooser shows only gallery apps and cameraImageUri keeps any older value.
        if (hasCameraPermission && app.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            val photoFile = createImageFile()
            // The authority "<package>.fileprovider" must match a FileProvider declared by the
            // app, or getUriForFile throws.
            cameraImageUri = FileProvider.getUriForFile(app, "${app.packageName}.fileprovider", photoFile)
            val permittedCameraIntentList = mutableListOf<Parcelable>()

            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
            permittedCameraIntentList.add(cameraIntent)

            // EXTRA_INITIAL_INTENTS puts the camera capture beside the gallery choices in the same
            // chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, permittedCameraIntentList.toTypedArray())
        }
        return chooserIntent
    }

    fun deactivateAndSwitchAccount(
        deactivateList: List<String>,
        accountCode: String,
        accountType: String,
        instrument: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Deactivation is skipped for an empty list, but the switch event is still built and
            // posted.
            if (deactivateList.isNotEmpty()) {
                deactivateAccountExecutor.execute(
                    DeactivateAccountParams(
                        deactivateList,
                        this@FunnelWebViewModel::class.java.simpleName,
                    ),
                )
            }
            // The activity takes the switch on from the root screen, as it does a switch asked
            // elsewhere, so the closed page does not stay shown.
            val event = buildSwitchAccountEvent(accountCode, accountType, instrument)
            // postValue is used because this runs on an IO thread, not the main thread.
            switchAccountLiveData.postValue(event)
        }
    }

    /**
     * Parameters are appended with a leading "&", so the given url must already contain a query
     * part; values are added without URL encoding.
     */
    fun buildFunnelUrl(url: String, data: FunnelRegistrationModel): String {
        var funnelUrl = url
        val info = LoginUtils.getLastLoginInfo(app)
        // Example: mobileVersion "3" gives "3_email" after an email login, and "3_phone" for any
        // other login type or when no last login is stored.
        val mobileVersion = if (info?.getType() == LoginTypes.EMAIL) {
            "${data.mobileVersion}_email"
        } else {
            "${data.mobileVersion}_phone"
        }
        funnelUrl += "&skip_country_selection=" + data.skipCountrySelection + "&mobileVersion=" + mobileVersion
        val isSafeCharge = app.properties.isFeatureEnabled("internal_safecharge.enabled")
        // gpay carries the internal_safecharge feature flag as "true" or "false".
        funnelUrl += "&lang=" + localizationManager.getCurrentConfigLanguage() + "&scheme=" + uiConfigManager.getCurrentTheme() + "&gpay=" + isSafeCharge
        val brand = localizationManager.getText(R.string.Vy)
        // Brand and license are added only when their localized text is non-empty.
        if (!TextUtils.isEmpty(brand)) {
            funnelUrl += "&brand=$brand"
        }
        val license = localizationManager.getText(R.string.Wy)
        if (!TextUtils.isEmpty(license)) {
            funnelUrl += "&license=$license"
        }
        return funnelUrl
    }

    companion object
}
