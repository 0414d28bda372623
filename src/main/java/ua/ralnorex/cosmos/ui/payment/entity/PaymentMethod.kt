/*
 * Lists the payment methods, each with a lookup key, name and info strings, a drawable and an id
 * resource held as fragmentId. fromKey turns a key string into an entry and falls back to EMPTY,
 * and fragmentIds gathers the non-zero fragment ids from every entry.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

import com.ralmetro.android.R

enum class PaymentMethod(
    val key: String,
    @StringRes val methodNameResId: Int,
    @StringRes val methodInfoResId: Int,
    @DrawableRes val drawableRes: Int,
    @IdRes val fragmentId: Int,
) {
    NativeCreditCard(
        "CardPaymentNative",
        R.string.To,
        R.string.ap,
        R.drawable.jd,
        R.id.Z6,
    ),
    /**
     * Shares name, info and drawable with NativeCreditCard but keys on "CreditCard" and uses a
     * different fragmentId.
     */
    Credit(
        "CreditCard",
        R.string.To,
        R.string.ap,
        R.drawable.jd,
        R.id.fN,
    ),
    Wiretransfer(
        "Wiretransfer",
        R.string.Qk0,
        R.string.Sk0,
        R.drawable.Oc,
        R.id.iN,
    ),
    DigitalCryptoPay(
        "DigitalCryptoPay",
        R.string.uu,
        R.string.vu,
        R.drawable.ld,
        R.id.fN,
    ),
    BinancePay(
        "BinancePay",
        R.string.y6,
        R.string.z6,
        R.drawable.gd,
        R.id.h7,
    ),
    Crypto(
        "Crypto",
        R.string.ep,
        R.string.fp,
        R.drawable.t2,
        R.id.h7,
    ),
    /**
     * The key is "evvalio", not the entry name, so lookups by "GooglePay" fall through to EMPTY.
     */
    GooglePay(
        "evvalio",
        R.string.fz,
        R.string.gz,
        R.drawable.K7,
        R.id.Kb,
    ),
    Neteller(
        "Neteller",
        R.string.nL,
        R.string.oL,
        R.drawable.la,
        R.id.fN,
    ),
    Skrill(
        "Skrill",
        R.string.r70,
        R.string.s70,
        R.drawable.ac,
        R.id.fN,
    ),
    PayRetailers(
        "PayRetailers",
        R.string.bT,
        R.string.cT,
        R.drawable.zd,
        R.id.fN,
    ),
    PaymentAsia(
        "PaymentAsia",
        R.string.dT,
        R.string.eT,
        R.drawable.wd,
        R.id.fN,
    ),
    AoPay(
        "AoPay",
        R.string.F4,
        R.string.G4,
        R.drawable.fd,
        R.id.fN,
    ),
    Centiwise(
        "Centiwise",
        R.string.a,
        R.string.y9,
        R.drawable.hd,
        R.id.fN,
    ),
    /**
     * All resource ids are 0 here, which is what keeps EMPTY out of fragmentIds.
     */
    EMPTY("", 0, 0, 0, 0);

    companion object {
        /**
         * Returns the first entry in declaration order whose key matches ignoring case, e.g.
         * "crypto" gives Crypto and "Bitcoin" gives EMPTY.
         */
        fun fromKey(key: String): PaymentMethod =
            entries.find { it.key.equals(key, ignoreCase = true) } ?: EMPTY

        /**
         * Rebuilt on each read and not deduplicated: R.id.fN appears eight times and R.id.h7
         * twice.
         */
        val fragmentIds: List<Int>
            get() = entries.filter { it.fragmentId != 0 }.map { it.fragmentId }
    }
}
