/*
 * Shows the menu list and turns the view model's one-shot events into navigation, dialogs, intents
 * and calls on the host activity. Once the view exists, it binds the view model and builds the
 * adapter, whose clicks go back to the view model. It then observes the item stream and each event
 * stream with the view lifecycle owner. If the arguments carry a default fragment tag, an item
 * update scrolls to the matching parent or child, opens it and clears the arguments.
 */
package ua.gartevan.cosmos.ui.menu

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent
import com.fenvetro.dxmobile.cosmos.common.util.BonusUtils
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentMenuBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.CosmosMainActivity
import ua.gartevan.cosmos.base.CosmosTransportActivity
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.core.livedata.EventObserver

class MenuFragment : BaseBindingFragment<FragmentMenuBinding>() {

    private val viewModel: MenuViewModel by viewModel()
    private val app by inject<CosmosApplication>()
    private val localizationManager by inject<LocalizationManager>()

    /**
     * Set in onViewCreated; nothing reads it before then.
     */
    private lateinit var adapter: MenuAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        adapter = MenuAdapter(localizationManager).apply {
            setClickHandler { tag, isDefaultFeature -> viewModel.handleMenuItemClick(tag, isDefaultFeature) }
        }
        binding.menuRecycler.adapter = adapter

        // Only MainMenuItem entries reach the adapter, copied into a new ArrayList, and the whole
        // list is redrawn each time.
        viewModel.getMenuItemsData().observe(viewLifecycleOwner) { items ->
            adapter.setItems(ArrayList(items.filterIsInstance<MainMenuItem>()))
            adapter.notifyDataSetChanged()
            // The tag is matched against every MenuParentItem, either as the parent's own tag or
            // as one of its children's tags.
            arguments?.getString("default_fragment_key")?.let { defaultFragmentTag ->
                items.forEachIndexed { index, menuItem ->
                    if (menuItem is MenuParentItem) {
                        // A tag that names a child expands its parent so the child shows, then
                        // clicks with the child's tag and default flag.
                        if (defaultFragmentTag != menuItem.tag) {
                            val childItem = menuItem.getChildItems().firstOrNull { defaultFragmentTag == it.getTag() }
                            if (childItem != null) {
                                binding.menuRecycler.scrollToPosition(index)
                                adapter.expandItem(index)
                                viewModel.handleMenuItemClick(childItem.getTag(), childItem.isDefaultFeature())
                                // With the arguments cleared, later item updates find no tag and
                                // do not repeat the selection.
                                arguments?.clear()
                            }
                        } else {
                            // The parent itself matches: scroll to it and click it without
                            // expanding.
                            binding.menuRecycler.scrollToPosition(index)
                            viewModel.handleMenuItemClick(menuItem.tag, menuItem.defaultFeature)
                            arguments?.clear()
                        }
                    }
                }
            }
        }

        // The bundle goes to the legacy action path; nothing happens when cosmosPerformer is null.
        viewModel.getDefaultFragmentEvent().observe(viewLifecycleOwner, EventObserver { bundle ->
            cosmosPerformer?.performLegacyAction(bundle)
        })

        viewModel.getUrlIntentEvent().observe(viewLifecycleOwner, EventObserver { intent ->
            startActivity(intent)
        })

        // Header and message are localization keys; the message text is parsed as compact HTML.
        viewModel.getComplaintEvent().observe(viewLifecycleOwner, EventObserver { (header, message) ->
            app.vendorFactory.newDefaultMessageDisplayer(activity).showMessage(
                    localizationManager.getTextForKey(header),
                    HtmlCompat.fromHtml(localizationManager.getTextForKey(message), HtmlCompat.FROM_HTML_MODE_COMPACT),
                    false,
                    null
            )
        })

        // This cast is unchecked, unlike the safe casts to CosmosTransportActivity below.
        viewModel.getLogOutEvent().observe(viewLifecycleOwner, EventObserver {
            (activity as CosmosMainActivity).logout()
        })

        viewModel.getTourEvent().observe(viewLifecycleOwner, EventObserver {
            (activity as CosmosMainActivity).showTour()
        })

        viewModel.getInternalLegalDocumentsEvent().observe(viewLifecycleOwner, EventObserver {
            app.menuConfiguration.buildInternalLegalDocuments(app, activity)
        })

        // Each link in the chain is nullable, so a missing activity type, funnel or handler skips
        // the call.
        viewModel.getVerificationCenterEvent().observe(viewLifecycleOwner, EventObserver {
            (activity as? CosmosTransportActivity)?.funnelViewModel?.verificationCenterHandler?.openVerificationCenter()
        })

        viewModel.getSwitchAccountEvent().observe(viewLifecycleOwner, EventObserver { event ->
            cosmosPerformer?.eventListener?.onEvent(event)
        })

        // The safe cast means a host that is not a CosmosTransportActivity skips both branches.
        viewModel.getDepositEvent().observe(viewLifecycleOwner, EventObserver { item ->
            val cosmosMainActivity = requireActivity() as? CosmosTransportActivity
            val userInfo = viewModel.getUserInfo()
            // After a first deposit, the action runs with a context whose deposit event records
            // whether the user has any bonus entries; otherwise the action runs plain.
            if (!userInfo.isFirstDeposit) {
                cosmosMainActivity?.dispatchStateMachineAction(item.action, object : StateMachineActionContext() {
                    override fun prepareDepositEvent(): UIEvent =
                        DepositRequestedEvent(this, !BonusUtils.isBonusMapEmpty(userInfo))
                })
            } else {
                cosmosMainActivity?.performStateMachineAction(item.action)
            }
        })

        viewModel.getNavigationEvent().observe(viewLifecycleOwner, EventObserver { (actionId, bundle) ->
            findNavController().navigate(actionId, bundle)
        })
    }

    override fun getLayoutId() = R.layout.fragment_menu

    override fun onDestroyView() {
        // Detaches the adapter from the recycler before the base class tears down the view.
        binding.menuRecycler.adapter = null
        super.onDestroyView()
    }
}
