/*
 * Holds a customer's default quiz answers, deserialized by Gson, and looks them up by question
 * key. Lookups go through a map that is built from the list on first use. An unknown key gets an
 * empty placeholder, which is stored in the map.
 */
package ua.ralnorex.cosmos.ui.onboarding.entity

import com.blankj.utilcode.util.ObjectUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnboardingQuizDefaultAnswerConfiguration(

    @SerializedName("customerId")
    var customerId: String = "",

    @SerializedName("customerDefaultAnswerList")
    var customerDefaultAnswerList: ArrayList<CustomerDefaultAnswerList> = arrayListOf(),

) : Serializable {
    var customerDefaultAnswerMap = hashMapOf<String, CustomerDefaultAnswerList>()

    fun getDefaultAnswerKey(questionKey: String): String? =
        getDefaultAnswerList(questionKey).defaultAnswerKey

    fun getDefaultAnswerList(questionKey: String): CustomerDefaultAnswerList {
        // The map is rebuilt whenever it is empty, so it stays in step with a list filled after
        // construction.
        if (ObjectUtils.isEmpty(customerDefaultAnswerMap)) {
            customerDefaultAnswerMap = customerDefaultAnswerList.associateByTo(HashMap()) { it.questionKey }
        }
        // Rescanning the list finds entries added after the map was built.
        val answer = customerDefaultAnswerMap[questionKey] ?: customerDefaultAnswerList.associateBy { it.questionKey }[questionKey]
        // Caching the placeholder returns the same object on repeated misses for that key.
        return answer ?: CustomerDefaultAnswerList("", "", "").also {
            customerDefaultAnswerMap[questionKey] = it
        }
    }

    companion object {
        val EMPTY = OnboardingQuizDefaultAnswerConfiguration()
    }
}
