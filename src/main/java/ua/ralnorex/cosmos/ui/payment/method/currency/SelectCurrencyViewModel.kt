/*
 * Extends BasePaymentCommonViewModel, adding only a private MutableLiveData of Unit.
 */
package ua.ralnorex.cosmos.ui.payment.method.currency

import androidx.lifecycle.MutableLiveData
import ua.ralnorex.cosmos.ui.payment.base.BasePaymentCommonViewModel

class SelectCurrencyViewModel : BasePaymentCommonViewModel(){

    private val currencyData = MutableLiveData<Unit>()

}
