package ua.ralnorex.cosmos.ui.menu.myprofile

import androidx.lifecycle.LiveData
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.ralmetro.android.R
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.ralnorex.cosmos.api.http.data.response.CustomerInfoResponse
import ua.ralnorex.cosmos.ui.account.AccountMenuItemsEnum
import ua.ralnorex.cosmos.ui.account.getDisplayName
import ua.ralnorex.cosmos.core.action.navigation.Empty
import ua.ralnorex.cosmos.core.action.navigation.NavLogout
import ua.ralnorex.cosmos.core.action.navigation.OpenAccountSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenFaceIdAndPin
import ua.ralnorex.cosmos.core.action.navigation.OpenLanguages
import ua.ralnorex.cosmos.core.action.navigation.OpenNotificationSettings
import ua.ralnorex.cosmos.core.action.navigation.OpenTheme
import ua.ralnorex.cosmos.core.action.navigation.OpenVerificationCenter
import ua.ralnorex.cosmos.core.livedata.CosmosLiveData
import ua.ralnorex.cosmos.core.viewmodel.CosmosViewModel
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileFooterButtonsItem
import ua.ralnorex.cosmos.deeplink.AccountSettingType
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyProfileItem
import ua.ralnorex.cosmos.ui.menu.myprofile.adapter.MyprofileMenuItem

/**
 * Rows of the profile screen's three tabs: the account details, the verification of identity
 * (POI) and address (POR) with their states, and the app settings. Each tab ends with the footer
 * buttons: log out, and delete account, for which the app names no destination.
 */
class MyProfileViewModel(
    private val app: CosmosApplication,
    private val accountRepository: AccountRepository
) : CosmosViewModel() {

    private val menuItems = CosmosLiveData<List<MyProfileItem>>()

    val menuItemsLiveData: LiveData<List<MyProfileItem>> = menuItems

    fun setSelectedTab(tabIndex: Int) {
        menuItems.setValueIfChanged(
            when (tabIndex) {
                TAB_DETAILS -> detailItems()
                TAB_VERIFICATION -> verificationItems(accountRepository.customerInfo)
                else -> settingItems()
            } + MyProfileFooterButtonsItem(navActionLogoutAcccount = NavLogout(), navActionDeleteAcccount = Empty)
        )
    }

    /**
     * The verification center is offered while identity or address is not verified.
     */
    fun shouldShowVerification(): Boolean =
        accountRepository.customerInfo?.let { !it.isPOIVerified || !it.isPORVerified } ?: true

    fun isAlternativeVerificationEnabled(): Boolean =
        app.properties.isFeatureEnabled("alternative.verification.enabled")

    private fun detailItems(): List<MyProfileItem> {
        val accountCode = app.account.accountCode.orEmpty()
        return listOf(
            MyprofileMenuItem(
                itemTitle = R.string.my_profile_account_id,
                description = accountCode,
                showCopyBtn = accountCode.isNotEmpty(),
                copyAction = accountCode.takeIf { it.isNotEmpty() }
            ),
            MyprofileMenuItem(
                itemTitle = R.string.my_profile_name,
                description = getDisplayName(accountRepository).orEmpty()
            )
        )
    }

    private fun verificationItems(info: CustomerInfoResponse?): List<MyProfileItem> = listOf(
        MyprofileMenuItem(
            itemTitle = R.string.my_profile_identity,
            showRightArrow = true,
            showVerifyButton = true,
            verifyStatus = info?.poiVerifyStatus() ?: MyProfileVerifyStatus.NEEDED,
            navAction = OpenVerificationCenter(action = "POI", tag = "POI")
        ),
        MyprofileMenuItem(
            itemTitle = R.string.my_profile_address,
            showRightArrow = true,
            showVerifyButton = true,
            verifyStatus = info?.porVerifyStatus() ?: MyProfileVerifyStatus.NEEDED,
            navAction = OpenVerificationCenter(action = "POR", tag = "POR")
        )
    )

    private fun settingItems(): List<MyProfileItem> = listOf(
        MyprofileMenuItem(itemTitle = R.string.my_profile_language, showRightArrow = true, navAction = OpenLanguages()),
        MyprofileMenuItem(itemTitle = R.string.my_profile_theme, showRightArrow = true, navAction = OpenTheme),
        MyprofileMenuItem(
            itemTitle = R.string.my_profile_notifications,
            showRightArrow = true,
            navAction = OpenNotificationSettings("my_profile")
        ),
        MyprofileMenuItem(
            itemTitle = R.string.FJ,
            showRightArrow = true,
            navAction = OpenAccountSettings(AccountSettingType.MANAGE_PASSWORD)
        ),
        MyprofileMenuItem(
            itemTitle = AccountMenuItemsEnum.BIOMETRIC_ID_AND_PIN.title,
            showRightArrow = true,
            navAction = OpenFaceIdAndPin
        )
    )

    private fun CustomerInfoResponse.poiVerifyStatus(): MyProfileVerifyStatus = when {
        isPOIVerified -> MyProfileVerifyStatus.APPROVED
        isPOIPending -> MyProfileVerifyStatus.PENDING
        isPOIRejectForever -> MyProfileVerifyStatus.REJECTED
        isPOIReject -> MyProfileVerifyStatus.REJECTED_TEMP
        isPOIExpire -> MyProfileVerifyStatus.EXPIRED
        else -> MyProfileVerifyStatus.NEEDED
    }

    private fun CustomerInfoResponse.porVerifyStatus(): MyProfileVerifyStatus = when {
        isPORVerified -> MyProfileVerifyStatus.APPROVED
        isPORPending -> MyProfileVerifyStatus.PENDING
        isPORRejectForever -> MyProfileVerifyStatus.REJECTED
        isPORReject -> MyProfileVerifyStatus.REJECTED_TEMP
        isPORExpire -> MyProfileVerifyStatus.EXPIRED
        else -> MyProfileVerifyStatus.NEEDED
    }

    private companion object {
        const val TAB_DETAILS = 0
        const val TAB_VERIFICATION = 1
    }
}
