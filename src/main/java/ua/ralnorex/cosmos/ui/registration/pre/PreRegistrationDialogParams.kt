package ua.ralnorex.cosmos.ui.registration.pre

import java.io.Serializable

/**
 * Arguments of [PreRegistrationDialog]; DialogManager hands them over as a Serializable.
 */
data class PreRegistrationDialogParams(
    val popupType: PreRegistrationPopupType
) : Serializable
