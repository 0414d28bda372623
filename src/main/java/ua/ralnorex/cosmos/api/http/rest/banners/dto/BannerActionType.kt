/*
 * Banner action types, each tied to a raw string code.
 */
package ua.ralnorex.cosmos.api.http.rest.banners.dto

enum class BannerActionType(val type: String) {
    UNDEFINED(""),
    G("G"),
    LEAD("lead"),
    LEAD_PLUS("lead+"),
    LEAD_PLUS_PLUS("lead++"),
    A("A");

    /**
     * The match ignores case, so "LEAD+" finds LEAD_PLUS; a null or empty list yields false.
     */
    fun presentIn(types: List<String>?): Boolean {
        return types?.find { it.equals(type, ignoreCase = true) } != null
    }


    companion object {
        const val DELIMITER = ","
    }
}
