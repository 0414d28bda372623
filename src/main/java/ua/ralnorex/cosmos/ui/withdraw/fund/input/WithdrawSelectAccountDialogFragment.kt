/*
 * Shows a bottom sheet where the user picks a withdrawal account from a list. It uses the
 * WithdrawInputViewModel owned by its parent fragment, so a choice made here lands in the parent's
 * state. The list adapter is refilled from accountsStatePublic while the view lives, and it
 * reports taps through handle, which stores the choice and closes the sheet. After the first
 * layout the sheet opens fully, with its peek height capped at 90% of the screen height.
 */
package ua.ralnorex.cosmos.ui.withdraw.fund.input

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWithdrawSelectAccountDialogBinding
import kotlin.math.min
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SelectWithdrawAccount
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class WithdrawSelectAccountDialogFragment : BottomSheetDialogFragment() {
    companion object {
        fun show(fragment: Fragment) {
            val tag = WithdrawSelectAccountDialogFragment::class.java.simpleName

            // An instance already registered under the class-name tag is reused, so repeated calls
            // do not stack duplicate sheets.
            val existingDialog = fragment.childFragmentManager.findFragmentByTag(tag)
                ?.takeIf { it is WithdrawSelectAccountDialogFragment }
                as? WithdrawSelectAccountDialogFragment

            val dialog = existingDialog ?: WithdrawSelectAccountDialogFragment().apply {
                arguments = Bundle()
            }

            // The sheet is shown only when it has no dialog yet, so an instance that is already
            // showing is left alone.
            if (dialog.dialog == null) {
                dialog.show(fragment.childFragmentManager, tag)
            }
        }

        private fun createViewModel(fragment: WithdrawSelectAccountDialogFragment): WithdrawInputViewModel {
            // This throws if there is no parent fragment. Because show adds the sheet to the
            // caller's childFragmentManager, the parent is that calling fragment.
            val parentFragment = fragment.requireParentFragment()
            return parentFragment.getViewModel()
        }
    }

    private val localizationManager: LocalizationManager by inject()
    private val app: CosmosApplication by inject()

    private lateinit var binding: FragmentWithdrawSelectAccountDialogBinding
    /**
     * The view model is lazy so that the parent lookup runs only after the fragment is attached.
     * Touching it earlier would throw.
     */
    private val viewModel: WithdrawInputViewModel by lazy { createViewModel(this) }

    private fun initView() {
        val adapter = WithdrawAccountSelectionAdapter(
            app, viewLifecycleOwner, localizationManager, ::handle
        )

        binding.recyclerView.adapter = adapter

        // Each emission replaces the adapter's items. Collection follows the view lifecycle, not
        // the fragment's.
        watchInViewLifecycle(viewModel.accountsStatePublic) { adapter.setItems(it) }
    }

    private fun adjustPeekHeight() {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                    val behavior = BottomSheetBehavior.from(sheet)
                    // Peek height is capped at 90% of the screen height
                    val yMax =
                        (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    // For a 2000 px screen, yMax is 1800. A 2100 px sheet peeks at 1800, while a
                    // 1200 px sheet peeks at its full 1200.
                    behavior.peekHeight = min(sheet.height, yMax)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }

                // The listener removes itself after the first layout pass, even if the sheet view
                // was not found, so later layouts never reset the state.
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun setupBottomSheet() {
        adjustPeekHeight()
    }

    /**
     * Any action other than SelectWithdrawAccount returns CANCEL and leaves the sheet open.
     */
    fun handle(action: NavAction): NavResult {
        return when (action) {
            is SelectWithdrawAccount -> {
                viewModel.selectAccount(action.select)

                // The state-loss variant keeps dismissal from throwing if the host state was
                // already saved.
                NavResult.FINISH.also { dismissAllowingStateLoss() }
            }

            else -> NavResult.CANCEL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must be stored here, because initView reads it later in onViewCreated.
        return FragmentWithdrawSelectAccountDialogBinding.inflate(
            inflater, container, false
        ).also { this.binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPaddingDefaults(false, true)

        setupBottomSheet()
        initView()
    }
}
