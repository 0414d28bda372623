/*
 * Turns a Favorites snapshot into a FavoritesSyncAction for the server. The inserted and removed
 * lists are always sent empty. The updated list carries every favorite not marked as removed. The
 * clear flag marks the case where the last favorite is being removed.
 */
package ua.gartevan.cosmos.request.subscription.instrument

import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsResponseTO
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import com.fenvetro.dxmobile.markets.api.wrap.StringTO
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObjectListener
import ua.ralnorex.cosmos.transport.action.favorites.FavoritesSyncAction
import ua.gartevan.cosmos.data.managers.Favorites
import ua.gartevan.cosmos.request.ActionExecutor

class FavoritesSyncExecutor(app: CosmosApplication) : ActionExecutor<FavoritesSyncParams, FavoritesSyncAction, FavoriteInstrumentsResponseTO>(app) {

    // Static

    companion object {}

    // Execution

    override fun createPerformer(params: FavoritesSyncParams, context: AtomicRequestContext, listener: LiveObjectListener): FavoritesSyncAction {
        return FavoritesSyncAction(context = context,
                listener = listener,
                inserted = inserted(params.favorites.inserted),
                removed = inserted(params.favorites.removed),
                updated = allAsUpdateListProvider(params.favorites),
                clear = clear(params.favorites))
    }

    // Utils

    private fun clear(favorites: Favorites): Boolean {
        // True only when exactly one favorite exists and it is the one being removed, e.g.
        // all=[A], removed=[A] gives true, while all=[A,B], removed=[A] gives false.
        return favorites.all.size == 1 && favorites.removed.size == 1 && favorites.all[0] == favorites.removed[0]
    }

    // Returns an empty list regardless of the given symbols
    private fun inserted(symbols: List<String>): ListTO {
        return ListTO.EMPTY
    }

    /**
     * Keeps the favorites' order and drops removed ones, each wrapped in a StringTO, e.g.
     * all=[A,B,C], removed=[B] gives [A,C].
     */
    private fun allAsUpdateListProvider(favorites: Favorites): ListTO {
        return ListTO(favorites.all
                .filter { !favorites.removed.contains(it) }
                .map { StringTO().apply { value = it } })
    }
}
