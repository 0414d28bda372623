package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum

/**
 * Asks to choose how a document photo is taken; tag is the document type, null when the screen
 * uploads one kind only.
 */
data class UploadTakePhoto(val tag: DocumentTypeEnum? = null) : NavAction()
