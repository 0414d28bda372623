/*
 * Shows a bottom sheet about an identity-verification result or bonus, with a deposit shortcut. On
 * view creation it wires both buttons, observes error and loading data from the controller's view
 * state, then reads the stored user info, fills icon and texts from the resolved bonus status and
 * asks the view model to sync bonus confirmations. Both buttons dismiss the sheet and log an
 * analytics event, and only the deposit button then navigates.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import com.fenvetro.dxmarket.api.ErrorTO
import com.ralmetro.android.R
import com.ralmetro.android.databinding.FragmentAwardBottomV2Binding
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import ua.ralnorex.cosmos.analytics.events.DepositNowEvent
import ua.ralnorex.cosmos.core.action.navigation.NavAction
import ua.ralnorex.cosmos.core.dialog.DialogController
import ua.ralnorex.cosmos.core.dialog.bottom.CosmosBottomDialog
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.ralnorex.cosmos.ui.bonuses.viewmodel.AwardCenterViewModel
import ua.ralnorex.cosmos.utils.events.enums.FullStoryActions
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.utils.logDebug
import ua.gartevan.cosmos.utils.logError
import ua.gartevan.cosmos.utils.ui.setOnSingleClickListener

class AwardBottomDialogV2 : CosmosBottomDialog<FragmentAwardBottomV2Binding, DialogController<AwardDialogViewState, AwardDialogStateEditor>>("award_bottom_dialog_v2_tag") {

	companion object {}

	private val viewModel: AwardCenterViewModel   by viewModel()
	private val navAssistant: NavAssistant        by inject()
	private val bonusDataManager: BonusDataManager by inject()

	override val layoutId: Int
		get() = R.layout.fragment_award_bottom_v2

	override fun isEnableDefaultBg(): Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(0, R.style.CosmosBottomSheet_RoundedHalf)
	}

	/**
	 * Listeners and observers are set before applyUserInfo, because that call may dismiss the
	 * sheet when the bonus status is not one of the three handled.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		initViews()
		initObservers()
		applyUserInfo()
	}

	private fun applyUserInfo() {
		// A missing controller, view state, user info data or value ends the method here, so the
		// views are not filled and confirmations are not synced.
		val userInfo = controller?.viewState?.getUserInfoData() ?: return
		val userInfoResponse = userInfo.value ?: return

		// Without a binding the views are skipped, but confirmations are still synced below.
		val drawableBinding = binding
		if (drawableBinding != null) {
			val context = drawableBinding.root.context
			bindBonusStatus(
				bonus = resolveBonusResult(context, bonusDataManager, userInfoResponse),
				binding = drawableBinding,
				context = context
			)
		}

		viewModel.syncBonusConfirmations(userInfoResponse)
	}

	/**
	 * A null event or null content shows nothing; otherwise the text goes to the app's default
	 * message displayer, which needs an attached activity.
	 */
	private fun onErrorEvent(v: AwardBottomDialogV2, event: Event<String?>?) {
		val errorTO = event?.getContentIfNotHandled() ?: return
		logDebug(v, "fifi AwardCenterDialog error=$errorTO !!!")
		v.activity?.let { activity ->
			v.app.vendorFactory.newDefaultMessageDisplayer(activity).showMessage(errorTO)
		}
	}

	private fun onLoadingChanged(v: AwardBottomDialogV2, loading: Boolean?) {
		val binding = v.binding ?: return
		binding.setLoading(loading)
	}

	private fun onDepositNowClicked(v: AwardBottomDialogV2) {
		// Dismissal comes first and is allowed even after state is saved; then the tap is tracked
		// and navigation runs.
		v.dismissAllowingStateLoss()
		v.baseAnalyticsManager.trackEvent(DepositNowEvent(FullStoryActions.DEPOSIT_NOW.actionName))
		val action: NavAction = v.viewModel.createOpenDepositAction()
		v.navAssistant.navigate(action)
	}

	private fun onMaybeLaterClicked(v: AwardBottomDialogV2) {
		v.dismissAllowingStateLoss()
		v.baseAnalyticsManager.trackEvent(DepositNowEvent(FullStoryActions.DEPOSIT_MAYBE_LATER.actionName))
	}

	private fun bindBonusStatus(
		bonus: BonusResult,
		binding: FragmentAwardBottomV2Binding,
		context: Context
	) {
		// Each handled status sets the icon, a headline in amountText and a subtitle in titleText;
		// the two bonus cases insert bonusValue into their string through highlightBonus.
		when (bonus.status) {
			BonusStatus.IDENTITY_VERIFIED -> {
				binding.iconImage.setImageResource(R.drawable.ic_identity_verified)
				binding.amountText.text = localizationManager.getText(R.string.identity_verified_title)
				binding.titleText.text = localizationManager.getText(R.string.identity_verified_subtitle)
			}

			BonusStatus.IDENTITY_VERIFIED_BONUS -> {
				binding.iconImage.setImageResource(R.drawable.ic_bonus_awarded)
				binding.amountText.text = localizationManager.getText(R.string.congratulations)
				binding.titleText.text = highlightBonus(context, R.string.identity_verified_bonus_subtitle, bonus.bonusValue)
			}

			BonusStatus.MUTI_TASK_IDENTITY_VERIFIED_BONUS -> {
				binding.iconImage.setImageResource(R.drawable.ic_bonus_awarded)
				binding.amountText.text = localizationManager.getText(R.string.congratulations)
				binding.titleText.text = highlightBonus(context, R.string.multi_task_identity_verified_bonus_subtitle, bonus.bonusValue)
			}

			else -> {
				// Any other status has no content to show, so it is logged and the sheet closes.
				logError("fifi AwardBottomDialogV2 bonus.status unknown dismissAllowingStateLoss !!!")
				dismissAllowingStateLoss()
			}
		}
	}

	private fun initObservers() {
		// Observing with viewLifecycleOwner ties both subscriptions to the view, so they stop when
		// the view is destroyed.
		controller?.viewState?.run {
			getErrorData().observe(viewLifecycleOwner) { onErrorEvent(this@AwardBottomDialogV2, it) }
		}
		controller?.viewState?.run {
			getLoading().observe(viewLifecycleOwner) { onLoadingChanged(this@AwardBottomDialogV2, it) }
		}
	}

	private fun initViews() {
		// LinkMovementMethod lets link spans in the highlighted title respond to taps.
		binding?.titleText?.movementMethod = LinkMovementMethod.getInstance()
		binding?.primaryButton?.root?.setOnSingleClickListener { onDepositNowClicked(this@AwardBottomDialogV2) }
		binding?.descriptionText?.setOnSingleClickListener { onMaybeLaterClicked(this@AwardBottomDialogV2) }
	}
}
