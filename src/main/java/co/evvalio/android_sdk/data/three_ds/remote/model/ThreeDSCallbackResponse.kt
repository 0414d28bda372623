/*
 * Holds the callback response body as a map of string keys to string values.
 */
package co.evvalio.android_sdk.data.three_ds.remote.model

class ThreeDSCallbackResponse(
    val content: Map<String, String>
)
