/*
 * Runs the instrument search screen. Text typed in the search field, or entered through the
 * toolbar search box, goes into the view model's search key. The view model's search text is
 * written back into the field only when it differs from what the field already shows. Two shortcut
 * controllers, one for categories and one for instruments, receive this fragment as their
 * navigation handler, so their clicks come back through handle. handle tells the view model, may
 * save a recent search, and navigates using SearchInstrumentsFragmentDirections. The hint comes
 * first from the "defaultHint" argument and is replaced whenever displayNameLiveData emits.
 */
package ua.ralnorex.cosmos.ui.search

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentSearchInstrumentsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.OldOpenSearchScreenEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCategorySearch
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentSelector
import ua.ralnorex.cosmos.core.action.navigation.UpdateRecentSearch
import ua.ralnorex.cosmos.ui.categories.shortcut.ShortcutCategoriesViewController
import ua.ralnorex.cosmos.ui.custom.CenteredImageSpan
import ua.ralnorex.cosmos.ui.instruments.ShortcutInstrumentsViewController
import ua.ralnorex.cosmos.ui.search.data.InstrumentSelectorParams
import ua.ralnorex.cosmos.ui.search.repository.RecentSearchRepository
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.SearchBox
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.utils.KeyboardUtils

internal class SearchInstrumentsFragment : ToolbarFragment<FragmentSearchInstrumentsBinding>() {

    /**
     * Created through the Koin delegate on first access.
     */
    private val viewModel by viewModel<SearchInstrumentsViewModel>()

    /**
     * Stays null until onBindingCreated runs, and is rebuilt each time the view is recreated.
     */
    private var shortcutCategoriesController: ShortcutCategoriesViewController? = null
    private var shortcutInstrumentsController: ShortcutInstrumentsViewController? = null

    // The keyboard is shown on the search field only once.
    private var keyboardPending = true

    /**
     * The toolbar components below are drawn into the toolbar section of this fragment's binding.
     */
    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar

    /**
     * The SearchBox uses the same state editor that the search field's TextWatcher writes to, so
     * both inputs update one search key.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
            Back(),
            SearchBox(
                SearchBox.Defaults(
                    hint = localizationManager.getText(R.string.u8),
                    tag = "InstrumentsSearchInput"
                ),
                viewState = viewModel.toolbarSearchBoxViewState,
                stateEditor = viewModel.toolbarSearchBoxStateEditor
            )
        )

    override val layoutId: Int
        get() = R.layout.N6

    /**
     * deal with NavigationFragment actions, e.g. propagate cross featureflow transitions
     */
    override fun handle(action: NavAction): NavResult {
        // The navigate branches return navigate's own result, UpdateRecentSearch returns FINISH,
        // and any other action goes to the base class.
        return when (action) {
            is OpenCategorySearch -> {
                // Only the name goes to the view model; the category id is passed on as
                // categoryPath.
                viewModel.onCategoryClicked(action.categoryName)
                navigate(
                    SearchInstrumentsFragmentDirections.toCategoryInstruments(
                        categoryPath = action.categoryId,
                        categoryName = action.categoryName
                    )
                )
            }
            is OpenInstrumentDetails -> {
                // The symbol is saved as a recent search only when the action asks for it.
                if (action.addToSearchHistory) {
                    RecentSearchRepository.saveRecentSearch(action.symbol)
                }
                viewModel.onResultItemClicked(action.symbol)
                navigate(
                    SearchInstrumentsFragmentDirections.toInstrumentDetails(
                        InstrumentParams(
                            action.symbol,
                            action.name,
                            action.chartPeriod,
                            instrumentsType = action.instrumentsType,
                            suffix = action.suffix,
                            source = OrderSource.SEARCH.value
                        )
                    )
                )
            }
            is UpdateRecentSearch -> {
                // Re-reads recent searches so a newly saved symbol appears, and finishes without
                // navigating.
                viewModel.shortcutCategoriesStateController.refreshRecentSearches()
                NavResult.FINISH
            }
            is OpenInstrumentSelector -> {
                // symbolsProvider is called here, so the selector gets the list as it stands at
                // click time.
                navigate(
                    SearchInstrumentsFragmentDirections.toInstrumentSelector(
                        action.title,
                        InstrumentSelectorParams(action.symbolsProvider())
                    )
                )
            }
            else -> super.handle(action)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so once per fragment instance and not again when the view is
        // recreated.
        baseAnalyticsManager.trackEvent(OldOpenSearchScreenEvent("MAIN".lowercase()))
    }

    override fun onBindingCreated(binding: FragmentSearchInstrumentsBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)

        // Observed with viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())

        setUpViews()
        // keyboardPending is a fragment field and is cleared after the first call, so a view
        // recreated on return from the back stack does not reopen the keyboard.
        showKeyboardIfPending()

        shortcutCategoriesController = ShortcutCategoriesViewController(
            fragment = this,
            binding = binding.categoriesShortcut,
            lifecycleOwner = viewLifecycleOwner,
            localizationManager = localizationManager,
            viewState = viewModel.shortcutCategoriesViewState,
            navActionHandler = this
        )

        shortcutInstrumentsController = ShortcutInstrumentsViewController(
            lifecycleOwner = viewLifecycleOwner,
            binding = binding.instrumentsShortcut,
            viewState = viewModel.shortcutInstrumentsViewState,
            stateEditor = viewModel.shortcutInstrumentsStateEditor,
            localizationManager = localizationManager,
            notificationHelper = notificationHelper,
            navHandler = this
        )

        // The equality check stops a loop: setText fires afterTextChanged, which calls
        // setSearchKey again. Moving the selection to the end puts the cursor after the text, at
        // position 3 for "abc".
        viewModel.toolbarSearchBoxViewState.searchVisibility.observe(viewLifecycleOwner, Observer { searchText ->
            if (searchText != binding.searchField.text.toString()) {
                binding.searchField.apply {
                    setText(searchText)
                    setSelection(searchText.length)
                }
            }
        })

        // Each emission replaces the hint taken from the arguments in setUpViews.
        viewModel.displayNameLiveData.observe(viewLifecycleOwner, Observer { defaultHint ->
            setHintWithIcon(defaultHint)
        })
    }

    private fun setUpViews() {
        // If the argument is missing, the hint becomes just "  ", with a length of 2.
        val hint = arguments?.getString("defaultHint")
        setHintWithIcon(hint ?: "")

        binding.emptyText.text = localizationManager.getText(R.string.Lc)
        // Tapping the empty-state text leaves the screen by navigating up.
        binding.emptyText.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.toolbarSearchBoxStateEditor.setSearchKey(s.toString())
                // GONE removes the clear icon from the layout while the field is empty.
                binding.clearIcon.visibility = if (s.isNullOrEmpty()) hiddenVisibility else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Returning false for any other IME action leaves it to the default handling.
        binding.searchField.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false

            // An empty field searches for the hint text without its icon prefix.
            val query = if (v.text.isNotEmpty()) {
                v.text.toString()
            } else {
                val hint = v.hint?.toString()
                // For a hint of "  Apple", substring(2) gives "Apple". A hint of length 2 or less
                // gives an empty query. toString drops the icon span.
                if (hint.orEmpty().length > HINT_PREFIX) hint?.substring(HINT_PREFIX)?.trim().orEmpty() else ""
            }
            viewModel.toolbarSearchBoxStateEditor.setSearchKey(query)
            true
        }

        // A hint of 2 characters or fewer holds no text after the prefix, as when "defaultHint" is
        // missing. In that case hot instrument data is requested.
        if (binding.searchField.hint.length <= HINT_PREFIX) {
            viewModel.getHotInstrumentData()
        }

        binding.clearIcon.setOnClickListener {
            // Clearing the text fires afterTextChanged, which resets the search key and hides this
            // icon.
            binding.searchField.setText("")
        }
    }

    /**
     * Sets "  " + hint as the search field hint, with a search icon over the first character.
     */
    private fun setHintWithIcon(hint: String) {
        // If the drawable cannot be loaded, the method returns and the field keeps its current
        // hint.
        val icon = ContextCompat.getDrawable(binding.searchIcon.context, R.drawable.b8) ?: return
        // The span needs bounds to draw, so the icon is given its intrinsic size.
        icon.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)

        val span = CenteredImageSpan(icon)
        val spannableText = SpannableString("  $hint")
        // The span covers index 0 only, the first space. The second space keeps the icon apart
        // from the text.
        spannableText.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.searchField.hint = spannableText
    }

    private fun showKeyboardIfPending() {
        if (keyboardPending) {
            // The flag is cleared right after the request, whether or not the keyboard has
            // appeared yet.
            KeyboardUtils.showKeyboardWhenReady(binding.searchField)
            keyboardPending = false
        }
    }

    companion object {
        private const val hiddenVisibility = View.GONE

        // Length of the "  " prefix put in front of the hint.
        private const val HINT_PREFIX = 2
    }
}
