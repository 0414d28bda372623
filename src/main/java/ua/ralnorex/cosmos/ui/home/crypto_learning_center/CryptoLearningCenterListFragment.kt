/*
 * Shows the crypto learning center list and turns row actions into navigation. The adapter gets
 * the view's lifecycle owner and this fragment's handle as its callback, so row actions come back
 * here. The list is fed from the view model's articles, and a load is requested only when the view
 * model reports none yet.
 */
package ua.ralnorex.cosmos.ui.home.crypto_learning_center

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCryptoLearningCenterListBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenArticleDetail
import ua.ralnorex.cosmos.core.fragment.NavigationFragment
import ua.gartevan.cosmos.utils.watchInViewLifecycle

class CryptoLearningCenterListFragment : NavigationFragment<FragmentCryptoLearningCenterListBinding>() {

    override val layoutId = R.layout.fragment_crypto_learning_center_list

    private val viewModel: CryptoLearningCenterListViewModel by viewModel()

    override fun onBindingCreated(binding: FragmentCryptoLearningCenterListBinding, savedInstanceState: Bundle?) {

        binding.topIcon.setOnClickListener {
            findNavController().popBackStack()
        }

        // Built once per view, so it uses viewLifecycleOwner rather than the fragment's own
        // lifecycle.
        val adapter = CryptoLearningCenterListAdapter(app, viewLifecycleOwner, localizationManager, ::handle)

        binding.recyclerView.adapter = adapter

        watchInViewLifecycle(viewModel.articles) {
            adapter.setItems(it)
        }

        // Skips the request when the view model already holds articles, so a recreated view reuses
        // the loaded list.
        if (viewModel.isArticleListEmpty()) {
            viewModel.getCryptoArticleListData()
        }
    }

    /**
     * Opens the detail screen for OpenArticleDetail; every other action goes to the base class.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is OpenArticleDetail -> navigate(
                CryptoLearningCenterListFragmentDirections.actionToDetail(
                    isNews = action.isNews,
                    params = action.item,
                )
            )
            else -> super.handle(action)
        }
    }

}
