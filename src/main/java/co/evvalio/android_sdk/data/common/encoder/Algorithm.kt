/*
 * Lists two hash algorithms, each paired with its name string in value.
 */
package co.evvalio.android_sdk.data.common.encoder

internal enum class Algorithm(val value: String) {
    SHA_1("SHA-1"),
    SHA_256("SHA-256");
}
