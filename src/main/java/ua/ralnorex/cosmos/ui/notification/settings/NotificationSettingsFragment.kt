/*
 * Shows the notification settings page: a toolbar with back and title, plus a RecyclerView fed by
 * NotificationSettingsViewModel. onBindingCreated builds the adapter, which sends each method tap
 * to viewModel.onSubscriptionAction. It then observes four view-model streams: the trigger, the
 * loader flag, the item list and the dialog events. Every observer is tied to viewLifecycleOwner,
 * so they all stop with the view. onDestroyView turns the loader off and drops the adapter, which
 * the next view recreates.
 */
package ua.ralnorex.cosmos.ui.notification.settings

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentNotificationSettingsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenConfirmationBottomDialog
import ua.ralnorex.cosmos.ui.notification.settings.adapter.NotificationSettingsAdapter
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.core.livedata.EventObserver

@StabilityInferred(parameters = 0)
class NotificationSettingsFragment: ToolbarFragment<FragmentNotificationSettingsBinding>() {

    private val viewModel: NotificationSettingsViewModel by viewModel()
    /**
     * Nullable because it lives only as long as the view: it is created in onBindingCreated and
     * cleared in onDestroyView.
     */
    private var adapter: NotificationSettingsAdapter? = null

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(),
        Title(R.string.notification_settings_title)
    )
    override val layoutId: Int get() = R.layout.fragment_notification_settings

    override fun onBindingCreated(binding: FragmentNotificationSettingsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        adapter = NotificationSettingsAdapter(viewModel::onSubscriptionAction)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // With no animator, a newly submitted list replaces rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        viewModel.nothingPending.observe(viewLifecycleOwner) { changeLoaderState(it) }
        // The safe call ignores a list that arrives while no adapter is set.
        viewModel.itemsState.observe(viewLifecycleOwner) { adapter?.submitList(it) }
        // Confirmation dialog events go through this fragment's handle, where the Empty case below
        // finishes with NavResult.FINISH.
        viewModel.dialogEvents.observe(viewLifecycleOwner, EventObserver<OpenConfirmationBottomDialog> { handle(it) })
    }

    // "Not now" on the notifications sheet (Empty) leaves the page as it is.
    override fun handle(action: NavAction): NavResult = if (action is Empty) NavResult.FINISH else super.handle(action)

    override fun onDestroyView() {
        super.onDestroyView()

        // Resets the loader so a pending state reported by nothingPending does not stay shown
        // after the view is gone.
        changeLoaderState(false)
        adapter = null
    }
}
