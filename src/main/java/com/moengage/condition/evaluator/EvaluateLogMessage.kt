/*
 * Builds the evaluate() log text lazily as a Function0, reading the evaluator's tag only when a
 * logger invokes it.
 */
package com.moengage.condition.evaluator

internal class EvaluateLogMessage(
    private val evaluator: ConditionEvaluator,
    private val campaignFilterCondition: Map<String, Any>,
    private val trackedEventAttributes: Map<String, Any>
) : Function0<String> {
    override fun invoke(): String {
        return "${evaluator.tag} evaluate(): campaignFilterCondition = $campaignFilterCondition," +
            " trackedEventAttributes = $trackedEventAttributes"
    }
}
