package ua.ralnorex.cosmos.ui.payment

/**
 * Builds a payment method key in the form `paymentType:id:token`.
 */
fun buildMethodUniqueId(paymentType: String, id: String, token: String): String {
    // Equal triples always give equal keys. A part containing ':' cannot be recovered by
    // splitting.
    return "$paymentType:$id:$token"
}
