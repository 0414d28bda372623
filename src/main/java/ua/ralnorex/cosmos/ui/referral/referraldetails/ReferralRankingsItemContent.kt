/*
 * Serves as a lazy list's item content: invoke forwards to renderItem, which records change flags
 * for the scope and index, then either skips or draws the ReferralTopThreeData at that index
 * through drawTopThreeCard with the shared amount and strings.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Renders one top-three ranking entry of the lazy list.
class ReferralRankingsItemContent(
    private val list: List<Any?>,
    private val rewardAmount: Float,
    private val strings: ReferralDetailsStrings
): Function4<LazyItemScope, Int, Composer, Int, Unit> {

    fun renderItem(
        `$this$function`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        var `$changed` = `$changed`
        // When the bits under 6 (scope) or 48 (index) are zero, the caller gave no change state,
        // so the composer is asked: 4 or 32 means changed, 2 or 16 unchanged.
        if (`$changed` and 6 == 0) {
            `$changed` = `$changed` or (if (`$composer`.changed(`$this$function`)) 4 else 2)
        }
        if (`$changed` and 48 == 0) {
            `$changed` = `$changed` or (if (`$composer`.changed(index)) 32 else 16)
        }
        // Drawing is skippable only when the masked flags equal 146; for example, a caller passing
        // 146 keeps it unchanged and gets shouldExecute(false, 0).
        if (!`$composer`.shouldExecute(`$changed` and 147 != 146, `$changed` and 1)) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(802480018, `$changed`, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }

            // The cast throws if the element at index is not a ReferralTopThreeData.
            with(list[index] as ReferralTopThreeData) {
                `$composer`.startReplaceGroup(-985114538)
                drawTopThreeCard(
                    item = this,
                    rewardAmount = rewardAmount,
                    strings = strings,
                    composer = `$composer`,
                    changed = 0
                )
                `$composer`.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        renderItem(p1, p2, p3, p4)
    }
}
