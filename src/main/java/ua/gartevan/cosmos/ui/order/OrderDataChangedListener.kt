/*
 * Declares the callbacks through which the order model pushes prices, quantities, texts and error
 * states to the screen. Price and quantity callbacks pass a value paired with a validity or
 * enabled flag. The update*State calls set a checkbox, field enablement and an error together.
 * showProgress and hideProgress mark the start and end of a loading period.
 */
package ua.gartevan.cosmos.ui.order

interface OrderDataChangedListener {
    fun onBuyPriceChanged(price: String?, isValid: Boolean)

    fun onStopLossRequested(price: String?, isEnabled: Boolean)
    fun updateStopLossState(checkBoxVisible: Boolean,
                            fieldsEnabled: Boolean,
                            error: String?
    )
    fun setErrorState(error: String?)

    fun onTakeProfitRequested(price: String?, isEnabled: Boolean)

    /** Formatted P/L of the attached take-profit order. */
    fun onTakeProfitPlChanged(text: String)

    /** Formatted P/L of the attached stop-loss order. */
    fun onStopLossPlChanged(text: String)

    fun onQuantityChanged(quantity: String?, isValid: Boolean)
    /**
     * Sets the checkbox, field enablement and price error in one call. setPriceError changes only
     * the error.
     */
    fun updateMarginState(checkBoxVisible: Boolean, fieldsEnabled: Boolean, error: String?)
    fun setPriceError(error: String?)

    fun setMarginAmount(text: String?)
    fun setCommission(text: String?)
    fun setMarginAvailable(text: String?)
    fun setGeneralError(error: String?)
    fun setAmountText(text: String?)
    fun setMinAmount(text: String?)
    fun onPipValueChanged(currencySymbol: String, pipValue: String)
    fun setPurchasedSecurity(text: String?)
    fun setFeeError(error: String?)

    fun onMarginChanged(marginPercent: String)

    fun showProgress()
    fun hideProgress()
}
