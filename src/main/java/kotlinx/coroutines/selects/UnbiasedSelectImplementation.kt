/*
 * Collects select clauses instead of registering them at once, then on doSelect registers them in
 * random order before the base selection runs. This way no clause is favored by its place in the
 * select block.
 */
package kotlinx.coroutines.selects

import kotlin.PublishedApi

/**
 * Select implementation that registers its clauses in random order.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    private val g: MutableList<ClauseData> = mutableListOf()

    // Registers the collected clauses in shuffled order, then forgets them
    private fun D() {
        // The finally block empties g even if a registration throws, so clauses from this select
        // are never registered a second time.
        try {
            g.shuffle()
            for (data in g) {
                register(data)
            }
        } finally {
            g.clear()
        }
    }

    override fun SelectClause0.invoke(block: suspend () -> R) {
        // SelectClause0 has no parameter, so the PARAM_CLAUSE_0 marker fills the param slot; the
        // SelectClause1 overload stores null there instead.
        g += ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            PARAM_CLAUSE_0,
            block,
            onCancellationConstructor
        )
    }

    override fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R) {
        g += ClauseData(
            clauseObject,
            regFunc,
            processResFunc,
            null,
            block,
            onCancellationConstructor
        )
    }

    override suspend fun doSelect(): R {
        // This must run before super.doSelect, so that every collected clause is registered when
        // selection starts.
        D()
        return super.doSelect()
    }
}
