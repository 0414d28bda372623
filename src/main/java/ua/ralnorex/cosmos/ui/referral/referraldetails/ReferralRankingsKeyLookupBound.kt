/*
 * Maps an index to the key keySelector returns for the item at that index, both given at
 * construction.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

class ReferralRankingsKeyLookupBound(
    private val keySelector: Function1<Any?, Any>,
    private val items: List<Any?>,
): Function1<Int, Any> {

    fun getItem(index: Int): Any = keySelector(items[index])

    override fun invoke(index: Int): Any {
        return getItem(index)
    }
}
