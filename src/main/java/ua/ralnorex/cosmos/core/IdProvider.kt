/*
 * Maps each content string to a random Int id, handing back the stored id on repeats and drawing a
 * fresh one not held by other content.
 */
package ua.ralnorex.cosmos.core

import java.util.concurrent.ConcurrentHashMap

import kotlin.random.Random

class IdProvider {
    private val idsByContent = ConcurrentHashMap<String, Int>()

    @Synchronized
    private fun generateUniqueId(content: String): Int {
        // Checks again under the lock, so two callers missing one key together share one id.
        idsByContent[content]?.let { return it }
        // Draw until the id is not taken by another content
        var id: Int = Random.nextInt()
        while (idsByContent.containsValue(id)) {
            id = Random.nextInt()
        }
        idsByContent[content] = id
        return id
    }

    fun getOrCreateId(name: String): Int =
        idsByContent[name] ?: generateUniqueId(name)
}
