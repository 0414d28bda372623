/*
 * Shows a bottom sheet that lists deposit fields filtered by a resource id from the arguments,
 * sets its header texts for that id, and counts down to a rewards expiry time. onViewCreated wires
 * the close button and a one-shot layout listener that sizes and expands the sheet, then fills the
 * list and starts monitoring. Monitoring collects expiry states while the view is at least
 * STARTED. Each Success state cancels the previous ticking job and launches a new one that
 * refreshes the timer every second until the time has passed; monitorJob and monitoring hold the
 * state those ticks share.
 */
package ua.ralnorex.cosmos.ui.payment.common

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentPaymentDepositItemMxDialogBinding
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.ui.payment.buildFieldsForResId
import ua.ralnorex.cosmos.ui.payment.setExpireCountdownText
import ua.ralnorex.cosmos.ui.payment.data.RewardsExpiredState
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.gartevan.cosmos.utils.applyWindowInsetsPaddingDefaults
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError

class PaymentDepositItemMXDialogFragment : BottomSheetDialogFragment(), NavActionHandler {
    private val localizationManager by inject<LocalizationManager>()
    private val viewModel by viewModel<PaymentDepositItemMXViewModel>()
    private lateinit var binding: FragmentPaymentDepositItemMxDialogBinding

    /**
     * Keeps the ticking job of the latest Success state so that a newer state can cancel it before
     * starting its own.
     */
    private var monitorJob: Job? = null
    /**
     * Loop condition for the ticking job. It is reset to true on every Success and set to false
     * once the expiry time has passed.
     */
    private var monitoring = true

    private fun setupAdapter() {
        val adapter = DepositItemMXListAdapter(
            lifecycleOwner = viewLifecycleOwner, navHandler = this
        )
        binding.itemList.adapter = adapter

        // Without arguments the list stays empty and the texts keep their layout values, but
        // monitoring still starts below.
        arguments?.let { bundle ->

            val resId = bundle.getInt("DEPOSIT_ITEM_MX_RES_ID")

            // Reads the flow's current value once, so later emissions do not refresh the list.
            adapter.setItems(
                buildFieldsForResId(
                    depositAmountInfo = viewModel.cashierRepository.depositAmountInfoFlow.value,
                    filterRestId = resId,
                    localizationManager = localizationManager
                )
            )

            updateButtonTexts(resId)
        }

        startRewardsMonitor()
    }


    private fun startRewardsMonitor() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the view drops below STARTED and runs it
            // again on return. Ticking jobs are launched in this block's scope, so they stop and
            // resubscribe with it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activitiesRepository.getRewardsExpired().collect { state ->
                    handleExpiredState(this, state)
                }
            }
        }
    }

    private suspend fun handleExpiredState(
        scope: CoroutineScope, state: RewardsExpiredState
    ) {

        // Only launching the job happens inside runCatching. The loop itself runs in its own
        // coroutine after launch returns.
        runCatching {
            when (state) {

                is RewardsExpiredState.Initial -> null
                is RewardsExpiredState.Error -> null

                is RewardsExpiredState.Success -> {

                    monitorJob?.cancel()
                    monitoring = true

                    // Re-checks the expiry once a second until the reward has expired
                    monitorJob = scope.launch {
                        while (monitoring) {

                            val expiredTime = state.rewardsExpiredTime
                            // For example, an expiry 10000 ms ahead gives valid = true and a
                            // one-second delay. Once the current time reaches expiredTime, valid
                            // becomes false and the loop ends after this pass.
                            val valid = (expiredTime - System.currentTimeMillis()) > 0
                            logDebug("fifi monitorRewardsExpiredTime valid=${valid} expiredTime=${expiredTime}")
                            // Runs on the final, invalid pass as well, so the label is hidden
                            // before the loop stops.
                            updateTimerView(valid, expiredTime)

                            if (valid.not())
                                monitoring = false
                            else
                                delay(1000L)

                        }
                    }
                }
            }

        }.onFailure { error ->
            scope.logError("fifi monitorRewardsExpiredTime error=${error.message}")
        }
    }


    private fun setupBottomSheetPeek() {

        // Waits for a layout pass so that the sheet's measured height is known. The listener
        // removes itself after its first call.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.let { bottomSheet ->

                        val behavior = BottomSheetBehavior.from(bottomSheet)

                        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                        // For example, on a 2000 px screen the cap is 1800. A 2400 px sheet then
                        // peeks at 1800, while a 900 px sheet peeks at 900.
                        val maxPeekHeight = (screenHeight * 0.9).toInt()

                        val targetPeekHeight = min(bottomSheet.height, maxPeekHeight)

                        behavior.peekHeight = targetPeekHeight
                        // Expands right away, so the peek height only applies if the user later
                        // collapses the sheet.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Any id outside these four branches leaves the texts as laid out.
     */
    private fun updateButtonTexts(resId: Int) {
        when (resId) {

            // The first two branches show valueText with the k9 title. The last two hide valueText
            // and use the l9 title.
            R.string.e3, R.string.G7 -> {
                binding.apply {

                    noteText.setText(localizationManager.getText(R.string.g7))
                    valueText.setVisibility(View.VISIBLE)
                    valueText.setText(localizationManager.getText(R.string.c7))
                    titleText.setText(localizationManager.getText(R.string.k9))

                }
            }

            R.string.n9 -> {

                binding.apply {
                    noteText.setText(localizationManager.getText(R.string.m9))
                    valueText.setVisibility(View.VISIBLE)
                    valueText.setText(localizationManager.getText(R.string.c7))
                    titleText.setText(localizationManager.getText(R.string.k9))
                }
            }

            R.string.Z6 -> {

                binding.apply {
                    noteText.setText(localizationManager.getText(R.string.g7))
                    valueText.setVisibility(View.GONE)
                    titleText.setText(localizationManager.getText(R.string.l9))

                }
            }

            R.string.i9 -> {
                binding.apply {
                    noteText.setText(localizationManager.getText(R.string.m9))
                    valueText.setVisibility(View.GONE)
                    titleText.setText(localizationManager.getText(R.string.l9))
                }
            }

        }
    }

    private fun setupListeners() {
        binding.apply {
            actionButton.setOnClickListener { onCloseClicked(it) }
        }

        setupBottomSheetPeek()
    }

    /**
     * Dismissing with state loss allowed lets the sheet close even after the host's state has been
     * saved.
     */
    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Every navigation action from list items is answered with CANCEL.
     */
    override fun handle(action: NavAction): NavResult {

        return NavResult.CANCEL
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is done in
        // onCreate.
        setStyle(STYLE_NORMAL, com.ralmetro.android.R.style.i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPaymentDepositItemMxDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.applyWindowInsetsPaddingDefaults(false, true)
        // Both setup calls need the binding from onCreateView and viewLifecycleOwner, and both
        // exist from this point on.
        setupListeners()
        setupAdapter()
    }

    companion object

    /**
     * Called from the ticking coroutine, which runs in lifecycleScope and therefore on the main
     * thread.
     */
    private fun updateTimerView(valid: Boolean, expiredTime: Long) {

        binding.apply {
            labelText.setVisibility(if (valid) View.VISIBLE else View.GONE)

            // The countdown text is rebuilt on every tick from the same expiredTime.
            binding.labelText.setExpireCountdownText(
                localizationManager = localizationManager,
                expireTime = expiredTime,
                highlightColorResId = com.ralmetro.android.R.color.n
            )
        }
    }
}
