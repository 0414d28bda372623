/*
 * Base for full-screen dialogs built on data binding. onCreateView inflates the subclass's
 * layoutId, ties the binding to the view lifecycle and makes touches on the root hide the
 * keyboard. onStart stretches the window, and onDestroyView unbinds and drops the binding.
 * onViewCreated observes the shared progress status and passes each value to handle, which turns
 * progressLiveData on only for DefaultSwitchingAccount.
 */
package ua.ralnorex.cosmos.core.dialog.fullscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.keyboard.HideKeyboardManager
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.progress.DefaultSwitchingAccount
import ua.ralnorex.cosmos.core.progress.ProgressHandler
import ua.ralnorex.cosmos.core.progress.ProgressStatus
import ua.gartevan.cosmos.data.managers.CommonProgressManager

abstract class BindingDialog<Binding : ViewDataBinding> : DialogFragment(), ProgressHandler {

    protected abstract val layoutId: Int

    private var _binding: Binding? = null
    /**
     * Null before onCreateView and after onDestroyView, so callers must handle null.
     */
    val binding get() = _binding

    private var hideKeyboardManager: HideKeyboardManager? = null

    protected val localization: LocalizationManager by inject()

    private val progressManager by inject<CommonProgressManager>()

    protected val progressLiveData = CosmosLiveData(false)

    /**
     * Returns true only for DefaultSwitchingAccount, after setting progressLiveData to true; any
     * other status sets it to false and returns false.
     */
    override fun handle(status: ProgressStatus): Boolean {
        when (status) {
            is DefaultSwitchingAccount -> {
                progressLiveData.setValueIfChanged(true)
                return true
            }
            else -> progressLiveData.setValueIfChanged(false)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData bound in the layout update the views while the view lifecycle is active.
        _binding?.lifecycleOwner = viewLifecycleOwner

        hideKeyboardManager = HideKeyboardManager(null, _binding?.root)

        // ADJUST_RESIZE makes the window shrink when the soft keyboard opens, so content is not
        // hidden behind it.
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        _binding?.root?.setOnTouchListener(hideKeyboardManager?.touchListener)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.lifecycleOwner = null
        hideKeyboardManager = null

        _binding?.unbind()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog window match its parent in width and height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed and the
        // binding is null.
        progressManager.progressLiveData.observe(viewLifecycleOwner) { status ->
            if (handle(status)) return@observe
        }
    }
}
