/*
 * Bottom sheet for the real accounts' chart. show() finds or creates the sheet, stores the
 * MyAccountsChartItem on it and shows it unless it already has a dialog. onViewCreated then feeds
 * that item's rows to both the pie chart and the list adapter. The item lives only in a field, not
 * in the arguments, so it must be set before the view is created.
 */
package ua.ralnorex.cosmos.ui.myaccounts.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogMyAccountChartBinding
import ua.ralnorex.cosmos.ui.myaccounts.adapter.DialogMyAccountChartAdapter
import ua.ralnorex.cosmos.ui.myaccounts.adapter.MyAccountsChartItem

/**
 * Bottom sheet with the real accounts' pie chart and one row per account. Open it through show().
 */
class MyAccountChartDialog : BottomSheetDialogFragment() {

    private var binding: DialogMyAccountChartBinding? = null
    /**
     * Held in memory only and not written to the saved instance state.
     */
    private var chartItem: MyAccountsChartItem? = null
    /**
     * Created with the fragment and kept across view recreation; only the RecyclerView around it
     * is rebuilt.
     */
    private val adapter = DialogMyAccountChartAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMyAccountChartBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.setLifecycleOwner(viewLifecycleOwner)
        // The layout manager and adapter are attached before any data is submitted.
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        // A sheet restored without its item shows an empty chart and list.
        chartItem?.let {
            binding!!.pieChart.setChartData(it.item, it.data)
            adapter.submitList(it.item)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun show(fragment: Fragment, item: MyAccountsChartItem) {
            // The class name is the tag, so a sheet already attached to this fragment is reused.
            val fragmentTag = MyAccountChartDialog::class.java.simpleName
            val dialogFragment = fragment.childFragmentManager
                .findFragmentByTag(fragmentTag) as? MyAccountChartDialog
                ?: MyAccountChartDialog()
            // Set on a found sheet too. A sheet that is already showing keeps its drawn chart
            // until its view is created again.
            dialogFragment.chartItem = item
            if (dialogFragment.dialog == null) {
                dialogFragment.show(fragment.childFragmentManager, fragmentTag)
            }
        }
    }
}
