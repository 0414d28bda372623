/*
 * Shows one bonus's detail rows under a toolbar with a back button and a centered title. Each time
 * the binding is created, it rebuilds the toolbar components and attaches a BonusDetailsAdapter
 * with a vertical LinearLayoutManager. It then observes the view model's rows and asks the view
 * model to build them from the FundDetail passed as a navigation argument.
 */
package ua.ralnorex.cosmos.ui.myaccounts.bonus.details

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentBonusDetailsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

class BonusDetailsFragment : ToolbarFragment<FragmentBonusDetailsBinding>() {

    /**
     * Reaches the base class only through getToolbarComponents, which copies the list into a new
     * array on every call.
     */
    private val components: ArrayList<ToolbarComponent> = arrayListOf()

    override fun getToolbarComponents(): Array<ToolbarComponent> =
        components.toTypedArray()

    override val toolbarBinding: ToolbarSectionBinding
        get() = binding.toolbarSection

    override val layoutId: Int get() = R.layout.fragment_bonus_details

    private val viewModel: BonusDetailsViewModel by viewModel()
    private val args by navArgs<BonusDetailsFragmentArgs>()

    override fun onBindingCreated(binding: FragmentBonusDetailsBinding, savedInstanceState: Bundle?) {
        // The list is cleared first because a recreated view runs this again on the same fragment,
        // and without the clear a second Back and Title would be stacked.
        components.clear()
        components.add(
            Back(
                Back.Defaults(
                    color = ContextCompat.getColor(requireActivity(), R.color.back_icon)
                )
            )
        )
        components.add(
            Title(
                stringRes = R.string.bonus_details_title,
                section = ToolbarSection.CENTER,
            )
        )

        super.onBindingCreated(binding, savedInstanceState)

        // content
        val adapter = BonusDetailsAdapter().also { adapter ->
            binding.recyclerView.run {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }
        // Observation follows the view lifecycle, and each published list replaces the adapter's
        // contents.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Rows are rebuilt from the arguments every time the view is created.
        viewModel.loadRows(args.dto)
    }

    companion object
}
