/*
 * Base fragment that fills the ControllerContext members and hands loader requests to the host
 * activity. Localization comes from Koin injection, and trigger observers are cached by name.
 */
package ua.ralnorex.cosmos.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.loader.LogoLoaderItem

/**
 * Base class for controller-driven Fragments.
 *
 * Composes [BindingFragment] with [ControllerContext] and forwards loader state changes to the hosting activity.
 */
abstract class ControllerFragment<B : ViewDataBinding> : BindingFragment<B>(), ControllerContext,
    LogoLoaderManager {

    protected val localizationManager: LocalizationManager by inject()

    override val localizations: LocalizationManager get() = localizationManager

    /**
     * viewLifecycleOwner throws IllegalStateException before onCreateView or after onDestroyView,
     * so it may be read only while the view exists.
     */
    override val lifecycleOwner: LifecycleOwner get() = viewLifecycleOwner

    /**
     * Dropped silently when activity is null or does not implement LogoLoaderManager.
     */
    override fun changeLoaderState(showLoader: Boolean) {
        (activity as? LogoLoaderManager)?.changeLoaderState(showLoader)
    }

    override fun changeLoaderState(logoLoaderItem: LogoLoaderItem) {
        (activity as? LogoLoaderManager)?.changeLoaderState(logoLoaderItem)
    }

    /**
     * Holds one observer per name, including the default "". It is never cleared here, so a
     * recreated view gets the same instances.
     */
    private val triggerObserverMap = HashMap<String, TriggerObserver>()

    protected fun getOrCreateTriggerObserver(triggerName: String = ""): TriggerObserver {
        return triggerObserverMap[triggerName]
            ?: TriggerObserver(triggerName).also { triggerObserverMap[triggerName] = it }
    }
}
