/*
 * A bottom-sheet dialog collects card details, shows field errors and card-brand icons driven by
 * CreditViewModel, and submits a deposit built from the view model's state and the raw input text.
 * CreditViewModel lives in the parent fragment's ViewModelStore. The nav-graph-scoped
 * CashierShareViewModel supplies scanned card data and stores the deposit's trace number and
 * request params for later screens. onViewCreated runs setupViews, setupFocusListeners,
 * bindViewModel and setupBottomSheetBehavior in that order, and every step reads binding, so none
 * can run before onCreateView. Deposit outcomes arrive as flows that navigate to a redirect or
 * result screen and then dismiss the sheet.
 */
package ua.ralnorex.cosmos.ui.payment.credit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher
import com.example.cardscanner.scanner.CardDetails
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCreditCardDialogBinding

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavActionHandler
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.SelectCoupon
import ua.ralnorex.cosmos.ui.internal_notification.InternalNotificationHelper
import ua.ralnorex.cosmos.ui.payment.CashierShareViewModel
import ua.ralnorex.cosmos.ui.payment.applyContinueTextColor
import ua.ralnorex.cosmos.ui.payment.createPaymentViewModelFactory
import ua.ralnorex.cosmos.ui.payment.setLoadingState
import ua.ralnorex.cosmos.ui.payment.common.PaymentInputErrorV2DialogFragment
import ua.ralnorex.cosmos.ui.payment.common.PaymentInputTipsDialogFragment
import ua.ralnorex.cosmos.ui.payment.credit.uitls.getCardIconResource
import ua.ralnorex.cosmos.ui.payment.entity.CardNumberItem
import ua.ralnorex.cosmos.ui.payment.method.PaymentSelectCardNumberDialogFragment
import ua.ralnorex.cosmos.ui.utils.tryNavigate
import ua.gartevan.cosmos.utils.KeyboardUtils
import ua.gartevan.cosmos.utils.applyPadding
import ua.gartevan.cosmos.utils.applyWindowInsetsPadding
import ua.gartevan.cosmos.utils.hideEndIconLayout
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.setDefaultHintColorRes
import ua.gartevan.cosmos.utils.setErrorFromResource
import ua.gartevan.cosmos.utils.tintStartIconOnFocus
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener
import ua.gartevan.cosmos.utils.watchInViewLifecycle

/**
 * Dialog Fragment for entering credit card information
 */
class CreditCardDialogFragment : BottomSheetDialogFragment(), NavActionHandler {

    /**
     * Built lazily because it calls requireParentFragment, which only succeeds once the dialog is
     * attached; the first access happens in onViewCreated, when binding.viewModel is assigned.
     */
    private val creditViewModel: CreditViewModel by lazy {
        createCreditViewModel()
    }

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreditCardDialogBinding

    private val localizationManager by inject<LocalizationManager>()

    private val internalNotificationHelper by inject<InternalNotificationHelper>()

    /**
     * Scoped to navigation graph R.id.d4, so every destination in that graph gets the same
     * instance; here it delivers scanned card data and keeps the trace number and request params
     * that the redirect and result screens read.
     */
    private val cashierShareViewModel by navGraphViewModels<CashierShareViewModel>(R.id.d4) {
        createPaymentViewModelFactory()
    }

    private fun showTipsDialog(
        @StringRes titleResId: Int,
        @StringRes detailResId: Int,
        @DrawableRes iconInfo: Int
    ) {
        PaymentInputTipsDialogFragment.show(
            fragment = this,
            titleResId = titleResId,
            detailResId = detailResId,
            iconInfo = iconInfo
        )
    }

    /**
     * Focus decides validation of the number field: while it is focused the error is cleared, and
     * on blur it is validated only when numberText has non-blank content, so leaving a blank field
     * shows no error. Runs on bankNumberInput focus changes and on every numberText change.
     */
    private fun updateInputState(input: TextInputEditText) {
        if (input.hasFocus()) {
            creditViewModel.clearNumberError()
        } else {
            val text = creditViewModel.numberText.value
            if (text.isNullOrBlank()) {
                creditViewModel.clearNumberError()
            } else {
                creditViewModel.validateCardNumber()
            }
        }
    }

    private fun showErrorDialog() {
        PaymentInputErrorV2DialogFragment.show(
            fragment = this,
            title = localizationManager.getText(R.string.GB),
            contentText = localizationManager.getText(R.string.HB),
        )
    }

    /**
     * Any field that currently holds focus loses it, which fires its focus listener; for the
     * fields with blur validation this runs the checks before continueNextStep reads the inputs.
     */
    private fun clearAllFocus() {
        binding.bankNumberInput.clearFocus()
        binding.cardNumberInput.clearFocus()
        binding.expiryInput.clearFocus()
        binding.nameLayout.clearFocus()
    }

    /**
     * Returns silently if the layout has no EditText. The 200 ms delay lets the focus change
     * settle before the keyboard is requested, and SHOW_IMPLICIT asks for it without forcing it
     * open. The safe call and the as? cast let the delayed block do nothing when the context or
     * service is missing.
     */
    private fun requestLayoutFocus(focusView: TextInputLayout) {
        val editText = focusView.editText ?: return
        editText.requestFocus()
        // Show the soft keyboard once the focus request has settled
        editText.postDelayed({
            val imm = editText.context?.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }, 200L)
    }

    /**
     * Gathers the view model state and the input texts and hands them to submitDeposit; results
     * come back through the flows observed in bindViewModel. A missing currency becomes "" and a
     * missing amount 0.0; for example, an inputAmount of " 25.5 " trims to "25.5" and becomes
     * 25.5.
     */
    private fun continueNextStep(homepageInitiate: Boolean) {
        clearAllFocus()
        val currency = creditViewModel.selectedCurrencyItem.value?.currency ?: ""
        val depositAmount = creditViewModel.inputAmount.value?.trim()?.toDouble() ?: 0.0
        val selectCoupons = creditViewModel.couponsList.value ?: emptyList()

        logDebug("fifi continueNextStep currency=$currency depositAmount=$depositAmount selectCoupons=$selectCoupons")
        // A saved card is the first item that is selected and whose type is not "newCard"; when
        // the new-card entry is selected or nothing is selected, null is passed.
        val creditCardItem = creditViewModel.cardItems
            .value
            ?.firstOrNull { it.isSelected == true && it.type != "newCard" }
        // All whitespace is stripped, so "4111 1111 1111 1111" becomes "4111111111111111".
        val bankCard = binding.bankNumberInput.text.toString().trim().filterNot { it.isWhitespace() }
        val cardHolderName = binding.nameInput.text.toString().trim()
        val cvv = binding.cardNumberInput.text.toString().trim()
        val expireDate = binding.expiryInput.text.toString().trim()
        val paymentMethod = creditViewModel.selectedMethod.value?.methodId.orEmpty()
        // The arguments are positional and must line up with submitDeposit's parameter order.
        creditViewModel.submitDeposit(
            homepageInitiate,
            currency,
            depositAmount,
            paymentMethod,
            creditCardItem,
            bankCard,
            cardHolderName,
            expireDate,
            cvv,
            cvv,
            selectCoupons
        )

    }

    /**
     * Creates the CreditViewModel scoped to the parent fragment's ViewModelStore.
     */
    private fun createCreditViewModel(): CreditViewModel {
        // requireParentFragment throws if the dialog is not a child fragment. showCreditCardDialog
        // shows it through the given fragment's childFragmentManager, so that fragment's store
        // owns the model, and the instance lives as long as that store rather than this dialog.
        val owner = ViewModelOwner(requireParentFragment().viewModelStore)
        return getViewModel<CreditViewModel>(
            owner = { owner },
        )
    }

    /**
     * Connects the view model's flows and LiveData to views and navigation using
     * viewLifecycleOwner, so it must run after the view is created; onViewCreated calls it after
     * setupViews.
     */
    fun bindViewModel(viewModel: CreditViewModel) {
        watchInViewLifecycle(viewModel.nameInfoFlow) {
            showErrorDialog()
        }

        watchInViewLifecycle(viewModel.scanBankCardFlow) {
            findNavController().navigate(
                PaymentCreditFragmentDirections.toPaymentHome()
            )
        }

        watchInViewLifecycle(viewModel.expireInfoFlow) {
            //提现手续费提示
            showWithdrawalFeeInfo()
        }

        watchInViewLifecycle(viewModel.cvvInfoFlow) {
            //存款手续费提示
            showDepositFeeInfo()
        }

        // Only a response with a redirectUrl stores the trace number (or "" when it is null) and
        // the params, then navigates to the redirect screen. The sheet is dismissed either way;
        // dismissAllowingStateLoss also works after the host state has been saved.
        watchInViewLifecycle(viewModel.depositSuccessFlow) { depositResult ->
            depositResult.response.redirectUrl?.let { redirectUrl ->
                cashierShareViewModel.savedUniqueId = depositResult.response.traceNo ?: ""
                cashierShareViewModel.requestDepositCallParam = depositResult.params
                findNavController().tryNavigate(
                    PaymentCreditFragmentDirections.toRedirect(
                        destinationUrl = redirectUrl,
                        orderId = depositResult.response.orderId
                    )
                )
            }
            dismissAllowingStateLoss()
        }

        // On a toast event the result screen opens with an empty order id and no data, then the
        // sheet closes.
        watchInViewLifecycle(viewModel.toastFlow) {
            logDebug("fifi depositSubmit showErrorMessageEvent11 error=$it")
            findNavController().tryNavigate(
                PaymentCreditFragmentDirections.toResult("", null)
            )
            dismissAllowingStateLoss()
        }

        // A pending deposit stores the same identifiers as the redirect case, then opens the
        // result screen with the order id and the request params.
        watchInViewLifecycle(viewModel.depositPendingFlow) { depositResult ->
            cashierShareViewModel.savedUniqueId = depositResult.response.traceNo ?: ""
            cashierShareViewModel.requestDepositCallParam = depositResult.params
            findNavController().tryNavigate(
                PaymentCreditFragmentDirections.toResult(
                    orderId = depositResult.response.orderId,
                    data = depositResult.params,
                )
            )
            dismissAllowingStateLoss()
        }

        // homepageInitiate is the negation of videoPlaybackEnabled; the editor Done/Next path
        // passes the same value.
        binding.loadingButton.button.setOnSingleClickListener {
            continueNextStep(!cashierShareViewModel.videoPlaybackEnabled)
        }

        // errorLiveData is treated as the loading flag for the button; null counts as not loading.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { isLoading ->
            logDebug("fifi CreditCardDialogFragment00 loading=$isLoading")
            binding.loadingButton.setLoadingState(binding.dividerTwo, isLoading == true)
        }
        viewModel.validationResult.observe(viewLifecycleOwner) { isLoading ->
            logDebug("fifi CreditCardDialogFragment11 depositEnable=$isLoading")
            binding.loadingButton.applyContinueTextColor(isLoading)
        }
        // iconFour, which opens the saved-card picker, is shown only when at least one item is not
        // of type "newCard".
        viewModel.cardItems.observe(viewLifecycleOwner) { items ->
            val taskCards = items.filter { it.type != "newCard" }
            binding.iconFour.visibility = if (taskCards.isNotEmpty()) View.VISIBLE else View.GONE
        }

        watchInViewLifecycle(viewModel.cardChangeFlow) { item ->
            applyCardNumberItem(item)
        }

        watchInViewLifecycle(viewModel.messageFlow) { selected ->
            applyCardNumberItem(selected)
            viewModel.resetMessageFlow()
        }

        // When a saved card is selected, bankNumberInput can no longer take focus, focus moves to
        // cardNumberLayout and the card row layoutEight is shown. When none is selected, the field
        // becomes focusable again, focus goes to cvvLayout and the row is hidden.
        viewModel.selectedCard.observe(viewLifecycleOwner) { card ->
            logDebug("fifi selectCard=${card}")
            if (card != null) {
                binding.bankNumberInput.isFocusable = false
                binding.bankNumberInput.isFocusableInTouchMode = false
                requestLayoutFocus(binding.cardNumberLayout)
                binding.layoutEight.visibility = View.VISIBLE
            } else {
                binding.bankNumberInput.isFocusable = true
                binding.bankNumberInput.isFocusableInTouchMode = true
                requestLayoutFocus(binding.cvvLayout)
                binding.layoutEight.visibility = View.GONE
            }
        }

        viewModel.numberText.observe(viewLifecycleOwner) { cardNumber ->

            val token = viewModel.selectedCard.value?.token
            // A selected card's token takes precedence when choosing the brand icon; otherwise the
            // typed number is used, with null treated as "". A resource id of 0 means no icon, and
            // the icon view is hidden.
            val cardIconResource = token?.let(::getCardIconResource) ?: getCardIconResource(cardNumber.orEmpty())
            binding.iconFive.setImageResource(cardIconResource)
            binding.iconFive.visibility =
                if (cardIconResource != 0) View.VISIBLE else View.GONE
            updateInputState(binding.bankNumberInput)
            updateHintVisibility(binding.bankNumberInput)
        }

        watchInViewLifecycle(cashierShareViewModel.scannedCardFlow) { cardInfo ->
            fillCardDetails(cardInfo)
        }

        // Each error LiveData from getFieldLayouts is bound to its paired layout, and every
        // emitted resource id is forwarded to setErrorFromResource for localization.
        getFieldLayouts().forEach { (liveData, layout) ->
            liveData.observe(viewLifecycleOwner) { message ->
                layout?.setErrorFromResource(
                    message,
                    localizationManager,
                )
            }
        }
        // A non-null message shows textOne with the localized text and hides the keyboard; null
        // hides textOne and clears its text.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            binding.textOne.visibility = if (message != null) View.VISIBLE else View.GONE
            binding.textOne.text = message?.let {
                localizationManager.getText(it)
            }
            if (message != null) KeyboardUtils.hideKeyboardForView(binding.root)
        }
    }

    /**
     * Only non-blank scanned values are written, so a scan without an expiry keeps the expiry
     * already entered. Writing numberText also fires its observer, which refreshes the brand icon
     * and the number field state.
     */
    private fun fillCardDetails(cardDetails: CardDetails) {

        logDebug("fifi cardDetails=${cardDetails}")
        val expiryDate = cardDetails.expiryDate
        val cardIcon = cardDetails.cardIcon
        val cardNumber = cardDetails.cardNumber
        val cardType = cardDetails.cardType
        if (cardNumber.isNotBlank()) {
            creditViewModel.numberText.value = cardNumber
        }
        // Expiry date
        if (expiryDate.isNotBlank()) {
            creditViewModel.expireText.value = expiryDate
        }

    }

    /**
     * Apply the details of a card number item (number, expiry) to the view
     */
    private fun applyCardNumberItem(cardNumberItem: CardNumberItem?) {
        // A non-null item fills the number, fills the expiry only when uiExpireDate is non-null,
        // and shows the icon and the card row; null clears both texts and hides both views.
        if (cardNumberItem != null) {
            creditViewModel.numberText.value = cardNumberItem.cardNumber
            cardNumberItem.uiExpireDate?.let {
                creditViewModel.expireText.value = it
            }
            binding.iconFive.visibility = View.VISIBLE
            binding.layoutEight.visibility = View.VISIBLE
        } else {
            creditViewModel.numberText.value = ""
            creditViewModel.expireText.value = ""
            binding.iconFive.visibility = View.GONE
            binding.layoutEight.visibility = View.GONE
        }
    }

    /**
     * The bottom-sheet view is reached through the dialog, so the listener waits for a global
     * layout pass and then locks the sheet fully expanded, with no collapsed state, no hiding and
     * no dragging. It removes itself after that first pass, even if no sheet view was found.
     */
    private fun setupBottomSheetBehavior(root: View) {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.skipCollapsed = true
                    behavior.isHideable = false
                    behavior.isDraggable = false
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Remove listener to avoid repeated invocation
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * A null layout is ignored; otherwise the end icon is hidden, padding is applied and the
     * default hint color is set to R.color.q1.
     */
    private fun styleInputLayout(layout: TextInputLayout?) {
        layout?.hideEndIconLayout()
        layout?.applyPadding()
        layout?.setDefaultHintColorRes(R.color.q1)
    }

    /**
     * Builds a new map on each call from the current binding, so it is valid only after
     * onCreateView. It is used for the error observers, for styling and editor actions, and for
     * cursor visibility.
     */
    private fun getFieldLayouts(): Map<LiveData<Int?>, TextInputLayout?> {
        return mapOf(
            creditViewModel.depositHint to binding.nameLayout,
            creditViewModel.numberError to binding.cvvLayout,
            creditViewModel.expireError to binding.expiryLayout,
            creditViewModel.cvvError to binding.cardNumberLayout
        )
    }

    /**
     * Shows the clear button while the focused card number field has text; otherwise shows the
     * card hint when there are no saved cards or the new-card entry is selected
     */
    private fun updateHintVisibility(input: TextInputEditText) {
        val numberText = creditViewModel.numberText.value
        val cardItems = creditViewModel.cardItems.value
        val showCardHint = cardItems.isNullOrEmpty() ||
            cardItems.any { it.isSelected == true && it.type == "newCard" }
        val cards = creditViewModel.cardItems.value ?: emptyList()
        // Example: a focused field holding "4111" shows the clear icon iconSix and hides the hint.
        // An empty field or an unfocused one falls through: iconSix is hidden, and the hint shows
        // when there are no card items or the new-card entry is selected.
        if (input.hasFocus()) {
            logDebug(input, "fifi text=${input.text}")
            val text = input.text
            if (!text.isNullOrBlank()) {
                binding.iconSix.visibility = View.VISIBLE
                binding.cardHint.visibility = View.GONE
                return
            }
        }
        binding.iconSix.visibility = View.GONE
        binding.cardHint.visibility = if (showCardHint) View.VISIBLE else View.GONE
    }

    /**
     * Must run after binding is inflated; onViewCreated calls it after setupViews. iconFour and
     * layoutEight both open the card-number picker on the parent fragment and do nothing when
     * there is no parent.
     */
    fun setupFocusListeners() {
        binding.iconFour.setOnSingleClickListener {
            val parentFragment = this.parentFragment
            if (parentFragment != null) PaymentSelectCardNumberDialogFragment.show(parentFragment)
        }
        binding.iconSix.setOnSingleClickListener {
            creditViewModel.numberText.value = ""
        }

        binding.bankNumberInput.setOnFocusChangeListener { view, hasFocus ->
            updateInputState(view as TextInputEditText)
            updateHintVisibility(view)
        }

        // Each listener below clears one error when its field gains focus and runs one validation
        // when it loses focus, exactly as the calls name them.
        binding.cardNumberInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                creditViewModel.clearExpireError()
            } else {
                creditViewModel.validateCardExpiry()
            }
        }

        binding.expiryInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                creditViewModel.clearCvvError()
            } else {
                creditViewModel.validateCvv()
            }
        }

        binding.nameLayout.setOnFocusChangeListener { _, _ ->

        }
    }

    /**
     * Returning true consumes the Next/Done action and false lets the default editor behavior run.
     * While errorLiveData is true, the action is consumed without submitting; when
     * validationResult is true, the deposit is submitted; otherwise the default proceeds.
     */
    private fun attachEditorActionListener(editText: EditText) {
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    val hasFieldError = creditViewModel.errorLiveData.value == true
                    when {
                        hasFieldError -> true
                        creditViewModel.validationResult.value == true -> {
                            continueNextStep(!cashierShareViewModel.videoPlaybackEnabled)
                            true
                        }

                        else -> false
                    }
                }

                else -> false
            }
        }
    }

    private fun setupViews() {
        // Style all TextInputLayouts and map Next/Done actions
        getFieldLayouts().values.forEach { layout ->
            styleInputLayout(layout)
            // Every layout from getFieldLayouts gets the same styling and the same Next/Done
            // handling, so a layout without an EditText is styled only.
            layout?.editText?.let(::attachEditorActionListener)
        }

        // The start icon of cvvLayout switches between R.color.T1 and R.color.E1 as the field
        // gains or loses focus.
        binding.cvvLayout.tintStartIconOnFocus(R.color.T1, R.color.E1)

        val button =
            binding.cvvLayout.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_start_icon)

        val editText = binding.cvvLayout.editText
        // Regroups the text into blocks of four on each change, for example "41111111" becomes
        // "4111 1111". The watcher detaches itself during setText, because otherwise setText would
        // call afterTextChanged again and recurse without end, then puts the cursor at the end and
        // reattaches. Any exception is swallowed, which leaves the text as typed.
        editText?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable) {
                runCatching {
                    val cardNo = s.toString().replace(" ", "") // remove existing spaces
                    val formatted = buildString {
                        cardNo.forEachIndexed { index, char ->
                            if (index > 0 && index % 4 == 0) append(" ")
                            append(char)
                        }
                    }

                    // Remove listener to prevent recursive calls
                    editText.removeTextChangedListener(this)
                    editText.setText(formatted)

                    // Move cursor to the end
                    editText.setSelection(formatted.length)

                    // Reattach listener
                    editText.addTextChangedListener(this)
                }.exceptionOrNull()
            }
        })

        binding.layoutEight.setOnSingleClickListener {
            val parentFragment = this.parentFragment
            if (parentFragment != null) PaymentSelectCardNumberDialogFragment.show(parentFragment)
        }

        // The back button closes the sheet without submitting.
        binding.backButton.setOnSingleClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Keyboard visibility changed
     * @param keyboardVisible true means keyboard is shown, false means hidden
     */
    fun onKeyBoardChange(keyboardVisible: Boolean) {
        // Cursors are shown only while the keyboard is visible; any exception during the update is
        // swallowed.
        runCatching {
            logDebug("fifi onKeyBoardChange11 keyboardVisible=$keyboardVisible")
            // 设置光标可见性
            getFieldLayouts().values.forEach { layout ->
                layout?.editText?.isCursorVisible = keyboardVisible
            }
        }
    }

    /**
     * Show tips dialog when the deposit fee icon is clicked
     */
    private fun showDepositFeeInfo() {
        showTipsDialog(R.string.Yo, R.string.EB, R.drawable.r2)
    }

    /**
     * Show tips dialog when the withdrawal fee icon is clicked
     */
    private fun showWithdrawalFeeInfo() {
        showTipsDialog(R.string.Zo, R.string.FB, R.drawable.s2)
    }

    /**
     * A SelectCoupon action finishes navigation handling here, and every other action is
     * cancelled.
     */
    override fun handle(action: NavAction): NavResult {
        return when (action) {
            is SelectCoupon -> NavResult.FINISH
            else -> NavResult.CANCEL
        }
    }

    companion object {
        /**
         * Show the credit card dialog
         * @param currency Currency unit
         * @param depositAmount Deposit amount
         * @param selectCoupons Selected coupons
         * @param fragment Parent fragment
         */
        fun showCreditCardDialog(
            currency: String,
            depositAmount: Double,
            selectCoupons: List<String>,
            fragment: Fragment
        ) {
            // The dialog becomes a child of the given fragment, which makes that fragment the
            // parent that createCreditViewModel requires. The arguments are stored under the
            // "credit_card_*" keys, and the tag is the class's simple name.
            CreditCardDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("credit_card_currency", currency)
                    putDouble("credit_card_deposit_amount", depositAmount)
                    putStringArrayList(
                        "credit_card_selectCoupons",
                        ArrayList(selectCoupons)
                    )
                }
            }.show(fragment.childFragmentManager, CreditCardDialogFragment::class.java.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.i)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = FragmentCreditCardDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the view for navigation-bar insets but not the status bar, and routes keyboard
        // visibility changes to onKeyBoardChange.
        view.applyWindowInsetsPadding(statusBarEdge = false, navigationBarEdge = true, onKeyBoardChange = ::onKeyBoardChange)
        // The view model and view lifecycle owner are given to the binding before any setup, so
        // layout binding expressions observe with the view's lifecycle.
        binding.viewModel = creditViewModel
        binding.lifecycleOwner = viewLifecycleOwner


        setupViews()
        setupFocusListeners() // 设置输入框焦点监听
        bindViewModel(creditViewModel)
        setupBottomSheetBehavior(view)
    }
}
