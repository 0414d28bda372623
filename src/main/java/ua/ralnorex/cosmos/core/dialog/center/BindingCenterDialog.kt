/*
 * Base DialogFragment for centered dialogs built from a data-binding layout. onCreateView inflates
 * the subclass's layoutId and can paint the theme dialog background. It also routes root touches
 * to a HideKeyboardManager, and onDestroyView releases all of this. While the view lives, each
 * status from the shared CommonProgressManager passes through handle, which records whether an
 * account switch is in progress.
 */
package ua.ralnorex.cosmos.core.dialog.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.keyboard.HideKeyboardManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.progress.DefaultSwitchingAccount
import ua.ralnorex.cosmos.core.progress.ProgressHandler
import ua.ralnorex.cosmos.core.progress.ProgressStatus
import ua.gartevan.cosmos.data.managers.CommonProgressManager
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.getThemeColor

abstract class BindingCenterDialog<Binding : ViewDataBinding> : DialogFragment(), ProgressHandler {

    protected abstract val layoutId: Int

    protected val localization: LocalizationManager by inject()

    private val progressManager: CommonProgressManager by inject()

    /**
     * Non-null only between onCreateView and onDestroyView, so subclasses must null-check it
     * outside that span.
     */
    var binding: Binding? = null
        private set

    private val switchingAccountLiveData = CosmosLiveData(false)

    private var keyboardManager: HideKeyboardManager? = null

    /**
     * Returns true only for DefaultSwitchingAccount; any other status clears the switching flag
     * and returns false.
     */
    override fun handle(status: ProgressStatus): Boolean = when (status) {
        is DefaultSwitchingAccount -> {
            switchingAccountLiveData.setValueIfChanged(true)
            true
        }

        else -> {
            switchingAccountLiveData.setValueIfChanged(false)
            false
        }
    }

    /**
     * Subclasses return false to keep the layout's own background instead of the theme's
     * dialogBackgroundColor.
     */
    open fun isEnableDefaultBg() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the returned root is attached by the fragment, not here.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        if (isEnableDefaultBg()) {
            val context = binding?.root?.context
            if (context != null) {
                binding?.root?.setBackgroundColor(context.getThemeColor(R.attr.dialogBackgroundColor))
            }
        }
        binding?.setLifecycleOwner(viewLifecycleOwner)
        // The root is the manager's fallbackView, and the root's touches are routed to the
        // manager's touchListener below.
        keyboardManager = HideKeyboardManager(fallbackView = binding?.root)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding?.root?.setOnTouchListener(keyboardManager?.touchListener)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the binding from the destroyed view's lifecycle before unbinding, then drops it
        // so the fragment holds no reference to the old views.
        binding?.setLifecycleOwner(null)
        keyboardManager = null
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
        progressManager.progressLiveData.observe(viewLifecycleOwner) { status ->
            if (handle(status)) return@observe
        }
    }

    /**
     * Open so subclasses can change or drop the window-inset padding applied to the root view.
     */
    open fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(
            false,
            true,
            false,
        )
    }
}
