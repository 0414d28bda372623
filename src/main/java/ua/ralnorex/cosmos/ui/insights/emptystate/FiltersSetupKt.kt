/*
 * Wires filter UI bindings to LiveData: a filter container fed through
 * FiltersContainerViewController, a simple filter section, and a filter switcher with a clear
 * action. Each observer is tied to a lifecycle owner, mostly the fragment's view lifecycle, so
 * updates stop when the view is destroyed. Enabled and applied states share one colour choice, G1
 * for true and K1 for false, used as image tint and text colour.
 */
package ua.ralnorex.cosmos.ui.insights.emptystate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FiltersContainerBinding
import com.ralmetro.android.databinding.SectionFilterBinding
import com.ralmetro.android.databinding.SectionFilterSwitcherBinding
import ua.ralnorex.cosmos.analytics.BaseAnalyticsManager
import ua.ralnorex.cosmos.core.controller.ControllerContext
import ua.ralnorex.cosmos.core.view.recycler.BaseDiffItem
import ua.ralnorex.cosmos.ui.filter.container.FiltersContainerViewController
import ua.gartevan.cosmos.utils.getColor
import ua.gartevan.cosmos.utils.setEnabledRecursively
import ua.gartevan.cosmos.utils.setEnabledState
import ua.gartevan.cosmos.utils.tintImageView

/**
 * Returns a colour resource id, not a resolved colour; callers resolve it with getColor or pass it
 * to tintImageView.
 */
private fun enabledColorRes(enabled: Boolean): Int {
    return if (enabled) R.color.G1 else R.color.K1
}

fun FiltersContainerBinding.applyContainerEnabled(enabled: Boolean) {
    val color = enabledColorRes(enabled)
    // Passes R.id.Fa as targetViewForExclude, so the enabled flag is applied across the container
    // except for that view.
    root.setEnabledRecursively(enabled, targetViewForExclude = R.id.Fa)
    clearButton.tintImageView(color)
    resetText.setTextColor(root.context.getColor(color))
}

fun <T : BaseDiffItem> FiltersContainerBinding.observeFilters(
    controllerContext: ControllerContext,
    viewLifecycleOwner: LifecycleOwner,
    baseAnalyticsManager: BaseAnalyticsManager,
    filtersLiveData: LiveData<List<T>>,
    filterCountLiveData: LiveData<Int>,
    filterSource: String
) {
    // Each call builds a new controller, and the two observers below keep it alive. Calling this
    // twice on one binding leaves two controllers pushing into the same views.
    val controller = FiltersContainerViewController(
        controllerContext,
        this,
        baseAnalyticsManager,
        filterSource
    )

    // The list goes to submitItems and the count to updateCount. The two streams are observed
    // separately, so their updates arrive in no fixed order.
    filtersLiveData.observe(viewLifecycleOwner) { filters -> controller.submitItems(filters) }
    filterCountLiveData.observe(viewLifecycleOwner) { count -> controller.updateCount(count) }
}

fun SectionFilterBinding.bindFilterSection(
    fragment: Fragment,
    showFilterDialog: () -> Unit,
    filterCountLiveData: LiveData<Int>,
    filtersDescriptionLiveData: LiveData<String>,
    isFilterApplied: LiveData<Boolean>
) {
    container.setOnClickListener { showFilterDialog() }
    // The fragment's view lifecycle is the owner here, so updates stop when its view is destroyed.
    filterCountLiveData.observe(fragment.viewLifecycleOwner) { title.text = it.toString() }
    filtersDescriptionLiveData.observe(fragment.viewLifecycleOwner) { subtitle.text = it }
    isFilterApplied.observe(fragment.viewLifecycleOwner) {
        title.visibility = if (it) View.VISIBLE else View.GONE
    }
}

private fun SectionFilterSwitcherBinding.setSwitcherDescription(description: String) {
    caption.text = description
}

private fun Fragment.applyEnabledState(binding: SectionFilterSwitcherBinding, enabled: Boolean) {
    val color = enabledColorRes(enabled)
    // requireContext below throws if the fragment is detached. Here it runs only from a LiveData
    // observer, which fires while the view lifecycle is at least STARTED.
    setEnabledState(binding.root, enabled)
    binding.arrow.tintImageView(color)
    binding.caption.setTextColor(requireContext().getColor(color))
}

private fun applyAppliedState(binding: SectionFilterSwitcherBinding, applied: Boolean) {
    binding.label.visibility = if (applied) View.VISIBLE else View.GONE
    // Reuses the enabled colour mapping, so an applied filter tints the icon G1 and an unapplied
    // one tints it K1.
    binding.icon.tintImageView(enabledColorRes(applied))
}

fun SectionFilterSwitcherBinding.bindFilterSwitcher(
    fragment: Fragment,
    showFilterDialog: () -> Unit,
    onClearFiltersClick: () -> Unit,
    filterCountLiveData: LiveData<Int>,
    filtersDescriptionLiveData: LiveData<String>,
    isFilterEnabled: LiveData<Boolean>,
    isFilterApplied: LiveData<Boolean>,
) {
    container.setOnClickListener { showFilterDialog() }
    // Tapping the frame clears the filters. It only responds while the count observer has left it
    // enabled.
    frame.setOnClickListener { onClearFiltersClick() }
    filterCountLiveData.observe(fragment.viewLifecycleOwner) {
        label.text = it.toString()
        // A count of 0 disables the clear frame; a count of 2 shows "2" in the label and enables
        // it. The label itself is shown or hidden by isFilterApplied, not by this count.
        frame.isEnabled = it > 0
    }
    filtersDescriptionLiveData.observe(fragment.viewLifecycleOwner) { description ->
        setSwitcherDescription(description)
    }
    isFilterEnabled.observe(fragment.viewLifecycleOwner) { enabled ->
        fragment.applyEnabledState(this, enabled)
    }
    isFilterApplied.observe(fragment.viewLifecycleOwner) { applied ->
        applyAppliedState(this, applied)
    }
}
