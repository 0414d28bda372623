/*
 * Declares three loaders, each returning a LiveData holder for one model type. Only the
 * registration loader hides the mutable type; the other two let callers set values themselves.
 */
package ua.gartevan.dynamicregistration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.jsonmodels.RegistrationResponseModel
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

interface RegistrationRepository {
    fun loadRegistration(): LiveData<RegistrationModel>
    fun loadCompanyChangeDetails(): MutableLiveData<CompanyChangeDetailsModel>
    fun loadRegistrationResponse(): MutableLiveData<RegistrationResponseModel>
}
