/*
 * Names a fixed set of date pattern strings so callers share the same formats.
 */
package ua.ralnorex.cosmos.common.format

enum class DateFormatPattern(val pattern: String) {

    dd_MM_yyyy("dd.MM.yyyy"),
    yyyy_MM_dd_HH_mm_ss("yyyy-MM-dd HH:mm:ss"),
    yyyy_MMM_dd_HH_mm("yyyy MMM dd, HH:mm"), // 2020 Feb 03, 22:00
    dd_MM_yyyy_HH_mm("dd.MM.yyyy HH:mm"),
    yyyy_MMM_dd("yyyy MMMM dd"),

    EEEE("EEEE")
}
