/*
 * Computes the ChangePayload for an old and new item pair. Returning null makes the empty payload
 * be used.
 */
package ua.ralnorex.cosmos.core.view.recycler

interface ChangePayloadResolver<ITEM> {

    fun resolve(oldItem: ITEM, newItem: ITEM): ChangePayload?
}
