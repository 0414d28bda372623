/*
 * Declares an internal, memberless interface with only an empty companion object.
 */
package ua.ralnorex.cosmos.ui.documents

internal interface DocumentUploadConstant {
	companion object
}
