/*
 * Shows the user's saved payment methods in a list and leads to adding a method or opening one
 * method's details. Once the view binding exists, setupViews wires the RecyclerView, its
 * empty-state view and the click handlers, and then initObservers connects the view model's
 * LiveData to the screen. Each list the view model publishes goes to the adapter and decides
 * whether the empty state or the header text is shown. A Boolean flag left in this screen's back
 * stack entry's SavedStateHandle asks for the list to be loaded again.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentManagePaymentMethodsListBinding
import com.ralmetro.android.databinding.ItemEmptyManagePaymentMethodsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.withdraw.manage.adapter.ManagePaymentMethodsAdapter
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.ManagePaymentMethodsViewModel
import ua.gartevan.cosmos.utils.logDebug

class ManagePaymentMethodsListFragment :
    ToolbarFragment<FragmentManagePaymentMethodsListBinding>() {

    override val layoutId: Int = R.layout.B5

    private val viewModel: ManagePaymentMethodsViewModel by viewModel()
    /**
     * Created on first use and kept for the life of the fragment instance, so the same adapter,
     * with its state view and click listener, is reattached if the view is rebuilt.
     */
    private val adapter by lazy { ManagePaymentMethodsAdapter(localizationManager) }

    private fun initObservers() {
        // Loading changes reach the activity only when it implements LogoLoaderManager; otherwise
        // they are dropped.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as? LogoLoaderManager)?.changeLoaderState(it)
        }

        viewModel.paymentMethods.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)

            // An empty list turns on the adapter's state view, which holds its own add link, so
            // the header text is hidden to avoid showing that link twice; a non-empty list does
            // the reverse.
            if (items.isEmpty()) {
                adapter.isStateViewEnable = true
                binding.messageText.isGone = true
            } else {
                adapter.isStateViewEnable = false
                binding.messageText.isVisible = true
            }
        }

        // Another screen can set this key to true on this entry's SavedStateHandle so the list
        // reloads when the user returns here; a missing entry or handle means nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(REFRESH_PAYMENT_METHODS)
            ?.observe(viewLifecycleOwner) { refreshPaymentMethods ->
                logDebug(
                    this,
                    "ManagePaymentMethodsListFragment savedStateHandle data = $refreshPaymentMethods"
                )

                // A false value is only logged and causes no reload.
                if (refreshPaymentMethods) {
                    viewModel.loadPaymentMethods()
                    // Clearing the key means a later lookup of it no longer finds the stored true,
                    // so the same request does not trigger a second load.
                    findNavController().currentBackStackEntry?.savedStateHandle?.let {
                        /*removal of previously saved data*/
                        it.remove<Boolean>(REFRESH_PAYMENT_METHODS)
                    }
                }
            }
    }

    private fun setupViews() {
        binding.messageText.text = localizationManager.getText(R.string.Qm0)
        binding.messageText.setOnClickListener {
            // Passes true as isFromManage, telling the add screen it was opened from this one.
            navigate(ManagePaymentMethodsListFragmentDirections.toAddPaymentMethodList(true))
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            // Inflated with no parent, so layout params are set by hand below to make the empty
            // view fill the list.
            val emptyBinding = ItemEmptyManagePaymentMethodsBinding.inflate(
                LayoutInflater.from(context),
                null,
                false
            )

            emptyBinding.emptyMessage.text =
                localizationManager.getText(R.string.wn0)
            emptyBinding.emptyTitle.text =
                localizationManager.getText(R.string.Qm0)
            emptyBinding.emptyTitle.setOnClickListener {
                navigate(ManagePaymentMethodsListFragmentDirections.toAddPaymentMethodList(true))
            }
            emptyBinding.root.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            // The adapter shows this view in place of rows while isStateViewEnable is true.
            this@ManagePaymentMethodsListFragment.adapter.stateView = emptyBinding.root

            this.adapter = this@ManagePaymentMethodsListFragment.adapter

            // A position whose item lookup returns null is ignored and does not navigate.
            this@ManagePaymentMethodsListFragment.adapter.setOnItemClickListener { _, _, pos ->
                this@ManagePaymentMethodsListFragment.adapter.getItem(pos)?.let {
                    navigate(
                        ManagePaymentMethodsListFragmentDirections.toManagePaymentMethodDetail(
                            it
                        )
                    )
                }
            }
        }
    }

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(),
        Title(R.string.YH, section = ToolbarSection.CENTER)
    )

    override fun onDestroy() {
        super.onDestroy()
        // Turns the loader off so it is not left showing if the fragment is destroyed while
        // loading was still true.
        changeLoaderState(false)
    }

    override fun onBindingCreated(
        binding: FragmentManagePaymentMethodsListBinding,
        savedInstanceState: Bundle?
    ) {
        super.onBindingCreated(binding, savedInstanceState)
        // Views are set up first so the adapter already has its state view and is attached before
        // the observers start delivering lists.
        setupViews()
        initObservers()
    }

    companion object {
        private const val REFRESH_PAYMENT_METHODS = "refresh_payment_methods"
    }
}
