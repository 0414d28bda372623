/*
 * Picks the registration screen to open and posts it as a one-shot event on the shared navigateTo
 * LiveData. openRegistration first tries a funnel page through openFunnelRegistration. If that
 * fails, it stops when the user's info already counts as complete. Otherwise it chooses a screen
 * from feature flags and the autoCreate and intermediate options. Choosing the old registration
 * screen also replaces the application's stateMachineActionPerformer, and this happens before the
 * navigation event is posted. The asynchronous paths run in the injected coroutineScope and write
 * navigateTo from there.
 */
package ua.gartevan.cosmos.funnel.handlers

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionContext
import com.fenvetro.dxmobile.cosmos.ui.sm.StateMachineActionPerformer
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionEnum
import com.fenvetro.dxmobile.markets.api.sm.StateMachineActionTO
import com.fenvetro.mobtr.api.ListTO
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ua.ralnorex.cosmos.core.action.navigation.NavSource
import ua.ralnorex.cosmos.data.UserInfoRepository
import ua.ralnorex.cosmos.ui.onboarding.UserUtils
import ua.gartevan.cosmos.core.livedata.Event
import ua.gartevan.cosmos.data.repositories.FunnelDataRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository
import ua.gartevan.cosmos.funnel.items.FunnelRegistrationModel
import ua.gartevan.cosmos.funnel.items.FunnelUrlType
import ua.gartevan.cosmos.funnel.navigation.FunnelAppNavigationEnum

@Suppress("DEPRECATION")
class FunnelRegistrationHandler(
    private val application: CosmosApplication,
    private val userRepository: UserDataRepository,
    funnelRepository: FunnelDataRepository,
    private val coroutineScope: CoroutineScope,
    private val navigateTo: MutableLiveData<Event<Pair<FunnelAppNavigationEnum, Bundle>>>
) : FunnelDefaultHandler(application, userRepository, funnelRepository, coroutineScope, navigateTo) {
    override val successTitleValue = R.string.W00
    override val defaultUrlType = FunnelUrlType.REGISTRATION

    /**
     * This has a side effect on the shared application object. Each call overwrites whatever
     * performer was stored there, and the screen it returns is always OLD_REGISTRATION_SCREEN.
     */
    private fun resolveOldRegistrationScreen(): FunnelAppNavigationEnum {
        application.stateMachineActionPerformer = buildFullRegistrationPerformer()

        val screen = FunnelAppNavigationEnum.OLD_REGISTRATION_SCREEN

        return screen
    }

    /**
     * Builds an action whose main action and single intermediate action are both
     * FULL_REGISTRATION, paired with a new, empty context.
     */
    private fun buildFullRegistrationPerformer(): StateMachineActionPerformer {
        val stateMachineActionContext = StateMachineActionContext()

        val stateMachineActionTO = StateMachineActionTO()
        val stateMachineActionEnum = StateMachineActionEnum.FULL_REGISTRATION
        stateMachineActionTO.action = stateMachineActionEnum

        val stateMachineActionsList = ListTO()
        stateMachineActionsList.add(stateMachineActionEnum)
        stateMachineActionTO.intermediateActions = stateMachineActionsList

        return StateMachineActionPerformer(stateMachineActionTO, stateMachineActionContext)
    }

    /**
     * Returns true only when the data from checkFunnelData has a url that is neither null nor
     * empty. In that case it copies skipCountrySelection onto that data and navigates with force.
     * With an empty url nothing is posted and the caller gets false.
     */
    suspend fun openFunnelRegistration(
        force: Boolean = false,
        data: FunnelRegistrationModel = FunnelRegistrationModel(),
        skipCountrySelection: Boolean = false
    ): Boolean {
        val funnelData = checkFunnelData(data)
        return if (!TextUtils.isEmpty(funnelData.url)) {
            funnelData.skipCountrySelection = skipCountrySelection
            navigateToFunnel(funnelData, force)
            true
        } else {
            false
        }
    }

    /**
     * A DIRECT source navigates at once with no checks. Any other source is dropped if full
     * registration is disabled for the brand, or later in the coroutine if the fetched user info
     * is already complete.
     */
    fun openNativeOnboarding(navSource: NavSource) {
        if (navSource == NavSource.DIRECT) {
            navigateTo.value =
                createNavigationEvent(FunnelAppNavigationEnum.NATIVE_ONBOARDING)
        } else {
            if (application.brandResourceProvider.isFullRegistrationDisabled()) return
            coroutineScope.launch {
                // Do not allow onboarding if all fields are filled
                val resp = UserInfoRepository.getUserInfo(application)
                val completedUserInfo = UserUtils.isRegistrationCompleted(resp)
                if (completedUserInfo) return@launch
                navigateTo.value =
                    createNavigationEvent(FunnelAppNavigationEnum.NATIVE_ONBOARDING)
            }
        }
    }

    fun openOldRegistration() {
        navigateTo.value = createNavigationEvent(resolveOldRegistrationScreen())
    }

    /**
     * The steps run in a fixed order: brand check, funnel attempt, completeness check, then screen
     * choice. Null arguments behave like false because of the == true tests.
     */
    fun openRegistration(isAutoCreate: Boolean? = false, isIntermediate: Boolean? = false, skipCountrySelection: Boolean = false) {
        if (application.brandResourceProvider.isFullRegistrationDisabled()) return
        coroutineScope.launch {
            // A successful funnel navigation ends here, so only one navigation event is posted.
            if (openFunnelRegistration(skipCountrySelection = skipCountrySelection)) return@launch

            // Do not allow registration if all fields are filled
            val userInfo = userRepository.getUserInfo()
            val completedUserInfo = UserUtils.isRegistrationCompleted(userInfo)
            if (completedUserInfo) return@launch

            // The first matching branch wins, so the linear flag beats the plain dynamic flag when
            // both are on. For example, with both flags off and isIntermediate true, the old
            // screen is chosen and the performer is set. With both flags off and both options
            // false, DEFAULT_FEATURES_SCREEN is chosen.
            val screen = when {
                propertiesHolder.isFeatureEnabled("dynamic.registration.linear.view.enabled") -> FunnelAppNavigationEnum.LINEAR_DYNAMIC_REGISTRATION_SCREEN
                propertiesHolder.isFeatureEnabled("dynamic.registration.enabled") -> FunnelAppNavigationEnum.DYNAMIC_REGISTRATION_SCREEN
                isAutoCreate == true || isIntermediate == true -> resolveOldRegistrationScreen()
                else -> {
                    FunnelAppNavigationEnum.DEFAULT_FEATURES_SCREEN
                }
            }
            navigateTo.value =
                createNavigationEvent(screen)
        }
    }
}
