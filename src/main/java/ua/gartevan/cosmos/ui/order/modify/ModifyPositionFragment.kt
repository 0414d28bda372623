/*
 * Screen for editing an open position, with sell/buy prices, stop-loss and take-profit sections,
 * two commission blocks and a submit button. Views are bound in setupViews and click handlers in
 * setupListeners. observeViewModel pushes live values into the layout, and a submit event pops the
 * screen. Text watchers and protection-switch listeners are attached on resume and removed on
 * pause.
 */
package ua.gartevan.cosmos.ui.order.modify

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.fragment.findNavController

import com.ralmetro.android.R
import com.ralmetro.android.databinding.CommissionSectionBinding
import com.ralmetro.android.databinding.FragmentModifyPositionBinding

import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.ui.order.BaseOrderFragment
import ua.gartevan.cosmos.ui.order.commission.info.PopupPosition
import ua.gartevan.cosmos.utils.setVisibleOrGone

@StabilityInferred(parameters = 1)
open class ModifyPositionFragment :
    BaseOrderFragment<FragmentModifyPositionBinding>(),
    View.OnTouchListener {

    /**
     * Positions edited here are tagged with the default order source.
     */
    override val orderSource = OrderSource.DEFAULT

    /**
     * The base class gets the top commission block; the bottom one is filled in onViewCreated and
     * observeViewModel.
     */
    override fun getCommissionBinding(): CommissionSectionBinding = binding.commissionSectionTop

    override fun getPopupPosition(): PopupPosition = PopupPosition.BOTTOM

    override fun getLayoutId(): Int = R.layout.G5

    /**
     * Gives the layout the view model and its change handler, then binds the three shared sections
     * with helpers from the base class.
     */
    override fun setupViews() {
        binding.viewModel = viewModel
        binding.dataChangedHandler = viewModel.orderDataChangedHandler

        bindSellBuySection(binding.sellBuySection)
        bindStopLossSection(binding.stopLossSection)
        bindTakeProfitSection(binding.takeProfitSection)
    }

    override fun setupListeners() {
        binding.stopLossLayout.setOnClickListener {
            findNavController()
                .navigate(R.id.W)
        }
        // Sell passes false and buy passes true to changeDirection; nothing happens while the
        // handler is null.
        binding.sellBuySection.sellButton.setOnClickListener {
            viewModel.viewsActionHandler?.changeDirection(false)
        }
        binding.sellBuySection.buyButton.setOnClickListener {
            viewModel.viewsActionHandler?.changeDirection(true)
        }

        setupStopLossSection(binding.stopLossSection)
        setupTakeProfitSection(binding.takeProfitSection)
        binding.priceText.setMovementMethod(LinkMovementMethod.getInstance())

        binding.submitButton.setOnClickListener {
            viewModel.submitOrder()
        }
    }

    private fun setupActionBar() {
        // Throws ClassCastException if the host is not an AppCompatActivity, so this screen must
        // be hosted by one.
        val appCompatActivity = activity as AppCompatActivity

        appCompatActivity.setSupportActionBar(binding.toolbar.toolbar)

        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        binding.toolbar.titleText.text = getTitle()
    }

    protected open fun getTitle(): String = viewModel.localization.getText(R.string.hJ)

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.orderValuesLive.observe(viewLifecycleOwner) { item ->
            binding.labelText.text = item.instrumentName
            binding.quantityText.text = item.absoluteToPercent
            binding.quantityText.text = item.absoluteToPercent

            binding.sellBuySection.sellButton.text = item.sellPrice
            binding.sellBuySection.buyButton.text = item.buyPrice
            binding.sellBuySection.spreadText.text = item.spread

            // The bottom row shows only when gsl is non-empty, and TextUtils.isEmpty counts null
            // as empty.
            binding.bottomRowLayout.setVisibleOrGone(!TextUtils.isEmpty(item.gsl))
            binding.valueText.text = item.gsl
        }
        // Each submit result pops this screen off the back stack.
        viewModel.orderSubmittedData.observe(viewLifecycleOwner, EventObserver {
            findNavController().navigateUp()
        })
        // Title updates fill the subtitle of the bottom commission block.
        viewModel.titleLive.observe(viewLifecycleOwner) { string ->
            binding.commissionSectionBottom.setSubtitle(string.resolve())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.availabilityFlag.set(true)

        binding.viewModel = viewModel
        setupActionBar()

        // The bottom block's title is set once here, while its subtitle follows titleLive.
        binding.commissionSectionBottom.setTitle(
            viewModel.localization.getText(R.string.vc0)
        )
    }

    override fun onFragmentPause() {
        // Undoes onResumeHook by removing the watchers and switch listeners, so they run only
        // between resume and pause.
        detachStopLossWatcher(binding.stopLossSection)
        detachTakeProfitWatcher(binding.takeProfitSection)

        binding.stopLossSection.protectionSwitch.setOnCheckedChangeListener(null)
        binding.takeProfitSection.protectionSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * Reattaches what onFragmentPause removed, which brings back input handling after each pause.
     */
    override fun onResumeHook() {
        attachStopLossWatcher(binding.stopLossSection)
        attachTakeProfitWatcher(binding.takeProfitSection)

        binding.stopLossSection.protectionSwitch.setOnCheckedChangeListener(
            protectionToggleListener
        )
        binding.takeProfitSection.protectionSwitch.setOnCheckedChangeListener(
            protectionSecondaryToggleListener
        )
    }
}
