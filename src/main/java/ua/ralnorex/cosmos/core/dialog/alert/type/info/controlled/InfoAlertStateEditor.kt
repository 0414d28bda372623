/*
 * Write side of the controlled info alert state, setting its DTO.
 */
package ua.ralnorex.cosmos.core.dialog.alert.type.info.controlled

import ua.ralnorex.cosmos.core.controller.StateEditor
import ua.ralnorex.cosmos.core.dialog.dto.InfoAlertDto

interface InfoAlertStateEditor : StateEditor {
    fun setData(data: InfoAlertDto)
}
