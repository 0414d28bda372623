/*
 * Thread factory that names each thread it creates with a fixed tag and a running number;
 * instances are built only through the companion create().
 */
package com.moengage.core.internal.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names threads as {tag}-{number}
 */
internal class MoEngageDefaultThreadFactory private constructor(
    private val threadTag: String,
) : ThreadFactory {

    /**
     * Starts at 1 and is atomic, so concurrent callers get distinct names such as "tag-1", then
     * "tag-2".
     */
    private val threadCounter: AtomicInteger = AtomicInteger(1)

    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, buildThreadName(threadTag, threadCounter.getAndIncrement()))
    }

    companion object {

        fun create(tag: String): MoEngageDefaultThreadFactory = MoEngageDefaultThreadFactory(tag)
    }
}
