/*
 * Pairs each method-type key string with a drawable resource.
 */
package ua.ralnorex.cosmos.ui.payment.entity

import androidx.annotation.DrawableRes

import com.ralmetro.android.R

enum class MethodTypeRes(val key: String, @DrawableRes val drawableRes: Int) {
    CreditCard(key = "CreditCard", R.drawable.ca),
    WireTransfer(key = "WireTransfer", R.drawable.ha),
    Crypto(key = "Crypto", R.drawable.da),
    EWallet(key = "EWallet", R.drawable.fa),
    Others(key = "Others", R.drawable.ga),
    /**
     * EMPTY's key is "default", not its entry name.
     */
    EMPTY(key = "default", R.drawable.ea);

    companion object
}
