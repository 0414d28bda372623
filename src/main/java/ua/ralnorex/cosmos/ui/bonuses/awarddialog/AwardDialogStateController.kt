/*
 * Holds the award dialog state. After setUserInfo stores a user info response, the controller
 * posts a localized title built from the single bonus value, a localized message listing the
 * bonuses, and the response itself. approve and reject pass the stored bonus approval list to
 * BonusDataManager with true or false. The error, loading and approval-result streams are the
 * manager's own LiveData, exposed unchanged. The approve and reject enabled flags follow an
 * up-to-date listener on UserInfoLO that is registered in init. Until setUserInfo is called,
 * nothing is published and approve and reject have no effect.
 */
package ua.ralnorex.cosmos.ui.bonuses.awarddialog

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.fenvetro.dxmarket.client.util.UpToDateLiveObjectListener
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.BonusRequestTypeEnum
import com.fenvetro.dxmobile.markets.api.sm.BonusApprovalTO
import com.fenvetro.dxmobile.markets.api.sm.UserInfoResponse
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO
import com.ralmetro.android.R
import kotlinx.coroutines.CoroutineScope
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.data.managers.common.user.BonusDataManager
import ua.gartevan.cosmos.data.repositories.AuthorizedUserRepository
import ua.gartevan.cosmos.utils.logDebug

@StabilityInferred(parameters = 0)
class AwardDialogStateController(
    private val app: CosmosApplication,
    private val localizationManager: LocalizationManager,
    private val bonusDataManager: BonusDataManager,
    private val userRepository: AuthorizedUserRepository,
    private val scope: CoroutineScope
) : AwardDialogViewState, AwardDialogStateEditor {

    /**
     * Stays null until setUserInfo is called, and publishState and applyApproval return early
     * while it is null.
     */
    private var userInfo: UserInfoResponse? = null

    /**
     * Both flags start as true, so the buttons are enabled before the first up-to-date callback
     * arrives.
     */
    private val approveEnabledData = CosmosLiveData(true)
    private val rejectEnabledData = CosmosLiveData(true)

    private val titleData = CosmosLiveData<String>()
    private val messageData = CosmosLiveData<String>()
    private val userInfoData = CosmosLiveData<UserInfoResponse>()

    /**
     * These three streams are fetched from the manager once, at construction, and returned as they
     * are.
     */
    private val errorData = bonusDataManager.getErrors()

    private val bonusListData = bonusDataManager.getApproveResult()

    private val loadingData = bonusDataManager.getLoading()

    init {
        UserInfoLO.getInstance(app.registry).addLiveObjectListener(object : UpToDateLiveObjectListener {

            override fun onUpToDateStateChanged(isUpToDate: Boolean) {
                // Both flags receive the same up-to-date state, so approve and reject are always
                // enabled or disabled together.
                approveEnabledData.setValueIfChanged(isUpToDate)
                rejectEnabledData.setValueIfChanged(isUpToDate)
            }
        })
    }

    override fun pause(lifecycleOwnerKey: String) {
        super.pause(lifecycleOwnerKey)
    }

    override fun resume(lifecycleOwnerKey: String) {
        super.resume(lifecycleOwnerKey)
    }

    private fun publishState() {
        // postValue is used, so setUserInfo may be called from a background thread and observers
        // still receive the value on the main thread.
        val userInfoResponse = userInfo ?: return
        // The title gets the single bonus value, which is an empty string unless the list holds
        // exactly one bonus.
        titleData.postValue(
            localizationManager.getFormattedTextForKey(
                R.string.H5,
                getSingleBonusValue(userInfoResponse)
            )
        )
        messageData.postValue(
            localizationManager.getText(
                R.string.G5,
                buildBonusText(userInfoResponse)
            )
        )
        userInfoData.postValue(userInfoResponse)
    }

    private fun applyApproval(approved: Boolean) {
        // The whole list is passed in one call, so every pending bonus is approved or rejected
        // together.
        val bonusApprovalList = (userInfo ?: return).bonusMap.bonusApprovalList
        bonusDataManager.approveBonuses(bonusApprovalList, approved)
    }

    /**
     * singleOrNull gives null for an empty list or for two or more items, and the safe cast gives
     * null for any other type, so both cases produce an empty string; for example, a single bonus
     * with value 50 gives "50".
     */
    private fun getSingleBonusValue(userInfoResponse: UserInfoResponse): String =
        (userInfoResponse.bonusMap.bonusApprovalList.singleOrNull() as? BonusApprovalTO)?.bonusValue.orEmpty()

    /**
     * An empty list gives "<br>", and a single bonus gives only its value with no markup. Two
     * bonuses with values 10 and 20 give "<br><br>10 label1<br>20 label2<br><br>".
     */
    private fun buildBonusText(userInfoResponse: UserInfoResponse): String {
        val stringBuilder = StringBuilder("<br>")

        if (userInfoResponse.bonusMap.bonusApprovalList.isNotEmpty()) {
            val bonusApprovalList: List<BonusApprovalTO> =
                userInfoResponse.bonusMap.bonusApprovalList.map { it as BonusApprovalTO }

            logDebug("fifi bonusApprovalList.size=${bonusApprovalList.size}")
            if (bonusApprovalList.size == 1) {
                logDebug("fifi bonusApprovalList[0]=${bonusApprovalList[0]}")
                return bonusApprovalList[0].bonusValue
            } else {
                for (bonus in bonusApprovalList) {
                    stringBuilder.append("<br>").append(bonus.bonusValue).append(" ")
                        .append(getRequestTypeLabel(bonus.bonusRequestTypeEnum))
                }
                stringBuilder.append("<br><br>")
            }
        }

        return stringBuilder.toString()
    }

    /**
     * Each listed request type maps to its own localized label, and every other value falls
     * through to a shared label.
     */
    private fun getRequestTypeLabel(bonusReason: BonusRequestTypeEnum): String {
        return when (bonusReason) {
            BonusRequestTypeEnum.VERIFIED_POR -> {
                localizationManager.getText(R.string.Kj0)
            }

            BonusRequestTypeEnum.VERIFIED_POI -> {
                localizationManager.getText(R.string.Jj0)
            }

            BonusRequestTypeEnum.QUIZ_ASIC_BONUS -> {
                localizationManager.getText(R.string.fX)
            }

            BonusRequestTypeEnum.COMPLETE_VERIFICATION_BONUS -> {
                localizationManager.getText(R.string.Tb)
            }

            BonusRequestTypeEnum.PENDING_BONUS -> {
                localizationManager.getText(R.string.mT)
            }

            BonusRequestTypeEnum.FIRST_DEPOSIT_BONUS -> {
                localizationManager.getText(R.string.QG)
            }

            else -> {
                localizationManager.getText(R.string.OG)
            }
        }
    }

    /**
     * Each call replaces the stored response and republishes the title, the message and the user
     * info.
     */
    fun setUserInfo(value: UserInfoResponse) {
        userInfo = value
        publishState()
    }

    override fun approve() {
        applyApproval(true)
    }

    override fun reject() {
        applyApproval(false)
    }

    override fun getMessageData() = messageData

    override fun getErrorData() = errorData

    override fun getApproveEnabled() = approveEnabledData

    override fun getRejectEnabled() = rejectEnabledData

    override fun getLoading() = loadingData

    override fun getBonusListData() = bonusListData

    override fun getUserInfoData(): LiveData<UserInfoResponse> = userInfoData

    override fun getTitleData(): LiveData<String> = titleData
}
