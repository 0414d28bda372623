package ua.ralnorex.cosmos.ui.payment.base.view

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.ralmetro.android.R
import com.ralmetro.android.databinding.LayoutDepositAmountBinding
import com.ralmetro.android.databinding.LayoutDepositBottomBinding
import com.ralmetro.android.databinding.LayoutDepositCouponBinding
import com.ralmetro.android.databinding.LayoutDepositKycBinding
import com.ralmetro.android.databinding.LayoutPaymentMethodBinding
import com.ralmetro.android.databinding.LayoutPaymentProviderBinding
import java.math.BigDecimal
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.account.BonusV2Manager
import ua.ralnorex.cosmos.ui.payment.CashierCalculateUtils
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.DepositRetentionDialogFragment
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentViewModel
import ua.ralnorex.cosmos.ui.payment.activities.ActivitiesViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.CouponListDialogFragment
import ua.ralnorex.cosmos.ui.payment.coupon.CouponViewModel
import ua.ralnorex.cosmos.ui.payment.coupon.entity.CouponParam
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.credit.DepositDiffAdapter
import ua.ralnorex.cosmos.ui.payment.data.ActivitiesRepository
import ua.ralnorex.cosmos.ui.payment.data.CouponRepository
import ua.ralnorex.cosmos.ui.payment.data.RewardsExpiredState
import ua.ralnorex.cosmos.ui.payment.data.param.CouponCondition
import ua.ralnorex.cosmos.ui.payment.method.PaymentProviderDialogFragment
import ua.ralnorex.cosmos.ui.payment.method.currency.PaymentSelectCurrencyDialogFragment
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * Base of the deposit screens (card, crypto, wire transfer, web provider, aggregator, Google Pay).
 * Each screen hands over the sections of its layout; this class binds them to the screen's
 * [BasePaymentViewModel], follows the method chosen in the shared cashier model, and offers the
 * retention check that runs before a deposit when no bonus applies.
 */
abstract class BasePaymentFragment<Binding : ViewDataBinding, VM : BasePaymentViewModel>(
    layoutRes: Int
) : BasePaymentCommonFragment<Binding, VM>(layoutRes) {

    /**
     * Scoped to the cashier graph, so the method picked on the start screen is seen here.
     */
    protected val cashierShareViewModel: CashierShareViewModel by navGraphViewModels(R.id.d4) {
        createPaymentViewModelFactory()
    }

    private val bonusV2Manager: BonusV2Manager by KoinJavaComponent.inject(BonusV2Manager::class.java)
    private val couponRepository: CouponRepository by KoinJavaComponent.inject(CouponRepository::class.java)
    private val activitiesRepository: ActivitiesRepository by KoinJavaComponent.inject(ActivitiesRepository::class.java)

    abstract val amountBinding: LayoutDepositAmountBinding
    abstract val couponBinding: LayoutDepositCouponBinding
    abstract val kycBinding: LayoutDepositKycBinding
    abstract val methodBinding: LayoutPaymentMethodBinding
    abstract val providerBinding: LayoutPaymentProviderBinding
    abstract val bottomBinding: LayoutDepositBottomBinding

    /**
     * View under which popups of the screen are anchored.
     */
    abstract val anchorView: View

    open val isSubmitAllowed: Boolean
        get() = true

    /**
     * With a bonus the deposit starts at once; without one the retention offer is checked first.
     */
    val isBonusEnabled: Boolean
        get() = bonusV2Manager.isBonusEnabled()

    /**
     * Ids of the coupons the customer confirmed for this deposit.
     */
    val couponNames: List<String>
        get() = couponRepository.coupons.value.map { it.couponId }

    /**
     * Called while the rewards countdown runs; expiredTime is when the rewards run out.
     */
    abstract fun onValidityChanged(valid: Boolean, expiredTime: Long)

    /**
     * The rewards countdown that runs now; a new expiry replaces it.
     */
    var job: Job? = null

    /**
     * Cleared once the countdown reached the expiry.
     */
    var isReady = true

    /**
     * Set by the countdown on each tick: true while the rewards are still valid.
     */
    var isDepositDisabled = false

    /**
     * Called by the countdown after each tick.
     */
    open fun refreshDepositButton() {}

    /**
     * The deposit activities of this screen; creating it fetches them and their rewards expiry.
     * Deposits are tied to no instrument, and the reckoning needs a symbol: the condition names it.
     */
    fun getActivities(): ActivitiesViewModel =
        getViewModel(owner = ActivitiesViewModelOwner(this)) { parametersOf(CouponParam(CouponCondition.Deposit, CouponCondition.Deposit.name)) }

    /**
     * The deposit coupons of this screen, kept in its store where the coupon list finds them.
     */
    fun getCouponViewModelStatic(): CouponViewModel =
        getViewModel(owner = CouponViewModelOwner(this)) { parametersOf(CouponParam(CouponCondition.Deposit, CouponCondition.Deposit.name)) }

    private lateinit var depositAdapter: DepositDiffAdapter

    /**
     * The amount tiers of the amount section; the merge of their rewards sets them.
     */
    fun getDepositAdapter(): DepositDiffAdapter = depositAdapter

    fun rewardsExpiredTimeCollector(
        scope: CoroutineScope,
        fragment: BasePaymentFragment<*, *>
    ): FlowCollector<RewardsExpiredState> = RewardsExpiredCollector(scope, fragment)

    open fun onBindViewModel(model: VM) {}

    open fun onRetryDeposit() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enterTime = System.currentTimeMillis()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun bindViewModel(viewModel: VM) {
        super.bindViewModel(viewModel)
        amountBinding.lifecycleOwner = viewLifecycleOwner
        amountBinding.setViewModel(viewModel)
        couponBinding.lifecycleOwner = viewLifecycleOwner
        couponBinding.setViewModel(viewModel)
        kycBinding.lifecycleOwner = viewLifecycleOwner
        kycBinding.setViewModel(viewModel)
        methodBinding.lifecycleOwner = viewLifecycleOwner
        methodBinding.setModel(viewModel)
        providerBinding.lifecycleOwner = viewLifecycleOwner
        providerBinding.setViewModel(viewModel)

        amountBinding.amountInput.doAfterTextChanged { viewModel.onInputChange(it?.toString().orEmpty()) }

        // The method chosen in the cashier becomes this screen's method, and its detail
        // (currencies, preset amounts, networks) is loaded.
        cashierShareViewModel.selectedItemLiveData.observe(viewLifecycleOwner) { item ->
            if (item != null) {
                viewModel.updateSelectedMethod(item)
                viewModel.syncMethodDetail(item)
            }
        }
        watchInViewLifecycle(viewModel.selectPaymentFlow) { PaymentProviderDialogFragment.show(this) }
        // A method picked in that dialog replaces this screen with the method's own screen.
        watchInViewLifecycle(cashierShareViewModel.selectItemFlow) { item -> item?.let(cashierMethodSelectedHandler()) }
        watchInViewLifecycle(viewModel.selectCurrencyFlow) { PaymentSelectCurrencyDialogFragment.showIn(this) }
        watchInViewLifecycle(viewModel.cashierState) { info ->
            bottomBinding.setInfo(info)
            bottomBinding.setVisible(info != null)
        }
        // The amount's limits and their error text: the amount field's hint tells why the amount is refused.
        viewModel.inputErrorMessage.observe(viewLifecycleOwner) { amountBinding.hintText.text = it }
        watchInViewLifecycle(viewModel.toastFlow) { showMessage(ShowMessage(message = it)) }
        viewLifecycleOwner.lifecycleScope.launch { monitorRewardsExpiredTime() }

        // The field starts with the currency's default amount, the one its tier is marked for; an amount the field
        // already holds (typed, or kept over a return to the screen) stays, and is applied again as typed, so the tier
        // it matches is marked rather than the default one the reloaded detail marks.
        viewModel.selectedCurrencyItem.observe(viewLifecycleOwner) { item ->
            if (item != null && amountBinding.amountInput.text.isNullOrEmpty()) amountBinding.amountInput.setText(item.uiDepositDefaultAmount)
            else if (item != null) viewModel.onInputChange(amountBinding.amountInput.text.toString())
        }
        // The amount tiers: the coupon and activity models reckon each tier's rewards, and the
        // merge with the tier's own bonus fills the list. A tier's tap puts its amount in the field, whose
        // watcher (onInputChange) sets the amount and marks the tier.
        depositAdapter = DepositDiffAdapter(viewLifecycleOwner, localizationManager) { amountBinding.amountInput.setText(it.item.depositAmountFormat) }
        amountBinding.methodsList.layoutManager = SafeFlexboxLayoutManager(requireContext(), amountBinding.methodsList)
        // No item animations, as the home rankings' lists: the screens' layout transitions hold back the list's layout
        // while they run, and a row's animation that ended meanwhile found its row detached ("Tmp detached view").
        amountBinding.methodsList.itemAnimator = null
        amountBinding.methodsList.adapter = depositAdapter
        val couponViewModel = getCouponViewModelStatic()
        val activities = getActivities()
        watchInViewLifecycle(viewModel.depositItemsFlow) { items ->
            couponViewModel.updateDepositItemList(items.orEmpty())
            activities.updateDepositItemList(items.orEmpty())
        }
        viewModel.selectedCurrency.observe(viewLifecycleOwner) { currency ->
            couponViewModel.updateBaseCurrency(currency)
            activities.updateBaseCurrency(currency)
        }
        viewLifecycleOwner.lifecycleScope.launch { monitorActivityCouponChange(this@BasePaymentFragment) }

        // The amount typed is reckoned against the coupons; the coupon row shows the coupons it
        // gets, and its tap opens the coupon list.
        viewModel.inputAmount.observe(viewLifecycleOwner) { input ->
            couponViewModel.updateInputValue(CashierCalculateUtils.parseDecimal(input), BigDecimal.ZERO, "TAG_BasePaymentFragment")
        }
        couponViewModel.eventLiveDataPublic.observe(viewLifecycleOwner) { (title, value) ->
            couponBinding.titleText.text = title
            couponBinding.valueText.text = value
        }
        couponBinding.rootLayout.setOnSingleClickListener { CouponListDialogFragment.show(this) }

        onBindViewModel(viewModel)
    }

    /**
     * Asks the server whether a retention offer applies to this deposit and shows it; confirming
     * the offer, or having none, continues with [onContinue]. A failed request also continues.
     */
    fun showRetentionDialog(onContinue: () -> Unit) {
        val model = createViewModel()
        viewLifecycleOwner.lifecycleScope.launch {
            val offers = try {
                activitiesRepository.fetchRetentionMsg(
                    depositAmount = model.inputAmount.value.orEmpty(),
                    currency = model.selectedCurrency.value.orEmpty(),
                    couponsIds = couponNames.joinToString(","),
                    accountId = app.account.accountCode
                )?.body.orEmpty()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                logError("fifi showRetentionDialog error=${e.message}")
                emptyList()
            }
            if (offers.isEmpty()) {
                onContinue()
            } else {
                DepositRetentionDialogFragment.show(this@BasePaymentFragment, ArrayList(offers), onContinue, null)
            }
        }
    }

    /**
     * Recalculates the deposit amounts with a fresh rate for the selected currency.
     */
    fun refreshCashierState() {
        val model = createViewModel()
        model.selectedCurrencyItem.value?.let { model.refreshDepositRate(it) }
    }

    /**
     * Forgets the result of an earlier deposit attempt before a new one starts.
     */
    fun resetDepositState() {
        cashierShareViewModel.savedUniqueId = ""
        cashierShareViewModel.requestDepositCallParam = null
    }

    companion object {
        /**
         * When the last deposit screen was opened; sent with the page analytics of the result
         * screens.
         */
        var enterTime: Long = System.currentTimeMillis()
            private set
    }
}
