/*
 * Base activity that sets the window's layout direction from the default locale on creation. While
 * resumed, it shows mask-loading states pushed by a shared helper, and it reapplies a pending
 * language change on each resume. The loading observer is registered in onResume and removed in
 * onPause and onDestroy, so loading updates reach the activity only between those calls. Each
 * update is posted to the main looper before the view controller shows it. Subclasses react
 * through onLanguageChanged and can get TriggerObserver instances cached per trigger name.
 */
package ua.ralnorex.cosmos.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import java.util.Locale
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.ui.loading.MaskLoading
import ua.ralnorex.cosmos.ui.loading.MaskLoadingHelper
import ua.ralnorex.cosmos.ui.loading.MaskLoadingViewController

abstract class BaseActivity : AppCompatActivity() {

    private val maskLoadingHelper: MaskLoadingHelper by inject()
    private val loadingViewController: MaskLoadingViewController by inject()
    private val newLoadingObserver = Observer<MaskLoading> { postLoading(it) }
    /**
     * Keyed by trigger name, so each name maps to one observer for the life of the activity, and
     * every caller using the empty default name shares a single observer.
     */
    private val triggerObserverMap: HashMap<String, TriggerObserver> = hashMapOf()

    private fun checkLanguageChanged() {
        val localizationManager: LocalizationManager by inject()

        // The locale is switched and subclasses are notified only when the manager reports that a
        // change is pending, so resuming with no change does nothing here.
        if (localizationManager.shouldChangeLanguage()) {
            localizationManager.changeLocaleToUserDefinedIfNeeded()

            onLanguageChanged()
        }
    }

    open fun onLanguageChanged() {
    }

    open fun setBottomTabsLocalization() {
    }

    //could be improved by creating a key from trigger name and feature name
    protected fun getOrCreateTriggerObserver(triggerName: String = ""): TriggerObserver {
        var triggerObserver = triggerObserverMap[triggerName]
        if (triggerObserver == null) {
            triggerObserver = TriggerObserver(triggerName)
            triggerObserverMap[triggerName] = triggerObserver
        }
        return triggerObserver
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The decor view direction is set explicitly to match the default locale: a right-to-left
        // locale gives LAYOUT_DIRECTION_RTL and any other gives LTR.
        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        maskLoadingHelper.removeLoadingObserver(newLoadingObserver)
        // Hides any loading mask still shown for this activity after the observer is removed, so
        // the controller keeps nothing on screen for it.
        loadingViewController.hide(this)
    }

    override fun onPause() {
        super.onPause()
        maskLoadingHelper.removeLoadingObserver(newLoadingObserver)
    }

    override fun onResume() {
        super.onResume()
        maskLoadingHelper.observeLoading(this, newLoadingObserver)
        checkLanguageChanged()
    }

    private fun postLoading(loading: MaskLoading) {
        // Posting queues the show call on the main thread even when the observer already runs
        // there, so it runs after the current callback returns.
        Handler(Looper.getMainLooper()).post { applyLoading(this, loading) }
    }

    private fun applyLoading(activity: BaseActivity, loading: MaskLoading) {
        loadingViewController.show(activity, loading)
    }
}
