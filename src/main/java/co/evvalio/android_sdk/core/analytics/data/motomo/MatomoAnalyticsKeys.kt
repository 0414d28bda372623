/*
 * Joins the non-null arguments with commas under the key "params", e.g. ("a", null, "b") gives
 * "a,b".
 */
package co.evvalio.android_sdk.core.analytics.data.motomo

object MatomoAnalyticsKeys {

    fun buildEventParams(
        vararg params: String?
    ): Pair<String, String> {
        return "params" to params.filterNotNull().joinToString(",")
    }
}
