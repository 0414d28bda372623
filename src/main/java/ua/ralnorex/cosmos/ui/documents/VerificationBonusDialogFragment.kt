/*
 * Shows a bottom-sheet dialog that opens fully expanded and closes from its confirm button. The
 * view is inflated through data binding. After the first global layout, the sheet's behavior gets
 * a peek height capped at 90% of the screen height. The companion show function reuses any
 * instance already added under the class's simple name.
 */
package ua.ralnorex.cosmos.ui.documents

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentVerificationBonusDialogBinding
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class VerificationBonusDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentVerificationBonusDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerificationBonusDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update the views.
        binding.lifecycleOwner = viewLifecycleOwner

        setupBottomSheet(view)
        setupDismissButton()
    }

    private fun setupBottomSheet(view: View) {
        view.viewTreeObserver.apply {
            // The sheet's height is known only after layout, so the behavior is configured from a
            // global layout callback.
            addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val bottomSheet: FrameLayout? =
                        dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        BottomSheetBehavior.from(it).apply {
                            // Open fully expanded, capped at 90% of the screen height
                            val screenHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                            peekHeight = it.height.coerceAtMost(screenHeight)
                            skipCollapsed = true
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }

                    // The listener removes itself after its first call, even when no sheet view
                    // was found. The isAlive check avoids the exception a dead observer throws.
                    if (view.viewTreeObserver.isAlive) {
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    private fun setupDismissButton() {
        binding.confirmButton.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun show(fragment: Fragment) {
            val tag = VerificationBonusDialogFragment::class.java.simpleName
            val instance = (fragment.childFragmentManager.findFragmentByTag(tag)
                    as? VerificationBonusDialogFragment)
                ?:VerificationBonusDialogFragment()

            // A fresh instance has no dialog yet, so show is skipped only for an existing instance
            // whose dialog already exists.
            if (instance.dialog == null)
                instance.show(fragment.childFragmentManager, tag)
        }
    }
}
