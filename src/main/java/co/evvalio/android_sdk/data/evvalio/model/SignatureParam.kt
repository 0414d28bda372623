package co.evvalio.android_sdk.data.evvalio.model

import co.evvalio.android_sdk.data.common.encoder.Algorithm

/**
 * How EvvalioRequestSignatureGenerator builds a signature: whether the body's fields are taken in
 * key order, and the digest algorithm.
 */
internal data class SignatureParam(
    val sortParams: Boolean,
    val algorithm: Algorithm,
)

internal val defaultParams = SignatureParam(
    sortParams = true,
    algorithm = Algorithm.SHA_1,
)
