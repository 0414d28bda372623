/*
 * Resolves a payment type or key to a fragment id and drawable, preferring the numeric type over
 * key lookup through PaymentMethod.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import com.ralmetro.android.R

object CashierUI {

    private val TO_FRAGMENT_ID = mapOf(
        1 to R.id.fN,
        2 to R.id.h7,
        8 to R.id.Kb,
        9 to R.id.Nm,
        4 to R.id.fN,
        5 to R.id.L0,
        6 to R.id.Z6,
        0 to R.id.iN,
        7 to R.id.iN
    )

    /**
     * A null or unmapped type, such as 3, falls back to the key, and an EMPTY method gets R.id.fN.
     */
    fun getFragmentIdFor(type: Int?, key: String): Int = TO_FRAGMENT_ID[type] ?: PaymentMethod.fromKey(key).let { method ->
        if (method == PaymentMethod.EMPTY) R.id.fN else method.fragmentId
    }

    fun getDrawableResFor(type: Int?, key: String): Int {
        if (type == 8 || type == 9) {
            return R.drawable.K7
        }
        return PaymentMethod.fromKey(key).drawableRes
    }
}
