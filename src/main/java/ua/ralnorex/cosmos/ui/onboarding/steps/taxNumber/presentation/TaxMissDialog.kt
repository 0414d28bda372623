/*
 * Shows a bottom sheet of TaxItemResponse rows and reports the chosen row through a callback when
 * the sheet closes. The companion's show marks the rows whose answer equals selectedAnswer, loads
 * them into the adapter and installs a click listener that selects the tapped row and dismisses.
 * onDismiss then passes every row still marked selected to the handler, so closing with the icon
 * reports the preselected row, if there is one. On first layout the sheet is sized and expanded.
 */
package ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.presentation

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.databinding.FragmentTaxNoDialogBinding

import kotlin.math.min

import ua.ralnorex.cosmos.ui.onboarding.steps.taxNumber.adapter.TaxListAdapter
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults

class TaxMissDialog : BottomSheetDialogFragment() {

    private var binding: FragmentTaxNoDialogBinding? = null
    private val adapter = TaxListAdapter()
    /**
     * Set by show, and if it is null, dismissals report nothing.
     */
    private var positiveHandler: ((TaxItemResponse) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, com.ralmetro.android.R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTaxNoDialogBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal and calls the handler once per selected row. No row is reported
        // if none matched, and several are reported if more than one row shares the selected
        // answer.
        adapter.items.forEach { choiced ->
            if (choiced.select) {
                positiveHandler?.invoke(choiced)
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyWindowInsetsPaddingDefaults(false, true)
        binding?.lifecycleOwner = viewLifecycleOwner
        adjustBottomSheet(view)
        setupContent()
    }

    private fun adjustBottomSheet(view: View) {

        val vto: ViewTreeObserver = view.viewTreeObserver
        // The listener removes itself after its first call, so the sizing runs once, after the
        // sheet has a measured height.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@TaxMissDialog.dialog?.let {
                    val bottomSheet = it.findViewById<View?>(R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        val behaviour = BottomSheetBehavior.from(bottomSheet)
                        val displayMetrics = Resources.getSystem().displayMetrics
                        val deviceHeight = displayMetrics.heightPixels
                        // The sheet height is capped at 90% of the screen. On a 2000 px screen a
                        // 2400 px sheet gives 1800, and a 1200 px sheet stays at 1200.
                        val peekHeight = min(
                            (bottomSheet.height).toDouble(),
                            (deviceHeight * 0.90).toInt().toDouble()
                        ).toInt()
                        behaviour.peekHeight = peekHeight
                        // With collapsing skipped, a downward drag hides the sheet instead of
                        // stopping at the peek height.
                        behaviour.skipCollapsed = true
                        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun setupContent() {
        // binding is set in onCreateView, which runs before onViewCreated calls this.
        binding!!.recyclerList.adapter = adapter
        binding!!.imageIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    companion object {
        fun show(fragment: Fragment, model: TaxMissDialogUiModel, positiveHandler: ((TaxItemResponse) -> Unit)?) {
            val tag = TaxMissDialog::class.java.simpleName
            // An existing dialog found by tag is reused, and the model and handler are applied
            // to it as well.
            val taxDialog: TaxMissDialog = ((fragment.childFragmentManager.findFragmentByTag(tag) as? TaxMissDialog) ?: TaxMissDialog()).apply {

                // The model's rows are changed in place, and that same list becomes the adapter's
                // items.
                model.taxList.forEach { tax ->
                    tax.select = model.selectedAnswer == tax.answer
                }

                this.positiveHandler = positiveHandler
                adapter.items = model.taxList
                adapter.notifyDataSetChanged()
                adapter.setOnItemClickListener { _, _, position ->
                    adapter.items.forEach { it.select = false }
                    // All flags are cleared first, so after a tap exactly one row is selected. If
                    // the item is null, no row stays selected and nothing is reported.
                    adapter.getItem(position)?.apply {
                        select = true
                        adapter.notifyDataSetChanged()
                    }
                    dismissAllowingStateLoss()
                }
            }
            // A dialog that is already showing only receives the new data and is not shown a
            // second time under the same tag.
            if (taxDialog.dialog == null) {
                taxDialog.show(fragment.childFragmentManager, tag)
            }
        }
    }
}
