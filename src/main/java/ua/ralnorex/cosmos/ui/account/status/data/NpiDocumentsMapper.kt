/*
 * Turns the list of allowed document DTOs into domain objects. Each DTO keeps its type code and
 * priority and gains a localized label.
 */
package ua.ralnorex.cosmos.ui.account.status.data

import com.fenvetro.dxmarket.client.localization.LocalizationManager
import com.ralmetro.android.R
import ua.ralnorex.cosmos.ui.account.status.data.model.NpiDocumentsResponseDto
import ua.ralnorex.cosmos.ui.account.status.domain.model.NpiDocumentsResponse

class NpiDocumentsMapper(private val localizationManager: LocalizationManager) {

    private fun describeNpiType(npiTypeDto: String): String{
        // Each known type code maps to a string resource, and any other code gives resource id 0,
        // which is still passed to getText.
        val npiTypeDescRes = when(npiTypeDto){
            "DRIVER_LICENSE" -> R.string.xg0
            "TIN" -> R.string.si0
            "ID_NUMBER" -> R.string.Bg0
            "PASSPORT" -> R.string.Ch0
            else -> 0
        }
        return localizationManager.getText(npiTypeDescRes)
    }

    /**
     * A null response gives an empty list; otherwise the output keeps the input's order and size.
     */
    fun mapToDomain(response: List<NpiDocumentsResponseDto>?): List<NpiDocumentsResponse>{
        return response?.map { dto->
            NpiDocumentsResponse(dto.npiType, describeNpiType(dto.npiType), dto.priority)
        } ?: listOf()
    }
}
