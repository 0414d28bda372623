/*
 * Builds the account-deactivation request. prepareAction creates a DeactivateAccountAction, sets
 * its path and attaches one parameter holding every requested account. getModelType reports
 * HashMap as the result class. The AtomicRequestContext argument is not read.
 */
package ua.ralnorex.cosmos.api.http.freeform.account.deactivate

import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.struct.MapTO
import com.fenvetro.mobtr.model.LiveObjectListener
import com.google.gson.reflect.TypeToken
import ua.gartevan.cosmos.request.FreeFormActionExecutor

class DeactivateAccountActionExecutor(app: CosmosApplication) :
    FreeFormActionExecutor<DeactivateAccountParams, DeactivateAccountAction, HashMap<String, String>>(app) {
    override fun prepareAction(
        params: DeactivateAccountParams, context: AtomicRequestContext, listener: LiveObjectListener
    ): DeactivateAccountAction {
        val deactivateAccountAction = DeactivateAccountAction(app, listener)
        deactivateAccountAction.addPath(PATH)
        val mapTO = MapTO()
        // All accounts travel as a single comma-joined string. For example, listOf("A1", "B2")
        // becomes "A1,B2", and an empty list becomes an empty string.
        mapTO.put(PARAM, StringTO.of(params.accounts.joinToString(",")))
        deactivateAccountAction.addParams(mapTO)
        return deactivateAccountAction
    }

    /**
     * rawType drops the type arguments, so the reported class is plain HashMap rather than
     * HashMap<String, String>.
     */
    override fun getModelType(): Class<*> = object : TypeToken<HashMap<String, String>>() {}.rawType

    companion object {

        private const val PATH = "/dxmobile/deactivateAccountsCall"
        private const val PARAM = "deactivate_accounts_list"
    }
}
