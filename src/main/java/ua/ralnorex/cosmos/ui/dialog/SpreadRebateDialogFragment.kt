/*
 * Shows a bottom sheet listing, for four VIP levels, the trade amount and spread rebate taken from
 * a list of VIP configs. Callers go through show, which stores the list on a new or reused
 * instance before displaying it. onViewCreated first applies the same expanded, non-draggable
 * sheet setup as on the rules dialog. It then fills four text views, each with the localized text
 * for one level, using the stored list.
 */
package ua.ralnorex.cosmos.ui.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogSpreadRebateBinding
import ua.ralnorex.cosmos.base.BaseBottomSheet
import ua.ralnorex.cosmos.ui.account.formatPercent
import ua.ralnorex.cosmos.ui.pagedlist.getLocalizationManager
import ua.ralnorex.cosmos.utils.events.enums.VipLevel
import ua.gartevan.cosmos.request.subscription.account.VipLevelResponse

class SpreadRebateDialogFragment : BaseBottomSheet<DialogSpreadRebateBinding>() {
    companion object {
        /**
         * Reuses an instance already registered under the class's simple name in the child
         * fragment manager, or else creates one. The config list is replaced either way. show is
         * called only when the instance has no dialog yet, so an instance already on screen is not
         * added a second time.
         */
        fun show(
            fragment: Fragment,
            vipConfigs: ArrayList<VipLevelResponse.Config.VipConfig>,
        ) {
            val tag = SpreadRebateDialogFragment::class.java.simpleName
            val dialogFragment = fragment.childFragmentManager.findFragmentByTag(tag) as? SpreadRebateDialogFragment
                ?: SpreadRebateDialogFragment()
            dialogFragment.vipConfigs = vipConfigs
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, tag)
            }
        }
    }

    /**
     * Written only by show and read by getSpreadRebateText for each level. When empty, every level
     * falls back to an empty amount and a lone "%".
     */
    private var vipConfigs: ArrayList<VipLevelResponse.Config.VipConfig> = arrayListOf()

    private fun getSpreadRebateText(vipLevel: VipLevel): String {
        // The first config matching the level wins. With no match, the amount is empty and the
        // rebate shows as "%" alone; a rebate of 0.15 shows as "15%", as on the club screen.
        val vipConfig = vipConfigs.firstOrNull { it.toVipLevel() == vipLevel }
        return getLocalizationManager().getText(
            R.string.xK,
            vipConfig?.tradeAmount.orEmpty(),
            vipConfig?.spreadRebate?.let(::formatPercent) ?: "%"
        )
    }

    override fun getLayoutId(): Int = R.layout.P2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.i
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureBottomSheet(view)
        bindContent()
    }

    // Once laid out, opens the sheet expanded at 90% of the screen height and locks dragging
    private fun configureBottomSheet(view: View) {
        val viewTreeObserver = view.viewTreeObserver

        val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet = dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let { sheet ->
                    BottomSheetBehavior.from(sheet).apply {
                        peekHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.9).toInt()
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                        isDraggable = false
                    }
                }

                // Removal goes through the view's current observer, and only while it is alive, so
                // the listener runs once and the call cannot throw.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }

        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * Tapping the icon or the title closes the sheet. dismissAllowingStateLoss still closes it if
     * the host's state has already been saved, where a plain dismiss would throw.
     */
    private fun bindContent() {
        binding.rebateIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.rebateTitle.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The four views take the levels in this order: SILVER, GOLD, PLATINUM, DIAMOND. Each view
        // gets one localized string built from that level's first matching config.
        binding.totalText.text = getSpreadRebateText(VipLevel.SILVER)
        binding.rebateLabel.text = getSpreadRebateText(VipLevel.GOLD)
        binding.rebateValue.text = getSpreadRebateText(VipLevel.PLATINUM)
        binding.spreadValue.text = getSpreadRebateText(VipLevel.DIAMOND)
    }
}
