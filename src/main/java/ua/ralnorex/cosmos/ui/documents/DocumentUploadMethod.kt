/*
 * Enumerates two document upload methods: CAMERA and UPLOAD.
 */
package ua.ralnorex.cosmos.ui.documents

enum class DocumentUploadMethod {
	CAMERA,
	UPLOAD
}
