/*
 * Builds and parses thread names: names start with MoEngage, optionally followed by an instance
 * key and a tag, and the key can later be read back from the name.
 */
package com.moengage.core.internal.thread

internal fun buildThreadName(tag: String, threadNumber: Int) = "${tag}-${threadNumber}"

internal fun buildTagName(tag: String?, instanceKey: String?): String {
    return when (instanceKey) {
        null -> {
            when (tag) {
                null -> "MoEngage"
                else -> "MoEngage-$tag"
            }
        }

        else -> {
            when (tag) {
                null -> "MoEngage-Instance-$instanceKey"
                else -> "MoEngage-Instance-$instanceKey-$tag"
            }
        }
    }
}

internal fun isMoEngageThread(threadName: String) = threadName.startsWith("MoEngage")

internal fun isInstanceThread(threadName: String) = threadName.contains("Instance")

internal fun getInstanceKey(threadName: String) =
    if (isInstanceThread(threadName)) {
        // For "MoEngage-Instance-abc-Worker" the parts are MoEngage, Instance, abc and Worker, so
        // index 2 gives "abc".
        threadName.split("-")[2]
    } else {
        null
    }
