/*
 * Gives fragments a data-binding layout whose reference lives only between onCreateView and
 * onDestroyView, and passes it to subclasses through onBindingCreated. Each onResume tracks a
 * screen event, attaches a keyboard-hiding touch listener to the activity and registers the back
 * callback, and onPause undoes all three, so these hooks exist only while the fragment is resumed.
 * onStart asks MoEngage to show in-app messages. openChat fetches contact info on the IO
 * dispatcher and then shows the chat dialog on the main thread.
 */
package ua.ralnorex.cosmos.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.chat.dto.ContactInfoResponse
import com.ralmetro.android.R
import com.moengage.inapp.MoEInAppHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.android.ext.android.inject

import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.analytics.events.ScreenEvent
import ua.ralnorex.cosmos.core.keyboard.HideKeyboardManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManager
import ua.ralnorex.cosmos.data.preferences.SharedPreferencesManagerImpl
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.loading.MaskLoadingHelper
import ua.ralnorex.cosmos.ui.loading.MaskLoadingViewController
import ua.ralnorex.cosmos.ui.payment.MultipleChatDialog
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.BaseResponse
import ua.ralnorex.cosmos.unauthorized.ui.registration.data.ChatGroupRequestExecutor
import ua.gartevan.cosmos.base.TouchListenerManager
import ua.gartevan.cosmos.request.RequestParams
import ua.gartevan.cosmos.request.http.rest.HttpRestResponse
import ua.gartevan.cosmos.utils.logTaggedError

@SuppressLint("QueryPermissionsNeeded")
abstract class BindingFragment<Binding : ViewDataBinding> : Fragment() {
    protected val baseAnalyticsManager: BaseAnalyticsManager by inject()

    protected val app: CosmosApplication by inject()

    /**
     * Rebuilt on every resume and set to null on pause; it stays null while
     * isInterceptHideKeyboard returns true.
     */
    private var hideKeyboardManager: HideKeyboardManager? = null

    private var _binding: Binding? = null

    protected abstract val layoutId: Int

    protected val chatGroupRequestExecutor: ChatGroupRequestExecutor by inject()

    protected val notificationHelper: InternalNotificationHelper by inject()

    /**
     * Created disabled, so navigateCustomBack runs only after a subclass sets isEnabled to true;
     * it is re-added on each resume and removed on pause.
     */
    protected val customBackPressCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                navigateCustomBack()
            }
        }

    val maskLoadingHelper: MaskLoadingHelper by inject()

    private val loadingViewController: MaskLoadingViewController by inject()

    val prefs: SharedPreferencesManager by lazy {
        SharedPreferencesManagerImpl(app)
    }

    /**
     * Binds the observer to viewLifecycleOwner, so it may be called only while the view exists,
     * and the observer stops with the view rather than with the fragment.
     */
    fun <T> LiveData<T>.observe(
        observer: Observer<T>,
    ) {
        observe(viewLifecycleOwner) {
            observer.onChanged(it)
        }
    }

    /**
     * Throws when read before onCreateView or after onDestroyView; code that may run outside that
     * window should read bindingOrNull.
     */
    val binding: Binding
        get() = _binding ?: throw IllegalArgumentException("Binding is null")

    val bindingOrNull: Binding? get() = _binding

    open fun isInterceptHideKeyboard(): Boolean = false

    protected open fun navigateCustomBack() {
    }

    abstract fun onBindingCreated(
        binding: Binding,
        savedInstanceState: Bundle?,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself;
        // the lifecycle owner lets LiveData expressions in the layout update only while the view
        // is alive.
        _binding =
            DataBindingUtil.inflate<Binding>(
                inflater,
                layoutId,
                container,
                false,
            )?.apply {
                setLifecycleOwner(viewLifecycleOwner)
            }
        logTaggedError("fifi", " fragment name is ${javaClass.simpleName}", null)
        // Goes through the throwing getter, so a null inflate result fails here instead of
        // reaching the subclass.
        onBindingCreated(binding, savedInstanceState)

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //DO NOT DELETE THIS HIDE!
        activity?.let {
            loadingViewController.hide(it)
        }
        // Detaches the lifecycle owner and unbinds before dropping the reference, so the binding
        // keeps no link to the destroyed view.
        _binding?.setLifecycleOwner(null)
        _binding?.unbind()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        hideKeyboardManager?.hideKeyboard()
        // Uses the same TouchListenerManager cast as onResume, so the listener added there is the
        // one removed here.
        activity?.run {
            hideKeyboardManager?.let {
                (this as? TouchListenerManager)?.removeTouchListener(it.touchListener)
            }
        }
        hideKeyboardManager = null
        customBackPressCallback.remove()
    }

    override fun onResume() {
        super.onResume()

        baseAnalyticsManager.trackEvent(event = ScreenEvent(clazz = javaClass))

        activity?.run {
            // When interception is on, no manager is created, and because onPause cleared the
            // field, no touch listener is added.
            if (!isInterceptHideKeyboard()) {
                this.let {
                    hideKeyboardManager = HideKeyboardManager(it)
                }
            }

            hideKeyboardManager?.let {
                (this as? TouchListenerManager)?.addTouchListener(it.touchListener)
            }

            // The callback is registered without a lifecycle owner, so the remove call in onPause
            // is what keeps it from piling up across resumes.
            onBackPressedDispatcher.addCallback(customBackPressCallback)
        }
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            MoEInAppHelper.getInstance().showInApp(it)
        }
    }

    fun openChat(
        frDepositFeedback: Boolean = false,
        zeroBonus: Boolean = false,
    ) {
        // Stays 0 unless frDepositFeedback is true; for example, true with zeroBonus false selects
        // R.string.Ys.
        var titleRes = 0
        if (frDepositFeedback) {
            titleRes = if (zeroBonus) R.string.Xs else R.string.Ys
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val requestParams =
                RequestParams(
                    source = this,
                )
            val response = chatGroupRequestExecutor.execute(requestParams)
            // Any non-SUCCESS response or a code other than "200" falls back to
            // ContactInfoResponse.EMPTY, so the dialog is still shown.
            val contactInfo =
                if (response is HttpRestResponse.SUCCESS) {
                    if ((response.response as BaseResponse<*>).code == "200") {
                        (response.response as BaseResponse<*>).data as ContactInfoResponse
                    } else {
                        ContactInfoResponse.EMPTY
                    }
                } else {
                    ContactInfoResponse.EMPTY
                }
            // Moves to the main thread because the dialog and navigation touch the UI.
            withContext(Dispatchers.Main) {
                MultipleChatDialog.show(
                    fragment = this@BindingFragment,
                    contactInfoResponse = contactInfo,
                    titleResId = titleRes,
                ) {
                    // Only the deposit-feedback flow leaves the screen when the dialog's callback
                    // fires.
                    if (frDepositFeedback) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    protected val uiConfigManager: UIConfigManager by inject()
}
