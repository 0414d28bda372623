package com.moengage.cards.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.moengage.cards.core.MoECardHelper
import com.moengage.cards.core.internal.repository.staticImageNames
import com.moengage.cards.core.model.enums.CardStaticImageType
import com.moengage.cards.ui.adapter.CardListAdapter
import com.moengage.cards.ui.internal.adapter.DefaultCardAdapter
import com.moengage.core.internal.SdkInstanceManager

/**
 * Lists the cards of one category (or of every category for "All") of the given app's inbox.
 */
class CategoryFragment : Fragment() {

    private val tag = "CardsUI_3.2.0_CategoryFragment"

    companion object {
        /**
         * Stores the app id under moe_app_id and the category under moe_card_category.
         */
        fun newInstance(appId: String, category: String): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putString("moe_app_id", appId)
            args.putString("moe_card_category", category)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val appId = requireArguments().getString("moe_app_id").orEmpty()
        val category = requireArguments().getString("moe_card_category").orEmpty()
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId)
            ?: throw IllegalStateException("SDK not initialised with given App-id")
        sdkInstance.logger.log { "$tag onCreateView() : category: $category" }

        val cardListAdapter = CardListAdapter(requireContext(), DefaultCardAdapter(requireActivity(), sdkInstance))
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = cardListAdapter
        loadCards(cardListAdapter)
        return recyclerView
    }

    /** Reads the cards again, as after the message center marked them all read. */
    fun refresh() {
        ((view as? RecyclerView)?.adapter as? CardListAdapter)?.let { loadCards(it) }
    }

    // The cards are read when the view is made and on refresh; a null result leaves the list as it is.
    private fun loadCards(cardListAdapter: CardListAdapter) {
        val appId = requireArguments().getString("moe_app_id").orEmpty()
        val category = requireArguments().getString("moe_card_category").orEmpty()
        MoECardHelper.getCategoryData(requireContext(), category, appId)?.let { cardData ->
            cardListAdapter.updateCards(
                cardData.cards.toMutableList(),
                CardStaticImageType.entries.mapNotNull { type ->
                    cardData.staticImagesAccessibilityData[staticImageNames[type]]?.let { type to it }
                }.toMap()
            )
        }
    }
}
