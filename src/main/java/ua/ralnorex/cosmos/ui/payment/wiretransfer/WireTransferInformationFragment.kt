/*
 * Shows wire-transfer bank details in a horizontal pager with one page per bank, each page
 * starting with a deposit-amount row, and lets the user copy fields or save a card as an image.
 * The confirm button asks the payment result view model for the transaction status, using the
 * order id and the bankId of the page now selected. The pending and failed flows then pick the
 * next screen: success, pending, identity or failed. Saving a card goes straight to the gallery on
 * Android Q and later or when permission is already held; otherwise the view is remembered while
 * write permission is requested.
 */
package ua.ralnorex.cosmos.ui.payment.wiretransfer

import android.Manifest
import android.os.Build
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvetro.dxmarket.client.util.dpToPx
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentWireTransferInformationBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.core.action.navigation.CopyClipboard
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SavePhoto
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.data.BankInfo
import ua.ralnorex.cosmos.ui.payment.data.RewardsExpiredState
import ua.ralnorex.cosmos.ui.payment.entity.DepositAmountInfo
import ua.ralnorex.cosmos.ui.payment.entity.TransactionStatusItem
import ua.ralnorex.cosmos.ui.payment.result.PaymentResultViewModel
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.utils.formatWithMinimalDigits
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.observeInFragment
import ua.gartevan.cosmos.utils.syncPagerHeight
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle
import ua.ralnorex.cosmos.ui.utils.tryNavigate

class WireTransferInformationFragment : BasePaymentCommonFragment<FragmentWireTransferInformationBinding, WireTransferInformationViewModel>(R.layout.fragment_wire_transfer_information) {

    private val navArgs by navArgs<WireTransferInformationFragmentArgs>()

    private val viewModel by viewModel<WireTransferInformationViewModel>()
    /**
     * Scoped to the navigation graph rather than to this fragment, so its selected item is shared
     * with the other destinations of that graph; navigateOnTransactionStatus reads it.
     */
    private val cashierShareViewModel by navGraphViewModels<CashierShareViewModel>(R.id.d4) { createPaymentViewModelFactory() }
    private val paymentResultViewModel by viewModel<PaymentResultViewModel>()

    /**
     * Holds the card across the permission request so onPermissionResult can save it once
     * permission is granted; it is not cleared afterwards.
     */
    private var pendingSaveView: View? = null
    /**
     * Loop condition for the rewards countdown; it becomes false once the expiry passes, and after
     * that any later countdown job ends without a tick.
     */
    private var monitoringActive = true
    /**
     * The running countdown coroutine; it is cancelled before a replacement starts and again in
     * onDestroyView.
     */
    private var rewardsJob: Job? = null

    /**
     * Index of the selected pager page, starting at 0; the confirm button uses it to choose which
     * bank's bankId to send.
     */
    private var currentPage = 0

    /**
     * The deposit items last published by the view model.
     */
    private val cashierItems = ArrayList<Any?>()

    override fun createViewModel(): WireTransferInformationViewModel {
        return viewModel
    }

    /**
     * Order matters: the binding gets its view model first, then bindData wires the button,
     * setupPager builds the pages and observeViewModels subscribes to the navigation flows.
     */
    override fun onBindingCreated(binding: FragmentWireTransferInformationBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        bindData()
        setupPager()
        observeViewModels()

        // With the callback enabled, a back press reaches navigateCustomBack's observeViewModel
        // branch instead of the base behaviour.
        customBackPressCallback.isEnabled = true

        observeInFragment(viewModel.closeFlow()) { observeViewModel() }
    }

    private fun bindData() {
        logDebug("fifi args.params=${navArgs.params}")

        watchInViewLifecycle(viewModel.cashierRepository.depositAmountFlow, ::refreshDepositAmountInfo)
        binding.loadingButton.button.setOnSingleClickListener {
            // bankInfo is a list per bank in page order, so currentPage indexes it directly; for
            // example, on the second page this reads bankInfo[1]. A missing bankId entry sends an
            // empty string.
            val bankId = navArgs.params.bankInfo[currentPage].firstOrNull { it.key == "bankId" }?.value ?: ""
            logDebug("fifi requestTransactionStatusCall orderId=${navArgs.params.orderId} bankId=$bankId")
            paymentResultViewModel.requestTransactionStatusCall(orderId = navArgs.params.orderId, isChannel = true, bankId = bankId, wireTransfer = true)
        }
        // The emitted value acts as a loading flag: true puts the button into its loading state,
        // and any other value, null included, clears it.
        paymentResultViewModel.errorLiveData.observe(viewLifecycleOwner) {
            logDebug("fifi WireTransferInformationFragment showMaskLoading=$it")
            binding.loadingButton.setLoadingState(
                binding.dividerView,
                loading = it == true
            )
        }
        paymentResultViewModel.fetchRetentionMessage(navArgs.params.orderId)
    }

    private fun refreshDepositAmountInfo(depositAmountInfo: DepositAmountInfo) {
    }

    /**
     * Copy and save actions are consumed here and return FINISH; every other action falls through
     * to the base handler.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is CopyClipboard -> {
                copyToClipboard(action.data)
                NavResult.FINISH
            }
            is SavePhoto -> {
                savePhoto(action.data)
                NavResult.FINISH
            }
            else -> super.handle(action)
        }
    }

    private fun copyToClipboard(data: String) {
        copyToClipboard(data, null)
    }

    /**
     * From API 29 the view is saved at once; below that it is saved at once only if storage
     * permission is held, otherwise the save resumes in onPermissionResult.
     */
    private fun savePhoto(view: View) {
        pendingSaveView = view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageToGallery(view)
            return
        }
        if (GalleryUtils.hasStoragePermission(requireContext())) {
            saveImageToGallery(view) 
            return
        }
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * The boolean result of the save chooses between the success and failure text, which is
     * localized before it is shown.
     */
    private fun saveImageToGallery(view: View) {
        val savedToGallery = GalleryUtils.saveViewAsImage(view = view, context = requireContext())
        val message = if (savedToGallery) R.string.wire_transfer_photo_saved else R.string.wire_transfer_photo_save_failed
        showMessage(ShowMessage(message = localizationManager.getText(message)))
    }

    /**
     * Declared as a property initializer so the launcher is registered while the fragment is being
     * created, as the AndroidX result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onPermissionResult(isGranted)
    }

    /**
     * A grant saves the remembered view if there is one; a denial only shows the denial message.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            pendingSaveView?.let { saveImageToGallery(it) }
        } else {
            val message = localizationManager.getText(R.string.wire_transfer_storage_permission_denied)
            showMessage(ShowMessage(message = message))
        }
    }

    private fun observeViewModels() {
        // Each emission replaces the cached items, and a null list becomes empty.
        viewModel.uiDepositItems.observe(viewLifecycleOwner) { items ->
            updateBankInfoList(items.orEmpty())
        }
        watchInViewLifecycle(paymentResultViewModel.pendingFlow, ::navigateOnTransactionStatus)
        watchInViewLifecycle(paymentResultViewModel.failedFlow, ::navigateToOrderDetails)
    }

    /**
     * Does nothing if the shared view model has no selected item. A recentUsageTime of 0 leads to
     * the identity screen; otherwise "success" opens the success screen and any other status opens
     * the pending one.
     */
    private fun navigateOnTransactionStatus(item: TransactionStatusItem) {
        cashierShareViewModel.selectedItemLiveData.value?.run {
            if (recentUsageTime != 0L) {
                when (item.status) {
                    "success" -> findNavController().tryNavigate(WireTransferInformationFragmentDirections.toDepositSuccess(params = item))
                    else -> findNavController().tryNavigate(WireTransferInformationFragmentDirections.toDepositPending(params = item))
                }
            } else {
                findNavController().tryNavigate(WireTransferInformationFragmentDirections.toWireTransferIdentityFragment(params = item))
            }
        }
    }

    /**
     * The failed screen receives the order id from the navigation arguments and null as its second
     * argument.
     */
    private fun navigateToOrderDetails(item: TransactionStatusItem) {
        findNavController().tryNavigate(WireTransferInformationFragmentDirections.toDepositFailed(navArgs.params.orderId, null))
    }

    private fun updateBankInfoList(items: List<Any?>) {
        cashierItems.clear()
        cashierItems.addAll(items)
    }

    /**
     * With two or more banks, each card gets a 7dp gap on its right, 20dp start padding and 40dp
     * end padding, leaving room where the next card shows; one bank gets 20dp on both sides.
     * Turning clipToPadding off lets the cards draw into that padding.
     */
    private fun configurePager(recyclerView: RecyclerView, multiBankCard: Boolean) {
        if (multiBankCard) {
            val cardsGap = 7.dpToPx(recyclerView.context).toInt()
            recyclerView.addItemDecoration(ItemDecoration(cardsGap))

            val startPadding = 20.dpToPx(recyclerView.context).toInt()
            val endPadding = 40.dpToPx(recyclerView.context).toInt()
            recyclerView.setPadding(startPadding, 0, endPadding, 0)
            recyclerView.clipToPadding = false
        } else {
            val size = 20.dpToPx(recyclerView.context).toInt()
            recyclerView.setPadding(size, 0, size, 0)
            recyclerView.clipToPadding = false
        }
    }

    private fun setupPager() {
        // The amount is read once, so the header rows do not change if the flow emits later.
        val enterAmountMX = viewModel.cashierRepository.depositAmountFlow.value.enterAmountMx
        val formattedAmount = "${enterAmountMX.originAmount.formatWithMinimalDigits()} ${enterAmountMX.currency}"
        // The same WIRE_DEPOSIT_AMOUNT header is put ahead of each bank's entries, so every page
        // opens with the amount, and page indices still match bankInfo indices.
        val multipleBanks = navArgs.params.bankInfo.map { list ->
            val headerData = BankInfo("WIRE_DEPOSIT_AMOUNT", formattedAmount)
            mutableListOf<BankInfo>().apply {
                add(headerData)
                addAll(list)
            }
        }

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = ViewPagerAdapter(multipleBanks, localizationManager, this@WireTransferInformationFragment)
            registerOnPageChangeCallback(pageChangeCallback)
            (getChildAt(0) as? RecyclerView)?.let {
                configurePager(it, multipleBanks.size > 1)
            }
            // Records the selected page so the confirm button sends that page's bankId.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })
        }

        // Posted with a delay so the height sync runs after the pager has had a chance to lay out
        // its first page.
        binding.root.postDelayed({ resetPagePosition() }, 50)
    }

    /**
     * Collects rewards expiry states only while the fragment is at least STARTED. On Success it
     * replaces any countdown with one that reports validity every second and stops after the first
     * tick that finds the time passed. For example, an expiry about 3s ahead gives roughly three
     * ticks with valid=true and then one with valid=false. The countdown is launched in the
     * repeatOnLifecycle scope, so it is cancelled when the fragment drops below STARTED.
     */
    private fun monitorRewardsExpiredTime() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.activitiesRepository.getRewardsExpired().collect { state ->
                    try {
                        when (state) {
                            is RewardsExpiredState.Initial,
                            is RewardsExpiredState.Error -> {
                                // Do nothing
                            }

                            is RewardsExpiredState.Success -> {
                                rewardsJob?.cancel()
                                rewardsJob = launch {
                                    while (monitoringActive) {
                                        val expiredTime = state.rewardsExpiredTime
                                        // Recomputed from the wall clock on every tick, so the
                                        // delays between ticks do not add up to drift.
                                        val remainTime = expiredTime - System.currentTimeMillis()
                                        val valid = remainTime > 0
                                        logDebug("fifi monitorRewardsExpiredTime valid=$valid expiredTime=$expiredTime")
                                        onRewardsStateChanged(valid, expiredTime)
                                        if (valid)
                                            delay(1000)
                                        else monitoringActive = false
                                    }
                                }
                            }
                        }
                    } catch (ex: Throwable) {
                        logError("fifi monitorRewardsExpiredTime error=${ex.message}")
                    }
                }
            }
        }
    }

    private fun onRewardsStateChanged(valid: Boolean, expiredTime: Long) {
    }

    /**
     * Sizes the pager as if it rested on page 0 with no scroll offset.
     */
    private fun resetPagePosition() {
        binding.viewPager.syncPagerHeight(0, 0f)
    }

    /**
     * While the custom callback is enabled, back goes to observeViewModel; otherwise the base
     * class handles it.
     */
    override fun navigateCustomBack() {
        if (customBackPressCallback.isEnabled) {
            observeViewModel()
        } else {
            super.navigateCustomBack()
        }
    }

    /**
     * The callback is unregistered before the base teardown while binding is still reachable, and
     * the countdown is cancelled so it stops with the view.
     */
    override fun onDestroyView() {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
        rewardsJob?.cancel()
        rewardsJob = null
    }

    /**
     * Kept as a property so the same instance can be unregistered. On each scroll frame it passes
     * the page and its fraction to syncPagerHeight so the height follows the drag.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            binding.viewPager.syncPagerHeight(position, positionOffset)
        }
    }
}

/**
 * Leaves a fixed gap after each bank card of the pager.
 */
private class ItemDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {
    /**
     * Only the right edge is offset, so every card, the last one included, gets the gap; for the
     * last card it adds to the end padding.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = gap
    }
}
