/*
 * Photo-capture navigation action, optionally tagged with a document type, which is null by
 * default.
 */
package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum

data class TakePhotoAction(
    val tag: DocumentTypeEnum? = null,
) : NavAction()
