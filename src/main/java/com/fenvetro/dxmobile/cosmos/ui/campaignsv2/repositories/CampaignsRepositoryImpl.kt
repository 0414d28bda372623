/*
 * Decodes the JSON given at construction into campaign models and publishes them through one
 * LiveData.
 */
package com.fenvetro.dxmobile.cosmos.ui.campaignsv2.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class CampaignsRepositoryImpl(private val json: String?) : CampaignsRepository{

    private val campaignsLiveData = MutableLiveData<List<CampaignDataModel>>()

    override fun getCampaignsData() : LiveData<List<CampaignDataModel>> {

        try {

            val listType = object : TypeToken<List<CampaignDataModel?>?>() {}.type
            // A null json yields null from Gson. Any exception, such as malformed JSON, leaves the
            // previous value in place.
            val data = Gson().fromJson<Any>(json, listType) as List<CampaignDataModel>?
            campaignsLiveData.value = data

        } catch (e: Exception) {
            //do nothing
        }

        // Every call returns the same LiveData instance.
        return campaignsLiveData
    }

}
