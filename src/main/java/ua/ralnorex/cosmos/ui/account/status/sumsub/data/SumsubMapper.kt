/*
 * Converts nullable network results into domain responses, putting a default in place of every
 * null: false for flags and an empty string for text.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data

import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSupportResponse
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubTokenResponse
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubTokenResponseDto

class SumsubMapper {

    fun mapSupport(dto: Boolean?): SumsubSupportResponse =
        SumsubSupportResponse(support = dto ?: false)

    /**
     * The DTO's customerId is not carried over; a null DTO yields an empty token and message with
     * success false.
     */
    fun mapToken(dto: SumsubTokenResponseDto?): SumsubTokenResponse =
        SumsubTokenResponse(
            token = dto?.token.orEmpty(),
            message = dto?.message.orEmpty(),
            success = dto?.success ?: false
        )
}
