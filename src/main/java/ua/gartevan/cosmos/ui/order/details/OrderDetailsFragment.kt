/*
 * Shows an order's details screen. It installs the layout's toolbar as the activity's action bar
 * with an up arrow, gets its view model from Koin and binds it to the layout. It then writes each
 * emitted item's instrument name into the toolbar title.
 */
package ua.gartevan.cosmos.ui.order.details

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.ralmetro.android.R

import org.koin.android.viewmodel.ext.android.viewModel

import ua.gartevan.cosmos.core.BaseBindingFragment
import com.ralmetro.android.databinding.FragmentOrderDetailsBinding

class OrderDetailsFragment : BaseBindingFragment<FragmentOrderDetailsBinding>() {

    private val viewModel by viewModel<OrderDetailsViewModel>()

    override fun getLayoutId(): Int = R.layout.W5

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        observeItems()
        binding.viewModel = viewModel
    }

    private fun observeItems(){
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, and LiveData
        // replays the latest item when the view is recreated.
        viewModel.item.observe(viewLifecycleOwner) { item ->
            bindItem(item)
        }
    }

    private fun bindItem(item: OrderDetailsItem) {
        binding.toolbarBinding.titleText.text = item.instrumentName
    }

    private fun setupActionBar() {
        (activity as AppCompatActivity?)!!.apply {
            setSupportActionBar(binding.toolbarBinding.toolbar)
            // Both calls use safe-calls, so they do nothing if no action bar is set.
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
    }

}
