/*
 * Navigation action whose optional document type tag is null when not supplied.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum

data class RemoveBackSidePhoto(val tag: DocumentTypeEnum? = null) : NavAction()
