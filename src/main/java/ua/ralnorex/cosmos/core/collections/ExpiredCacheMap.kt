/*
 * Wraps a size-bounded LruCache whose entries also expire after a lifetime given in seconds, each
 * entry stamped when it was last written or read. A daemon thread, started only when both the
 * lifetime and the timer interval are positive, sleeps the interval in seconds and then calls
 * evictExpired, forever. The keys list mirrors the cache's keys so expiry can be scanned, kept in
 * step by put and by entryRemoved; cache access goes through synchronized blocks on the cache.
 */
package ua.ralnorex.cosmos.core.collections

import android.util.LruCache

@Suppress("TooGenericExceptionCaught")
class ExpiredCacheMap<K, T>(
    objectTimeToLive: Long,
    timerInterval: Long,
    maxItems: Int
) {
    private val cache: LruCache<Any, CacheObject>
    /**
     * Seconds to milliseconds: an objectTimeToLive of 60 gives 60000.
     */
    private val timeToLive: Long = objectTimeToLive * 1000
    private val keys = ArrayList<Any>()

    init {
        cache = object : LruCache<Any, CacheObject>(maxItems) {
            override fun entryRemoved(evicted: Boolean, key: Any, oldValue: CacheObject, newValue: CacheObject?) {
                // newValue is null only when the entry is evicted or removed, not replaced, so
                // only then is the key dropped from keys.
                if (newValue == null) keys.remove(key)
            }
        }
        if (timeToLive > 0 && timerInterval > 0) {
            // Daemon thread that periodically drops expired entries
            val cleanerThread = Thread {
                while (true) {
                    try {
                        Thread.sleep(1000 * timerInterval)
                    } catch (ex: InterruptedException) {
                        ex.printStackTrace()
                    }
                    evictExpired()
                }
            }
            cleanerThread.isDaemon = true
            cleanerThread.start()
        }
    }

    fun evictExpired() {
        val now = System.currentTimeMillis()
        val keysToRemove: ArrayList<Any>
        synchronized(cache) {
            keysToRemove = ArrayList(cache.size() / 2 + 1)
            val snapshot = cache.snapshot()
            for (k in keys) {
                val v = snapshot[k]
                // Strict comparison: an entry stamped at 1000 with a 60000 ms lifetime is removed
                // only once now passes 61000.
                if (v != null && now > v.timestamp + timeToLive) {
                    keysToRemove.add(k)
                }
            }
        }
        for (k in keysToRemove) {
            // entryRemoved drops the key from keys as the entry leaves.
            synchronized(cache) { cache.remove(k) }
            Thread.yield()
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: Any): T? =
        synchronized(cache) {
            cache[key]?.let {
                // Reading refreshes the timestamp, so an entry read more often than its lifetime
                // never expires.
                it.timestamp = System.currentTimeMillis()
                return it.value
            }
        }

    fun put(key: Any, value: T) {
        synchronized(cache) {
            cache.put(key, CacheObject(value))
            if (!keys.contains(key)) keys.add(key)
        }
    }

    private inner class CacheObject(var value: T?) {
        var timestamp = System.currentTimeMillis()
    }

}
