/*
 * Fetches one customer's registration time. requestData sends only the params' customerId to
 * getRegistrationTime on the fun API and returns the result as a RegistrationTimeResponse.
 */
package ua.ralnorex.cosmos.api.http.rest.registration

import com.fenvetro.dxmobile.cosmos.CosmosApplication
import ua.ralnorex.cosmos.api.http.rest.registration.dto.RegistrationTimeParams
import ua.ralnorex.cosmos.api.http.rest.registration.dto.RegistrationTimeResponse
import ua.gartevan.cosmos.request.http.rest.HttpRestExecutor

class RegistrationTimeRequestExecutor(
    app: CosmosApplication
) :
    HttpRestExecutor<RegistrationTimeParams, RegistrationTimeResponse>(app) {

    /**
     * requestSource is not sent with this call; it only reaches the base RequestParams.
     */
    override suspend fun requestData(params: RegistrationTimeParams): RegistrationTimeResponse =
        apiManager.getFunApi().getRegistrationTime(params.customerId)
}
