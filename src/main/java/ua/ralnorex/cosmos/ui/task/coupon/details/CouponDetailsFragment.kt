/*
 * Shows one coupon, passed in as a navigation argument, and lets the user claim, activate or use
 * it with a single action button. bindCoupon fills the views from the coupon. It also sets the
 * button's label, enabled state and click handler from the coupon's status and condition. A click
 * either asks the view model to claim or activate the coupon, or navigates to the coupon's target.
 * Results from the view model's claim and activate flows re-bind the same argument coupon, and the
 * view model's loading state masks the button while an action runs.
 */
package ua.ralnorex.cosmos.ui.task.coupon.details

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.blankj.utilcode.util.TimeUtils
import com.fenvetro.dxmarket.client.util.Utils
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentCouponDetailsBinding
import com.ralmetro.android.databinding.ToolbarSectionBinding
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.base.ToolbarFragment
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenCouponHistory
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.data.CouponRespItem
import ua.ralnorex.cosmos.ui.task.coupon.adapter.formatDiscount
import ua.ralnorex.cosmos.ui.task.coupon.presentation.CouponFragmentDirections
import ua.ralnorex.cosmos.ui.task.coupon.presentation.CouponViewModel
import ua.ralnorex.cosmos.ui.task.coupon.presentation.request.dto.CouponClaimBean
import ua.ralnorex.cosmos.ui.task.dialog.DialogBonusClaimResultError
import ua.ralnorex.cosmos.ui.task.request.dto.ActivateResponse
import ua.ralnorex.cosmos.ui.toolbar.ToolbarAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarNavAction
import ua.ralnorex.cosmos.ui.toolbar.ToolbarSection
import ua.ralnorex.cosmos.ui.toolbar.component.Back
import ua.ralnorex.cosmos.ui.toolbar.component.Title
import ua.ralnorex.cosmos.ui.toolbar.component.ToolbarComponent
import ua.gartevan.cosmos.utils.observeInFragment

class CouponDetailsFragment : ToolbarFragment<FragmentCouponDetailsBinding>() {

  private val viewModel: CouponViewModel by viewModel()
  /**
   * The androidx navArgs delegate builds the arguments from the fragment's bundle on first access,
   * so a missing or null coupon throws from fromBundle at that point.
   */
  private val navArgs: CouponDetailsFragmentArgs by navArgs()

  override val toolbarBinding: ToolbarSectionBinding get() = binding.toolbar

  override fun getToolbarComponents(): Array<ToolbarComponent> = arrayOf(
    Back(Back.Defaults(color = ContextCompat.getColor(requireActivity(), R.color.coupon_details_back))),
    Title(R.string.coupon_details_title, section = ToolbarSection.CENTER)
  )

  /**
   * Toolbar navigation actions go to this fragment's own handle, so OpenCouponHistory is navigated
   * here; any other toolbar action falls through to the base class.
   */
  override fun handleToolbarAction(action: ToolbarAction) {
    if (action is ToolbarNavAction) handle(action.navAction)
    else super.handleToolbarAction(action)
  }

  override val layoutId: Int get() = R.layout.fragment_coupon_details

  /**
   * Navigates using the coupon list screen's directions, because this screen's own directions
   * declare no actions.
   */
  override fun handle(action: NavAction): NavResult = when (action) {
    is OpenCouponHistory ->
      navigate(CouponFragmentDirections.toCouponHistory())
    else -> super.handle(action)
  }

  override fun onBindingCreated(binding: FragmentCouponDetailsBinding, savedInstanceState: Bundle?) {
    super.onBindingCreated(binding, savedInstanceState)

    fun onLoadingChanged(isLoading: Boolean) {
      maskLoadingHelper.setLoading(isLoading, binding.actionButton)
    }

    // Code "0" shows a success message with the trial amount and currency. Code "11000" shows the
    // error dialog with the text localized from the message key, or from an empty key when message
    // is null. Any other code shows nothing. In every case the coupon is re-bound, which also
    // clears the button's loading mask.
    fun onClaimResult(item: CouponRespItem, bean: CouponClaimBean) {
      when (bean.code) {
        "0" -> showMessage(
          ShowMessage(
            message = localizationManager.getText(
              R.string.coupon_claim_success, bean.totalTrialAmount, bean.currency
            )
          )
        )
        "11000" -> DialogBonusClaimResultError.show(this,
          localizationManager.getTextForKey(bean.message ?: "")
        )
        else -> {}
      }
      bindCoupon(item)
    }

    // Re-binds the argument coupon to reset the button after activation; nothing is read from the
    // response.
    fun onActivateResult(item: CouponRespItem, response: ActivateResponse) {

      bindCoupon(item)
    }

    // Both observers capture this argument coupon, so each result re-binds the same field values
    // that were first shown.
    val item = navArgs.dto

    bindCoupon(item)

    observeInFragment(viewModel.claimFlow) { onClaimResult(item, it) }
    observeInFragment(viewModel.activateFlow) { onActivateResult(item, it) }

    // Observed with the view's lifecycle owner, so updates stop when the view is destroyed.
    viewModel.actionLoading.observe(viewLifecycleOwner, ::onLoadingChanged)
  }

  private fun navigateAfterClaim(item: CouponRespItem) {
    // The view model builds the navigation action for this coupon, and navAssistant dispatches it.
    navAssistant.navigate(viewModel.createCouponAction(item))
  }

  private fun onCouponClicked(item: CouponRespItem) {
    // Only statuses "1" and "6" do anything, matching the statuses for which bindCoupon enables
    // the button.
    when (item.status) {
      "1" -> {
        // Condition 15 coupons are claimed in place, others open their target
        if (item.condition == 15) {
          viewModel.fetchCouponClaim(item)
        } else {
          navigateAfterClaim(item)
        }
      }
      "6" -> {
        // Activation gets navigation as its callback, so the view model decides when the user is
        // taken to the coupon's target.
        viewModel.submitActivateCoupon(item) { navigateAfterClaim(item) }
      }
    }
  }

  private fun bindCoupon(dto: CouponRespItem) {
    binding.textTwelve.text = dto.name
    binding.textThirteen.text = formatDiscount(localizationManager, dto)
    // Start and end times are millisecond strings; a value that doesn't parse as a Long is
    // replaced by Long.MAX_VALUE before formatting with dd/MM yyyy HH:mm.
    binding.textTwo.text =
      TimeUtils.millis2String(dto.startTime.toLongOrNull() ?: Long.MAX_VALUE, "dd/MM yyyy HH:mm")
    binding.textSeven.text = TimeUtils.millis2String(dto.endTime.toLongOrNull() ?: Long.MAX_VALUE, "dd/MM yyyy HH:mm")
    binding.textThree.text = dto.description
    // Button
    binding.actionButton.showingText = localizationManager.getText(
      when (dto.status) {
        "1" -> if (dto.condition == 15) R.string.coupon_button_claim else R.string.coupon_button_use
        "2" -> R.string.coupon_status_two
        "5" -> R.string.coupon_status_five
        "6" -> R.string.coupon_button_claim
        else -> R.string.coupon_status_other
      }
    )
    // Every bind clears the loading mask, so the re-bind after a claim or activation result ends
    // the loading display.
    maskLoadingHelper.setLoading(false, binding.actionButton)
    // Rules
    if (TextUtils.isEmpty(dto.rulesRichText)) {
      binding.textEleven.visibility = View.GONE
      binding.textTen.visibility = View.GONE
    } else {
      binding.textEleven.visibility = View.VISIBLE
      binding.textTen.visibility = View.VISIBLE
      binding.textEleven.text = Utils.fromHtml(dto.rulesRichText)
      binding.textEleven.movementMethod = LinkMovementMethod.getInstance()
    }

    if (TextUtils.isEmpty(dto.activityDescription)) {
      binding.textFive.visibility = View.GONE
      binding.textFour.visibility = View.GONE
    } else {
      binding.textFive.visibility = View.VISIBLE
      binding.textFour.visibility = View.VISIBLE
      binding.textFive.text = Utils.fromHtml(dto.activityDescription)
      binding.textFive.movementMethod = LinkMovementMethod.getInstance()
    }

    binding.textEight.text = localizationManager.getText(
      if (dto.cardType == "1") R.string.coupon_card_type_one else R.string.coupon_card_type_other
    )
    // The listener is replaced on each bind, so a click always acts on the last coupon bound.
    binding.actionButton.setOnClickListener { onCouponClicked(dto) }

    // Statuses other than "1" and "6" dim the layout to 40% opacity and disable the button.
    if (dto.status == "1" || dto.status == "6") {
      binding.layoutOne.alpha = 1f
      binding.actionButton.layoutEnabled = true
    } else {
      binding.layoutOne.alpha = 0.4f
      binding.actionButton.layoutEnabled = false
    }
  }
}
