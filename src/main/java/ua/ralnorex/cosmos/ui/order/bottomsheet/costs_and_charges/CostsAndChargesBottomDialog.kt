/*
 * Shows a list of cost and charge items from the controller's view state in a dialog pinned to the
 * bottom of the screen, sized as a fraction of screen height that grows with the item count.
 * onViewCreated sets up the recycler, sizes the sheet to its largest ratio and then observes two
 * streams: commissionItems, which resizes the sheet and refills the adapter, and
 * commissionsEnabled, which binds one separate row outside the list. The dialog is also the
 * adapter's navigation handler, so rows that ask for an info popup are routed to handle. A
 * soft-keyboard listener pads the container by the keyboard height; it is registered with the view
 * and removed in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCostsAndChargesBinding
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenInfoPopup
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.center.CosmosCenterDialog
import ua.ralnorex.cosmos.core.view.recycler.ChangePayload
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.adapter.OrderCommissionsAdapter
import ua.ralnorex.cosmos.ui.order.bottomsheet.costs_and_charges.adapter.OrderCommissionsTwoValuesViewHolder
import ua.gartevan.cosmos.ui.order.commissions.data.OrderCommissionsItem
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsStateEditor
import ua.gartevan.cosmos.ui.order.commissions.ui.OrderCommissionsViewState
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.dpToPx
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class CostsAndChargesBottomDialog : CosmosCenterDialog<FragmentCostsAndChargesBinding, DialogController<OrderCommissionsViewState, OrderCommissionsStateEditor>>("costs_and_charges_bottom_dialog_tag"),NavActionHandler, KeyboardUtils.OnSoftInputChangedListener{

    override val layoutId: Int get() = R.layout.fragment_costs_and_charges
    override fun isEnableDefaultBg() = false
    private lateinit var rootView: View
    /**
     * Created on first use in setupRecycler and tied to the fragment lifecycle, so it is shared by
     * every popup this dialog shows.
     */
    private val infoPopupManager by lazy {
        InfoPopupManager(requireContext(), lifecycle)
    }
    /**
     * The state editor is null when there is no controller. Passing this as the handler is what
     * routes OpenInfoPopup actions from rows to handle.
     */
    private fun createAdapter() =
        OrderCommissionsAdapter(controller?.stateEditor, this)

    /**
     * Lazy, so the controller is read when setupRecycler first touches the adapter, not when the
     * fragment is constructed.
     */
    private val adapter by lazy { createAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CostsAndChargesDialogTheme)
    }

    /**
     * The transparent background and bottom gravity make the centred dialog look like a bottom
     * sheet. The window animation comes from the style set in onCreate.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.BOTTOM)
            attributes?.windowAnimations = R.style.CostsAndChargesDialogAnimation
        }

        return dialog
    }

    /**
     * Hides the keyboard when the dialog pauses so it does not stay open over the host activity.
     */
    override fun onPause() {
        super.onPause()
        activity?.let { hostActivity ->
            KeyboardUtils.hideSoftInput(hostActivity.window)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view

        setupRecycler()

        // 🔥 ДИНАМИЧЕСКАЯ ВЫСОТА
        resizeSheet(view, Int.MAX_VALUE)
        // The sizing call above passes Int.MAX_VALUE, which gets the 0.95 ratio. The sheet
        // therefore starts almost full height until commissionItems delivers a list.
        observeViewState()

        addKeyboardListener()
    }

    private fun addKeyboardListener(){
        activity?.let { hostActivity ->
            KeyboardUtils.registerSoftInputChangedListener(hostActivity, this)
        }
    }

    override fun onDestroyView() {
        activity?.let { hostActivity ->
            KeyboardUtils.unregisterSoftInputChangedListener(hostActivity.window)
        }
        super.onDestroyView()
    }

    /**
     * 🔥 магия высоты
     */
    private fun getHeightRatio(size: Int): Float {
        // Sizes 0 through 2 get 0.35 (0 falls to the size < 3 branch), so the first branch changes
        // nothing. Example: 8 items fails the checks up to size < 10 and gets 0.65; 15 or more
        // gets 0.95.
        return when {
            size == 1 -> 0.35f
            size < 3 -> 0.35f
            size < 5 -> 0.45f
            size < 7 -> 0.55f
            size < 10 -> 0.65f
            size < 12 -> 0.75f
            size < 15 -> 0.85f
            else -> 0.95f
        }
    }

    private fun resizeSheet(view: View, size: Int) {
        val sheet = view.findViewById<ConstraintLayout>(R.id.costs_and_charges_container)

        val ratio = getHeightRatio(size)
        // Uses the device display height, not the window height. Example: a 2000 px screen with 5
        // items gives 0.55, so 1100 px.
        val height = (Resources.getSystem().displayMetrics.heightPixels * ratio).toInt()

        // 🔥 важно: именно DialogWindow
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )

        // 🔥 если ты используешь кастомный sheet — обновляем и его
        sheet.layoutParams =
            sheet.layoutParams.apply { this.height = height }

        // Runs on every resize, so the close listener is set again each time the list changes.
        view.findViewById<View>(R.id.costs_and_charges_close).setOnSingleClickListener {
            dismissDialog()
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun observeViewState(){
        // Both observers follow viewLifecycleOwner and stop with the view. With no controller,
        // nothing is observed and the sheet keeps its initial height.
        controller?.viewState?.commissionItems?.observe(viewLifecycleOwner) {
            onCommissionsChanged(it)
        }
        controller?.viewState?.commissionsEnabled?.observe(viewLifecycleOwner) {
            bindCommissionItem(it)
        }
    }

    private fun setupRecycler() {
        infoPopupManager.setMaxWidth(Int.MAX_VALUE)
        infoPopupManager.updateHorizontalPadding(
            resources.getDimension(R.dimen.info_popup_horizontal_padding).toInt(),
        )

        // If binding is null the list gets neither a layout manager nor an adapter.
        binding?.chargesList.also {
            it?.layoutManager = LinearLayoutManager(requireContext())
            it?.adapter = adapter
        }
    }

    /**
     * Only OpenInfoPopup is acted on, and any open popup is dismissed first so at most one shows.
     * The text is descriptionText if it is non-empty, else the localized descriptionRes if it is
     * non-zero, else an empty string. Every action returns CANCEL.
     */
    override fun handle(action: NavAction): NavResult {
        when (action) {
            is OpenInfoPopup -> {
                infoPopupManager.dismiss()
                infoPopupManager.show(
                    anchor = action.view,
                    title = action.dto.titleText,
                    text = if (action.dto.descriptionText.isNullOrEmpty()) {
                        if (action.dto.descriptionRes != 0) localization.getText(
                            action.dto.descriptionRes
                        ) else ""
                    } else {
                        action.dto.descriptionText
                    },
                )
            }

            else -> {}
        }
        return NavResult.CANCEL
    }

    override fun setupEdge(view: View) {
        view.applyWindowInsetsPaddingDefaults(false,false,true)
    }

    companion object

    /**
     * Called only from the observer registered after rootView is set, so the lateinit is
     * initialized. The sheet is resized before the adapter gets the new list.
     */
    private fun onCommissionsChanged(list: List<OrderCommissionsItem>) {
        resizeSheet(rootView, list.size)
        adapter.submitList(list)
    }

    /**
     * Left, top and right padding are kept. While the keyboard is visible the bottom padding
     * equals its height, and otherwise it goes back to 56 dp. Any error is logged and swallowed.
     */
    override fun onSoftInputChanged(height: Int) {
        try {
            activity?.let{ hostActivity->
                val isOpen = KeyboardUtils.isSoftInputVisible(hostActivity)
                binding?.layoutContainer?.let{ rl->
                    val bLeft = rl.paddingLeft
                    val bTop = rl.paddingTop
                    val bRight = rl.paddingRight
                    if (isOpen){
                        rl.setPadding(bLeft, bTop, bRight, height)
                    } else {
                        rl.setPadding(bLeft, bTop, bRight, 56.dpToPx(rl.context))
                    }
                }
            }
        } catch (e: Throwable) {
            logDebug(this,"fifi CostsAndChargesBottomDialog onSoftInputChanged=${e.message}")
        }
    }

    /**
     * Styles the row even when item is null, but binds it only when an item is present. A new view
     * holder wraps the same binding on each emission.
     */
    private fun bindCommissionItem(item: OrderCommissionsItem?) {
        binding?.costsItem?.also {
            val ctx = it.root.context
            it.root.setBackgroundResource(R.color.costs_and_charges_item_background)
            val holder = OrderCommissionsTwoValuesViewHolder(it, this)
            it.value.typeface = ResourcesCompat.getFont(ctx, R.font.primary_font)
            it.subtitle.typeface = ResourcesCompat.getFont(ctx, R.font.primary_font)
            it.title.typeface = ResourcesCompat.getFont(ctx, R.font.primary_font)
            it.value.setTextColor(ContextCompat.getColor(ctx, R.color.costs_and_charges_item_text))
            it.subtitle.setTextColor(ContextCompat.getColor(ctx, R.color.costs_and_charges_item_text))
            it.title.setTextColor(ContextCompat.getColor(ctx, R.color.costs_and_charges_item_text))
            item?.also {
                holder.bind(it, ChangePayload.empty)
            }
        }
    }
}
