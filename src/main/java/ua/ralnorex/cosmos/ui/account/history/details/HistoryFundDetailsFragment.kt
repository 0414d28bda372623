/*
 * Shows the details of one fund history entry and lets the user cancel it. The navigation args
 * `type` and `id` drive the screen: `type` picks the toolbar title, and `id` and `type` are passed
 * to the view model through setParams. The view model's details state fills the list and shows or
 * hides the cancel action. Tapping that action opens a confirmation dialog whose primary button
 * calls the view model's cancel method. The outcome comes back through cancelFlow and either
 * closes the screen or shows an error message.
 */
package ua.ralnorex.cosmos.ui.account.history.details

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentHistoryFundDetailsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.manager.ui.LogoLoaderManager
import ua.ralnorex.cosmos.ui.account.history.details.request.dto.CancelRequestEvent
import ua.ralnorex.cosmos.ui.custom.InfoPopupManager
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.unauthorized.ui.registration.dialog.CommonBottomDialog
import ua.gartevan.cosmos.utils.observeInFragment

class HistoryFundDetailsFragment : ToolbarFragment<FragmentHistoryFundDetailsBinding>() {
    override fun getToolbarComponents(): Array<ToolbarComponent> {
        return toolbarComponents.toTypedArray()
    }

    override val toolbarBinding: ToolbarSectionBinding get() {
        return binding.toolbarSection
    }

    override val layoutId: Int
        get() = R.layout.e5
    private val viewModel: HistoryFundDetailsViewModel by viewModel()
    private val infoPopupManager: InfoPopupManager by lazy { InfoPopupManager(requireContext(), lifecycle) }
    /**
     * Rebuilt in onBindingCreated; getToolbarComponents copies it into an array on each call.
     */
    private val toolbarComponents = ArrayList<ToolbarComponent>()
    private val args: HistoryFundDetailsFragmentArgs by navArgs()

    override fun onBindingCreated(binding: FragmentHistoryFundDetailsBinding, savedInstanceState: Bundle?) {
        // Clearing first stops a repeat call from adding a second Back and Title.
        toolbarComponents.clear()
        toolbarComponents.add(Back(Back.Defaults(color = ContextCompat.getColor(requireActivity(), R.color.H1))))

        // Only "1" and "2" have their own titles; any other type falls back to R.string.Ry.
        val title = when (args.type) {
            "1" -> R.string.Sy
            "2" -> R.string.Uy
            else -> R.string.Ry
        }

        toolbarComponents.add(Title(title, section = ToolbarSection.CENTER))
        // The list is filled before super.onBindingCreated, so it is complete if the base class
        // reads getToolbarComponents there.
        super.onBindingCreated(binding, savedInstanceState)
        // initViews must run first, because initObservers casts the adapter that initViews sets.
        initViews(binding)
        initObservers(binding)
        with(viewModel) {
            // Called last, so the observers are already attached when the view model gets its
            // parameters.
            setParams(args.id, args.type)
        }
    }

    private fun initViews(binding: FragmentHistoryFundDetailsBinding) {
        with(binding) {
            with(recyclerView) {
                adapter =
                    HistoryFundDetailsAdapter()
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }

            // titleText is the cancel action; renderState shows it only while canCancel is true.
            titleText.setOnClickListener { onActionClick(it) }
        }
    }

    private fun initObservers(binding: FragmentHistoryFundDetailsBinding) = with(viewModel) {
        val adapter = (binding.recyclerView.adapter as HistoryFundDetailsAdapter)

        details.observe(viewLifecycleOwner) {
            renderState(binding, adapter, it)
        }

        this@HistoryFundDetailsFragment.observeInFragment(cancelFlow) { result: CancelRequestEvent ->
            if (result.result) {
                // On success, a Bundle holding result.type under "cancel_result" is stored in the
                // previous entry's savedStateHandle, where that screen can read it. If there is no
                // previous entry, the safe calls skip this and only the pop happens.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "cancel_result", Bundle().apply {
                        putString("cancel_result", result.type)
                    }
                )
                findNavController().popBackStack()
            } else {
                // On failure, the message depends on the type: "WITHDRAWAL" gets R.string.c9 and
                // any other type gets R.string.U8.
                showMessage(
                    ShowMessage(
                        message = localizationManager.getText(
                            if (result.type == "WITHDRAWAL") R.string.c9 else R.string.U8
                        )
                    )
                )
            }
        }

        loading.observe(viewLifecycleOwner) { isLoading ->
            activity.let {
                if (it is LogoLoaderManager) {
                    it.changeLoaderState(isLoading)
                }
            }
        }
    }

    private fun renderState(
        binding: FragmentHistoryFundDetailsBinding,
        adapter: HistoryFundDetailsAdapter,
        data: HistoryDetailsUiModel
    ) {
        binding.titleText.visibility = if (data.canCancel) View.VISIBLE else View.GONE

        adapter.submitList(data.items)
    }

    private fun onActionClick(view: View?) {
        // Maps the screen type to the request type. An unknown type gives null, so the tap opens
        // no dialog.
        val type = when (args.type) {
            "1" -> "DEPOSIT"
            "2" -> "WITHDRAWAL"
            else -> null
        }
        type?.let { t ->
            showConfirmDialog(t)
        }
    }

    private fun showConfirmDialog(type: String) {
        // Every text checks for "WITHDRAWAL", and any other type gets the deposit strings. The
        // primary button sends the cancel request.
        CommonBottomDialog().apply {
            setTitle(localizationManager.getText(if (type == "WITHDRAWAL") R.string.f9 else R.string.X8))
            setPrimaryButton(
                localizationManager.getText(
                    if (type == "WITHDRAWAL") R.string.e9 else R.string.W8
                )
            ) { submitRequest(type) }
            setSecondaryButton(
                localizationManager.getText(
                    if (type == "WITHDRAWAL") R.string.d9 else R.string.V8
                )
            ) { onDialogCancel() }

        }.show(childFragmentManager, HistoryFundDetailsFragment::class.java.simpleName)
    }

    private fun CommonBottomDialog.onDialogCancel() {

    }


    private fun submitRequest(type: String) {
        // A withdrawal passes the id converted with toLong, while a deposit passes args.id
        // unchanged.
        if (type == "WITHDRAWAL") {
            viewModel.cancelWithdrawal(args.id.toLong())
        } else {
            viewModel.cancelDeposit(args.id)
        }
    }
}
