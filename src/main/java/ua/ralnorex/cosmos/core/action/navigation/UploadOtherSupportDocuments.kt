package ua.ralnorex.cosmos.core.action.navigation

/** Action that opens the upload of other supporting documents. */
object UploadOtherSupportDocuments : NavAction()
