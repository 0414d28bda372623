/*
 * Parcelable body of request ids and a source string, sent as JSON by bonusRequestConfirmCall.
 */
package ua.ralnorex.cosmos.data.bonus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class BonusRequestConfirmRequst(val requestIds: List<Long>,
                                val source: String) : Parcelable
