package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum

/**
 * Navigation action whose optional document type tag is null when not supplied.
 */
data class RemovePhoto(val tag: DocumentTypeEnum? = null) : NavAction()
