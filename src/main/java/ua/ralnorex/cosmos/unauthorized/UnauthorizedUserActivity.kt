/*
 * Hosts the unauthorized flow. It supplies the navigation destination ids and sets the theme and
 * the bound layout in initViews. In-app notifications are wired only while the activity is
 * resumed: onResume attaches the controller and the observers, and onPause removes the same
 * observer instances. A close event, or visibility becoming allowed while nothing is showing, asks
 * the helper for the next message. The activity is recreated, and the view model reloaded, on
 * language-update events and on night-mode changes.
 */
package ua.ralnorex.cosmos.unauthorized

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ActivityUnregisteredUserBinding

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationCloseType
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationMessage
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationViewController
import ua.ralnorex.cosmos.unauthorized.base.BaseUnauthorizedUserActivity
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.utils.isRegisterProcessIncluded
import ua.gartevan.cosmos.utils.logDebug

open class UnauthorizedUserActivity : BaseUnauthorizedUserActivity() {

    /**
     * This stays null until the first check, which only records the night bits and does not
     * recreate.
     */
    private var lastUiMode: Int? = null

    private val uiConfigManager by inject<UIConfigManager>()
    private val notificationHelper by inject<InternalNotificationHelper>()
    private val notificationViewController by inject<InternalNotificationViewController>()
    private val cosmosApplication by inject<CosmosApplication>()

    override val loginDestinationId: Int = R.id.loginFragment

    override val onboardingDestinationId: Int = R.id.onboardingFragment

    /**
     * This is a getter, so it reads isRegisterProcessIncluded each time it is accessed, unlike the
     * fixed ids around it.
     */
    override val registrationDestinationId: Int
        get() {
            return if (isRegisterProcessIncluded()) {
                R.id.registrationEntranceFragment
            } else {
                R.id.registrationViaEmailPinFragment
            }
        }

    override val startUpDestinationId: Int = R.id.startUpFragment

    override fun initViews() {
        // The theme must be set before setContentView so the inflated views pick it up.
        setTheme(uiConfigManager.getThemeStyleRes())
        val binding = DataBindingUtil
            .setContentView<ActivityUnregisteredUserBinding>(this, R.layout.activity_unregistered_user)
        binding.setViewModel(unauthorizedUserViewModel)
        // This applies the view-model binding at once instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    /**
     * The next message is requested only when showing is allowed and no message is on screen, so
     * messages do not overlap.
     */
    private val updateNotificationVisibilityObserver = Observer<Boolean> { isAllowToShow ->
        if (isAllowToShow && !notificationViewController.isShowing()) {
            notificationHelper.showNextMessage()
        }
    }

    private val notificationMessageObserver = Observer<InternalNotificationMessage> { message ->
        showNotification(message)
    }

    private val notificationCloseObserver = Observer<InternalNotificationCloseType> { closeType ->
        onNotificationClosed(closeType)
    }

    private fun showNotification(message: InternalNotificationMessage) {
        // The message is attached to the activity's content root view.
        notificationViewController.showMessage(
            findViewById(android.R.id.content),
            message
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationViewController.initialize(this)
    }

    override fun onLanguageChanged() {
        unauthorizedUserViewModel.updateLocalization()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance has lastUiMode null, so here the check only stores the current night
        // bits.
        checkUiModeChange()
        unauthorizedUserViewModel
            .languageUpdateEventsLiveData
            .observe(this, EventObserver { localeChanged ->
                onLocaleChanged(localeChanged)
            })
        unauthorizedUserViewModel.waitForProperties()
    }

    private fun onLocaleChanged(localeChanged: Unit) {
        logDebug(this@UnauthorizedUserActivity, "fifi localeChangedLiveData --> recreateActivity")
        recreateActivity()
    }

    override fun onPause() {
        super.onPause()
        // These must be the same observer instances passed in onResume, or they stay registered.
        notificationHelper.removeObservers(notificationMessageObserver, updateNotificationVisibilityObserver)
        notificationViewController.closeLiveData.removeObserver(notificationCloseObserver)
        notificationViewController.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        // The controller is attached before the observers, so it is ready for any message they
        // receive right away.
        notificationViewController.attach(this, this)
        notificationHelper.attachObservers(
            this,
            notificationMessageObserver,
            updateNotificationVisibilityObserver
        )
        notificationViewController.closeLiveData.observe(this, notificationCloseObserver)
    }

    private fun onNotificationClosed(closeType: InternalNotificationCloseType) {
        notificationHelper.showNextMessage()
    }

    private fun recreateActivity() {
        recreate()
        // recreate() only schedules the restart, so reloadData runs in this same call on the
        // current view model.
        unauthorizedUserViewModel.reloadData()
    }

    // Recreates the activity when the night mode part of the UI mode changes
    private fun checkUiModeChange() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Example: a uiMode of 0x11 masks to 0x10 (light) and 0x21 masks to 0x20 (dark). Only
            // that change triggers recreation; other uiMode bits are ignored.
            val currentUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if (lastUiMode == null) {
                lastUiMode = currentUiMode
                return
            }
            if (lastUiMode != currentUiMode) {
                lastUiMode = currentUiMode
                recreateActivity()
            }
        }
    }

    /**
     * This returns the same injected helper instance that this activity observes.
     */
    fun exposeNotificationHelper() = notificationHelper

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This runs only for configuration changes the activity declares it handles itself.
        // Otherwise the system recreates it, and onCreate's check applies instead.
        checkUiModeChange()
    }
}
