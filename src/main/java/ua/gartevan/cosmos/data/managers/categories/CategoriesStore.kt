/*
 * Keeps one observable categories state for the active trading account and moves it between empty,
 * cached, syncing, fresh and failed. refreshTradeCategories reads the repository cache and
 * publishes it, or an empty state, straight away. When the cache is missing or outdated it then
 * runs the injected syncCategories function, re-reads the cache and publishes the outcome.
 * onDefaultSnapshot publishes nodes handed in from outside directly as fresh server data. Every
 * write to mutableState happens inside a synchronized block on lock, and inProgressAccounts keeps
 * a second sync for the same account code from starting while one is running.
 */
package ua.gartevan.cosmos.data.managers.categories

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ua.gartevan.cosmos.data.db.dbo.CategoryTreeNode
import ua.gartevan.cosmos.data.repositories.CategoryRepository
import ua.gartevan.cosmos.data.repositories.TradingAccountRepository
import ua.gartevan.cosmos.utils.logDebug

/**
 * syncCategories receives the account code and the caller's source object, and its return value is
 * never read; whether a sync succeeded is judged only by re-reading categoryRepository afterwards.
 */
class CategoriesStore(
    private val categoryRepository: CategoryRepository,
    private val tradingAccountRepository: TradingAccountRepository,
    private val snapshotFactory: CategoriesSnapshotFactory,
    private val syncCategories: suspend (accountCode: String, source: Any) -> Any?,
) {
    /**
     * Guards the read-copy-write of mutableState so two threads cannot both copy the same previous
     * state and overwrite each other's result.
     */
    private val lock = Any()
    /**
     * Concurrent set of account codes with a sync in flight; membership is claimed atomically by
     * add and released in a finally block.
     */
    private val inProgressAccounts = ConcurrentHashMap.newKeySet<String>()
    private val mutableState = MutableStateFlow(CategoriesStoreState())

    /**
     * Read-only view for collectors; only this class writes through mutableState.
     */
    val stateFlow: StateFlow<CategoriesStoreState> = mutableState.asStateFlow()

    val currentState: CategoriesStoreState
        get() = stateFlow.value

    /**
     * Switches the store to another account; calls for the same account are a no-op, so the
     * existing snapshot and dataVersion survive repeated refreshes.
     */
    fun onAccountChanged(accountCode: String) {
        val currentAccountId = tradingAccountRepository.accountId
        // A non-empty code must equal the repository's current id; for example, with accountId "A"
        // a call with "B" returns without touching state, while an empty code always passes to the
        // reset below.
        if (accountCode.isNotEmpty() && accountCode != currentAccountId) {
            logDebug(
                "tradeFlow CategoriesStore onAccountChanged ignoreStaleAccount " +
                        "account=$accountCode current=$currentAccountId store=${stateFlow.value.accountCode}"
            )
            return
        }
        synchronized(lock) {
            val previous = mutableState.value
            // This check runs before the empty check, so an empty code on an already empty state
            // returns here and does not clear inProgressAccounts.
            if (accountCode == previous.accountCode) {
                logDebug(
                    "tradeFlow CategoriesStore onAccountChanged skipSameAccount " +
                            "account=$accountCode state=${describeState(previous)}"
                )
                return
            }
            if (accountCode.isEmpty()) {
                // After this clear, add succeeds again for any account, so a new sync can start
                // even while an earlier one has not yet reached its finally block.
                inProgressAccounts.clear()
                // A fresh default state, unlike the copy below, also resets dataVersion.
                val clearedState = CategoriesStoreState()
                mutableState.value = clearedState
                logDebug(
                    "tradeFlow CategoriesStore onAccountChanged clearedState " +
                            "previous=${describeState(previous)} next=${describeState(clearedState)}"
                )
                return
            }
            // dataVersion is not listed in the copy, so it carries over from the previous
            // account's state.
            val nextState = previous.copy(
                accountCode = accountCode,
                availableSnapshot = null,
                freshSnapshot = null,
                freshness = CategoriesFreshness.EMPTY,
                syncStatus = CategoriesSyncStatus.IDLE,
                source = CategoriesSource.NONE,
                initialized = false,
                lastError = null,
            )
            mutableState.value = nextState
            logDebug(
                "tradeFlow CategoriesStore onAccountChanged applied " +
                        "previous=${describeState(previous)} next=${describeState(nextState)}"
            )
        }
    }

    /**
     * Publishes externally supplied nodes as a fresh server snapshot; it is dropped unless
     * onAccountChanged has already switched the store to this account, and it neither reads the
     * repository nor touches inProgressAccounts.
     */
    fun onDefaultSnapshot(accountCode: String, nodes: Collection<CategoryTreeNode>) {
        if (!isCurrentAccount(accountCode)) {
            logDebug(
                "tradeFlow CategoriesStore onDefaultSnapshot ignoreStaleAccount " +
                        "account=$accountCode current=${tradingAccountRepository.accountId} store=${stateFlow.value.accountCode}"
            )
            return
        }
        logDebug(
            "tradeFlow CategoriesStore onDefaultSnapshot accepted " +
                    "account=$accountCode nodeCount=${nodes.size}"
        )
        // Despite its name, this value is a CategoriesSnapshot, not a CategoriesSource.
        val source = snapshotFactory.createSnapshot(accountCode, nodes)
        applySnapshot(
            accountCode = accountCode,
            snapshot = source,
            freshness = CategoriesFreshness.FRESH,
            syncStatus = CategoriesSyncStatus.IDLE,
            source = CategoriesSource.SERVER,
            initialized = true,
            markAsFreshSnapshot = true,
            lastError = null,
        )
    }

    /**
     * Suspends until any sync it starts has finished, so callers resume only after the final state
     * has been published.
     */
    suspend fun refreshTradeCategories(source: Any) {
        val accountCode = tradingAccountRepository.accountId
        logDebug(
            "tradeFlow CategoriesStore refreshTradeCategories start " +
                    "account=$accountCode source=${sourceName(source)}"
        )
        // With no active account the store is cleared and nothing is read or synced.
        if (accountCode.isEmpty()) {
            onAccountChanged("")
            return
        }
        // Passes onAccountChanged's stale check by construction and aligns the state's
        // accountCode, which the apply methods below require through isCurrentAccount.
        onAccountChanged(accountCode)
        val cachedNodes = categoryRepository.getCategories(accountCode)
        // Built even when the cache is empty, because its root count is logged and its fingerprint
        // is handed to the sync in the stale branch.
        val cachedSnapshot = snapshotFactory.createSnapshot(accountCode, cachedNodes)
        val hasCache = cachedNodes.isNotEmpty()
        val isOutdated = categoryRepository.isCacheOutdated(accountCode)
        logDebug(
            "tradeFlow CategoriesStore refreshTradeCategories cacheStatus " +
                    "account=$accountCode source=${sourceName(source)} hasCache=$hasCache " +
                    "isOutdated=$isOutdated rootCount=${cachedSnapshot.treeMap.size}"
        )
        // No cache: publish an initialized empty state marked SYNCING so observers can tell a load
        // in progress from an uninitialized store, then sync with no prior fingerprint.
        if (!hasCache) {
            logDebug(
                "tradeFlow CategoriesStore refreshTradeCategories branch=noCache " +
                        "account=$accountCode source=${sourceName(source)}"
            )
            applyEmptyState(
                accountCode = accountCode,
                syncStatus = CategoriesSyncStatus.SYNCING,
                initialized = true,
                lastError = null,
            )
            startTradeSyncIfNeeded(accountCode, source, staleFingerprintBeforeSync = null)
            return
        }
        // Cache present and not outdated: publish it as fresh server data and skip the sync
        // entirely.
        if (!isOutdated) {
            logDebug(
                "tradeFlow CategoriesStore refreshTradeCategories branch=freshCache " +
                        "account=$accountCode source=${sourceName(source)}"
            )
            applySnapshot(
                accountCode = accountCode,
                snapshot = cachedSnapshot,
                freshness = CategoriesFreshness.FRESH,
                syncStatus = CategoriesSyncStatus.IDLE,
                source = CategoriesSource.SERVER,
                initialized = true,
                markAsFreshSnapshot = true,
                lastError = null,
            )
            return
        }
        logDebug(
            "tradeFlow CategoriesStore refreshTradeCategories branch=staleCache " +
                    "account=$accountCode source=${sourceName(source)} " +
                    "fingerprintCategoryCount=${cachedSnapshot.fingerprint.categories.size}"
        )
        // Cache present but outdated: show it as STALE while syncing; markAsFreshSnapshot is
        // false, so freshSnapshot keeps whatever fresh data was already held.
        applySnapshot(
            accountCode = accountCode,
            snapshot = cachedSnapshot,
            freshness = CategoriesFreshness.STALE,
            syncStatus = CategoriesSyncStatus.SYNCING,
            source = CategoriesSource.CACHE,
            initialized = true,
            markAsFreshSnapshot = false,
            lastError = null,
        )
        startTradeSyncIfNeeded(
            accountCode = accountCode,
            source = source,
            staleFingerprintBeforeSync = cachedSnapshot.fingerprint,
        )
    }

    /**
     * If another sync for this account is running, returns at once and leaves the state as the
     * caller just published it, for example SYNCING.
     */
    private suspend fun startTradeSyncIfNeeded(
        accountCode: String,
        source: Any,
        staleFingerprintBeforeSync: CategoriesFingerprint?,
    ) {
        if (!inProgressAccounts.add(accountCode)) {
            logDebug(
                "tradeFlow CategoriesStore startTradeSyncIfNeeded skipInProgress " +
                        "account=$accountCode source=${sourceName(source)}"
            )
            return
        }
        logDebug(
            "tradeFlow CategoriesStore startTradeSyncIfNeeded begin " +
                    "account=$accountCode source=${sourceName(source)}"
        )
        // Any throwable from the sync other than cancellation is recorded through applySyncFailure
        // and counted as failure, and the method goes on.
        var syncError: Throwable? = null
        // On cancellation the finally block still releases the account, but no state is published,
        // so the last published status stays in place.
        val syncSuccess = try {
            syncTradeCategoriesInternal(accountCode, source)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            syncError = throwable
            // A thrown failure is published immediately, and the state is published again from the
            // re-read cache below.
            applySyncFailure(accountCode, throwable)
            false
        } finally {
            // Releasing in finally lets later refreshes sync this account again after success,
            // failure or cancellation.
            inProgressAccounts.remove(accountCode)
        }
        logDebug(
            "tradeFlow CategoriesStore startTradeSyncIfNeeded finish " +
                    "account=$accountCode source=${sourceName(source)} syncSuccess=$syncSuccess"
        )
        // The account may have changed while the sync was suspended; the apply methods repeat a
        // stricter check against the state's own accountCode.
        val currentAccountId = tradingAccountRepository.accountId
        if (currentAccountId != accountCode) {
            logDebug(
                "tradeFlow CategoriesStore startTradeSyncIfNeeded accountChangedAfterSync " +
                        "expected=$accountCode actual=${tradingAccountRepository.accountId}"
            )
            return
        }
        // The outcome is taken from the repository cache after the sync, not from anything
        // syncCategories returned.
        val freshNodes = categoryRepository.getCategories(accountCode)
        if (freshNodes.isEmpty()) {
            // An empty cache after a successful sync cannot arise from
            // syncTradeCategoriesInternal, which reports success only for a non-empty cache, but
            // the check keeps this branch consistent.
            if (syncSuccess) {
                applyEmptyState(
                    accountCode = accountCode,
                    syncStatus = CategoriesSyncStatus.IDLE,
                    initialized = true,
                    lastError = null,
                )
            } else {
                // syncError is null when the sync returned normally but left the cache empty, so
                // the published FAILED state then carries a null lastError.
                applySyncFailure(accountCode, throwable = syncError)
            }
            return
        }
        val freshSnapshot = snapshotFactory.createSnapshot(accountCode, freshNodes)
        // Success means non-empty and not outdated; otherwise the cache is shown as STALE and
        // FAILED, for example when the sync finished but isCacheOutdated still reports true.
        if (syncSuccess) {
            applySnapshot(
                accountCode = accountCode,
                snapshot = freshSnapshot,
                freshness = CategoriesFreshness.FRESH,
                syncStatus = CategoriesSyncStatus.IDLE,
                source = CategoriesSource.SERVER,
                initialized = true,
                markAsFreshSnapshot = true,
                lastError = null,
            )
        } else {
            applySnapshot(
                accountCode = accountCode,
                snapshot = freshSnapshot,
                freshness = CategoriesFreshness.STALE,
                syncStatus = CategoriesSyncStatus.FAILED,
                source = CategoriesSource.CACHE,
                initialized = true,
                markAsFreshSnapshot = false,
                lastError = syncError,
            )
        }
    }

    // The sync counts as successful only when the cache is non-empty and no longer outdated.
    private suspend fun syncTradeCategoriesInternal(
        accountCode: String,
        source: Any,
    ): Boolean {
        logDebug(
            "tradeFlow CategoriesStore syncTradeCategoriesInternal start " +
                    "account=$accountCode source=${sourceName(source)}"
        )
        // The result is discarded; only the repository state read below decides success.
        syncCategories(accountCode, source)
        val hasCache = categoryRepository.getCategories(accountCode).isNotEmpty()
        val isOutdated = categoryRepository.isCacheOutdated(accountCode)
        // For example, five cached nodes that are still outdated give hasCache true and isOutdated
        // true, so the result is false.
        val result = hasCache && !isOutdated
        logDebug(
            "tradeFlow CategoriesStore syncTradeCategoriesInternal result " +
                    "account=$accountCode source=${sourceName(source)} hasCache=$hasCache " +
                    "isOutdated=$isOutdated result=$result"
        )
        return result
    }

    /**
     * Clears only availableSnapshot; freshSnapshot and dataVersion are kept. The next
     * applySnapshot then sees no previous fingerprint and does not advance dataVersion.
     */
    private fun applyEmptyState(
        accountCode: String,
        syncStatus: CategoriesSyncStatus,
        initialized: Boolean,
        lastError: Throwable?,
    ) {
        // Returns early unless both the repository and the stored state point at this account, so
        // late results for a former account are dropped.
        if (!isCurrentAccount(accountCode)) {
            logDebug(
                "tradeFlow CategoriesStore applyEmptyState ignoreStaleAccount " +
                        "account=$accountCode current=${tradingAccountRepository.accountId} store=${stateFlow.value.accountCode}"
            )
            return
        }
        synchronized(lock) {
            // Taken under the lock because the state may have changed since the check above; a
            // mismatch yields a reset state for this account instead of mixing it with another
            // account's fields.
            val current = stateForAccount(accountCode)
            val nextState = current.copy(
                availableSnapshot = null,
                freshness = CategoriesFreshness.EMPTY,
                syncStatus = syncStatus,
                source = CategoriesSource.NONE,
                initialized = initialized,
                lastError = lastError,
            )
            mutableState.value = nextState
            logDebug(
                "tradeFlow CategoriesStore applyEmptyState applied " +
                        "account=$accountCode syncStatus=$syncStatus initialized=$initialized " +
                        "lastError=${errorName(lastError)} next=${describeState(nextState)}"
            )
        }
    }

    /**
     * Does no account check of its own; the account check inside applyEmptyState or applySnapshot
     * decides whether anything is published.
     */
    private fun applySyncFailure(accountCode: String, throwable: Throwable?) {
        val cachedNodes = categoryRepository.getCategories(accountCode)
        logDebug(
            "tradeFlow CategoriesStore applySyncFailure " +
                    "account=$accountCode cachedNodeCount=${cachedNodes.size} " +
                    "throwable=${errorName(throwable)}"
        )
        // With no cache there is nothing to fall back to, so observers get an initialized empty
        // state marked FAILED that carries the error.
        if (cachedNodes.isEmpty()) {
            applyEmptyState(
                accountCode = accountCode,
                syncStatus = CategoriesSyncStatus.FAILED,
                initialized = true,
                lastError = throwable,
            )
        } else {
            applySnapshot(
                accountCode = accountCode,
                snapshot = snapshotFactory.createSnapshot(accountCode, cachedNodes),
                freshness = CategoriesFreshness.STALE,
                syncStatus = CategoriesSyncStatus.FAILED,
                source = CategoriesSource.CACHE,
                initialized = true,
                markAsFreshSnapshot = false,
                lastError = throwable,
            )
        }
    }

    /**
     * Publishes a snapshot with the given status fields; markAsFreshSnapshot decides whether
     * freshSnapshot is replaced too, so freshSnapshot can lag behind availableSnapshot while stale
     * data is shown.
     */
    private fun applySnapshot(
        accountCode: String,
        snapshot: CategoriesSnapshot,
        freshness: CategoriesFreshness,
        syncStatus: CategoriesSyncStatus,
        source: CategoriesSource,
        initialized: Boolean,
        markAsFreshSnapshot: Boolean,
        lastError: Throwable?,
    ) {
        if (!isCurrentAccount(accountCode)) {
            logDebug(
                "tradeFlow CategoriesStore applySnapshot ignoreStaleAccount " +
                        "account=$accountCode current=${tradingAccountRepository.accountId} store=${stateFlow.value.accountCode}"
            )
            return
        }
        synchronized(lock) {
            val current = stateForAccount(accountCode)
            // The data version only advances when an existing fingerprint is replaced by a different one.
            val hasFingerprintChanged =
                current.availableSnapshot?.fingerprint != null &&
                        current.availableSnapshot.fingerprint != snapshot.fingerprint
            // For example, replacing fingerprint F1 with F2 at dataVersion 3 gives 4, republishing
            // F1 keeps 3, and a first snapshot after an empty state also keeps 3.
            val nextState = current.copy(
                availableSnapshot = snapshot,
                freshSnapshot = if (markAsFreshSnapshot) snapshot else current.freshSnapshot,
                freshness = freshness,
                syncStatus = syncStatus,
                source = source,
                initialized = initialized,
                dataVersion = if (hasFingerprintChanged) current.dataVersion + 1L else current.dataVersion,
                lastError = lastError,
            )
            mutableState.value = nextState
            logDebug(
                "tradeFlow CategoriesStore applySnapshot applied " +
                        "account=$accountCode rootCount=${snapshot.treeMap.size} " +
                        "freshness=$freshness syncStatus=$syncStatus source=$source " +
                        "initialized=$initialized markAsFreshSnapshot=$markAsFreshSnapshot " +
                        "fingerprintChanged=$hasFingerprintChanged next=${describeState(nextState)} " +
                        "lastError=${errorName(lastError)}"
            )
        }
    }

    /**
     * Must be called under lock; the reset mirrors the one in onAccountChanged and, like it, keeps
     * dataVersion.
     */
    private fun stateForAccount(accountCode: String): CategoriesStoreState {
        val current = mutableState.value
        return if (current.accountCode == accountCode) {
            current
        } else {
            current.copy(
                accountCode = accountCode,
                availableSnapshot = null,
                freshSnapshot = null,
                freshness = CategoriesFreshness.EMPTY,
                syncStatus = CategoriesSyncStatus.IDLE,
                source = CategoriesSource.NONE,
                initialized = false,
                lastError = null,
            )
        }
    }

    /**
     * An empty code is never current; otherwise the repository id and the state's accountCode must
     * both match, so repository "A" with state "B" gives false until onAccountChanged("A") has
     * run.
     */
    private fun isCurrentAccount(accountCode: String): Boolean {
        if (accountCode.isEmpty()) {
            return false
        }
        val currentAccountId = tradingAccountRepository.accountId
        val snapshotAccountCode = stateFlow.value.accountCode
        return currentAccountId == accountCode && snapshotAccountCode == accountCode
    }

    /**
     * simpleName is empty for anonymous classes, so the fallback takes the binary name after its
     * last dot, such as Outer$1.
     */
    private fun sourceName(source: Any): String = source::class.java.simpleName.ifEmpty {
        source::class.java.name.substringAfterLast('.')
    }

    /**
     * Logs only the exception's class name, or "null" when there is none.
     */
    private fun errorName(throwable: Throwable?): String = throwable?.javaClass?.simpleName ?: "null"

    /**
     * Compact one-line state summary for the debug logs; snapshots are reduced to their root
     * counts, with 0 for a missing snapshot.
     */
    private fun describeState(state: CategoriesStoreState): String = buildString {
        append("account=")
        append(state.accountCode)
        append(",availableRootCount=")
        append(state.availableSnapshot?.treeMap?.size ?: 0)
        append(",freshRootCount=")
        append(state.freshSnapshot?.treeMap?.size ?: 0)
        append(",freshness=")
        append(state.freshness)
        append(",syncStatus=")
        append(state.syncStatus)
        append(",source=")
        append(state.source)
        append(",initialized=")
        append(state.initialized)
        append(",dataVersion=")
        append(state.dataVersion)
    }
}
