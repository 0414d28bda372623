/*
 * Shows the theme settings screen: a toolbar with back and title, and a list of theme options
 * supplied by ThemeViewModel. Row taps come back as actions through the handler given to
 * ThemeAdapter, and the fragment passes a ThemeSelectedAction's theme to the view model. Once the
 * binding exists, the list gets the adapter, and the view model's items are then observed and
 * submitted to it.
 */
package ua.ralnorex.cosmos.ui.menu.theme

import android.os.Bundle
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentThemeBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.ext.android.inject
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.ActionHandler
import ua.ralnorex.cosmos.ui.menu.theme.action.ThemeSelectedAction
import ua.ralnorex.cosmos.ui.menu.theme.adapter.ThemeAdapter
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent

class ThemeFragment : ToolbarFragment<FragmentThemeBinding>() {

    private val viewModel: ThemeViewModel by inject()

    /**
     * Any action other than ThemeSelectedAction falls through the when and is ignored.
     */
    private val themeActionHandler: ActionHandler<Any, Unit> = ActionHandler { action ->
        when (action) {
            is ThemeSelectedAction -> viewModel.selectTheme(action.themeType)
        }
    }

    /**
     * Must stay declared after themeActionHandler, because property initializers run in order and
     * the handler would otherwise still be null here.
     */
    private val adapter: ThemeAdapter = ThemeAdapter(themeActionHandler)

    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(),
        Title(R.string.core_terminal_toolbar_title_settings_theme)
    )

    override val layoutId: Int get() = R.layout.fragment_theme

    override fun onBindingCreated(binding: FragmentThemeBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        binding.themeList.adapter = adapter

        initObservers()
    }

    /**
     * Observing with viewLifecycleOwner drops the observer when the view is destroyed, and the
     * next onBindingCreated adds it again.
     */
    private fun initObservers() = viewModel.apply {
        getThemeItems().observe(viewLifecycleOwner, adapter::submitList)
    }
}
