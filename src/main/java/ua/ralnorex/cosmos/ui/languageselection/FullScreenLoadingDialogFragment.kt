/*
 * Shows a full-screen, non-cancelable loading overlay as a dialog. The companion opens it under
 * its class's simple name as the tag. The style and window setup run in onCreate, onCreateDialog
 * and onStart, in that order. onViewCreated starts the loader animation and onDestroyView stops
 * it. A back-press callback is added in onResume and removed in onStop, and it only logs.
 */
package ua.ralnorex.cosmos.ui.languageselection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentFullscreenLoadingBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.manager.ui.UIConfigManager
import ua.gartevan.cosmos.utils.enableEdgeToEdge
import ua.gartevan.cosmos.utils.logDebug

class FullScreenLoadingDialogFragment : DialogFragment() {
    
    companion object {
        fun show(manager: FragmentManager) {
            FullScreenLoadingDialogFragment().show(manager, FullScreenLoadingDialogFragment::class.java.simpleName)
        }
    }

    private lateinit var binding: FragmentFullscreenLoadingBinding
    private val uiConfigManager: UIConfigManager by inject()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateDialog, because the dialog reads the style when it is
        // built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.enableEdgeToEdge()
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The transparent window background lets the layout's own background fill the screen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = FragmentFullscreenLoadingBinding.inflate(layoutInflater, container, false)
        // With this set, back presses and outside touches no longer dismiss the dialog, so code
        // elsewhere has to dismiss it.
        isCancelable = false
        return binding.root
    }
    
    /**
     * This callback is enabled from creation, so while it is registered it takes back presses from
     * the activity's dispatcher.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            navigateCustomBack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoading()
    }

    override fun onResume() {
        super.onResume()
        // It is tied to the view lifecycle owner, so it is also dropped when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        // Dialog windows do not fill the screen by default, so the size is forced to full screen
        // once the window exists.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideLoading()
    }

    private fun showLoading() {
        binding.loader.run {
            root.visibility = View.VISIBLE
            setLoading(true)
            animation.playAnimation()
            text.text = resources.getString(R.string.loading_message)
            text.visibility = View.VISIBLE
        }
    }
    
    private fun hideLoading() {
        binding.loader.run {
            root.visibility = View.GONE
            setLoading(false)
            animation.cancelAnimation()
            text.text = resources.getString(R.string.loading_message)
        }
    }

    private fun navigateCustomBack() {
        logDebug("fifi FullScreenLoadingDialogFragment navigateCustomBack")
    }

    override fun onStop() {
        super.onStop()
        // Removing the callback here pairs with adding it in onResume, so each return to the
        // foreground registers it afresh.
        backPressedCallback.remove()
    }
}
