/*
 * Claims a list item for the placeholder delegate exactly when it is the Placeholder object; list
 * and position are ignored.
 */
package ua.ralnorex.cosmos.ui.insights.placeholders

internal class LoadingIndicatorMatcher : Function3<Any, List<Any>, Int, Boolean> {
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is Placeholder
}
