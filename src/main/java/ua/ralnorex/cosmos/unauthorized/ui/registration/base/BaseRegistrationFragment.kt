/*
 * Shared base for registration screens, built around a RegistrationViewModel scoped to the hosting
 * activity. Button clicks start email sign-up, guest login or a social login, and the view model's
 * results are observed to show error dialogs, start the post-login flow or render a Trustpilot web
 * widget. Subclasses supply button ids, a referral code, navigation directions and an optional
 * Trustpilot binding, and implement initViews, which runs in onViewCreated before the observers
 * are attached. While its view exists, the fragment registers itself as a touch listener on the
 * activity. onCreate builds the maintenance handler, so onMaintenanceLogin must not run before it.
 */
package ua.ralnorex.cosmos.unauthorized.ui.registration.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmarket.client.util.dpToPx
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.auth.MaintenanceStatusHandler
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.fullstory.FS
import com.ralmetro.android.R
import com.ralmetro.android.databinding.TrustpilotSectionBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.sharedViewModel
import ua.ralnorex.cosmos.core.error.getErrorMessage
import ua.ralnorex.cosmos.core.error.getErrorTitle
import ua.ralnorex.cosmos.core.error.getNegativeButtonText
import ua.ralnorex.cosmos.core.error.getPositiveButtonText
import ua.ralnorex.cosmos.unauthorized.BaseUnauthorizedFragment
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.base.BaseLogInFragment
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.storage.ReferralCodeStorage
import ua.ralnorex.cosmos.unauthorized.ui.registration.trustpilot.TrustpilotRatingModel
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.unauthorized.social.auth.controller.SocialAuthController
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.SelectableBottomSheetDialogFragment

abstract class BaseRegistrationFragment<T : ViewDataBinding> : BaseUnauthorizedFragment<T>(),
    View.OnClickListener {

    protected val tracePerformanceHelper: TracePerformanceHelper by inject()

    /**
     * Null when the host is not a BaseUnauthorizedUserActivity or the fragment is detached; social
     * clicks then only record tracking.
     */
    private val socialAuthController: SocialAuthController?
        get() = (activity as? BaseUnauthorizedUserActivity)?.socialAuthController

    /**
     * Scoped to the activity, so every registration fragment in the same activity shares one
     * instance and its LiveData; requireActivity throws if this is read before attach.
     */
    protected val registrationViewModel by sharedViewModel<RegistrationViewModel>(
        owner = {
            ViewModelOwner.from(requireActivity())
        }
    )

    protected val localizationManager: LocalizationManager by inject()

    /**
     * Assigned in onCreate; calling onMaintenanceLogin earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var maintenanceStatusHandler: MaintenanceStatusHandler

    // Subclasses return the ids of the buttons they show; -1 means the button is absent
    protected open val appleButtonId: Int = -1
    protected open val resetButtonId: Int = -1
    protected open val facebookButtonId: Int = -1
    protected open val googleButtonId: Int = -1
    protected open val actionButtonId: Int = -1

    /**
     * Null and the default both reach ReferralCodeStorage as an empty string, because of orEmpty
     * in onClick.
     */
    protected open fun getReferralCode(): String? = ""

    abstract val navigationDirections: NavDirections

    abstract val trustpilotBinding: TrustpilotSectionBinding?

    protected val app: CosmosApplication by inject()

    /**
     * The view's id is matched against the subclass ids, and the first matching branch wins;
     * nameProcess stays empty for the guest branch and for unmatched ids, yet it is still passed
     * to trackSignUpType. postValue applies the progress reset asynchronously on the main thread.
     */
    override fun onClick(v: View?) {

        registrationViewModel.registrationProgress.postValue(false)

        var nameProcess = ""

        when (v?.id) {

            resetButtonId -> {
                nameProcess = context?.getString(R.string.v5) ?: ""
                registrationViewModel.signUp()
            }

            actionButtonId -> {
                registrationViewModel.loginAsGuest()
            }

            // v is non-null here, because a null view gives a null id that cannot equal any Int
            // id, which makes v!! below hold.
            googleButtonId, appleButtonId, facebookButtonId -> {

                val socialNetworkTypeEnum = when (v!!.id) {
                    googleButtonId -> {
                        nameProcess = context?.getString(R.string.u5) ?: ""
                        SocialNetworkTypeEnum.GOOGLE
                    }
                    appleButtonId -> {
                        nameProcess = context?.getString(R.string.r5) ?: ""
                        SocialNetworkTypeEnum.APPLE
                    }
                    facebookButtonId -> {
                        nameProcess = context?.getString(R.string.t5) ?: ""
                        SocialNetworkTypeEnum.FACEBOOK
                    }
                    else -> throw IllegalArgumentException("Unknown social network type")
                }

                logDebug(this, "fifi onClick socialAuthControllerWrapper=$socialNetworkTypeEnum")

                // The referral code is written to ReferralCodeStorage before the login starts, and
                // the progress LiveData is handed over so the login can drive it; nothing happens
                // without a controller.
                socialAuthController?.let { controller ->
                    ReferralCodeStorage.setReferralCode(getReferralCode().orEmpty())

                    BaseLogInFragment.startSocialLogin(
                        this,
                        app,
                        socialNetworkTypeEnum,
                        controller,
                        registrationViewModel.registrationProgress
                    )
                }
            }

        }

        registrationViewModel.trackSignUpType(nameProcess)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every fragment creation, including recreation after a configuration change.
        registrationViewModel.trackRegistrationScreen()

        this.maintenanceStatusHandler = MaintenanceStatusHandler(
            app,
            requireContext(),
            tracePerformanceHelper,
            this
        )
    }

    override fun onDestroyView() {
        // Mirrors addTouchListener in onViewCreated; the unchecked cast throws ClassCastException
        // under any other activity type.
        super.onDestroyView()
        (activity as BaseUnauthorizedUserActivity).removeTouchListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseUnauthorizedUserActivity).addTouchListener(this)

        // Switches the shared controller out of sign-in mode before the observers in
        // observeViewModel are attached.
        socialAuthController?.isSignInMode = false

        initViews()
        observeViewModel()

    }

    protected fun onMaintenanceLogin(v: View) {
        maintenanceStatusHandler.handleMaintenanceLogin(v)
    }

    protected open fun observeViewModel() {

        // Removing first matters because a recreated view brings a new viewLifecycleOwner, and
        // LiveData rejects the same observer instance under a different lifecycle with
        // IllegalArgumentException.
        registrationViewModel.trigger.removeObserver(triggerObserver)
        registrationViewModel.trigger.observe(viewLifecycleOwner, triggerObserver)

        registrationViewModel.signUpResult.observe(viewLifecycleOwner, EventObserver {
            showErrorDialog(it)
        })

        // For each social registration result, the auth method is tracked before registerSocial
        // sends the result and its network type to the view model.
        socialAuthController?.getRegisterLiveData()?.observe(viewLifecycleOwner, EventObserver {
            val method = BaseUnauthorizedUserActivity.getAuthMethod(app, it.socialNetworkType)
            logDebug(this, "fifi login authMethod=$method")
            registrationViewModel.trackSignUpMethod(method)
            registrationViewModel.registerSocial(it, it.socialNetworkType)
        })

        val ratingData = registrationViewModel.trustpilotState.ratingData

        // Every emission rebuilds the widget; a null value leaves it hidden.
        ratingData.observe(viewLifecycleOwner, Observer {
            setupTrustpilotView(it)
        })

        registrationViewModel.commonResultState.observe(viewLifecycleOwner, EventObserver {
            logDebug(this, "fifi [onSignUpSuccess] startMainActivity")
            requireActivity().startAfterLogin(it)
        })
    }

    abstract fun initViews()

    /**
     * The section is hidden first and returns early when there is no binding or no model. It is
     * shown only once the page finishes loading and hidden again on a resource error. The page
     * HTML is the model's html with a formatted resource template appended.
     */
    private fun setupTrustpilotView(trustpilotRatingModel: TrustpilotRatingModel?) {

        val trustpilotBinding = trustpilotBinding ?: return

        // Hidden until the widget page has loaded
        trustpilotBinding.root.visibility = View.GONE

        if (trustpilotRatingModel == null) return

        val webView = trustpilotBinding.webView

        FS.setWebViewClient(webView, object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                trustpilotBinding.root.visibility = View.VISIBLE
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                trustpilotBinding.root.visibility = View.GONE
                super.onReceivedError(view, request, error)
            }

        })

        // Transparent, so that whatever lies behind the WebView shows through the widget.
        webView.setBackgroundColor(Color.TRANSPARENT)

        webView.settings.javaScriptEnabled = true

        val html = app.getString(R.string.Ie0)

        var textBaseUrl = trustpilotRatingModel.baseUrl
        var textHTML = trustpilotRatingModel.html

        // Example: if dpToPx returns 32.0 on this display, padding becomes "32px"; toInt truncates
        // any fraction.
        val padding = "${16.dpToPx(app).toInt()}px"

        val themeMode = if (uiConfigManager.isDarkTheme()) "dark" else "light"

        // The template's format specifiers must take padding first and the theme name ("dark" or
        // "light") second, matching the argument order.
        textHTML += String.format(html, padding, themeMode)

        FS.trackWebView(webView)

        // The model's base URL resolves relative links and scripts in the HTML; the null encoding
        // and history URL leave both unspecified.
        webView.loadDataWithBaseURL(
            textBaseUrl,
            textHTML,
            "text/html",
            null,
            null
        )
    }

    protected fun showSelectableBottomSheet(
        items: List<String>,
        selectedItem: String?,
        onItemSelectedListener: (String) -> Unit,
    ) {
        // A sheet already shown under this tag blocks a second one, so repeated taps don't stack
        // dialogs.
        if (childFragmentManager.findFragmentByTag("SELECTABLE_BOTTOM_SHEET_DIALOG_TAG") != null)
            return
        SelectableBottomSheetDialogFragment.newInstance(
            items = items,
            selectedItem = selectedItem.orEmpty()
        ).apply {
            setOnItemSelected(onItemSelectedListener)
        }.show(childFragmentManager, "SELECTABLE_BOTTOM_SHEET_DIALOG_TAG")
    }

    /**
     * Title and button labels are localized from errorCode. The message comes from errorCodeNum
     * and the string resolved by DynamicStringResourceSupplier.
     */
    protected fun showErrorDialog(it: ErrorTO) {
        val errorDialogBuilder =
            app.vendorFactory.newDefaultMessageDisplayer(requireContext()).dialogBuilder

        val message = DynamicStringResourceSupplier.getErrorString(app, it)

        errorDialogBuilder
            .setTitle(app.localizationManager.getText(getErrorTitle(it.errorCode)))
            .setMessage(getErrorMessage(it.errorCodeNum, message))
            .setPositiveButtonMessage(
                app.localizationManager.getText(
                    getPositiveButtonText(it.errorCode)
                )
            )
            .setNegativeButtonMessage(
                app.localizationManager.getText(getNegativeButtonText(it.errorCode))
            )

        // A substring match, so any errorCode containing this text gets the handler that tracks
        // the sign-up screen and navigates to navigationDirections; other codes keep the builder's
        // default positive button behaviour.
        if (it.errorCode.contains("error_username_already_exists")) {
            errorDialogBuilder.setPositiveButtonClickHandler { _, _ ->
                registrationViewModel.trackSignUpScreen()
                findNavController().navigate(navigationDirections)
            }
        }

        errorDialogBuilder.build().show()
    }

}
