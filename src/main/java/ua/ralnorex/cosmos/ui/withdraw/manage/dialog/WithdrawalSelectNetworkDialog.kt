/*
 * Shows a bottom sheet that lists crypto networks with the current one marked, and hands the
 * tapped network to a callback before closing. The companion show builds the row models, stores
 * them and the callback on a new instance, and then shows it. Later, onViewCreated submits those
 * stored rows to the adapter and wires the click handler. Each tap runs the callback through
 * callDelegate, which dismisses the sheet afterwards.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.methods.CryptoCurrencyItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.DialogWithdrawalSelectNetworkBinding
import ua.ralnorex.cosmos.ui.withdraw.manage.adapter.WithdrawalSelectNetworkAdapter
import ua.ralnorex.cosmos.ui.withdraw.manage.model.WithdrawalSelectNetworkModel

@StabilityInferred(parameters = 0)
class WithdrawalSelectNetworkDialog : BottomSheetDialogFragment() {

    /**
     * Created on first use in onViewCreated; that one instance backs both the RecyclerView and the
     * click lookup.
     */
    private val adapter: WithdrawalSelectNetworkAdapter by lazy { createAdapter() }

    /**
     * Set in onCreateView; the checkNotNull calls throw IllegalStateException if it is read before
     * then.
     */
    private var binding: DialogWithdrawalSelectNetworkBinding? = null

    /**
     * Filled by show before the dialog is displayed and submitted in onViewCreated; left empty,
     * the sheet shows no rows.
     */
    private var networkItems: List<WithdrawalSelectNetworkModel> = emptyList()

    /**
     * Callback given to show; while it is null a tap only closes the sheet.
     */
    private var onSelected: ((CryptoCurrencyItem) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogWithdrawalSelectNetworkBinding.inflate(getLayoutInflater(), container, false)
        return checkNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkNotNull(binding).recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@WithdrawalSelectNetworkDialog.adapter
        }
        // Each tap looks up its row, passes that row's network to onSelected, and then dismisses
        // the sheet.
        adapter.setOnItemClickListener { _, _, position ->
            callDelegate { adapter.onItemClick(position) }
        }
        adapter.submitList(networkItems)
    }

    // Runs the action, then closes the dialog in any case
    private fun callDelegate(onSuccess: () -> Unit) {
        onSuccess()
        dismiss()
    }

    private fun WithdrawalSelectNetworkAdapter.onItemClick(position: Int) {
        // If getItem gives null for the position, nothing is reported, but callDelegate still
        // closes the sheet.
        val selectedNetwork = getItem(position) ?: return
        onSelected?.invoke(selectedNetwork.network)
    }

    private fun createAdapter() = WithdrawalSelectNetworkAdapter()

    private fun setNetworkItems(list: List<WithdrawalSelectNetworkModel>) {
        networkItems = list
    }

    private fun setOnSelected(callback: ((CryptoCurrencyItem) -> Unit)?) {
        onSelected = callback
    }

    companion object {

        fun show(
            fragment: Fragment,
            list: List<CryptoCurrencyItem>,
            selectedNetwork: CryptoCurrencyItem?,
            onSelected: (CryptoCurrencyItem) -> Unit
        ) {
            // The class's simple name serves as the tag, so an instance already shown by this
            // manager can be found by it.
            val tag = WithdrawalSelectNetworkDialog::class.java.simpleName
            val manager = fragment.childFragmentManager
            val oldFragment = manager.findFragmentByTag(tag)
            // Skip when the dialog is already shown or the state can no longer change
            if (oldFragment?.isAdded == true || manager.isStateSaved) return
            // Marks the selected row by reference (===), not by equals: with list [A, B] and
            // selectedNetwork B, the rows are (A, false) and (B, true); a null selection marks
            // none.
            val networkItems = list.map { network ->
                WithdrawalSelectNetworkModel(network, network === selectedNetwork)
            }
            // The fields are set before show so they are in place when onViewCreated submits the
            // list.
            WithdrawalSelectNetworkDialog().apply {
                setNetworkItems(networkItems)
                setOnSelected(onSelected)
                show(manager, tag)
            }
        }
    }
}
