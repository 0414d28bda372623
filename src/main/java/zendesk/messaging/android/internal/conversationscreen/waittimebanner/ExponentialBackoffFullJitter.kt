package zendesk.messaging.android.internal.conversationscreen.waittimebanner

import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * Computes retry delays that grow exponentially with the attempt number, are capped at [maxDelay],
 * and are randomized between zero and that capped value.
 */
internal class ExponentialBackoffFullJitter(
    private val baseDelay: Long,
    private val maxDelay: Long,
) {
    /**
     * Attempt 3 with baseDelay 100 gives 2^3 * 100 = 800, then capped at maxDelay; a huge product
     * saturates at Long.MAX_VALUE before capping.
     */
    private fun calculateCappedDelay(attempt: Int): Long =
        min(
            maxDelay,
            (2.0.pow(attempt.toDouble()) * baseDelay).toLong(),
        )

    fun nextJitteredDelay(attempt: Int): Long {
        val cappedDelay = calculateCappedDelay(attempt)
        // The result lies in 0 until cappedDelay, excluding the upper bound.
        return Random.nextLong(0L, cappedDelay)
    }
}
