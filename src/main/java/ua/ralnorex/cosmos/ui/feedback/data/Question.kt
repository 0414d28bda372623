/*
 * Feedback question identified by shortName with its answer options, filled by Gson and
 * parcelable; EMPTY has a blank name and no options.
 */
package ua.ralnorex.cosmos.ui.feedback.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(

    @SerializedName(value = "shortName")
    val shortName: String,

    @SerializedName(value = "options")
    val options: List<Option>

) : Parcelable {

    companion object {
        @JvmStatic
        val EMPTY = Question("", emptyList())
    }
}
