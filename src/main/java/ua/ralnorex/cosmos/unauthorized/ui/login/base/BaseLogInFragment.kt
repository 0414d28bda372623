/*
 * Runs the shared behaviour of a login screen. Subclasses supply the views and the text, hint and
 * input setup, and this class wires listeners, observes view models and routes the results. Taps
 * on the login button, the three maintenance buttons and the keyboard Done action all go to
 * MaintenanceStatusHandler, which calls back handleClick. handleClick then dispatches by view id
 * to email login, guest login or social sign-in. Outcomes come back through observed view-model
 * data: a funnel model starts the post-login activity, and an ErrorTO opens a dialog. When brokers
 * are enabled, the broker list is fetched, filled into a dropdown and a deep-linked or resolved
 * server is preselected.
 */
package ua.ralnorex.cosmos.unauthorized.ui.login.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.api.ErrorTO
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.DynamicStringResourceSupplier
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO
import com.fenvetro.dxmobile.cosmos.ui.auth.MaintenanceStatusHandler
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.ServerMenuItem
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.ServerSelectorDropDownAdapter
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.StandaloneViewModel
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.Brand
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.ServersListDataModel
import com.fenvetro.dxmobile.markets.api.authentication.social.SocialNetworkTypeEnum
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import java.util.MissingFormatArgumentException
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.utils.createNamedEvent
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.core.error.getErrorMessage
import ua.ralnorex.cosmos.core.error.getNegativeButtonTitle
import ua.ralnorex.cosmos.core.error.getOkButtonTitle
import ua.ralnorex.cosmos.core.error.getPositiveButtonTitle
import ua.ralnorex.cosmos.core.error.getStringResId
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.unauthorized.BaseUnauthorizedFragment
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.ralnorex.cosmos.unauthorized.ui.login.LogInViewModel
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorDialog
import ua.ralnorex.cosmos.unauthorized.ui.login.selector.server.ServerSelectorViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.RegistrationViewModel
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.ui.unauthorized.social.auth.controller.SocialAuthController
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.TracePerformanceHelper
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.setHintAppearanceWhenLaidOut
import ua.gartevan.cosmos.utils.setVisibleOrGone
import ua.gartevan.cosmos.utils.ui.bindRiskWarning

/**
 * Every abstract view is nullable, and each use goes through a safe call, so a subclass that
 * returns null simply loses that control's behaviour.
 */
abstract class BaseLogInFragment<T : ViewDataBinding> : BaseUnauthorizedFragment<T>() {

    abstract val emailLayout: TextInputLayout?
    abstract val passwordLayout: TextInputLayout?
    abstract val loginButton: View?
    abstract val termsView: TextView?
    abstract val serverSelectorView: View?
    abstract val designSelectorView: TextView?
    abstract val buildInfoView: View?
    abstract val brokerLayout: TextInputLayout?
    abstract val serverDropdown: AutoCompleteTextView?

    abstract val primaryButton: View?
    abstract val secondaryButton: View?
    abstract val tertiaryButton: View?

    abstract fun setupTexts()
    /**
     * setupTexts and then setupHints run from setupListeners, after the hint appearance is applied
     * and before any click listener is attached.
     */
    abstract fun setupHints()
    /**
     * Runs after the email and password focus listeners and the editor-action listener are
     * installed, so an override that replaces them takes effect.
     */
    abstract fun configureInputs()

    /**
     * Each dependency is a Koin lazy delegate, resolved on first access rather than at
     * construction.
     */
    private val localizationManagerLazy = inject<LocalizationManager>()
    protected val localizationManager by localizationManagerLazy
    /**
     * Scoped to this fragment, so a new instance comes with a new fragment.
     */
    private val logInViewModelLazy = viewModel<LogInViewModel>()
    val logInViewModel by logInViewModelLazy
    /**
     * sharedViewModel scopes this to the host activity, so its state is shared with other
     * fragments of that activity.
     */
    private val registrationViewModelLazy = sharedViewModel<RegistrationViewModel>()
    val registrationViewModel by registrationViewModelLazy
    private val appLazy = inject<CosmosApplication>()
    val app by appLazy
    private val standaloneViewModelLazy = sharedViewModel<StandaloneViewModel>()
    val standaloneViewModel by standaloneViewModelLazy
    /**
     * Used only when a dropdown item is selected, to look up server names and apiVersion2.
     */
    private val serverSelectorViewModelLazy = viewModel<ServerSelectorViewModel>()
    private val serverSelectorViewModel by serverSelectorViewModelLazy
    private val tracePerformanceHelperLazy = inject<TracePerformanceHelper>()
    private val tracePerformanceHelper by tracePerformanceHelperLazy
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)
    /**
     * Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var maintenanceStatusHandler: MaintenanceStatusHandler
    /**
     * Looked up from the host on every access. It is null when the host is not a
     * BaseUnauthorizedUserActivity or the fragment is detached, and then social sign-in and its
     * observation are skipped.
     */
    private val socialAuthController: SocialAuthController? get() = (activity as? BaseUnauthorizedUserActivity)?.socialAuthController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here rather than at construction because it needs a Context. handleClick is the
        // callback it calls once a login tap is allowed through.
        maintenanceStatusHandler =
            MaintenanceStatusHandler(app, requireContext(), tracePerformanceHelper, ::handleClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseUnauthorizedUserActivity).addTouchListener(this)
        socialAuthController?.isSignInMode = true
        setupListeners()
        observeViewModels()
        // triggerObserver outlives each view, and LiveData rejects one observer added with two
        // different lifecycle owners, so it is detached before being bound to the new
        // viewLifecycleOwner.
        logInViewModel.trigger.removeObserver(triggerObserver)
        logInViewModel.trigger.observe(viewLifecycleOwner, triggerObserver)

        // POST_NOTIFICATIONS is a runtime permission only from API 33. It is requested on every
        // view creation, and the result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as BaseUnauthorizedUserActivity).removeTouchListener(this)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        // Do nothing
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. The positive button always
     * calls onShareDealingClick, which acts only for one error code. The negative button is added
     * only when its title is not -1.
     */
    protected open fun showErrorDialog(
        errorTO: ErrorTO,
        message: String,
        @StringRes positiveButtonTitle: Int,
        @StringRes negativeButtonTitle: Int,
    ) {
        val builder =
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(message)
        builder.setPositiveButton(app.localizationManager.getText(positiveButtonTitle)) { _, _ ->
            onShareDealingClick(errorTO)
        }
        if (negativeButtonTitle != -1) {
            builder.setNegativeButton(
                app.localizationManager.getText(negativeButtonTitle),
                null,
            )
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Runs last in setupListeners and only when brokers are enabled. The list arrives through
     * serversListDataModel, which observeViewModels subscribes to under the same condition.
     */
    private fun loadBrokers() {
        if (app.brandResourceProvider.isBrokerEnabled()) {
            brokerLayout?.let { setHintAppearanceWhenLaidOut(it, R.attr.X) }
            standaloneViewModel.fetchBrokers()
        }
    }

    /**
     * Callback from MaintenanceStatusHandler. It hides the keyboard and posts false to the loading
     * flag that onLoginClick set to true. postValue applies later on the main thread. Ids that
     * match no branch stop after these two steps.
     */
    private fun handleClick(view: View) {
        KeyboardUtils.hideKeyboard(activity)
        with(logInViewModel) {
            loadingLiveData.postValue(false)
            when (view.id) {
                // Inside with(logInViewModel), the argument-less onLoginClick and loginAsGuest do
                // not bind to this fragment's onLoginClick(View), which takes a view.
                R.id.bk -> onLoginClick()
                R.id.Ob -> loginAsGuest()
                R.id.Ib, R.id.q1, R.id.fa -> {
                    // The outer branch already limits the id to these three, so the else case
                    // cannot be reached from here.
                    val socialNetworkType = when (view.id) {
                        R.id.Ib -> SocialNetworkTypeEnum.GOOGLE
                        R.id.q1 -> SocialNetworkTypeEnum.APPLE
                        R.id.fa -> SocialNetworkTypeEnum.FACEBOOK
                        else -> throw IllegalArgumentException("Unknown social network type")
                    }
                    stopLoginTrace()
                    // Without a controller, the tap ends silently after the login trace is
                    // stopped.
                    socialAuthController?.let {
                        startSocialLogin(
                            this@BaseLogInFragment,
                            this@BaseLogInFragment.app,
                            socialNetworkType,
                            it,
                            loadingLiveData,
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the item name, makes it the active broker, and switches server only when serverNames
     * holds exactly that name. In that case apiVersion2 must hold a value, because !! throws
     * NullPointerException on null.
     */
    private fun selectServerMenuItem(standaloneServerMenuItem: ServerMenuItem) {
        serverDropdown?.setText(standaloneServerMenuItem.name)
        standaloneViewModel.updateActiveBroker(standaloneServerMenuItem)
        serverSelectorViewModel.serverNames.firstOrNull { name -> name == standaloneServerMenuItem.name }
            ?.let {
                logInViewModel.changeServer(serverSelectorViewModel.apiVersion2.get()!!, it)
            }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so all of them are removed when the view is
     * destroyed.
     */
    private fun observeViewModels() {
        logInViewModel.funnelRegistrationLiveData.observe(
            viewLifecycleOwner,
            EventObserver(::onLoginSuccess),
        )
        logInViewModel.errorLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                onLoginError(it)
            },
        )
        logInViewModel.infoEventLiveData.observe(viewLifecycleOwner, EventObserver(::moveCursorToEnd))
        logInViewModel.debugToggleLiveData.observe(
            viewLifecycleOwner,
            EventObserver(::clearPasswordField),
        )

        // Subscribed only if the controller is reachable at this moment. A controller that appears
        // later is not observed.
        socialAuthController?.signInLiveData?.observe(
            viewLifecycleOwner,
            EventObserver(::onSocialCredentials),
        )
        // Registered under the same brokers-enabled condition as loadBrokers, so broker events go
        // unobserved when brokers are disabled.
        if (app.brandResourceProvider.isBrokerEnabled()) {
            standaloneViewModel.serversListDataModel.observe(
                viewLifecycleOwner,
                EventObserver(::onServersListChanged),
            )
            standaloneViewModel.onShowWarningEvent.observe(
                viewLifecycleOwner,
                EventObserver(::onShowWarning),
            )
        }
    }

    private fun onLoginSuccess(model: FunnelRegistrationModel) {
        logDebug(this, "fifi --> [loginSuccess] startMainActivity")
        requireActivity().startAfterLogin(model)
    }

    /**
     * If the localized template needs more format arguments than the error supplies,
     * getErrorString throws MissingFormatArgumentException. The code then logs an analytics event
     * with the screen name "LogInViewModel" and the error code, and falls back to a fixed
     * localized message.
     */
    private fun onLoginError(error: ErrorTO) {
        val errorString = try {
            DynamicStringResourceSupplier.getErrorString(app, error)
        } catch (ex: MissingFormatArgumentException) {
            val unknownMessageFormat = app.resources.getString(R.string.JN)
            val screenName = LogInViewModel::class.simpleName
            val code = error.errorCode
            val unknownMessageEvent = createNamedEvent(unknownMessageFormat, screenName, code, null)
            baseAnalyticsManager.trackEvent(unknownMessageEvent)
            app.localizationManager.getText(R.string.JI)
        }
        // Button titles depend on the string error code, while the message text depends on the
        // numeric code.
        val positiveButtonTitle = getPositiveButtonTitle(error.errorCode)
        val negativeButtonTitle = getNegativeButtonTitle(error.errorCode)
        val errorMessage = error.errorCodeNum.getErrorMessage(errorString)
        showErrorDialog(error, errorMessage, positiveButtonTitle, negativeButtonTitle)
    }

    /**
     * Places each cursor after the text, using lengths kept by the view model.
     * EditText.setSelection throws IndexOutOfBoundsException for an index past the text end, so
     * those values must match the field contents.
     */
    private fun moveCursorToEnd(event: Unit) {
        emailLayout?.editText?.setSelection(logInViewModel.emailInput.length)
        passwordLayout?.editText?.setSelection(logInViewModel.passwordValue.length)
    }

    private fun clearPasswordField(event: Unit) {
        passwordLayout?.editText?.setText("")
    }

    private fun onSocialCredentials(credentials: SocialCredentialsTO) {
        logInViewModel.loginWithCredentials(credentials, credentials.socialNetworkType)
    }

    /**
     * A null model is ignored. A model whose brands are null or empty shows the generic error.
     * Otherwise the list is stored, shown in the dropdown and preselected, in that order.
     */
    private fun onServersListChanged(dataModel: ServersListDataModel?) {
        if (dataModel != null) {
            if (!dataModel.brands.isNullOrEmpty()) {
                standaloneViewModel.updateServerList(dataModel.brands)
                populateBrands(dataModel.brands)
                selectDeepLinkBrand()
            } else {
                showGenericError()
            }
        }
    }

    private fun onShowWarning(event: Unit) {
        showGenericError()
    }

    /**
     * The order matters: configureInputs follows the listeners it may override.
     * executePendingBindings evaluates the binding now rather than on the next frame, before
     * brokers are requested.
     */
    private fun setupListeners() {
        emailLayout?.let { setHintAppearanceWhenLaidOut(it, R.attr.X) }
        passwordLayout?.let { setHintAppearanceWhenLaidOut(it, R.attr.X) }
        setupTexts()
        setupHints()
        // Only this path posts true to the loading flag before the maintenance check. The Done
        // action and the three maintenance buttons reach the same handler without it.
        loginButton?.setOnClickListener(::onLoginClick)
        serverSelectorView?.setOnClickListener(::showServerSelectorDialog)
        designSelectorView?.setOnClickListener(::showDesignSelectorDialog)
        buildInfoView?.setOnClickListener(::showBuildInfoDialog)
        emailLayout?.editText?.setOnFocusChangeListener(::onLoginFieldFocusChanged)
        // Focus loss on the password field is reported through onEmailPasswordFieldClicked, and
        // onLoginFieldFocusChanged does the same for the email field. Each fires only when its
        // field is non-empty.
        passwordLayout?.editText?.setOnFocusChangeListener(::onInputFocusChanged)
        passwordLayout?.editText?.setOnEditorActionListener(::onEditorAction)
        configureInputs()
        val clickListener = View.OnClickListener { view -> onMaintenanceLoginClick(view) }

        primaryButton?.setOnClickListener(clickListener)
        secondaryButton?.setOnClickListener(clickListener)
        tertiaryButton?.setOnClickListener(clickListener)
        setupLinkText()
        binding.executePendingBindings()
        loadBrokers()
    }

    /**
     * On Done, the code passes loginButton, not the text field, so handleClick sees the login
     * button's id. Returning true consumes the action, and any other action returns false so the
     * system handles it.
     */
    private fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            maintenanceStatusHandler.handleMaintenanceLogin(loginButton)
            return true
        }
        return false
    }

    private fun onInputFocusChanged(v: View, hasFocus: Boolean) {
        // A missing layout or edit text makes the expression null, which counts as empty, so
        // nothing is reported.
        if (!hasFocus && !passwordLayout?.editText?.text.isNullOrEmpty()) {
            logInViewModel.onEmailPasswordFieldClicked()
        }
    }

    private fun onMaintenanceLoginClick(view: View) {
        maintenanceStatusHandler.handleMaintenanceLogin(view)
    }

    private fun onLoginClick(view: View) {
        logInViewModel.loadingLiveData.postValue(true)
        maintenanceStatusHandler.handleMaintenanceLogin(view)
    }

    private fun showServerSelectorDialog(v: View) {
        // The tag check stops a second selector opening over a visible one. The dialog gets this
        // fragment's logInViewModel instance.
        if (childFragmentManager.findFragmentByTag("SERVER_SELECTOR_DIALOG_TAG")?.isVisible != true) {
            ServerSelectorDialog()
                .apply {
                    this.logInViewModel = this@BaseLogInFragment.logInViewModel
                }.show(childFragmentManager, "SERVER_SELECTOR_DIALOG_TAG")
        }
    }

    private fun showDesignSelectorDialog(v: View) {
        DialogManager.showDesignSelectorDialog(childFragmentManager)
    }

    private fun showBuildInfoDialog(v: View) {
        DialogManager.showBuildInfoDialog(childFragmentManager)
    }

    /**
     * Used as the OK button listener of the generic error. The AlertDialog button dismisses the
     * dialog by itself.
     */
    private fun onDialogDismissed(dialog: DialogInterface, which: Int) {
    }

    private fun onLoginFieldFocusChanged(v: View, hasFocus: Boolean) {
        if (!hasFocus && !emailLayout?.editText?.text.isNullOrEmpty()) {
            logInViewModel.onEmailFieldClicked()
        }
    }

    /**
     * Skipped when the fragment has no activity. The message resource is looked up by name at
     * runtime.
     */
    private fun showGenericError() {
        activity?.let {
            MaterialAlertDialogBuilder(it)
                .setMessage(
                    app.localizationManager.getText(
                        getStringResId(requireContext(), "generic_error_message"),
                    ),
                )
                .setPositiveButton(
                    app.localizationManager.getText(getOkButtonTitle()),
                    ::onDialogDismissed,
                )
                .show()
        }
    }

    /**
     * The terms view is shown only when the view model allows the risk warning. LinkMovementMethod
     * is needed so the bound links respond to taps.
     */
    private fun setupLinkText() {
        termsView?.let {
            it.setVisibleOrGone(logInViewModel.isRiskWarningAllowed)
            if (it.isVisible) {
                bindRiskWarning(app, it)
                it.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    /**
     * Only the share-dealing error opens errorTO.parameter as a URI in a viewing activity. For
     * every other code, the positive button just closes the dialog.
     */
    private fun onShareDealingClick(errorTO: ErrorTO) {
        if (errorTO.errorCode == "error.trader.share_dealing.only") {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(errorTO.parameter))
            startActivity(intent)
        }
    }

    /**
     * Brands whose allowed flag is false are dropped. The rest are appended to the shared list,
     * and the adapter is built on that same list, so dropdown positions index into it directly.
     * The adapter is null when the fragment is detached.
     */
    private fun populateBrands(brands: List<Brand>) {
        val standaloneServerMenuItemList: List<ServerMenuItem> = brands
            .filter { brand -> brand.allowed }
            .map {
                ServerMenuItem(
                    it.icon,
                    it.name,
                    it.host,
                    it.platform,
                    it.standaloneAndroidData.android_svg,
                    it.standaloneAndroidData.palette,
                )
            }

        standaloneViewModel.standaloneServerMenuItemList.addAll(standaloneServerMenuItemList)

        serverDropdown?.let {
            val adapter = activity?.let { activity ->
                ServerSelectorDropDownAdapter(
                    activity,
                    standaloneViewModel.standaloneServerMenuItemList,
                )
            }
            it.setAdapter(adapter)
        }

        serverDropdown?.setOnItemClickListener { parent, view, position, id ->
            selectServerMenuItem(standaloneViewModel.standaloneServerMenuItemList[position])
        }
    }

    /**
     * A deep-linked brand name wins, and an empty or null one falls back to resolveServerName. For
     * example, with an empty deep link and a resolved "Alpha", the item named "Alpha" is selected
     * only if standaloneServerDescriptors has the key "Alpha" and the menu list holds an item with
     * that name. Otherwise the dropdown stays unset.
     */
    private fun selectDeepLinkBrand() {
        val dlBrandName = app.brandResourceProvider.deepLinkBrandName
        val selectedBrandName =
            if (TextUtils.isEmpty(dlBrandName)) app.serverDescriptorManager.resolveServerName() else dlBrandName

        if (app.serverDescriptorManager.standaloneServerDescriptors.containsKey(selectedBrandName)) {
            standaloneViewModel.standaloneServerMenuItemList.firstOrNull { it.name == selectedBrandName }
                ?.let {
                    selectServerMenuItem(it)
                }
        }
    }

    companion object {
        /**
         * Placed in the companion so other screens can start social login without this fragment.
         * The keep-logged-in flag is set before any provider is chosen, even for unmatched types.
         * Google gets the loading data, Facebook gets the fragment, and Apple gets neither.
         */
        fun startSocialLogin(
            fragment: Fragment,
            app: CosmosApplication,
            socialNetworkType: SocialNetworkTypeEnum,
            socialAuthController: SocialAuthController,
            cosmosLiveData: CosmosLiveData<Boolean>
        ) {
            app.loginInfo.isKeepLoggedIn = true
            when (socialNetworkType) {
                SocialNetworkTypeEnum.GOOGLE ->
                    socialAuthController.signInWithGoogle(cosmosLiveData)

                SocialNetworkTypeEnum.FACEBOOK ->
                    socialAuthController.signInWithFacebook(fragment)

                SocialNetworkTypeEnum.APPLE ->
                    socialAuthController.signInWithApple()

                else -> {}
            }
        }
    }
}
