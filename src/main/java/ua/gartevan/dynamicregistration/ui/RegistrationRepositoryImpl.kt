/*
 * Parses one stored JSON string with Moshi into whichever of three models is asked for, and
 * publishes the result through a LiveData kept per model type. Each loader builds its adapter on
 * every call, sets the value synchronously, logs any exception, and returns the same holder each
 * time.
 */
package ua.gartevan.dynamicregistration.ui

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.jsonmodels.RegistrationResponseModel
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

/**
 * All three loaders parse the same json string, each into a different model type. A null json
 * (nothing saved yet) leaves the LiveData untouched, like a parse failure.
 */
class RegistrationRepositoryImpl(
    private val moshi: Moshi = MoshiFactory.getMoshi(),
    private val json: String?): RegistrationRepository {
  /**
   * Created once per repository, so observers of an earlier return also see later loads.
   */
  private val registrationLiveData = MutableLiveData<RegistrationModel>()
  private val companyChangeLiveData = MutableLiveData<CompanyChangeDetailsModel>()
  private val responseLiveData = MutableLiveData<RegistrationResponseModel>()


  override fun loadRegistration(): LiveData<RegistrationModel> {
    try {
      val adapter = moshi.adapter(RegistrationModel::class.java)
      // fromJson can also yield null for a JSON null literal, and that null is then stored as the
      // value.
      val result = adapter.fromJson(json ?: return registrationLiveData)
      // setValue must be called on the main thread, so these loaders may only run there.
      registrationLiveData.value = result
    } catch (e: Exception) {
      Log.e("RegistrationRepository", "Failed to load registration", e)
    }

    return registrationLiveData
  }

  override fun loadCompanyChangeDetails(): MutableLiveData<CompanyChangeDetailsModel> {
    try {
      val adapter = moshi.adapter(CompanyChangeDetailsModel::class.java)
      val result = adapter.fromJson(json ?: return companyChangeLiveData)
      companyChangeLiveData.value = result
    } catch (e: Exception) {
      Log.e("RegistrationRepository", "Failed to load company change details", e)
    }

    return companyChangeLiveData
  }

  override fun loadRegistrationResponse(): MutableLiveData<RegistrationResponseModel> {
    try {
      val adapter = moshi.adapter(RegistrationResponseModel::class.java)
      val result = adapter.fromJson(json ?: return responseLiveData)
      responseLiveData.value = result
    } catch (e: Exception) {
      Log.e("RegistrationRepository", "Failed to load registration response", e)
    }

    return responseLiveData
  }
}
