/*
 * Builds request parameters, runs the Sumsub executors and maps their results into domain
 * responses. A failed token request comes back as a response with an empty token and success
 * false. A failed support check throws instead, so callers must catch that case.
 */
package ua.ralnorex.cosmos.ui.account.status.sumsub.data

import com.fenvetro.mobtr.api.struct.MapTO
import java.util.concurrent.TimeUnit
import ua.ralnorex.cosmos.request.base.RestRequestParams
import ua.ralnorex.cosmos.request.base.boolean_.RestBooleanRequestExecutor
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubRepository
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSdkViewModel
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubSupportResponse
import ua.ralnorex.cosmos.ui.account.status.sumsub.SumsubTokenResponse
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubRequestParams
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.model.SumsubTokenResponseDto
import ua.ralnorex.cosmos.ui.account.status.sumsub.data.remote.SumsubTokenExecutor

class SumsubRepositoryImpl(
    private val sumsubSupportExecutor: RestBooleanRequestExecutor,
    private val sumsubTokenExecutor: SumsubTokenExecutor,
    private val mapper: SumsubMapper
) : SumsubRepository {

    override suspend fun getSumsubToken(levelName: String): SumsubTokenResponse {

        // The token lifetime is 24 hours: TimeUnit.HOURS.toSeconds(24) gives 86400 seconds, which
        // fits easily in an Int.
        val params = SumsubRequestParams(
            ttlInSecs = TimeUnit.HOURS.toSeconds(24).toInt(),
            levelName = levelName,
            source = SumsubSdkViewModel::class.java.name,
        )

        val result = sumsubTokenExecutor.execute(params)

        return if (result.isSuccess) {
            val dto = result.data
            // A successful result with null data still yields a response, because the mapper
            // supplies the defaults.
            mapper.mapToken(dto)
        } else {
            SumsubTokenResponse(
                token = "",
                message = result.message.orEmpty(),
                success = false
            )
        }
    }

    override suspend fun checkSumsubSupportBrand(): SumsubSupportResponse {

        // The support check sends an empty parameter map.
        val params = RestRequestParams(
            params = MapTO(),
            source = SumsubSdkViewModel::class.java.name
        )

        val result = sumsubSupportExecutor.execute(params)

        if (!result.isSuccess) {
            // error throws IllegalStateException with the executor's message, or the fixed text
            // when that message is null.
            error(result.message ?: "failed to get sumsub support brand response")
        }

        val support = result.data
        return mapper.mapSupport(support)
    }
}
