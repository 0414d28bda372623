/*
 * A bottom sheet that shows a list of account snapshot items, which come from a controller's view
 * state. The tab argument is read in onAttach and is logged as analytics in onCreate. onStart
 * opens the sheet fully expanded, with its height capped. onViewCreated asks the state editor to
 * load content and then observes its LiveData. The add funds button and item clicks close the
 * sheet before navigating, and every dismissal is reported to the state editor.
 */
package ua.ralnorex.cosmos.ui.trade.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralmetro.android.R
import com.ralmetro.android.databinding.BottomSheetAccountSnapshotBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.analytics.events.AccountSnapshotAddFundsClickEvent
import ua.ralnorex.cosmos.analytics.events.AccountSnapshotClickEvent
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.core.action.navigation.OpenDepositAndRegistration
import ua.ralnorex.cosmos.core.action.navigation.OpenMyAccounts
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogEvent
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.account.isRealAccount
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotAdapter
import ua.ralnorex.cosmos.ui.trade.adapter.AccountSnapshotItem
import ua.ralnorex.cosmos.utils.events.accountSnapshotAction
import ua.ralnorex.cosmos.utils.events.accountSnapshotAddFundsAction
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

open class AccountSnapshotBottomDialog :
    CosmosBottomDialog<BottomSheetAccountSnapshotBinding, CosmosDialogController<AccountSnapshotViewState, AccountSnapshotStateEditor, DialogEvent>>(
        "AccountSnapshotBottomSheet"
    ) {

    override val layoutId: Int get() = R.layout.bottom_sheet_account_snapshot

    override fun isEnableDefaultBg() = false

    /**
     * Stays null when the arguments are missing or hold another type. Analytics are then skipped,
     * but the buttons still dismiss and navigate.
     */
    private var params: AccountSnapshotParams? = null

    private val navAssistant: NavAssistant by inject()

    /**
     * Built at construction. The click lambda only touches the lazy popup manager when it is
     * invoked, which happens after the fragment is attached. It dismisses any open popup first, so
     * only one popup shows at a time.
     */
    private val adapter = AccountSnapshotAdapter(
        onInfoClick = { infoItemId, hintId, anchor ->
            infoPopupManager.dismiss()
            infoPopupManager.show(
                anchor = anchor,
                title = localizationManager.getText(infoItemId),
                text = hintId
            )
        },
        onItemClick = ::navigateToMyAccounts
    )

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val infoPopupManager: InfoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }

    /**
     * The clicked item is ignored here, so every item opens the same accounts screen. Subclasses
     * may override this.
     */
    protected open fun navigateToMyAccounts(item: AccountSnapshotItem) {
        dismissAllowingStateLoss()
        navAssistant.navigate(OpenMyAccounts())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a wrong type gives null instead of a ClassCastException.
        params = arguments?.getSerializable("PARAMS_ARG") as? AccountSnapshotParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created in onCreateDialog, otherwise the theme has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)

        // onCreate runs again when the fragment is recreated, so this event can be logged more
        // than once for one logical opening.
        params?.tab?.let {
            val event = it.accountSnapshotAction
            baseAnalyticsManager.logEvent(AccountSnapshotClickEvent(event))
            app.vendorFactory.analyticsManager.sendAppsFlyerScreenEvent(event, "")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Tells the editor before the base dismissal runs. This is skipped when there is no
        // controller.
        controller?.stateEditor?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog or the sheet view is not found, no sizing is
        // applied.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        val bottomSheet = bottomSheetDialog
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // The sheet wraps its content but never grows past 90% of the screen height
            val maxHeight = (resources.displayMetrics.heightPixels * 0.9).toInt()
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The post waits for layout, so the measured height is real. For example, on a 2000px
            // screen the cap is 1800; content measuring 1900 is clamped to 1800, while 1500 stays
            // as wrapped.
            bottomSheet.post { limitViewHeight(bottomSheet, maxHeight) }
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Dragging down hides the sheet instead of stopping at a collapsed height.
            behavior.skipCollapsed = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner so the observers detach when the view is destroyed. LiveData
        // delivers its current value when observation starts, so a value emitted by loadContent
        // before this point is not lost.
        controller?.viewState?.visibility?.observe(viewLifecycleOwner, ::updateBonusTipsVisibility)
        controller?.viewState?.snapshotItems?.observe(viewLifecycleOwner, ::submitItems)
        binding?.title = localizationManager.getText(R.string.account_snapshot_title)
        controller?.viewState?.rootVisible?.observe(viewLifecycleOwner, ::updateRootVisibility)
    }

    private fun updateBonusTipsVisibility(visible: Boolean) {
        // Tips show only for a real account and when the state says visible.
        binding?.tipsLayout?.container?.isVisible = app.isRealAccount() && visible
    }

    private fun submitItems(items: List<AccountSnapshotItem>) {
        adapter.submitList(items)
    }

    private fun initViews() {
        controller?.stateEditor?.loadContent()
        binding?.list?.adapter = adapter

        setupAddFundsButton()

        binding?.closeButton?.setOnSingleClickListener { onCloseClick() }
    }

    private fun setupAddFundsButton() {
        binding?.actionButton?.root?.setOnSingleClickListener { onAddFundsClick() }
    }

    private fun updateRootVisibility(visible: Boolean) {
        // Despite its name, rootVisible toggles only the add funds button.
        binding?.actionButton?.root?.isVisible = visible
    }

    private fun onCloseClick() {
        dismissAllowingStateLoss()
    }

    private fun onAddFundsClick() {
        params?.tab?.let {
            val event = it.accountSnapshotAddFundsAction
            baseAnalyticsManager.logEvent(AccountSnapshotAddFundsClickEvent(event))
            app.vendorFactory.analyticsManager.sendAppsFlyerScreenEvent(event, "")
        }

        dismissAllowingStateLoss()
        navAssistant.navigate(OpenDepositAndRegistration(NavSource.DIRECT, isShowAccountSelection = true))
    }

    private fun limitViewHeight(view: View, maxHeight: Int) {
        // Only shrinks the view and never enlarges it.
        if (view.height > maxHeight) {
            view.updateLayoutParams { height = maxHeight }
        }
    }

    companion object
}
