/*
 * Base fragment that inflates a data-binding layout, ties it to the view lifecycle and releases it
 * when the view is destroyed. Analytics, mask loading and UI config services are fetched from Koin
 * lazily, on first use. Attaching registers a back callback that starts disabled and keeps the
 * host if it is a legacy performer. Touches outside the focused view hide the keyboard.
 */
package ua.gartevan.cosmos.core

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import kotlin.math.roundToInt
import org.koin.android.ext.android.get
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ScreenEvent
import ua.ralnorex.cosmos.core.fragment.TriggerObserver
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.loading.MaskLoadingHelper
import ua.ralnorex.cosmos.ui.loading.MaskLoadingViewController
import ua.gartevan.cosmos.base.CosmosOldFeaturesPerformer
import ua.gartevan.cosmos.utils.KeyboardUtils

@Deprecated("")
abstract class BaseBindingFragment<B : ViewDataBinding> : Fragment(), View.OnTouchListener {

    /**
     * Non-null only between onAttach and onDetach, and only when the host context implements
     * CosmosOldFeaturesPerformer.
     */
    protected var cosmosPerformer: CosmosOldFeaturesPerformer? = null
        private set
    /**
     * Owned by the view lifecycle: it is inflated in onCreateView, then unbound and nulled in
     * onDestroyView, and binding throws outside that window.
     */
    private var bindingRef: B? = null

    private val analyticsManagerLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<BaseAnalyticsManager>() }
    private val triggerObserverLazy = lazy { createTriggerObserver(this) }
    private val maskLoadingHelperLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MaskLoadingHelper>() }
    private val maskLoadingControllerLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<MaskLoadingViewController>() }
    private val uiConfigManagerLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UIConfigManager>() }

    // if passed true to OnBackPressedCallback, dispatcher will consume event
    protected val backPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(false) {
                // Starts disabled, so back presses pass through until a subclass enables it. Once
                // enabled, the dispatcher consumes the press and navigateBack runs.
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }

    private val maskLoadingController by maskLoadingControllerLazy

    private fun createTriggerObserver(fragment: BaseBindingFragment<*>): TriggerObserver {
        return TriggerObserver(fragment.javaClass.name)
    }

    /**
     * Intersects with a zero-size rect at the touch point. Rect.intersect compares strictly, so
     * only points strictly inside count as inside. Example: rect (0,0,100,50) with a touch at
     * (120,10) gives false, so the touch is outside. If intersect throws, the touch counts as
     * inside.
     */
    private fun isOutsideTouch(rect: Rect, event: MotionEvent): Boolean {
        return try {
            !rect.intersect(
                    event.x.roundToInt(),
                    event.y.roundToInt(),
                    event.x.roundToInt(),
                    event.y.roundToInt()
            )
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    protected abstract fun getLayoutId() : Int

    protected open fun onViewReady() {}

    protected open fun navigateBack() {
        findNavController().navigateUp()
    }

    protected val triggerObserver: TriggerObserver
        get() = triggerObserverLazy.value

    protected val uiConfigManager by uiConfigManagerLazy

    protected val maskLoadingHelper by maskLoadingHelperLazy

    protected val baseAnalyticsManager by analyticsManagerLazy

    val binding: B
        get() = bindingRef ?: throw IllegalArgumentException("Binding is null and can't be used anymore")

    /**
     * Nullable access for subclasses that need to check or replace the binding without the
     * exception thrown by binding.
     */
    protected var bindingInternal: B?
        get() = bindingRef
        set(value) {
            bindingRef = value
        }

    protected open fun hideKeyboard(view: View?) {
        KeyboardUtils.hideKeyboard(activity)
        view?.clearFocus()
    }

    /**
     * Hides the mask overlay, then clears lifecycleOwner before unbind so that LiveData
     * observation stops before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.let { activity -> maskLoadingController.hide(activity) }
        bindingRef?.lifecycleOwner = null
        bindingRef?.unbind()
        bindingRef = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    /**
     * The callback is tied to this fragment's lifecycle, so the dispatcher removes it when the
     * fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity()
                .onBackPressedDispatcher
                .addCallback(this, backPressedCallback)
        cosmosPerformer = context as? CosmosOldFeaturesPerformer
    }

    override fun onDetach() {
        super.onDetach()
        cosmosPerformer = null
    }

    /**
     * The layout is not attached to the container here, because the fragment manager attaches the
     * returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindingRef = DataBindingUtil.inflate<B>(inflater, getLayoutId(), container, false)
        bindingRef?.lifecycleOwner = viewLifecycleOwner
        return bindingRef?.root
    }

    override fun onResume() {
        super.onResume()
        // Tracked with the runtime subclass, so each screen is reported under its own class.
        baseAnalyticsManager.trackEvent(ScreenEvent(this::class.java))
    }

    /**
     * Always returns true, consuming every touch it receives. The keyboard is hidden only when a
     * view has focus, the event is non-null, the focused view is visible, and the touch falls
     * outside it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        (activity?.currentFocus)?.let { view ->
            event ?: return@let
            val outBounds = Rect()
            if (view.getGlobalVisibleRect(outBounds) && isOutsideTouch(outBounds, event)) {
                hideKeyboard(view)
            }
        }
        return true
    }

}
