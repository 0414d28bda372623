/*
 * Shows a bottom-sheet confirmation for closing positions, with a title that highlights a total
 * profit-and-loss amount and a confirm button and a cancel button. The companion show() reuses or
 * creates the dialog, stores the navigation handler and parameters in fields, and shows it only if
 * it is not already on screen. When the view is created, the dialog closes itself if no parameters
 * were set. Otherwise it wires the buttons, expands the sheet after the first layout, and
 * subscribes to ClosePositionManager's instruments and positions streams. Each emission from
 * either stream rewrites the same title view, so whichever emits last decides the text.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding
import com.ralmetro.android.databinding.FragmentClosePositionDialogBinding
import kotlin.math.min
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.ClosePositions
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogExtDto
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentMultiPositionsHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.ClosePositionManager
import ua.ralnorex.cosmos.ui.portfolio.items.PositionsInstrumentHeaderItem
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class CloseAllPositionBottomDialog : BottomSheetDialogFragment() {

    companion object {

        /**
         * The theme applied in onCreate through setStyle, before the dialog window is built.
         */
        private val dialogStyle = R.style.i

        fun show(
            fragment: Fragment,
            tag: String,
            params: ConfirmationDialogExtDto,
            navActionHandler: NavActionHandler
        ) {
            val tagName = CloseAllPositionBottomDialog::class.java.simpleName
            // The dialog is looked up under the class's simple name, so repeated calls update the
            // existing instance instead of stacking new ones.
            val closePositionDialog = fragment.childFragmentManager
                .findFragmentByTag(tagName) as? CloseAllPositionBottomDialog
                ?: CloseAllPositionBottomDialog()
            closePositionDialog.navActionHandler = navActionHandler
            closePositionDialog.dialogParams = params
            // A non-null dialog means it is already showing, so only the handler and params are
            // refreshed.
            closePositionDialog.takeIf { it.dialog == null }?.show(fragment.childFragmentManager, tagName)
        }
    }

    private val cosmosApplication: CosmosApplication by inject()
    private val localizationManager: LocalizationManager by inject()

    /**
     * Navigation handler and params live only in these fields, filled by show(). A fragment
     * recreated by the system without show() has null params and is dismissed in onViewCreated.
     */
    private var navActionHandler: NavActionHandler? = null
    private var dialogParams: ConfirmationDialogExtDto? = null
    /**
     * Set in onCreateView. Every !! use below must run after that point.
     */
    private var binding: FragmentClosePositionDialogBinding? = null

    private fun showPositionTitle(item: PositionsInstrumentHeaderItem) {

        // The colour attribute depends on the sign of the P&L: e0 when positive, s0 otherwise.
        val pnlTextColorRes = if (item.pnlPositive) R.attr.e0 else R.attr.s0
        val positiveBlueTextColor =
            binding!!.root.context.getThemeColor(pnlTextColorRes)
        // The amount is inserted into the localized string. highlightItems then restyles that
        // amount inside the text with the chosen colour, font c and 20sp.
        val text = localizationManager.getText(R.string.hb, item.totalPnlAmount)

        binding!!.textView.text = highlightItems(
            fullText = text,
            highlightedItems = listOf(item.totalPnlAmount),
            highlightColor = positiveBlueTextColor,
            typeface = ResourcesCompat.getFont(binding!!.root.context, R.font.c),
            fontSizeSp = 20
        )
    }

    private fun showInstrumentTitle(item: InstrumentItem) {
        // Only multi-position header items carry a P&L. Any other item leaves the current title
        // unchanged.
        if (item is InstrumentMultiPositionsHeaderItem) {
            val pnlTextColorRes = if (item.pnlPositive) R.attr.e0 else R.attr.s0
            val positiveBlueTextColor =
                binding!!.root.context.getThemeColor(pnlTextColorRes)
            val text = localizationManager.getText(R.string.hb, item.totalPnlAmount)

            binding!!.textView.text = highlightItems(
                fullText = text,
                highlightedItems = listOf(item.totalPnlAmount),
                highlightColor = positiveBlueTextColor,
                typeface = ResourcesCompat.getFont(binding!!.root.context, R.font.c),
                fontSizeSp = 20
            )
        }
    }

    private fun expandBottomSheet(view: View) {
        val vto = view.viewTreeObserver
        // The listener waits for layout so that the sheet's measured height is known before the
        // peek height is set.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val bottomSheetHeight = bottomSheet.height
                    val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

                    // Peek height is capped at 90% of the screen height
                    var screenHeight: Int = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    // For example, a 2000px screen gives a cap of 1800. A 1500px sheet peeks at
                    // 1500, while a 2100px sheet peeks at 1800.
                    bottomSheetBehavior.peekHeight = min(bottomSheetHeight, screenHeight)

                    // With collapsed skipped and the state set to expanded, the sheet opens fully
                    // and does not rest at the peek height.
                    bottomSheetBehavior.skipCollapsed = true
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Runs once: the listener removes itself from the view's current observer after
                // the first layout pass.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun observePositions() {
        observeInFragment(ClosePositionManager.instruments) {
            onInstrumentsChanged(it)
        }
        observeInFragment(ClosePositionManager.positions) {
            onPositionsChanged(it)
        }
    }

    /**
     * Uses the first header on the same buy or sell side as the ClosePositions action. If the
     * action is of another type or no header matches, the title is not touched.
     */
    private fun onPositionsChanged(list: List<PositionsInstrumentHeaderItem>) {
        (dialogParams!!.positiveResultAction as? ClosePositions)?.let { action ->
            list.firstOrNull { it.isBuy == action.isBuy }?.let { headerItem ->
                showPositionTitle(headerItem)
            }
        }
    }

    private fun onInstrumentsChanged(list: List<InstrumentItem>) {
        // A null index, -1, or an index at or beyond the list size is ignored. For example, index
        // 3 with 3 items is skipped.
        dialogParams!!.index?.let { index ->
            if (index != -1 && index < list.size) {
                showInstrumentTitle(list[index])
            }
        }
    }

    private fun setupButtons(): ConfirmationDialogButtonsSectionBinding {
        val buttonsBinding = binding!!.buttonsSection
        binding!!.apply {
            secondTextView.text = dialogParams!!.titleText
            // buttonComponent is nullable. Without it, positiveButtonRes is not applied and no
            // positive click handler is attached.
            buttonsBinding.buttonComponent?.setTextSizeValue(dialogParams!!.positiveButtonRes)
            dialogParams!!.negativeButtonRes?.let { negativeButton ->
                buttonsBinding.button.text = localizationManager.getText(negativeButton)
            }

            buttonsBinding.buttonComponent?.root?.setOnSingleClickListener {
                onPositiveClick()
            }
            buttonsBinding.button.setOnClickListener {
                onNegativeClick(it)
            }
        }
        return buttonsBinding
    }

    private fun onPositiveClick() {
        // The order is: hand the action to the navigation handler, then run the optional listener,
        // then dismiss. dismissAllowingStateLoss does not throw if the host's state is already
        // saved.
        dialogParams!!.positiveResultAction?.let { navActionHandler?.handle(it) }

        dialogParams!!.positiveListener?.let { listener -> listener() }
        dismissAllowingStateLoss()
    }

    private fun onNegativeClick(view: View) {
        // Cancelling only dismisses the dialog. No action or listener runs.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClosePositionDialogBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyWindowInsetsPaddingDefaults(false, true)
        if (dialogParams == null) {
            dismissAllowingStateLoss()
            return
        }
        // The buttons are wired before observation starts, and the title text comes later from the
        // streams.
        setupButtons()
        expandBottomSheet(view)
        observePositions()
    }
}
