/*
 * Builds a toolbar from a list of component descriptions. Each component is matched on its type,
 * its layout is inflated into the container for the section it names, and a view controller is
 * created to drive it. Controllers are kept in one insertion-ordered map per section, keyed by the
 * component, so getBinding can find a component's binding later and destroyControllers can tear
 * the controllers down. All inflation and controller creation happen in the constructor. It reads
 * the toolbar binding, the Android context, the lifecycle owner and, for several component types,
 * localizations from the ToolbarContext, and a null in any value it needs throws a
 * NullPointerException. Inflated views are never removed by this class.
 */
package ua.ralnorex.cosmos.ui.toolbar

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.ViewDataBinding

import com.ralmetro.android.databinding.ToolbarBackButtonComponentBinding
import com.ralmetro.android.databinding.ToolbarDropdownComponentBinding
import com.ralmetro.android.databinding.ToolbarImageButtonComponentBinding
import com.ralmetro.android.databinding.ToolbarImageLabelComponentBinding
import com.ralmetro.android.databinding.ToolbarInstrumentBoxComponentBinding
import com.ralmetro.android.databinding.ToolbarLabelComponentBinding
import com.ralmetro.android.databinding.ToolbarLogoComponentBinding
import com.ralmetro.android.databinding.ToolbarRichTextBoxComponentBinding
import com.ralmetro.android.databinding.ToolbarSearchBgComponentBinding
import com.ralmetro.android.databinding.ToolbarSearchBoxComponentBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import com.ralmetro.android.databinding.ToolbarTextButtonComponentBinding
import com.ralmetro.android.databinding.ToolbarTitleComponentBinding
import com.ralmetro.android.databinding.ToolbarWarningButtonComponentBinding

import ua.ralnorex.cosmos.core.controller.ViewController
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Dropdown
import ua.ralnorex.cosmos.ui.toolbar.component.ImageButton
import ua.ralnorex.cosmos.ui.toolbar.component.ImageLabel
import ua.ralnorex.cosmos.ui.toolbar.component.InstrumentBox
import ua.ralnorex.cosmos.ui.toolbar.component.Label
import ua.ralnorex.cosmos.ui.toolbar.component.Logo
import ua.ralnorex.cosmos.ui.toolbar.component.RichTextBox
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBgBox
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBox
import ua.ralnorex.cosmos.ui.toolbar.component.TextButton
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.Warning
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarBackButtonViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarDropdownViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarImageButtonViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarImageLabelViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarInstrumentBoxViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarLabelViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarLogoViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarRichTextBoxViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarSearchBoxViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarSearchViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarTextButtonViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarTitleViewController
import ua.ralnorex.cosmos.ui.toolbar.component.controller.view.ToolbarWarningButtonViewController

/**
 * Components are processed in argument order, which sets the order in which their views are
 * appended to each section container.
 */
class ToolbarManager(
    private val context: ToolbarContext,
    vararg components: ToolbarComponent
) {
    /**
     * There is one map per section, and linkedMapOf keeps insertion order. Keys use the
     * component's equality, so two equal components share one entry and the later controller
     * replaces the earlier one.
     */
    private val startControllers = linkedMapOf<ToolbarComponent, ViewController<*, *, *>>()
    private val centerControllers = linkedMapOf<ToolbarComponent, ViewController<*, *, *>>()
    private val endControllers = linkedMapOf<ToolbarComponent, ViewController<*, *, *>>()
    private val bottomControllers = linkedMapOf<ToolbarComponent, ViewController<*, *, *>>()
    /**
     * The non-null assertion means a context whose toolbarBinding is null throws at construction,
     * before any component is added.
     */
    private val binding: ToolbarSectionBinding = context.toolbarBinding!!
    /**
     * Built once from the context so every component layout inflates with the same LayoutInflater.
     */
    private var inflater: LayoutInflater = LayoutInflater.from(context.getContext()!!)

    init {
        // Dispatches on the concrete component type. A component that matches no branch is skipped
        // without adding a view or a controller.
        components.forEach { component ->
            when (component) {
                is Back -> addBackButton(component)
                is Logo -> addLogo(component)
                is Label -> addLabel(component)
                is ImageLabel -> addImageLabel(component)
                is Dropdown -> addDropdown(component)
                is TextButton -> addTextButton(component)
                is ImageButton -> addImageButton(component)
                is Warning -> addWarning(component)
                is InstrumentBox -> addInstrumentBox(component)
                is Title -> addTitle(component)
                is SearchBox -> addSearchBox(component)
                is RichTextBox -> addRichTextBox(component)
                is SearchBgBox -> addSearchBgBox(component)
            }
        }
        // Only the bottom container's visibility is set here, and only when at least one component
        // named BOTTOM. For example, if one of three components is placed in BOTTOM,
        // bottomControllers holds one entry and sectionFirst becomes VISIBLE. Otherwise its
        // visibility stays as the layout declares it.
        if (bottomControllers.isNotEmpty()) binding.sectionFirst.visibility = View.VISIBLE
    }

    /**
     * Returns the live mutable map for the section, so the add methods write into it directly. The
     * when is exhaustive over the four sections.
     */
    private fun getSectionMap(section: ToolbarSection) = when (section) {
        ToolbarSection.START -> startControllers
        ToolbarSection.CENTER -> centerControllers
        ToolbarSection.END -> endControllers
        ToolbarSection.BOTTOM -> bottomControllers
    }

    /**
     * Containers are not named in section order: START is sectionFourth, CENTER is sectionSecond,
     * END is sectionThird and BOTTOM is sectionFirst. sectionFirst is the same container whose
     * visibility the init block sets.
     */
    private fun getSectionContainer(section: ToolbarSection) = when (section) {
        ToolbarSection.START -> binding.sectionFourth
        ToolbarSection.CENTER -> binding.sectionSecond
        ToolbarSection.END -> binding.sectionThird
        ToolbarSection.BOTTOM -> binding.sectionFirst
    }

    /**
     * Every add method follows the same steps: pick the container from the component's section,
     * inflate the component layout without attaching it, append its root with addView, then store
     * a new controller under the component in that section's map. If a !!-asserted argument such
     * as lifecycleOwner is null, the throw happens after the view has already been appended.
     */
    private fun addBackButton(back: Back) {
        val container = getSectionContainer(back.section)
        val binding = ToolbarBackButtonComponentBinding.inflate(inflater, container, false)
            .apply {
                // A color of 0 keeps whatever tint the layout gives the back button. Any other
                // value replaces the tint for every state.
                if (back.defaults.color != 0) {
                    backButton.imageTintList = ColorStateList.valueOf(back.defaults.color)
                }
            }
        // inflate receives the container only for layout parameters and is told not to attach, so
        // this addView places the view at the end of the container.
        container.addView(binding.root)
        // Back and Dropdown receive context.navActionHandler. ImageButton, ImageLabel, Label,
        // RichTextBox, SearchBgBox and TextButton receive the toolbar actionHandler. The remaining
        // components receive neither.
        getSectionMap(back.section)[back] = ToolbarBackButtonViewController(
            context.lifecycleOwner!!,
            binding,
            back.defaults,
            localizationManager = context.localizations!!,
            navHandler = context.navActionHandler
        )
    }

    private fun addDropdown(dropdown: Dropdown) {
        val container = getSectionContainer(dropdown.section)
        val binding = ToolbarDropdownComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(dropdown.section)[dropdown] = ToolbarDropdownViewController(
            context.lifecycleOwner!!,
            binding,
            dropdown.defaults,
            dropdown.viewState,
            navHandler = context.navActionHandler
        )
    }

    private fun addImageButton(imageButton: ImageButton) {
        val container = getSectionContainer(imageButton.section)
        val binding = ToolbarImageButtonComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(imageButton.section)[imageButton] = ToolbarImageButtonViewController(
            context.lifecycleOwner!!,
            binding,
            imageButton.type,
            imageButton.defaults,
            context.actionHandler,
            imageButton.viewState
        )
    }

    private fun addImageLabel(imageLabel: ImageLabel) {
        val container = getSectionContainer(imageLabel.section)
        val binding = ToolbarImageLabelComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(imageLabel.section)[imageLabel] = ToolbarImageLabelViewController(
            context.lifecycleOwner!!,
            binding,
            imageLabel.defaults,
            imageLabel.viewState,
            actionHandler = context.actionHandler,
            localizationManager = context.localizations!!
        )
    }

    private fun addInstrumentBox(instrumentBox: InstrumentBox) {
        val container = getSectionContainer(instrumentBox.section)
        val binding = ToolbarInstrumentBoxComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        // Unlike the other controllers, this one takes defaults before the binding. It is also the
        // only one given the Android context, which is asserted non-null again here.
        getSectionMap(instrumentBox.section)[instrumentBox] = ToolbarInstrumentBoxViewController(
            context.lifecycleOwner!!,
            instrumentBox.defaults,
            binding,
            instrumentBox.viewState,
            this.context.getContext()!!
        )
    }

    private fun addLabel(label: Label) {
        val container = getSectionContainer(label.section)
        val binding = ToolbarLabelComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(label.section)[label] = ToolbarLabelViewController(
            context.lifecycleOwner!!,
            binding,
            label.defaults,
            label.viewState,
            actionHandler = context.actionHandler,
            localizationManager = context.localizations!!
        )
    }

    private fun addLogo(logo: Logo) {
        val container = getSectionContainer(logo.section)
        val binding = ToolbarLogoComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(logo.section)[logo] = ToolbarLogoViewController(
            context.lifecycleOwner!!, binding, logo.defaults
        )
    }

    private fun addWarning(warning: Warning) {
        val container = getSectionContainer(warning.section)
        val binding = ToolbarWarningButtonComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(warning.section)[warning] = ToolbarWarningButtonViewController(
            context.lifecycleOwner!!, binding, warning.defaults, warning.viewState
        )
    }

    private fun addRichTextBox(richTextBox: RichTextBox) {
        val container = getSectionContainer(richTextBox.section)
        val binding = ToolbarRichTextBoxComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(richTextBox.section)[richTextBox] = ToolbarRichTextBoxViewController(
            context.lifecycleOwner!!,
            binding,
            richTextBox.defaults,
            richTextBox.viewState,
            actionHandler = context.actionHandler
        )
    }

    private fun addSearchBgBox(searchBgBox: SearchBgBox) {
        val container = getSectionContainer(searchBgBox.section)
        val binding = ToolbarSearchBgComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        // SearchBgBox is driven by ToolbarSearchViewController, while SearchBox uses
        // ToolbarSearchBoxViewController. No viewState is passed for SearchBgBox.
        getSectionMap(searchBgBox.section)[searchBgBox] = ToolbarSearchViewController(
            context.lifecycleOwner!!,
            binding,
            searchBgBox.defaults,
            context.actionHandler,
            context.localizations!!
        )
    }

    private fun addSearchBox(searchBox: SearchBox) {
        val container = getSectionContainer(searchBox.section)
        val binding = ToolbarSearchBoxComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        // SearchBox and Title are the only components that pass a stateEditor to their controller.
        getSectionMap(searchBox.section)[searchBox] = ToolbarSearchBoxViewController(
            context.lifecycleOwner!!, binding, searchBox.defaults, searchBox.viewState,
            searchBox.stateEditor
        )
    }

    private fun addTextButton(textButton: TextButton) {
        val container = getSectionContainer(textButton.section)
        val binding = ToolbarTextButtonComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(textButton.section)[textButton] = ToolbarTextButtonViewController(
            context.lifecycleOwner!!,
            binding,
            context.actionHandler,
            textButton.defaults,
            localizationManager = context.localizations!!
        )
    }

    private fun addTitle(title: Title) {
        val container = getSectionContainer(title.section)
        val binding = ToolbarTitleComponentBinding.inflate(inflater, container, false)
        container.addView(binding.root)
        getSectionMap(title.section)[title] = ToolbarTitleViewController(
            context.lifecycleOwner!!,
            binding,
            title.defaults,
            title.viewState,
            title.stateEditor,
            context.localizations!!
        )
    }

    /**
     * Looks up by the component's current section, so the argument must equal the added component
     * and name the same section. It returns null for components that were never added or were
     * skipped, and after destroyControllers has cleared the maps.
     */
    fun getBinding(component: ToolbarComponent): ViewDataBinding? {
        return getSectionMap(component.section)[component]?.binding
    }

    /**
     * A null outline provider leaves the app bar with no outline, which removes its elevation
     * shadow. Nothing in this class restores the provider.
     */
    fun clearOutlineProvider() {
        binding.appBar.outlineProvider = null
    }

    /**
     * Destroys controllers section by section (START, CENTER, END, then BOTTOM), each map in
     * insertion order, and empties the maps. The inflated views stay in their containers and the
     * bottom container keeps its visibility. A second call finds empty maps and does nothing.
     */
    fun destroyControllers() {
        startControllers.forEach { (_, viewController) ->
            viewController.destroy()
        }
        startControllers.clear()
        centerControllers.forEach { (_, viewController) ->
            viewController.destroy()
        }
        centerControllers.clear()
        endControllers.forEach { (_, viewController) ->
            viewController.destroy()
        }
        endControllers.clear()
        bottomControllers.forEach { (_, viewController) ->
            viewController.destroy()
        }
        bottomControllers.clear()
    }
}
