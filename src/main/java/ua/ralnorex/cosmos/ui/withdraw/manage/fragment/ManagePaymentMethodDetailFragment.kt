/*
 * Shows the details of one payment method passed in through navigation arguments and lets the user
 * revoke it. When the binding is created, the title, subtitle and a label/value list are filled
 * from args.params, and then the view model's result flow is watched. The revoke button in the
 * toolbar, and the dialog it opens, exist only when status is 1; confirming either navigates
 * onward (type 1) or asks detailViewModel to revoke directly. A successful result posts a
 * notification, flags the previous screen to reload and pops back; a failed one shows its message,
 * if any.
 */
package ua.ralnorex.cosmos.ui.withdraw.manage.fragment

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentManagePaymentMethodDetailBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarRevokeAction
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.TextButton
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.withdraw.manage.adapter.ManagePaymentMethodDetailAdapter
import ua.ralnorex.cosmos.ui.withdraw.manage.model.ManagePaymentMethodsModel
import ua.ralnorex.cosmos.ui.withdraw.manage.viewmodel.RevokePaymentMethodDetailViewModel
import ua.ralnorex.cosmos.unauthorized.ui.registration.dialog.CommonBottomDialog
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class ManagePaymentMethodDetailFragment :
    ToolbarFragment<FragmentManagePaymentMethodDetailBinding>() {

    /**
     * Points the base class at the toolbar included in this screen's own layout.
     */
    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar
    override val layoutId: Int get() = R.layout.A5

    /**
     * Read lazily through ManagePaymentMethodDetailFragmentArgs.fromBundle, so a missing or null
     * "params" argument throws on first access, not when the fragment is created.
     */
    private val args: ManagePaymentMethodDetailFragmentArgs by navArgs()
    private val detailViewModel: RevokePaymentMethodDetailViewModel by viewModel()

    /**
     * Created once per fragment instance, so the same adapter is reattached if bindDetails runs
     * again on a new view.
     */
    private val detailAdapter: ManagePaymentMethodDetailAdapter by lazy {
        ManagePaymentMethodDetailAdapter()
    }

    /**
     * Only status 1 gets the revoke text button, whose tap reaches handleToolbarAction as
     * ToolbarRevokeAction; any other status gets just Back.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = if (args.params.status == 1)
        arrayOf<ToolbarComponent>(
            Back(),
            TextButton(TextButton.Defaults(stringRes = R.string.Tn0, action = ToolbarRevokeAction))
        )
    else arrayOf<ToolbarComponent>(Back())

    private fun initObservers() {
        // Each emitted revoke response is handled here, whether it came from the direct revoke
        // call in onRevokeConfirmed or not.
        watchInViewLifecycle(detailViewModel.resultFlow) { response ->
            if (response.success) {
                // The placeholder text is typeString and accountInfo joined by one space, e.g. "X"
                // and "1234" give "X 1234".
                val notificationText =
                    localizationManager.getText(
                        R.string.yn0,
                        "${args.params.typeString} ${args.params.accountInfo}"
                    )
                notificationHelper.enqueueTextMessage(title = notificationText)
                // Ask the previous screen to reload its payment methods
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "refresh_payment_methods",
                    true
                )
                // The flag is written before popping, while previousBackStackEntry still names the
                // screen below; inclusive false keeps the R.id.zk destination itself on the stack.
                findNavController().popBackStack(R.id.zk, false)
            } else if (!response.message.isNullOrEmpty()) {
                notificationHelper.enqueueTextMessage(title = response.message)
            }
        }
    }

    override fun handleToolbarAction(action: ToolbarAction) {
        when (action) {
            is ToolbarRevokeAction -> {
                // A new dialog is built on every tap of the revoke button.
                CommonBottomDialog().also {
                    it.setTitle(localizationManager.getText(R.string.Zn0))
                    it.setMessage(localizationManager.getText(R.string.Yn0))
                    it.setPrimaryButton(localizationManager.getText(R.string.T10)) {
                        onRevokeConfirmed()
                    }
                    it.setSecondaryButton(localizationManager.getText(R.string.Lc)) {
                        onRevokeCancelled()
                    }
                    // The class's simple name is used as the dialog's tag.
                    it.showIn(this, ManagePaymentMethodDetailFragment::class.java.simpleName)
                }
            }
            else -> super.handleToolbarAction(action)
        }
    }

    /**
     * Turns the type code into ordered label/value rows for the adapter. Null optional fields
     * become empty values, and a type outside 1 to 5 gives an empty list. For example, type 4
     * yields one row with accountInfo.
     */
    private fun buildDetailItems(params: ManagePaymentMethodsModel): List<Pair<String, String>> {
        val items = mutableListOf<Pair<String, String>>()
        with(localizationManager) {
            when (params.type) {
                1 -> {
                    items.add(Pair(getText(R.string.Dl0), params.accountInfo))
                    items.add(Pair(getText(R.string.am0), params.expireDater ?: ""))
                }
                2 -> {
                    items.add(Pair(getText(R.string.pL), params.network ?: ""))
                    items.add(Pair(getText(R.string.km0), params.accountInfo))
                }
                3 -> {
                    items.add(Pair(getText(R.string.om0), params.bankName ?: ""))
                    items.add(Pair(getText(R.string.al0), params.accountInfo))
                }
                4 -> {
                    items.add(Pair(getText(R.string.ho0), params.accountInfo))
                }
                5 -> {
                    items.add(Pair(getText(R.string.al0), params.accountInfo))
                    items.add(Pair(getText(R.string.Im0), params.ifscCode ?: ""))
                }
            }
        }
        return items
    }

    private fun onRevokeConfirmed() {
        // Type 1 opens the revoke detail screen with the same params instead of revoking here;
        // every other type is revoked at once.
        if (args.params.type == 1) {
            // Navigate to the revoke detail screen
            navigate(ManagePaymentMethodDetailFragmentDirections.actionToRevokeDetail(args.params))
        } else {
            detailViewModel.revokePaymentMethod(
                id = args.params.id,
                type = args.params.type,
                reason = "",
                documentId = ""
            )
        }
    }

    private fun onRevokeCancelled() {}

    private fun bindDetails() {
        val params = args.params

        binding.titleText.text = params.typeString

        with(binding) {
            subtitleText.setText(localizationManager.getText(R.string.Sn0))
            // The subtitle is visible exactly when the revoke button is absent, since both test
            // status against 1.
            subtitleText.visibility = if (params.status != 1) View.VISIBLE else View.GONE
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = detailAdapter

            detailAdapter.submitList(
                buildDetailItems(params)
            )
        }
    }

    override fun onBindingCreated(
        binding: FragmentManagePaymentMethodDetailBinding,
        savedInstanceState: Bundle?
    ) {
        // The base class is set up first, then the views are filled, and only then is the result
        // flow watched.
        super.onBindingCreated(binding, savedInstanceState)
        bindDetails()
        initObservers()
    }
}
