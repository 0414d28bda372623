/*
 * String extensions that test for plain signed decimals and build an embedded document-viewer
 * link.
 */
package ua.ralnorex.cosmos.utils

fun String.isNumeric(): Boolean {
    // Accepts "-12.5" or "7"; rejects "+3", ".5", "1.", and exponent forms.
    val regex = "-?[0-9]+(\\.[0-9]+)?"
    return this.matches(regex.toRegex())
}

fun String.buildGoogleDocsViewerUrl(): String =
    "https://docs.google.com/gview?embedded=true&url=" + this
