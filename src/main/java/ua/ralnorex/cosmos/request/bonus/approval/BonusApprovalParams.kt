/*
 * Carries the bonus approval list and the approved flag, and forwards source to RequestParams.
 */
package ua.ralnorex.cosmos.request.bonus.approval

import com.fenvetro.mobtr.api.ListTO
import ua.gartevan.cosmos.request.RequestParams

class BonusApprovalParams(val bonusApprovalList: ListTO,
                          val approved: Boolean,
                          source: Any) : RequestParams(source)
