/*
 * Keeps the company choices for sign-up. A response with data fills a name list and a
 * name-to-company map, picks the default company, then recomputes whether the picker is enabled.
 * The selection is stored as a name and resolved through the map by selectedCompanyTO, which
 * yields null for a name not in the map.
 */
package ua.gartevan.cosmos.ui.unauthorized.signup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder
import com.fenvetro.dxmobile.markets.api.company.CompanyTO
import com.fenvetro.dxmobile.markets.api.company.SignUpCompanyResponse
import ua.gartevan.cosmos.data.managers.RestResult

class CompaniesHandler(private val propertiesDataHolder: PropertiesDataHolder) {

    /**
     * Starts true and false until the first response with data arrives.
     */
    val hasMultipleCompanies = ObservableBoolean(true)
    val companySelectionEnabled = ObservableBoolean(false)

    val companyNames: MutableList<String> = mutableListOf()
    private val companiesByName: MutableMap<String, CompanyTO> = HashMap()
    val selectedCompany: ObservableField<String> = ObservableField()
    val selectedCompanyTO: CompanyTO?
        get() = companiesByName[selectedCompany.get()]

    fun handleCompanyResponse(companyResponse: RestResult<SignUpCompanyResponse>) {
        companyResponse.data?.let { response ->
            hasMultipleCompanies.set(response.companyList.size > 1)
            companiesByName.clear()
            val result =
                response.companyList.filterIsInstance<CompanyTO>().map {
                    // With duplicate names the later company wins in the map while the name list
                    // keeps both entries.
                    companiesByName[it.companyName] = it
                    it.companyName
                }
            val defaultCompany = response.defaultCompany.companyName
            // Example: companies A and B with default B select B; if the default is not among
            // them, the previous selection stays unchanged.
            if (result.isNotEmpty() && companiesByName.containsKey(defaultCompany)) {
                selectedCompany.set(defaultCompany)
            }
            companyNames.clear()
            companyNames.addAll(result)

            updateCompanyVisibility()
        }
    }

    fun updateCompanyVisibility() {
        // A set flag keeps the picker disabled; otherwise it is enabled only when at least one
        // name exists.
        val featureDisabled = propertiesDataHolder.isFeatureEnabled("short_registration.companies.disabled")
        companySelectionEnabled.set(!featureDisabled && companyNames.isNotEmpty())
    }

    fun selectCompany(company: String) {
        selectedCompany.set(company)
    }

}
