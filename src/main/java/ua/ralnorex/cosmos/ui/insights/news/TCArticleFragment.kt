/*
 * Shows one news article and routes the actions raised on that screen. A view model supplies the
 * title, the HTML body, the image, the header and the paging data, and this fragment renders each
 * one through LiveData observers that are tied to the view lifecycle. Actions from the trade panel
 * and the paging buttons all pass through handle. handle either reselects the article in place,
 * starts an order flow, navigates to instrument details or shows an insufficient-funds dialog.
 * onCreate selects the starting article from the navigation arguments, and onBindingCreated wires
 * the observers, the refresh flow and the trade panel.
 */
package ua.ralnorex.cosmos.ui.insights.news

import android.os.Bundle

import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentTcArticleBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.analytics.events.GAStartTradeEvent
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.common.graph.nav.params.InstrumentParams
import ua.ralnorex.cosmos.core.action.navigation.CreateOrder
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenAdvancedOrder
import ua.ralnorex.cosmos.core.action.navigation.OpenInstrumentDetails
import ua.ralnorex.cosmos.core.action.navigation.OpenInsufficientFunds
import ua.ralnorex.cosmos.core.action.navigation.OpenTCArticle
import ua.ralnorex.cosmos.core.navigation.RootGraphFragment
import ua.ralnorex.cosmos.core.type.LazyString
import ua.ralnorex.cosmos.core.view.TextViewLinkClickListener
import ua.ralnorex.cosmos.core.view.TextViewLinkHandler
import ua.ralnorex.cosmos.ui.common.image.ImageLoadController
import ua.ralnorex.cosmos.ui.insights.news.articles.ArticleDirection
import ua.ralnorex.cosmos.ui.insights.news.details.TCArticleNavPanelData
import ua.ralnorex.cosmos.ui.insights.news.model.TCHeaderData
import ua.ralnorex.cosmos.ui.insights.tradepanel.CreateOrderComponent
import ua.ralnorex.cosmos.ui.insights.tradepanel.bindTradePanel
import ua.ralnorex.cosmos.ui.instrument.details.details.order.OrderCreationPreviewStateController
import ua.ralnorex.cosmos.ui.nav.params.OrderParams
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.ralnorex.cosmos.ui.toolbar.component.type.Description
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsBottomDialog
import ua.ralnorex.cosmos.ui.trade.bottomsheet.insufficentfunds.InsufficientFundsDialogParams
import ua.ralnorex.cosmos.utils.events.enums.OrderSource
import ua.gartevan.cosmos.utils.isApplicationTypeDefined
import ua.gartevan.cosmos.utils.logDebug

/**
 * Registers itself as the link listener on the body text, so link taps come back through
 * onLinkClick.
 */
class TCArticleFragment : ToolbarFragment<FragmentTcArticleBinding>(),
        RootGraphFragment,
        TextViewLinkClickListener {

    private val viewModel by viewModel<TCArticleViewModel>()
    private val args by navArgs<TCArticleFragmentArgs>()
    private val createOrderComponent by inject<CreateOrderComponent>()
    /**
     * Set in initObservers each time a view is created; while it is null, loadImage does nothing.
     */
    private var imageLoadController: ImageLoadController? = null
    private var orderPreviewStateController: OrderCreationPreviewStateController? = null

    /**
     * The toolbar is an included section of this fragment's binding, not a separate view.
     */
    override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbarSection

    /**
     * The toolbar holds a single Back control with the article title string as its description.
     */
    override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
        Back(
            defaults = Back.Defaults(
                description = Description(
                    textRes = R.string.article_toolbar_title,
                    color = R.attr.toolbarTitleColor
                )
            )
        )
    )

    override val layoutId: Int = R.layout.fragment_tc_article

    /**
     * Every branch yields a NavResult; action types not matched here fall through to the base
     * class.
     */
    override fun handle(action: NavAction): NavResult = when (action) {
        is OpenTCArticle -> {
            // The view model switches to the other article, so this screen stays open and shows
            // the new article instead of navigating.
            viewModel.selectArticle(action.articleId)
            NavResult.FINISH
        }

        is CreateOrder -> {
            // Records the click first, then lets the component run the order flow. The component
            // can call back into handle through the passed reference, for example with
            // OpenAdvancedOrder or OpenInsufficientFunds, and its return value is this branch's
            // result.
            viewModel.onOrderClicked(action.tradeType, action.symbol)
            createOrderComponent.handleCreateOrderAction(
                this,
                action,
                ::handle,
                OrderSource.NEWS_ARTICLE_ORDER_PAGE,
                this.getOrCreateTriggerObserver()
            )
        }

        is OpenAdvancedOrder -> {
            viewModel.onOrderClicked(action.tradeType, action.symbol)
            val navResult = navigate(
                TCArticleFragmentDirections.actionTCArticleFragmentToStandardOrderEditFragment(
                    OrderParams(
                        symbol = action.symbol,
                        name = action.name,
                        minOrderAmountDto = action.minOrderAmountDto,
                        quantity = action.quantity,
                        tradeType = action.tradeType,
                        orderType = action.orderType,
                        sl = action.sl,
                        tp = action.tp,
                        source = OrderSource.NEWS_ARTICLE_ORDER_PAGE.value,
                        positionCode = action.positionCode

                    )
                ),
                action.navSource
            )
            // The start-trade event is logged only when the navigation reports FINISH, so a
            // cancelled navigation sends no analytics.
            if (navResult == NavResult.FINISH) {
                baseAnalyticsManager.logEvent(GAStartTradeEvent)
            }
            navResult
        }

        is OpenInstrumentDetails -> {
            viewModel.onInstrumentClicked(action.symbol)
            // The source is OrderSource.TRADE here, whereas the order branches tag their source as
            // the news article page.
            navigate(
                TCArticleFragmentDirections.actionTCArticleFragmentToInstrumentDetailsFragment(
                    InstrumentParams(
                        symbol = action.symbol,
                        name = action.name,
                        chartPeriod = action.chartPeriod,
                        instrumentsType = action.instrumentsType,
                        suffix = action.suffix,
                        source = OrderSource.TRADE.value
                    )
                ),
                action.navSource
            )
        }

        is OpenInsufficientFunds -> {
            logDebug(this, "fifi OpenInsufficientFunds 44")
            // The child fragment manager scopes the dialog to this fragment, so a later call can
            // find the same instance by tag.
            val fragmentManager = childFragmentManager
            val params = InsufficientFundsDialogParams(action.reqMargin)
            // Reuse the dialog already attached under this tag, otherwise create a new one
            val dialog: DialogFragment =
                fragmentManager.findFragmentByTag("InsufficientFundsBottomDialog") as? InsufficientFundsBottomDialog
                    ?: InsufficientFundsBottomDialog::class.java.getConstructor().newInstance()
            // This is null if there is no primary navigation fragment, the fragment has no
            // context, or the application is not a CosmosApplication; in each of those cases the
            // dialog path runs.
            val application =
                fragmentManager.primaryNavigationFragment?.context?.applicationContext as? CosmosApplication
            // When the application type is defined, no dialog is shown and the action is reported
            // as cancelled.
            if (application != null && application.isApplicationTypeDefined()) {
                NavResult.CANCEL
            } else {
                // The arguments are rebuilt on every call, so a reused dialog receives the current
                // required margin.
                dialog.arguments = Bundle().apply {
                    putString("TAG_ARG", "InsufficientFundsBottomDialog")
                    putSerializable("PARAMS_ARG", params)
                }
                // A non-null inner dialog means this instance is already showing. In that case it
                // is not shown a second time, and the result is CANCEL.
                if (dialog.dialog == null) {
                    dialog.show(fragmentManager, "InsufficientFundsBottomDialog")
                    NavResult.FINISH
                } else {
                    NavResult.CANCEL
                }
            }
        }

        is Empty -> NavResult.FINISH

        else -> super.handle(action)
    }

    /**
     * Any link in the body text counts as "see more", whatever linkText holds.
     */
    override fun onLinkClick(linkText: String) {
        viewModel.onSeeMoreClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view exists. Because the view model keeps the selection, the
        // observers attached later in onBindingCreated receive this article's data.
        viewModel.selectArticle(args.params.articleId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        orderPreviewStateController = null
    }

    override fun onBindingCreated(
        binding: FragmentTcArticleBinding,
        savedInstanceState: Bundle?,
    ) {
        super.onBindingCreated(binding, savedInstanceState)

        // The same trigger observer returned by getOrCreateTriggerObserver is also handed to the
        // order component in the CreateOrder branch.
        viewModel.trigger.observe(viewLifecycleOwner, getOrCreateTriggerObserver())
        viewLifecycleOwner.lifecycleScope.launch {
            // Each refresh emission closes this screen. The collection is bound to the view
            // lifecycle, so it stops when the view is destroyed.
            viewModel.getRefreshFlow().collect { navigateBack() }
        }
        initObservers()

        // This uses the fragment's lifecycleScope rather than the view's, so the observing lasts
        // until the fragment itself is destroyed.
        createOrderComponent.initObserving(lifecycleScope)
        // Panel actions are sent to handle, the same dispatcher the paging buttons use.
        bindTradePanel(
            binding.tradePanel,
            viewModel.tradePanelView,
            ::handle,
            createOrderComponent.trigger
        )

    }

    private fun initObservers() {
        // The controller is created before the image observer is registered, so by the time an
        // image URL arrives it is already available.
        imageLoadController = ImageLoadController(binding.closeImage, binding.progressBar)

        viewModel.titleView.observe(viewLifecycleOwner) { title -> showTitle(title) }

        // titleText holds the article body, as showArticleText writes into it, so the link
        // handling applies to the body.
        binding.titleText.movementMethod = TextViewLinkHandler(this)
        viewModel.contentView.observe(viewLifecycleOwner) { text -> showArticleText(text) }
        viewModel.imagesView.observe(viewLifecycleOwner) { url ->
            loadImage(url)
        }
        viewModel.detailsView.observe(viewLifecycleOwner) { details -> showHeader(details) }

        viewModel.navPanelView.observe(viewLifecycleOwner) { data -> showNavPanel(data) }
    }

    private fun showTitle(str: String?) {
        // The article title is written into emptyText.
        binding.emptyText.text = str
    }

    private fun showArticleText(text: LazyString<*>) {
        // Compact mode separates block elements with single line breaks rather than blank lines.
        binding.titleText.text =
            HtmlCompat.fromHtml(text.resolve(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    private fun loadImage(url: String) {
        // Progress and image display are left to the controller built from closeImage and
        // progressBar.
        imageLoadController?.loadImage(url )
    }

    private fun showHeader(data: TCHeaderData) {
        binding.headerSection.providerLogo.setImageResource(data.provider.logoRes)
        binding.headerSection.providerName.setText(data.provider.apiProviderName)
        // Whether the publish date is shown is a separate flag from the date value itself.
        binding.headerSection.setPublishDate(data.publishDate)
        binding.headerSection.setShowPublishDate(data.showPublishDate)
    }

    private fun showNavPanel(data: TCArticleNavPanelData) {
        binding.pagingSection.pageLabel.text = data.description
        binding.pagingSection.run {
            // The previous control is tied to openNext and ArticleDirection.NEXT, and the next
            // control to openPrev and PREVIOUS. Each control is enabled only when its action is
            // not Empty.
            previousEnabled = data.openNext != Empty
            nextEnabled = data.openPrev != Empty
            // With an empty description the whole paging row is hidden.
            pagingVisible = data.description.isNotEmpty()

            // Listeners are replaced on every emission, so a click always uses the latest data.
            // The direction is stored before handle, so it is already set when handle calls
            // selectArticle for an OpenTCArticle action. handle(Empty) returns FINISH without
            // doing anything.
            previousContainer.setOnClickListener {
                viewModel.setDirection(ArticleDirection.NEXT)
                handle(data.openNext)
            }

            nextContainer.setOnClickListener {
                viewModel.setDirection(ArticleDirection.PREVIOUS)
                handle(data.openPrev)
            }
        }
    }
}
