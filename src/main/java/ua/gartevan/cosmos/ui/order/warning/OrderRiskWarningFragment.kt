/*
 * Screen where the user types text into a protected field before acting on the order. Each edit
 * goes to the view model, and the dismiss button passes the current text to proceed. When the view
 * model emits dismissEvent, the fragment pops back to a fixed destination; the confirm button only
 * navigates up. Whether paste works in the field depends on a feature flag read from the app
 * properties.
 */
package ua.gartevan.cosmos.ui.order.warning

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTextFieldUtils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentOrderRiskWarningBinding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment

@StabilityInferred(parameters = 0)
class OrderRiskWarningFragment :
    BaseBindingFragment<FragmentOrderRiskWarningBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_order_risk_warning

    private val viewModel: OrderRiskWarningViewModel by viewModel()
    /**
     * Injected only to read feature flags from its properties.
     */
    private val app: CosmosApplication by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        applyPasteRestriction()
        // The layout's data binding reads the view model, so this is assigned once the views are
        // set up.
        binding.viewModel = viewModel
    }

    private fun setupViews() {
        binding.warningEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.onInputChanged(s.toString())
            }
        })
        binding.confirmButton.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.dismissButton.setOnClickListener {
            viewModel.proceed(binding.warningEditText.text.toString())
        }
        // Tied to viewLifecycleOwner so the observer goes away with the view; inclusive false
        // keeps that destination on the back stack.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack(R.id.fc, false)
        }
    }

    private fun applyPasteRestriction() {
        MarketsTextFieldUtils.protectedInputAllowPaste(
            binding.warningEditText,
            app.properties.isFeatureEnabled("protected_input.allow_paste.enabled")
        )
    }

    private fun setupToolbar() {
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.toolbar.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // The title text comes from the view model's localization manager rather than straight
        // from resources.
        binding.toolbar.titleText.text = viewModel.localizationManager.getText(R.string.tR)
    }
}
