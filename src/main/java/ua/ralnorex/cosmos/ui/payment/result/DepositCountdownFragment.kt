/*
 * Shows a five-second countdown screen while a deposit request runs, then moves on according to
 * the result. When the view is created it asks the view model for a retention message and sends
 * the deposit request, using the order ID and parameter from its navigation arguments. The result
 * comes back through three view-model flows watched in bindViewModel: success opens the Safecharge
 * destination, failure opens the deposit-failed destination, and errors show a message. A
 * CountDownTimer and an endlessly repeating rotation animator run together, and both are cancelled
 * when the view is destroyed.
 */
package ua.ralnorex.cosmos.ui.payment.result

import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentDepositCountdownBinding

import org.koin.android.viewmodel.ext.android.viewModel

import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.ui.payment.base.view.BasePaymentCommonFragment
import ua.ralnorex.cosmos.ui.payment.data.RequestDepositCallResponse2
import ua.ralnorex.cosmos.ui.payment.web.WebPaymentFragmentDirections
import ua.ralnorex.cosmos.ui.utils.navigateToDirection
import ua.gartevan.cosmos.utils.watchInViewLifecycle

@StabilityInferred(parameters = 0)
class DepositCountdownFragment :
  BasePaymentCommonFragment<FragmentDepositCountdownBinding, PaymentResultViewModel>(R.layout.H4) {

  private val viewModel: PaymentResultViewModel by viewModel()

  private val args: DepositCountdownFragmentArgs by navArgs()

  private var rotationAnimator: ObjectAnimator? = null

  private var countDownTimer: CountDownTimer? = null

  override fun createViewModel(): PaymentResultViewModel {
    return viewModel
  }

  override fun bindViewModel(model: PaymentResultViewModel) {
    super.bindViewModel(model)
    watchInViewLifecycle(model.successFlow, ::navigateToSafecharge)
    watchInViewLifecycle(model.failureFlow, ::navigateToWebPayment)
    watchInViewLifecycle(model.errorFlow, ::showMessage)
  }

  override fun onBindingCreated(binding: FragmentDepositCountdownBinding, savedInstanceState: Bundle?) {
    customBackPressCallback.isEnabled = true
    // Set before the timer starts, so the screen shows 5 before the first tick arrives.
    binding.thirdCountdownView.text = "5"
    startCountdown()
    // Joins two localized strings in two different colours with a space between them, then copies
    // the result into an immutable SpannedString.
    binding.secondCountdownView.text = SpannableStringBuilder()
      .run {
        inSpans(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.H1))) {
          append(localizationManager.getText(R.string.Ds))
        }
        append(" ")
        inSpans(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.Q1))) {
          append(localizationManager.getText(R.string.Es))
        }
      }.let { SpannedString(it) }
    // The cancel icon and navigateCustomBack both call observeViewModel, so cancelling and
    // pressing back behave the same.
    binding.iconView.setOnClickListener { onCancelClick(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.fetchRetentionMessage(args.orderId)
    viewModel.requestDeposit(args.param)
  }

  override fun navigateCustomBack() {
    observeViewModel()
  }

  private fun navigateToSafecharge(response: RequestDepositCallResponse2) {
    // Navigation happens only when the response has a redirect URL. A null redirectUrl leaves the
    // user on this screen with nothing else done.
    response.redirectUrl?.let {
      findNavController().navigateToDirection(
        DepositCountdownFragmentDirections.openSafecharge(it, response.orderId),
      )
    }
  }

  private fun navigateToWebPayment(response: RequestDepositCallResponse2) {
    // Failure always opens the failed screen with a null param, which DepositFailedFragmentArgs
    // accepts.
    findNavController().navigateToDirection(
      DepositCountdownFragmentDirections.toDepositFailed(response.orderId, null),
    )
  }

  private fun showMessage(event: String) {
    showMessage(
      ShowMessage(
        message = event
      )
    )
  }

  private fun onCancelClick(@Suppress("UNUSED_PARAMETER") view: View) {
    observeViewModel()
  }

  private fun startCountdown() {
    // Makes one full turn every 3000 ms at constant speed and repeats without end. Only onFinish
    // or onDestroyView stops it, so it spins for about 5 s, roughly 1.7 turns.
    rotationAnimator = ObjectAnimator.ofFloat(binding.dividerView, "rotation", 0f, 360f).apply {
      duration = 3000
      repeatCount = ValueAnimator.INFINITE
      interpolator = LinearInterpolator()
    }

    countDownTimer = object : CountDownTimer(5000, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so adding 1 rounds up to whole seconds left. For
        // example, 4998 ms gives 4 + 1 = 5 and 800 ms gives 0 + 1 = 1. The value 0 only appears
        // through onFinish.
        val seconds = (millisUntilFinished / 1000).toInt() + 1
        binding.thirdCountdownView.text = seconds.toString()
      }

      override fun onFinish() {
        binding.thirdCountdownView.text = "0"
        rotationAnimator?.cancel()
      }
    }

    rotationAnimator?.start()
    countDownTimer?.start()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cancelling here stops onTick and onFinish from writing to binding after the view is gone.
    rotationAnimator?.cancel()
    countDownTimer?.cancel()
  }
}
