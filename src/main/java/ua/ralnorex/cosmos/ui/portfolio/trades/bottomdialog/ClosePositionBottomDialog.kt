/*
 * Shows a bottom-sheet confirmation for closing positions, driven by a ConfirmationDialogExtDto
 * that supplies the second text, the button labels and the positive outcome. When the view is
 * created it binds the buttons, expands the sheet after its first layout, and subscribes to
 * ClosePositionManager.positionItems. When that list arrives, the item at the dto's index sets a
 * title with its total P&L highlighted, but only if it is a multi-position header. The positive
 * button runs the dto's navigation action and listener, then dismisses; the negative button only
 * dismisses. confirmationDialog must be assigned before onViewCreated, because bindButtons and
 * every later callback read it.
 */
package ua.ralnorex.cosmos.ui.portfolio.trades.bottomdialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.ConfirmationDialogButtonsSectionBinding
import com.ralmetro.android.databinding.FragmentClosePositionDialogBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogExtDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentItem
import ua.ralnorex.cosmos.ui.instruments.adapter.InstrumentMultiPositionsHeaderItem
import ua.ralnorex.cosmos.ui.portfolio.ClosePositionManager
import ua.ralnorex.cosmos.ui.utils.highlightItems
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.getThemeColor
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import kotlin.math.min

class ClosePositionBottomDialog : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentClosePositionDialogBinding

    private val cosmosApplication: CosmosApplication by inject()
    private val localizationManager: LocalizationManager by inject()

    private lateinit var confirmationDialog: ConfirmationDialogExtDto

    // Falls back to the global navigator when the parent fragment cannot handle navigation
    private val navActionHandler: NavActionHandler by lazy {
        (parentFragment as? NavActionHandler) ?: object : NavActionHandler {
            // The fallback resolves NavAssistant only when an action is handled, and the lazy
            // wrapper means parentFragment is checked on the first positive press rather than at
            // construction, when the fragment may not be attached yet.
            override fun handle(action: NavAction): NavResult {
                val navAssistant: NavAssistant by inject()
                return navAssistant.navigate(action)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Later methods read binding, so they can only run after onCreateView.
        binding = FragmentClosePositionDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPadding(false, true)

        // bindButtons reads both binding and confirmationDialog, so it runs after inflation; the
        // title is filled in later, when positions are emitted.
        bindButtons()
        setupBottomSheet(view)
        observeClosePositions()
    }

    // Expands the sheet once laid out, limited to 90% of the screen height
    private fun setupBottomSheet(view: View) {
        val contentView = view
        val vto = contentView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val dialog: Dialog? = this@ClosePositionBottomDialog.dialog
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // The height cap is 90% of the physical screen: a 2000 px screen gives 1800,
                    // so a 1200 px sheet peeks at 1200 and a 2100 px sheet at 1800.
                    val desiredHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                    val peekHeight = min(bottomSheet.height, desiredHeight)
                    behavior.peekHeight = peekHeight
                    behavior.skipCollapsed = true
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // The observer captured earlier may no longer be alive, so the current one is
                // fetched. The listener is removed after the first callback even when the sheet
                // view was not found, so sizing is attempted once.
                val currentVto = contentView.viewTreeObserver
                if (currentVto.isAlive) {
                    currentVto.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun observeClosePositions() {
        // Each emission re-runs onPositionsLoaded, so the title follows later updates to the list.
        observeInFragment(ClosePositionManager.positionItems) {
            onPositionsLoaded(it)
        }
    }

    private fun onPositionsLoaded(positions: List<InstrumentItem>) {
        val index = confirmationDialog.index
        // A null index or one past the end leaves the title as it is; for example, index 3 with 2
        // positions is skipped.
        if (index != null && index < positions.size) {
            bindTitle(positions[index])
        }
    }

    private fun bindTitle(item: InstrumentItem) {
        // Items that are not multi-position headers leave the title unchanged, and the highlight
        // colour comes from one of two theme attributes, chosen by the sign of the P&L.
        if (item is InstrumentMultiPositionsHeaderItem) {
            val resAttr =
                if (item.pnlPositive) R.attr.e0
                else R.attr.s0
            val textColor = binding.root.context.getThemeColor(resAttr)

            // The total amount is both substituted into the localized string and passed as the
            // highlighted text, so that substring gets the colour, the font and the 20sp size.
            binding.textView.text = highlightItems(
                fullText = localizationManager.getText(R.string.hb, item.totalPnlAmount),
                highlightedItems = listOf(item.totalPnlAmount),
                highlightColor = textColor,
                typeface = ResourcesCompat.getFont(binding.root.context, R.font.c),
                fontSizeSp = 20
            )
        }
    }

    private fun bindButtons(): ConfirmationDialogButtonsSectionBinding {
        val buttonsSection = binding.buttonsSection

        binding.secondTextView.text = confirmationDialog.titleText

        // buttonComponent is nullable; when it is absent, both the positive label and its click
        // handler are skipped.
        buttonsSection.buttonComponent?.setTextSizeValue(confirmationDialog.positiveButtonRes)

        // The negative label is replaced only when the dto gives a resource; otherwise the
        // layout's text stays.
        confirmationDialog.negativeButtonRes?.let { negativeButtonRes ->
            buttonsSection.button.text = localizationManager.getText(negativeButtonRes)
        }

        buttonsSection.buttonComponent?.root?.setOnSingleClickListener {
            onPositivePressed()
        }

        buttonsSection.button.setOnClickListener { view ->
            onNegativePressed(view)
        }

        return buttonsSection
    }

    private fun onPositivePressed() {
        // The navigation action runs first, then the listener; dismissAllowingStateLoss avoids an
        // exception if state was already saved.
        confirmationDialog.positiveResultAction?.let { navActionHandler.handle(it) }
        confirmationDialog.positiveListener?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onNegativePressed(view: View) {
        dismissAllowingStateLoss()
    }

    companion object
}
