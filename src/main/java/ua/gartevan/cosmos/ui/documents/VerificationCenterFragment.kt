/*
 * Runs a tabbed document verification screen, whose pages sit in a ViewPager2 with swiping turned
 * off and are linked to a TabLayout. setupTabs builds the pages from the view model's feature
 * flags and from whether there are credit cards to verify. Changes in the view model's creditCards
 * LiveData decide when the tabs are built and when they are rebuilt without the card page. A
 * page-change callback, active between onStart and onStop, shows the toolbar item C0 only on the
 * ID and residence pages. Tapping that item logs an analytics event and navigates to the document
 * sample screen with the current page's tag.
 */
package ua.gartevan.cosmos.ui.documents

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum
import com.google.android.material.tabs.TabLayoutMediator
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentVerificationCenterBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.OldEmptyEvent
import ua.ralnorex.cosmos.analytics.utils.createCategoryEventWithoutFields
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.documents.card.CreditCardVerificationFragment
import ua.gartevan.cosmos.ui.documents.card.SimpleCreditCardVerificationFragment
import ua.gartevan.cosmos.ui.documents.id.UploadIdFragment
import ua.gartevan.cosmos.ui.documents.other.UploadOtherDocumentFragment
import ua.gartevan.cosmos.ui.documents.residence.UploadResidenceIdFragment
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabAdapter
import ua.gartevan.cosmos.ui.general.adapter.SimpleTabItem
import ua.gartevan.cosmos.utils.DataHolderHelper

@StabilityInferred(parameters = 0)
class VerificationCenterFragment : BaseBindingFragment<FragmentVerificationCenterBinding>() {

    /**
     * Resolved from Koin on first use; only needed to reach the documents data holder in the
     * residence branch below.
     */
    private val app by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { inject<CosmosApplication>().value }
    private val localizationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        inject<LocalizationManager>().value
    }
    private val viewModel: VerificationCenterViewModel by viewModel()
    private val navArgs by navArgs<VerificationCenterFragmentArgs>()

    /**
     * Nullable because it is created in onViewCreated; every reader uses safe calls, so a null
     * adapter turns those reads into no-ops.
     */
    private var tabAdapter: SimpleTabAdapter? = null

    override fun getLayoutId(): Int = R.layout.F7

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate rather than onViewCreated, so recreating the view does not log the
        // screen again.
        baseAnalyticsManager.trackEvent(
            OldEmptyEvent("verification_center_screen"),
        )
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the callback only updates the toolbar while the
        // fragment is started.
        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStop() {
        super.onStop()
        binding.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        with(binding) {
            toolbar.title = localizationManager.getText(R.string.ti0)
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            toolbar.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.C0 -> {
                        // The comparison with false also rejects a null adapter, so taps before
                        // the tabs exist do nothing.
                        if (tabAdapter?.isEmpty() == false) {
                            val fragmentTag = tabAdapter?.getItem(binding.viewPager.currentItem)?.tag

                            val directions = when (fragmentTag) {
                                "upload_id_document" -> {
                                    baseAnalyticsManager.trackEvent(
                                        createCategoryEventWithoutFields(
                                            R.string.JN,
                                            R.string.qg0,
                                            R.string.E1,
                                        ),
                                    )

                                    VerificationCenterFragmentDirections.toDocumentSample(
                                        "upload_id_document",
                                    )
                                }

                                "upload_residence_document" -> {
                                    // Only the residence branch records a selected document type
                                    // in the holder, and it does so before navigating.
                                    DataHolderHelper.getOrCreateDocumentsDataHolder(app).apply {
                                        selectedDocument = DocumentTypeEnum.PROOF_OF_RESIDENCE
                                    }
                                    baseAnalyticsManager.trackEvent(
                                        createCategoryEventWithoutFields(
                                            R.string.JN,
                                            R.string.qg0,
                                            R.string.C1,
                                        ),
                                    )

                                    VerificationCenterFragmentDirections.toDocumentSample(
                                        "upload_residence_document",
                                    )
                                }

                                else -> null
                            }

                            // The other-document and card pages give null here, so tapping on
                            // those pages does not navigate.
                            directions?.run { findNavController().navigateToDirection(directions) }
                        }
                    }
                }
                // Returns true for every menu item, so the click counts as handled even when
                // nothing happened.
                true
            }

            // Starts with no pages; the first creditCards emission fills them through setupTabs.
            tabAdapter = SimpleTabAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, emptyList())
            viewPager.adapter = tabAdapter
            // With swiping off, pages change only through tab taps or the currentItem set in
            // setupTabs.
            viewPager.isUserInputEnabled = false

            // Titles are read from the adapter by position, so they follow whatever list
            // replaceItems last installed.
            TabLayoutMediator(tabs, viewPager) { tab, i ->
                tab.setText(tabAdapter?.getSpannedTitle(i))
            }.attach()
        }

        // Example: the first emission holds 2 cards, the adapter is empty, so setupTabs(true)
        // runs. A later empty list finds the card tab and calls setupTabs(false). A non-empty list
        // after that changes nothing, so the card tab is never added back.
        viewModel.creditCards.observe(viewLifecycleOwner) { cards ->
            if (tabAdapter?.itemCount != 0) {
                // Drop the card tab once there are no cards left to verify
                val isCardsEmpty = cards.isEmpty()
                val cardsTab = tabAdapter?.items.orEmpty().find { it.tag == CREDIT_CARD_FRAGMENT_TAG }
                if (isCardsEmpty && cardsTab != null) setupTabs(false)
            } else {
                setupTabs(cards.isNotEmpty())
            }
        }
    }

    /**
     * Page order is fixed: ID, residence when isPorEnabled, other, then card. With every page
     * present the card index is 3, or 2 without residence. isFastModeEnabled picks which card
     * fragment is used, and both share one tag.
     */
    private fun setupTabs(shouldVerifyCreditCard: Boolean) {
        val tabItems = ArrayList<SimpleTabItem>().apply {
            add(
                SimpleTabItem(
                    fragment = UploadIdFragment(),
                    title = localizationManager.getText(R.string.Cg0),
                    tag = "upload_id_document",
                ),
            )
            if (viewModel.isPorEnabled) {
                add(
                    SimpleTabItem(
                        fragment = UploadResidenceIdFragment(),
                        title = localizationManager.getText(R.string.ei0),
                        tag = "upload_residence_document",
                    ),
                )
            }
            add(
                SimpleTabItem(
                    fragment = UploadOtherDocumentFragment(),
                    title = localizationManager.getText(R.string.Bh0),
                    tag = "upload_other_document",
                ),
            )
            if (shouldVerifyCreditCard) {
                if (viewModel.isFastModeEnabled) {
                    add(
                        SimpleTabItem(
                            fragment = SimpleCreditCardVerificationFragment(),
                            title = localizationManager.getText(R.string.wg0),
                            tag = CREDIT_CARD_FRAGMENT_TAG,
                        ),
                    )
                } else {
                    add(
                        SimpleTabItem(
                            fragment = CreditCardVerificationFragment(),
                            title = localizationManager.getText(R.string.wg0),
                            tag = CREDIT_CARD_FRAGMENT_TAG,
                        ),
                    )
                }
            }
        }

        // Swaps in fresh fragment instances each call, so a rebuild also recreates the pages that
        // were kept.
        tabAdapter?.replaceItems(tabItems)

        // The checks run in order. The card request wins only when a card tab was built; the
        // residence request comes next, even during a rebuild without cards.
        if (shouldVerifyCreditCard && navArgs.verifyCreditCard) {
            val creditCardTabIndex = tabItems.indexOfFirst { it.tag == CREDIT_CARD_FRAGMENT_TAG }
            binding.viewPager.currentItem = creditCardTabIndex
        } else if (navArgs.proofOfResidence) {
            val proofOfResidenceTabIndex = tabItems.indexOfFirst {
                it.tag == "upload_residence_document"
            }
            binding.viewPager.currentItem = proofOfResidenceTabIndex
        } else if (!shouldVerifyCreditCard) {
            // After the card tab is removed, the viewPager goes back to the ID tab.
            binding.viewPager.currentItem = 0
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Looks up the tag by the selected position, so it needs the adapter's items to match
            // what the pager shows.
            val fragmentTag = tabAdapter?.getItem(position)?.tag
            val isDocumentSampleNeeded = fragmentTag == "upload_id_document" ||
                fragmentTag == "upload_residence_document"

            binding.toolbar.menu.findItem(R.id.C0).apply { isVisible = isDocumentSampleNeeded }
        }
    }

    companion object {
        /**
         * Shared by both card fragment variants so the observer and setupTabs can find the card
         * tab whichever variant was built.
         */
        private const val CREDIT_CARD_FRAGMENT_TAG = "upload_credit_card"
    }
}
