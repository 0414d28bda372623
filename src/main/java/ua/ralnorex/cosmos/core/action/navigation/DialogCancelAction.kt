package ua.ralnorex.cosmos.core.action.navigation

import com.fenvetro.dxmobile.markets.api.DocumentTypeEnum

/**
 * Dialog cancel action
 *
 * @property tag optional document type tag
 */
data class DialogCancelAction(val tag: DocumentTypeEnum? = null) : NavAction()
