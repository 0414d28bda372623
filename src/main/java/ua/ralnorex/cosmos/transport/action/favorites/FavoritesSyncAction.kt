/*
 * Sends one change to the favorite instruments live object. The three lists and the clear flag
 * captured at construction are copied onto a request that the live object itself creates.
 * constructLiveObject gets the FavoriteInstrumentsLO for an id from the registry, and
 * constructActionRequest casts its live object to that type to build the ChangeRequest.
 */
package ua.ralnorex.cosmos.transport.action.favorites

import com.fenvetro.dxmarket.api.favorites.FavoriteInstrumentsRequestTO
import com.fenvetro.dxmarket.client.model.atomic.AbstractAtomicRequestPerformer
import com.fenvetro.dxmarket.client.model.atomic.AtomicRequestContext
import com.fenvetro.dxmobile.markets.model.lo.FavoriteInstrumentsLO
import com.fenvetro.mobtr.api.ChangeRequest
import com.fenvetro.mobtr.api.ListTO
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectListener
import com.fenvetro.mobtr.model.LiveObjectRegistry

import java.util.UUID

class FavoritesSyncAction(
    context: AtomicRequestContext,
    listener: LiveObjectListener,
    private val inserted: ListTO,
    private val removed: ListTO,
    private val updated: ListTO,
    private val clear: Boolean
) :
    AbstractAtomicRequestPerformer(context, listener)
{
    override fun constructActionRequest(liveObject: LiveObject): ChangeRequest
    {
        // The cast throws ClassCastException if a live object of another type is passed.
        val request: FavoriteInstrumentsRequestTO = (liveObject as FavoriteInstrumentsLO).createFavoriteInstrumentsRequest()
        request.toAdd = inserted
        request.toRemove = removed
        request.updatedInstrumentsList = updated
        // A fresh random UUID on every call means two requests with identical lists still differ
        // in this field.
        request.dummy = UUID.randomUUID().toString()
        // The clear flag is set along with the lists, so a request can carry both a clear and
        // additions or removals.
        request.setShouldClearAll(clear)
        return request
    }

    override fun constructLiveObject(id: String, registry: LiveObjectRegistry): LiveObject
    {
        // The instance is looked up from the registry by id on each call rather than held by this
        // action.
        return FavoriteInstrumentsLO.getInstance(registry, id)
    }
}
