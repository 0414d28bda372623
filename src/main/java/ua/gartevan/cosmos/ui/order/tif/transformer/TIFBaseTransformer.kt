/*
 * Pure helpers that turn expiration types, validation results and expiry millis into the flags and
 * values the controller stores.
 */
package ua.gartevan.cosmos.ui.order.tif.transformer

import com.fenvetro.dxmarket.api.InstrumentTO
import com.fenvetro.dxmarket.api.editor.calculations.OrderEditValidationResultTO
import com.fenvetro.dxmarket.api.order.OrderExpirationEnum
import ua.gartevan.cosmos.ui.bet.utils.isEditPartiallyFilled
import ua.gartevan.cosmos.utils.defaultGttMillis
import ua.gartevan.cosmos.utils.formatTimeMillis

fun isGtd(tif: OrderExpirationEnum?): Boolean = tif == OrderExpirationEnum.GTD

fun isGtdValidation(validationResultTO: OrderEditValidationResultTO): Boolean =
    validationResultTO.timeInForce == OrderExpirationEnum.GTD

fun hasInvalidLots(validationResultTO: OrderEditValidationResultTO): Boolean =
    !isEditPartiallyFilled(validationResultTO)

fun fromGttEnabled(gttEnabled: Boolean) =
    if (gttEnabled) OrderExpirationEnum.GTD else OrderExpirationEnum.GTC

fun isGtdAllowed(instrument: InstrumentTO) = instrument.isAllowGtdOrders

/**
 * Example: GTD with expireAt 0 gives defaultGttMillis(), GTD with 1700 gives 1700, and a non-GTD
 * type gives 0 whatever expireAt is.
 */
fun resolveExpireAt(isGTT: Boolean, expireAt: Long) = when {
    isGTT && expireAt == 0L -> defaultGttMillis()
    isGTT && expireAt != 0L -> expireAt
    else -> 0L
}

/**
 * Null and 0 both mean no expiry, so the hint is empty rather than a formatted time.
 */
fun formatDate(millis: Long?, dateFormat: String) = if (millis == null || millis == 0L) {
    ""
} else {
    formatTimeMillis(millis, dateFormat)
}
