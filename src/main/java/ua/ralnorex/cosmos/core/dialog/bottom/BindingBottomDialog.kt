/*
 * A bottom sheet base class that inflates a data-binding layout from layoutId. It ties that
 * binding to the view lifecycle and releases it in onDestroyView. Once the view exists,
 * onViewCreated applies inset padding through setupEdge. It also subscribes to the shared progress
 * manager, whose statuses go to handle, which sets progressLiveData true for
 * DefaultSwitchingAccount and false for any other status. Touches on the root go to a
 * keyboard-hiding listener, and the window resizes for the soft keyboard.
 */
package ua.ralnorex.cosmos.core.dialog.bottom

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.anim.Transition
import ua.ralnorex.cosmos.core.keyboard.HideKeyboardManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.progress.DefaultSwitchingAccount
import ua.ralnorex.cosmos.core.progress.ProgressHandler
import ua.ralnorex.cosmos.core.progress.ProgressStatus
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.data.managers.CommonProgressManager
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.getThemeColor

abstract class BindingBottomDialog<Binding : ViewDataBinding> : BottomSheetDialogFragment(), ProgressHandler {

    private val progressManager: CommonProgressManager by inject()
    /**
     * Starts false and is written only from handle, through setValueIfChanged.
     */
    protected val progressLiveData = CosmosLiveData(false)
    protected abstract val layoutId: Int

    protected val localization: LocalizationManager by inject()

    /**
     * Anyone can read it but only this class assigns it. It is null before onCreateView and after
     * onDestroyView, so callers must null-check.
     */
    var binding: Binding? = null
        private set

    private var hideKeyboardManager: HideKeyboardManager? = null

    private fun handleProgressStatus(status: ProgressStatus) {
        if (handle(status)) return
    }

    /**
     * Returns true only for DefaultSwitchingAccount. Any other status clears the progress flag and
     * returns false.
     */
    override fun handle(status: ProgressStatus): Boolean {
        return when (status) {
            is DefaultSwitchingAccount -> {
                progressLiveData.setValueIfChanged(true)
                true
            }

            else -> {
                progressLiveData.setValueIfChanged(false)
                false
            }
        }
    }

    open fun isEnableDefaultBg(): Boolean = true

    /**
     * Uses the left transition and returns whatever NavResult tryNavigate produces.
     */
    fun navigate(direction: NavDirections): NavResult = findNavController().tryNavigate(direction, Transition.TO_LEFT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)

        // When enabled, the root is painted with the theme colour resolved from R.attr.p against
        // the root's own context.
        if (isEnableDefaultBg()) {
            val currentContext = binding?.root?.context
            if (currentContext != null) {
                val backgroundColor = currentContext.getThemeColor(R.attr.p)
                binding?.root?.setBackgroundColor(backgroundColor)
            }
        }
        // Uses the view lifecycle, so observers in the layout stop when the view is destroyed even
        // if the fragment lives on.
        binding?.setLifecycleOwner(viewLifecycleOwner)

        // The root is the fallback view for the keyboard manager, whose listener is set on the
        // root below.
        hideKeyboardManager = HideKeyboardManager(fallbackView = binding?.root)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding?.root?.setOnTouchListener(hideKeyboardManager?.touchListener)

        return binding?.root
    }

    open fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(false, true, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The lifecycle owner is detached and the binding unbound before it is nulled, so the next
        // onCreateView starts from a fresh binding.
        binding?.setLifecycleOwner(null)
        hideKeyboardManager = null
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEdge(view)
        // Bound to viewLifecycleOwner, so this observer is removed with the view and added again
        // for each new view.
        progressManager.progressLiveData.observe(viewLifecycleOwner, ::handleProgressStatus)
    }
}
