/*
 * Lists the payment method types a user can add and opens the detail screen for the tapped one.
 * Once the binding exists, it sets up the RecyclerView and then observes the view model. The
 * loading flag drives the host activity's loader, and each paymentMethods emission replaces the
 * adapter's contents. A tap sends the item's type, together with this screen's own isFromManage
 * argument, to the detail screen.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAddPaymentMethodListBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.withdraw.manage.adapter.AddPaymentMethodListAdapter
import ua.ralnorex.cosmos.ui.withdraw.manage.model.AddPaymentMethodListModel
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.AddPaymentMethodListViewModel

@StabilityInferred(parameters = 0)
class AddPaymentMethodListFragment : ToolbarFragment<FragmentAddPaymentMethodListBinding>() {

    /**
     * Read from this fragment's arguments; only isFromManage is used, and it is forwarded
     * unchanged on navigation.
     */
    private val navArgs by navArgs<AddPaymentMethodListFragmentArgs>()

    /**
     * Obtained through Koin and tied to this fragment's ViewModel store, so it outlives view
     * recreation.
     */
    private val viewModel by viewModel<AddPaymentMethodListViewModel>()

    private val adapter: AddPaymentMethodListAdapter by lazy { createAdapter() }

    override val layoutId = R.layout.fragment_add_payment_method_list

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            Title(
                stringRes = R.string.add_payment_method_title,
                section = ToolbarSection.CENTER
            )
        )

    private fun createAdapter() = AddPaymentMethodListAdapter()

    override fun onBindingCreated(binding: FragmentAddPaymentMethodListBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        setupList()
        initObservers()
    }

    private fun initObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with the next binding.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            (activity as? LogoLoaderManager)?.changeLoaderState(loading)
        }
        viewModel.paymentMethods.observe(viewLifecycleOwner, ::onItemsChanged)
    }

    private fun setupList() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddPaymentMethodListFragment.adapter
        }
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    private fun onItemClick(position: Int) {
        // A position with no item returns here and nothing is navigated.
        val item = adapter.getItem(position) ?: return
        navigate(
            AddPaymentMethodListFragmentDirections.actionAddPaymentMethodListFragmentToAddPaymentMethodDetailFragment(
                type = item.type,
                isFromManage = navArgs.isFromManage
            )
        )
    }

    private fun onItemsChanged(list: List<AddPaymentMethodListModel>) {
        // Hands the whole new list to the adapter, which replaces what was shown before.
        adapter.submitList(list)
    }
}
