/*
 * Wires MainActivity to the event LiveData streams of its AuthorizedUserViewModel and turns each
 * event into a navigation action, a dialog, a security-feature screen or a logout. The object must
 * be constructed early in the activity's lifecycle, because it registers an activity-result
 * launcher as a field, and observeViewModels should be called once per activity. The user-info
 * stream drives the main path: it refreshes deposit status, then either opens the legacy
 * manage-accounts screen, switches a low-scored real account to demo, or checks for the forced
 * password-change dialog. tryShowDepositPrompt is the public entry that gates the start-tour
 * dialog on preference flags and user eligibility. The only mutable state is a pair of flags that
 * gate dialogs across repeated emissions.
 */
package ua.ralnorex.cosmos.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvetro.dxmarket.api.manageaccounts.TradingAccountTypeEnum
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.ManageAccountUtils
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.ralmetro.android.R
import ua.ralnorex.cosmos.MainActivity
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavResult
import ua.ralnorex.cosmos.core.action.navigation.OpenDeposit
import ua.ralnorex.cosmos.core.action.navigation.OpenNoDepositDialog
import ua.ralnorex.cosmos.core.action.navigation.OpenPositions
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.action.navigation.ShowForcePasswordUpdate
import ua.ralnorex.cosmos.core.action.navigation.ShowLowMarginDialogAction
import ua.ralnorex.cosmos.core.action.navigation.ShowMessage
import ua.ralnorex.cosmos.core.action.navigation.ShowSkipTourBottomDialog
import ua.ralnorex.cosmos.core.action.navigation.ShowStartTourBottomDialog
import ua.ralnorex.cosmos.core.dialog.dto.ConfirmationDialogDto
import ua.ralnorex.cosmos.core.navigation.NavAssistant
import ua.ralnorex.cosmos.ui.account.isEligibleForFirstDeposit
import ua.ralnorex.cosmos.ui.account.isRealLowScore
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.ralnorex.cosmos.ui.onboarding.isOnOnboardingStart
import ua.ralnorex.cosmos.ui.security.SecurityFeaturesActivity
import ua.ralnorex.cosmos.ui.security.pin.biometric.BiometricState
import ua.ralnorex.cosmos.utils.events.enums.DepositSources
import ua.ralnorex.cosmos.utils.events.pickDepositSource
import ua.gartevan.cosmos.core.livedata.EventObserver
import ua.gartevan.cosmos.data.usecase.IsDepositLockedUseCase
import ua.gartevan.cosmos.utils.logDebug

class MainActivityLiveDataObservers(
	private val activity: MainActivity,
	private val isDepositLockedUseCase: IsDepositLockedUseCase
) {
	/**
	 * Starts true and is cleared the first time the forced-password dialog is dispatched, so
	 * repeated user-info emissions show it at most once per instance of this class.
	 */
	private var forcePasswordDialogPending = true

	/**
	 * Registered as a field initializer because the Activity Result API throws if registration
	 * happens after the activity reaches STARTED; any result other than RESULT_OK, including
	 * RESULT_CANCELED from backing out, forces logout.
	 */
	private val securityLauncher = activity.registerForActivityResult(
		ActivityResultContracts.StartActivityForResult()
	) { activityResult ->
		if (activityResult.resultCode != Activity.RESULT_OK) {
			forceLogout()
		}
	}

	/**
	 * Clears the saved password first, then logs out; reached when the security screen or a
	 * security check does not succeed.
	 */
	private fun forceLogout() {
		activity.authorizedUserViewModel.securityFeaturesManager.clearSavedPassword()
		activity.logout()
	}

	/**
	 * Read only as the last term of the dialog gate in showAdditionalDialogs.
	 */
	private var canShowDialogs = true

	private fun showAdditionalDialogs(userInfo: UserInfoResponse) {
		logDebug("fifi showAdditionalDialogsIfNeeded start ")
		// All six conditions must hold: first-deposit eligibility, not on an aux destination,
		// isInD4Flow false, not on onboarding start, last confirmed bonus not VERIFIED_POI, and
		// canShowDialogs true.
		if (shouldShowDialogs(userInfo) && !activity.isOnAuxDestination && !activity.isInD4Flow &&
			!activity.isOnOnboardingStart() && hasVerifiedPoiBonus(userInfo).not() && canShowDialogs
		) {
			logDebug("fifi showAdditionalDialogsIfNeeded 00")
		}

		// Independent of the gate above: the forced update is dispatched whenever userInfo flags
		// it, but only while the pending flag is still set.
		if (userInfo.isForcePasswordChange && forcePasswordDialogPending) {
			logDebug("fifi showAdditionalDialogsIfNeeded EE")
			forcePasswordDialogPending = false
			activity.handle(ShowForcePasswordUpdate)
		}
	}

	private fun showStartTourIfNeeded(trackAttempt: Boolean): NavResult {
		// Dispatches on the stored attempt count: at 0 the tour always shows; at 1 it shows only
		// if the logged_in intent extra is true; at 2 or more nothing shows, and CANCEL is
		// returned in every case.
		when(activity.sharedPreferencesManager.getTourShowAttempts()) {
			0L -> {
				// Removes the extra on the first attempt too, so a later call on this activity's
				// intent does not take it as a fresh login.
				activity.intent.removeExtra("logged_in")
				activity.handle(ShowStartTourBottomDialog(true, trackAttempt = trackAttempt))

			}
			1L  -> {
				if (activity.intent.getBooleanExtra("logged_in", false)) {
					// Consumed before showing, so the second prompt fires once per login intent.
					activity.intent.removeExtra("logged_in")
					activity.handle(ShowStartTourBottomDialog(true, trackAttempt = trackAttempt))
				}
			}
		}
		return NavResult.CANCEL
	}

	private fun launchSecurityFeatures() {
		securityLauncher.launch(Intent(activity, SecurityFeaturesActivity::class.java))
	}
	private fun shouldShowDialogs(userInfo: UserInfoResponse): Boolean {
		return isEligibleForFirstDeposit(activity.app, userInfo)
	}

	/**
	 * Only the last confirmed bonus counts: e.g. [X, VERIFIED_POI] gives true, [VERIFIED_POI, X]
	 * gives false, and an empty list gives false.
	 */
	private fun hasVerifiedPoiBonus(userInfo: UserInfoResponse): Boolean {
		val bonuses = activity.bonusDataManager.filterConfirmedBonuses(activity.app, userInfo)
		if (bonuses.isNotEmpty()) {
			val lastBonusType = bonuses[bonuses.size - 1].bonusRequestTypeEnum
			return lastBonusType == BonusRequestTypeEnum.VERIFIED_POI
		}
		return false
	}

	private suspend fun showNoDepositDialog(userInfo: UserInfoResponse, navAssistant: NavAssistant) {
		// getOrDefault(false) treats a failed lock query as not locked, so the dialog falls back
		// to the deposit action.
		val lockDeposit = isDepositLockedUseCase.isDepositLocked().getOrDefault(false)
		// Both must hold: locked with partner 88 opens the verification center, while locked with
		// any other partner still opens deposit.
		val needVerification = lockDeposit && userInfo.partnerCompanyId == 88L
		val params = OpenNoDepositDialog(
			params = ConfirmationDialogDto(
				titleRes = 	R.string.lM,
				positiveButtonRes = R.string.n3,
				negativeButtonRes = R.string.Lc,
				positiveResultAction = if (needVerification) {
					OpenVerificationCenter()
				} else {
					// The source combines the cached first-deposit flag with INSUFFICIENT_FUNDS as
					// the base value.
					OpenDeposit(
						screenSource = pickDepositSource(
							activity.userDataManager.getUserInfo().isFirstDeposit,
							DepositSources.INSUFFICIENT_FUNDS.value
						)
					)
				},
				negativeResultAction = Empty
			)
		)
		navAssistant.navigate(params)
	}

	/**
	 * Returns CANCEL on every path; its only effect is possibly dispatching the start-tour dialog.
	 * It requires tours enabled, basic or advanced tour incomplete, an eligible user, and tour
	 * dialogs allowed or a first-deposit user. It also requires not being on onboarding start,
	 * plus not being on an aux destination when checkFunnelActive is true.
	 */
	fun tryShowDepositPrompt(trackAttempt: Boolean, checkFunnelActive: Boolean): NavResult {
		// Reads the current value directly instead of through an observer; when nothing has been
		// posted it is null, and the first-deposit alternative then evaluates false.
		val response = activity.authorizedUserViewModel.getUserInfoLiveDataValue().value?.peekContent()
		if (activity.sharedPreferencesManager.isTakeTourEnabled() &&
			(!activity.sharedPreferencesManager.isBasicTourCompleted() || !activity.sharedPreferencesManager.isAdvancedTourCompleted()) &&
			UserUtils.isEligibleUser(response) &&
			(activity.sharedPreferencesManager.isDisplayingTourDialogAllowed() || response != null && response.isFirstDeposit) &&
			!(activity.isOnAuxDestination && checkFunnelActive) && !activity.isOnOnboardingStart()
		) {
			return showStartTourIfNeeded(trackAttempt)
		}
		return NavResult.CANCEL
	}

	/**
	 * Every observer uses the activity as lifecycle owner, so calling this twice on one activity
	 * registers duplicate observers for each stream.
	 */
	fun observeViewModels() {
		activity.authorizedUserViewModel.getLocalizationChangedEventValue().observe(
			activity,
			EventObserver {
				// recreate() returns before the restart happens, so the tab-localization call
				// still runs on this instance.
				activity.recreate()
				activity.setBottomTabsLocalization()
			}
		)
		activity.authorizedUserViewModel.lowMarginDialogStateController.showEvent.observe(
			activity,
			EventObserver {
				activity.handle(ShowLowMarginDialogAction)
			}
		)
		activity.authorizedUserViewModel.lowMarginDialogStateController.depositEvent.observe(
			activity,
			EventObserver {
				activity.navAssistant.navigate(OpenDeposit())
			}
		)
		activity.authorizedUserViewModel.lowMarginDialogStateController.positionsEvent.observe(
			activity,
			EventObserver {
				activity.navAssistant.navigate(OpenPositions())
			}
		)
		activity.authorizedUserViewModel.startTourDialogStateController.startTourEvent.observe(
			activity,
			EventObserver { params->
				activity.openGuidedTour(params)
			}
		)
		activity.authorizedUserViewModel.startTourDialogStateController.showSkipTourEvent.observe(
			activity,
			EventObserver {
				activity.handle(ShowSkipTourBottomDialog)
			}
		)
		// Returning from skip-tour reuses the single-tour flag of the original prompt and passes
		// trackAttempt false, so it does not count as a new attempt.
		activity.authorizedUserViewModel.skipTourStateController.showStartTourEvent.observe(
			activity,
			EventObserver {
				activity.handle(ShowStartTourBottomDialog(
					activity.authorizedUserViewModel
						.startTourDialogStateController.isSingleTour,
					trackAttempt = false
				))
			}
		)

		activity.authorizedUserViewModel.securityFeaturesManager.promptLiveData.observe(
			activity,
			EventObserver {
				launchSecurityFeatures()
			}
		)
		// A false value forces logout; true leaves the session untouched. The verify stream below
		// follows the same rule.
		activity.authorizedUserViewModel.securityFeaturesManager.authResultLiveData.observe(
			activity,
			EventObserver { logout ->
				if (logout.not()) {
					forceLogout()
				}
			}
		)
		activity.authorizedUserViewModel.securityFeaturesManager.verifyLiveData.observe(
			activity,
			EventObserver { logout ->
				if (logout.not()) {
					forceLogout()
				}
			}
		)
		activity.authorizedUserViewModel.securityFeaturesManager.enableResultLiveData.observe(
			activity,
			EventObserver { askForIncorrect ->
				val id = if (askForIncorrect) R.string.b30 else R.string.a30
				// Picks b30 when the flag is true and a30 otherwise, then shows the localized text
				// as a message.
				val result = ShowMessage(message = activity.localizationManager.getText(id))
				activity.navAssistant.navigate(result)
			}
		)
		activity.authorizedUserViewModel.activateSecurityFeaturesStateController.activateEvent.observe(
			activity,
			EventObserver {
				// Starts the biometric prompt on this activity in AFTER_LOGIN_ENABLE state.
				activity.authorizedUserViewModel.securityFeaturesManager.requestBiometricAuth(
					activity,
					BiometricState.AFTER_LOGIN_ENABLE
				)
			}
		)
		activity.authorizedUserViewModel.getUserInfoLiveDataValue().observe(
			activity,
			EventObserver { responseUserInfo ->
				activity.authorizedUserViewModel.fetchDepositStatus()
				// Deposit status is refreshed on every emission, but during deeplink navigation
				// the account switching and dialogs below are skipped.
				if (activity.navAssistant.isDeeplinkNav()) {
					return@EventObserver
				}

				// Branches are exclusive and checked in order: Saxo share-dealing accounts go to
				// the legacy manage-accounts screen, low-scored real accounts switch to demo, and
				// only the rest reach the additional dialogs.
				if (ManageAccountUtils.isShareDealingSaxoTradingAccount(activity.tradingAccountRepository.instrumentType, activity.tradingAccountRepository.platformType)) {
					val switchAfterLoginUtil = activity.authorizedUserViewModel.oldFeaturesPerformer
					val params = Bundle()
					params.putString("default_fragment_key", "MANAGE_ACCOUNTS")
					switchAfterLoginUtil.performLegacyAction(params)
				} else if (isRealLowScore(activity.app, responseUserInfo)) {
					logDebug("fifi isLowScoredRealAccount-> switchAccount")
					activity.accountsDataManager.switchToAccount(targetTradingAccountTypeEnum = TradingAccountTypeEnum.DEMO)
				} else {
					showAdditionalDialogs(responseUserInfo)
				}
			}

		)
	}
}
