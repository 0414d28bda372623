package co.evvalio.android_sdk.domain.three_ds

/**
 * Cuts a portal 3DS URL before the known path markers and, for a non-numeric
 * transaction id, appends it as the last segment unless the URL already ends with it.
 */
fun String.extractBaseThreeDSUrl(transactionId: String? = null): String {
    // Each marker is cut at its first occurrence, in this order. A URL without any marker passes
    // through unchanged.
    var result = this
        .substringBefore("/app/lookup")
        .substringBefore("/app/process")
        .substringBefore("/redirect")
    // An empty id counts as all digits and is never appended. For example, "h/p/app/lookup/x" with
    // "abc" gives "h/p/abc", and with "123" gives "h/p".
    result = if (transactionId != null && !transactionId.all { it.isDigit() }) {
        if (!result.endsWith(transactionId)) "$result/$transactionId" else result
    } else {
        result
    }
    return result
}
