/*
 * Maps each constant to a fixed lowercase string in value for event-recording code to report;
 * every string equals the constant's name lower-cased.
 */
package ua.ralnorex.cosmos.utils.events.enums

@Suppress("EnumEntryName")
enum class FullStoryActionFiledValues(val value: String) {
    ITEM("item"),
    ADVANCED("advanced"),
    PLACE_OUT_OF_HOURS("place_out_of_hours"),
    EDIT("edit"),
    CREATE("create"),
    INSTRUMENT_DETAILS("instrument_details"),
    SEARCH("search"),
    TRADE("trade"),
    PORTFOLIO("portfolio"),
    EDITING("editing"),

    // 支付方式
    PRAXIS("praxis"),
    SAFECHARGE("safecharge"),
    CHART("chart")
}
