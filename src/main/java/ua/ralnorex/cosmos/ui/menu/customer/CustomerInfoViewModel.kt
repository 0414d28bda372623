/*
 * Builds the customer information screen's text once, when the view model is created, by reading
 * the current user data and account from the repositories and turning codes into localized strings
 * through the application. Missing values become empty strings, country codes become country names
 * where the country table knows them, and the home tax number falls back to a localized absence
 * reason. The result is published as a single CustomerInfoValuesItem through LiveData, which the
 * fragment observes.
 */
package ua.ralnorex.cosmos.ui.menu.customer

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.cosmos.common.util.Countries
import com.fenvetro.dxmobile.cosmos.common.util.CountryRecord
import com.fenvetro.dxmobile.cosmos.common.util.MarketsTinAbsenceReasons
import com.fenvetro.dxmobile.markets.api.UserDataTO
import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum
import com.ralmetro.android.R
import ua.gartevan.cosmos.data.repositories.AccountRepository
import ua.gartevan.cosmos.data.repositories.UserDataRepository

@StabilityInferred(parameters = 0)
class CustomerInfoViewModel(
    private val app: CosmosApplication,
    private val userDataRepository: UserDataRepository,
    private val accountRepository: AccountRepository,
) : ViewModel() {

    private val valuesLiveData = MutableLiveData<CustomerInfoValuesItem>()
    /**
     * Starts true and is cleared at the end of init, after the synchronous load has already set
     * its value.
     */
    val loading = ObservableBoolean(true)

    init {
        loadCustomerInfo()
        loading.set(false)
    }

    private fun loadCustomerInfo() {
        // Repository state is read only here, so later changes to the user or account do not reach
        // the screen.
        val userData = userDataRepository.userInfo.userData
        val account = accountRepository.account

        val description: String = app.localizationManager.getText(
            R.string.s00064,
            app.linksProvider.brandName
        )
        // The account may be null, in which case the code shows as empty.
        val accountCode = account?.accountCode ?: ""
        val email = userData.email ?: ""
        val firstName = userData.firstName ?: ""
        val lastName = userData.lastName ?: ""
        val phone = userData.phone ?: ""
        val country = getCountryName(userData)
        val citizenship = Countries.getCountry(app, userData.citizenship)
        val taxInformation = getHomeTin(userData)
        val taxInformationOther = getSecondaryTin(userData)

        valuesLiveData.value = CustomerInfoValuesItem(
            description = description,
            accountCode = accountCode,
            email = email,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phone,
            country = country,
            citizenship = citizenship,
            taxInformation = taxInformation,
            taxInformationOther = taxInformationOther
        )
    }

    private fun getCountryName(userData: UserDataTO): String {
        if (TextUtils.isEmpty(userData.country)) return ""
        // An unknown country code is shown exactly as stored; a known one is replaced by its
        // localized title.
        return if (Countries.getCountryRecord(userData.country) == null) {
            userData.country
        } else {
            val countryRecord: CountryRecord? = Countries.getCountryRecord(userData.country)
            app.getString(countryRecord!!.getTitleId())
        }
    }

    private fun getHomeTin(userData: UserDataTO): String {
        return when {
            !TextUtils.isEmpty(userData.homeTinNumber) -> {
                userData.homeTinNumber
            }
            // A missing number with an UNKNOWN reason shows nothing; any other reason is turned
            // into text.
            TextUtils.isEmpty(userData.homeTinNumber) &&
                    userData.homeTinAbsenceReason === TradeTinAbsenceReasonEnum.UNKNOWN -> {
                ""
            }
            else -> getHomeTinAbsenceReasonText(userData)
        }
    }

    private fun getSecondaryTin(userData: UserDataTO): String {
        // Produces text of the form "<country name>, <number>"; without a number the country is
        // ignored and the result is empty.
        return if (!TextUtils.isEmpty(userData.secondaryTinNumber)) {
            Countries.getCountry(
                app,
                userData.secondaryTinCountry
            ) + ", " + userData.secondaryTinNumber
        } else {
            ""
        }
    }

    private fun getHomeTinAbsenceReasonText(userData: UserDataTO): String {
        // Reasons absent from the map yield an empty string instead of a resource lookup.
        val textId = MarketsTinAbsenceReasons.MARKETS_TIN_ABSENSE_REASONS[userData.homeTinAbsenceReason]
            ?: return ""
        return app.getString(textId)
    }

    fun getValuesLiveData(): LiveData<CustomerInfoValuesItem> {
        return valuesLiveData
    }
}
