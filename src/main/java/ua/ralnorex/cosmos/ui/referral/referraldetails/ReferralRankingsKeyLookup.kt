/*
 * Maps an index to keySelector's key for that item; both lateinit fields must be set before
 * invoking.
 */
package ua.ralnorex.cosmos.ui.referral.referraldetails

class ReferralRankingsKeyLookup(
): Function1<Int, Any> {
    lateinit var keySelector: Function1<Any?, Any>
    lateinit var items: List<Any?>

    fun getItem(index: Int): Any = keySelector(items[index])

    override fun invoke(index: Int): Any {
        return getItem(index)
    }
}
