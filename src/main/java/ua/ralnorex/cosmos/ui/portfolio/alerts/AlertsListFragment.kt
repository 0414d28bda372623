/*
 * Shows the portfolio's alerts list: a recycler fed from a view model shared with the activity, an
 * empty-state banner that depends on notification settings, and an optional account-task row. List
 * items send navigation actions to handle, which records a click and then opens the edit or delete
 * bottom dialog or goes to instrument details. Child dialogs ask getDialogController for a
 * controller by tag; it supplies view state and editors from the view model and sends dialog
 * events to handleDialogEvent, which reloads the alerts. Observers touch binding, so they are
 * registered in onBindingCreated and cleaned up in onDestroyView.
 */
package ua.ralnorex.cosmos.ui.portfolio.alerts

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController

import com.fenvetro.dxmarket.client.util.Utils
import com.fenvetro.dxmobile.cosmos.util.NotificationUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAlertsListBinding
import com.ralmetro.android.databinding.MenuItemTaskBinding

import org.koin.android.viewmodel.ext.android.sharedViewModel

import ua.ralnorex.cosmos.base.PagerFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertDelete
import ua.ralnorex.cosmos.core.action.navigation.OpenAlertEdit
import ua.ralnorex.cosmos.core.action.navigation.OpenCategory
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.dialog.CosmosDialogController
import ua.ralnorex.cosmos.core.dialog.DialogControllerProvider
import ua.ralnorex.cosmos.core.dialog.DialogManager
import ua.ralnorex.cosmos.ui.portfolio.PortfolioFragmentDirections
import ua.ralnorex.cosmos.ui.portfolio.alerts.delete.DeleteAlertBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.alerts.delete.DeleteAlertStateEditor
import ua.ralnorex.cosmos.ui.portfolio.alerts.delete.DeleteAlertViewState
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertDeletedEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertEditedEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.AlertsDialogEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.dto.EditAlertEvent
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.AddAlertBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertBottomDialog
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertStateEditor
import ua.ralnorex.cosmos.ui.portfolio.alerts.edit.EditAlertViewState
import ua.ralnorex.cosmos.ui.portfolio.common.PortfolioAdapter
import ua.ralnorex.cosmos.ui.portfolio.common.action.OpenPortfolioAlertDialog
import ua.ralnorex.cosmos.ui.portfolio.common.action.PortfolioAction
import ua.ralnorex.cosmos.ui.portfolio.items.CosmosPortfolioItem
import ua.ralnorex.cosmos.ui.task.model.AccountTaskModel
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.ralnorex.cosmos.utils.events.enums.PortfolioClickActions
import ua.ralnorex.cosmos.core.dialog.DialogController

/**
 * Acts as DialogControllerProvider so that bottom dialogs opened in childFragmentManager can find
 * their controller by the tag they were shown with.
 */
class AlertsListFragment :
    PagerFragment<FragmentAlertsListBinding>(),
    DialogControllerProvider {

    /**
     * Obtained with Koin's sharedViewModel, so the instance is scoped to the host activity; the
     * dialog controllers below read state and editors from this same object.
     */
    private val viewModel: AlertsViewModel by sharedViewModel()

    /**
     * Built when the fragment is constructed, so it outlives individual views; that is why
     * onDestroyView detaches it from the recycler.
     */
    private val portfolioAdapter =
        PortfolioAdapter(
            this,
            object : ActionHandler<PortfolioAction, Unit> {
                // Only OpenPortfolioAlertDialog is handled here; every other PortfolioAction is
                // ignored.
                override fun handle(action: PortfolioAction) {
                    when (action) {
                        is OpenPortfolioAlertDialog -> {
                            // When quoteTo is null the instrument is not set, and the dialog still
                            // opens with whatever instrument the controller already holds.
                            action.quoteTo?.let { quoteTo ->
                                viewModel.alertStateController.setInstrument(quoteTo, action.symbol, "")
                            }
                            // This tag makes getDialogController return the controller that
                            // carries the edit view state and edit editor.
                            DialogManager.showDialog<AddAlertBottomDialog>(
                                fragmentManager = childFragmentManager,
                                tag = "ADD_FROM_INSTRUMENTS_TAG",
                                params = null,
                            )
                        }
                        else -> {}
                    }
                }
            },
        )

    override fun onBindingCreated(
        binding: FragmentAlertsListBinding,
        savedInstanceState: Bundle?,
    ) {
        // The adapter is attached before the observers are registered, so the first list that is
        // emitted has somewhere to go.
        binding.recyclerView.adapter = portfolioAdapter
        initObservers()

        // onDestroyView removes the observer returned by this same call, so the removal only takes
        // effect if both calls yield the same instance.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
    }

    override val layoutId: Int get() = R.layout.fragment_alerts_list

    /**
     * Each branch records the click first and then returns the NavResult of the dialog or
     * navigation step.
     */
    override fun handle(action: NavAction): NavResult =
        when (action) {
            is OpenAlertEdit -> {
                viewModel.trackItemClick(PortfolioClickActions.EDIT.value, action.instrumentSymbol)
                showEditAlertDialog(action)
            }
            is OpenAlertDelete -> {
                viewModel.trackItemClick(PortfolioClickActions.CLOSE.value, action.instrumentSymbol)
                showDeleteAlertDialog(action)
            }
            is OpenInstrumentDetails -> {
                viewModel.trackItemClick(PortfolioClickActions.DETAILS.value, action.symbol)
                // Details opened from this screen are tagged with the PORTFOLIO order source.
                findNavController().tryNavigate(
                    PortfolioFragmentDirections.actionToInstrumentDetails(
                        InstrumentParams(
                            symbol = action.symbol,
                            name = action.name,
                            instrumentsType = action.instrumentsType,
                            suffix = action.suffix,
                            source = OrderSource.PORTFOLIO.value,
                        ),
                    ),
                )
            }
            else -> {
                // Actions this fragment does not recognise fall through to the base class.
                super.handle(action)
            }
        }

    fun initObservers() {
        viewModel.alertsFlowLiveData.observe(viewLifecycleOwner, ::submitAlerts)
        // distinctUntilChanged means the menu flag is only rebound when the empty state actually
        // changes.
        viewModel.emptyStateLiveData.distinctUntilChanged().observe(viewLifecycleOwner, ::applyFlagToBinding)
        // This observer is not deduplicated, because updateNotificationBanner checks the live
        // notification setting on every emission.
        viewModel.emptyStateLiveData.observe(viewLifecycleOwner, ::updateNotificationBanner)
        viewModel.accountTaskLiveData.observe(viewLifecycleOwner, { model ->
            val menuTaskBinding = binding.menuItemTask
            // The task row is hidden when there is no model, when it is disabled, or when isPor()
            // is true; otherwise it is filled in.
            if (model == null || !model.enabled || model.isPor()) {
                menuTaskBinding.root.visibility = View.GONE
            } else {
                onAccountTaskChanges(model, menuTaskBinding)
            }
        })
    }

    private fun submitAlerts(list: List<CosmosPortfolioItem>) {
        portfolioAdapter.submitList(list)
    }

    override fun onDestroyView() {
        viewModel.trigger.removeObserver(getOrCreateTriggerObserver())
        // Clearing the adapter stops the long-lived adapter from keeping the destroyed
        // RecyclerView alive.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun showEditAlertDialog(action: OpenAlertEdit): NavResult {
        // An existing dialog under this tag is reused, but its arguments are replaced each time
        // with the data from the current action.
        val dialog = childFragmentManager.findFragmentByTag("ADD_FROM_ALERTS_LIST_TAG") as? EditAlertBottomDialog
        val dialogFragment: DialogFragment = dialog ?: EditAlertBottomDialog()
        dialogFragment.arguments = Bundle().apply {
            putString("instrumentSymbol", action.instrumentSymbol)
            putString("instrumentName", action.instrumentName)
            putString("initialAlertPrice", action.initialAlertPrice)
            putSerializable("existingAlert", action.alertTO)
        }

        // A null dialog means the fragment is not showing yet, so it is shown and the result is
        // FINISH. If it is already showing, the result is CANCEL and no second copy opens.
        return if (dialogFragment.dialog == null) {
            dialogFragment.show(childFragmentManager, "ADD_FROM_ALERTS_LIST_TAG")
            NavResult.FINISH
        } else {
            NavResult.CANCEL
        }
    }

    private fun showDeleteAlertDialog(action: OpenAlertDelete): NavResult {
        // Follows the same reuse-and-show pattern as the edit dialog, under its own tag.
        val dialog = childFragmentManager.findFragmentByTag("DELETE_ALERT_TAG") as? DeleteAlertBottomDialog
        val dialogFragment: DialogFragment = dialog ?: DeleteAlertBottomDialog()
        dialogFragment.arguments = Bundle().apply {
            putString("instrumentSymbol", action.instrumentSymbol)
            putString("instrumentName", action.instrumentName)
            putSerializable("alert", action.alertTOs)
        }

        return if (dialogFragment.dialog == null) {
            dialogFragment.show(childFragmentManager, "DELETE_ALERT_TAG")
            NavResult.FINISH
        } else {
            NavResult.CANCEL
        }
    }

    /**
     * Each call builds a new controller whose providers are lambdas, so the dialog reads the view
     * model's current state rather than a snapshot.
     */
    override fun getDialogController(tag: String?): DialogController<*, *>? =
        when (tag) {
            "DELETE_ALERT_TAG" ->
                CosmosDialogController<DeleteAlertViewState, DeleteAlertStateEditor, AlertsDialogEvent>(
                    viewStateProvider = {
                        getDeleteViewState(this@AlertsListFragment)
                    },
                    stateEditorProvider = {
                        getDeleteStateEditor(this@AlertsListFragment)
                    },
                    dialogEventHandler = ({
                        this@AlertsListFragment.handleDialogEvent(it)
                    }),
                )
            "ADD_FROM_ALERTS_LIST_TAG" -> CosmosDialogController<Any, Any, AlertsDialogEvent>(
                dialogEventHandler = ({
                    this@AlertsListFragment.handleDialogEvent(it)
                }),
            )
            "ADD_FROM_INSTRUMENTS_TAG" ->
                CosmosDialogController<EditAlertViewState, EditAlertStateEditor, AlertsDialogEvent>(
                    viewStateProvider = {
                        getEditViewState(this@AlertsListFragment)
                    },
                    stateEditorProvider = {
                        getEditStateEditor(this@AlertsListFragment)
                    },
                    dialogEventHandler = ({
                        this@AlertsListFragment.handleDialogEvent(it)
                    }),
                )
            else -> null
        }

    /**
     * Each of the three handled event types reloads the list; because the when has no else branch,
     * any other AlertsDialogEvent does nothing.
     */
    private fun handleDialogEvent(event: AlertsDialogEvent) {
        when (event) {
            is AlertEditedEvent -> viewModel.refreshAlerts()
            is AlertDeletedEvent -> viewModel.refreshAlerts()
            is EditAlertEvent -> {
                viewModel.refreshAlerts()
            }
        }
    }

    /**
     * The fragment is passed in explicitly so that the controller lambdas resolve the view model
     * through the fragment they were created for.
     */
    private fun getDeleteViewState(fragment: AlertsListFragment): DeleteAlertViewState =
        fragment.viewModel.deleteAlertStateHolder

    private fun getDeleteStateEditor(fragment: AlertsListFragment): DeleteAlertStateEditor =
        fragment.viewModel.deleteAlertStateEditor

    private fun getEditViewState(fragment: AlertsListFragment): EditAlertViewState =
        fragment.viewModel.editAlertViewState

    private fun getEditStateEditor(fragment: AlertsListFragment): EditAlertStateEditor =
        fragment.viewModel.editAlertStateEditor

    /**
     * The button text depends on the state. An activated task with empty buttonText shows the
     * default label, an activated task with its own text shows that text, and an inactive task
     * always shows the activate label.
     */
    private fun onAccountTaskChanges(
        model: AccountTaskModel,
        menuTaskBinding: MenuItemTaskBinding,
    ) {
        menuTaskBinding.root.visibility = View.VISIBLE
        menuTaskBinding.textView.text = model.message
        menuTaskBinding.radiusTextView.text =
            if (model.activated) {
                if (TextUtils.isEmpty(model.buttonText)) {
                    localizationManager.getText(R.string.task_button_default)
                } else {
                    model.buttonText
                }
            } else {
                localizationManager.getText(R.string.task_button_activate)
            }
        menuTaskBinding.frameLayout.setOnClickListener {
            // Activated tasks navigate straight to their action. Inactive ones are first submitted
            // for activation, with the id sent as a string.
            if (model.activated) {
                navAssistant.navigate(model.action)
            } else {
                viewModel.submitActivateActivity(
                    model.id.toString(),
                    model.activatedType,
                ) {
                    // The model is changed in place so that later clicks on this same binding take
                    // the direct navigation path.
                    model.activated = true
                    navAssistant.navigate(model.action)
                }
            }
        }
    }

    private fun applyFlagToBinding(b: Boolean?) {
        // The nullable flag goes to the binding unchanged, null included.
        binding.setMenuEnabled(b)
    }

    private fun updateNotificationBanner(b: Boolean?) {
        // The banner content depends on the notification setting. With notifications enabled it
        // shows the empty-alerts copy, whose action opens categories; with them disabled it shows
        // the notifications-off copy, whose action opens the system settings.
        if (NotificationUtils.isNotificationEnabled(activity)) {
            with(binding.emptyListAlert) {
                titleText.text = localizationManager.getText(R.string.alerts_empty_title)
                subtitleText.text = localizationManager.getText(R.string.alerts_empty_subtitle)
                alertIcon.setImageResource(R.drawable.ic_alerts_empty)
                messageText.text = localizationManager.getText(R.string.alerts_empty_action)
                messageText.setOnClickListener {
                    navAssistant.navigate(OpenCategory())
                }
            }
        } else {
            with(binding.emptyListAlert) {
                titleText.text = localizationManager.getText(R.string.alerts_notifications_off_title)
                subtitleText.text = localizationManager.getText(R.string.alerts_notifications_off_subtitle)
                alertIcon.setImageResource(R.drawable.ic_alerts_notifications_off)
                messageText.text = localizationManager.getText(R.string.alerts_notifications_off_action)
                messageText.setOnClickListener {
                    NotificationUtils.openNotificationSettings(activity)
                }
            }
        }

        // Both true and null hide the enable-notifications strip. It only appears when the flag is
        // false and notifications are disabled.
        if (b != false) {
            binding.radiusLayout.visibility = View.GONE
        } else {
            if (NotificationUtils.isNotificationEnabled(activity)) {
                binding.radiusLayout.visibility = View.GONE
            } else {
                binding.radiusLayout.visibility = View.VISIBLE
                val enable =
                    localizationManager.getText(R.string.alerts_enable_notifications)
                // The localized label is wrapped in bold and underline tags and rendered as HTML.
                binding.titleText.text = Utils.fromHtml("<b><u>$enable</u></b>")
                binding.titleText.setOnClickListener {
                    NotificationUtils.openNotificationSettings(activity)
                }
            }
        }
        // The same flag controls the empty-list view, so null is forwarded here too.
        binding.setEmptyListVisible(b)
    }
}
