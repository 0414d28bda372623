package com.fenvetro.dxmarket.client.model.atomic

import com.fenvetro.mobtr.api.ChangeRequest
import com.fenvetro.mobtr.model.LiveObject
import com.fenvetro.mobtr.model.LiveObjectRegistry
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The key under which a performer registers its live object. The app's executors start performers on several
 * background threads at once (the favourites' sync, the bonus tasks and the accounts at log-in): two performers that
 * got one key shared one live object, and the second one's cast failed (the favourites' star never reached the server).
 */
class AbstractAtomicRequestPerformerTest {

    @Test
    fun performersStartedOnManyThreadsAtOnceEachGetTheirOwnKey() {
        val keys = ConcurrentHashMap.newKeySet<String>()
        val start = CountDownLatch(1)
        val threads = 8
        val perThread = 5000
        val context = AtomicRequestContext(null, null, null, null)
        val workers = (1..threads).map {
            thread {
                start.await()
                repeat(perThread) {
                    object : AbstractAtomicRequestPerformer(context, null) {
                        override fun performRequest(liveObjectId: String): Boolean = keys.add(liveObjectId)
                        override fun constructActionRequest(liveObject: LiveObject): ChangeRequest = error("not sent")
                        override fun constructLiveObject(id: String, registry: LiveObjectRegistry): LiveObject = error("not sent")
                    }.execute()
                }
            }
        }
        start.countDown()
        workers.forEach { it.join() }
        assertEquals(threads * perThread, keys.size)
    }
}
