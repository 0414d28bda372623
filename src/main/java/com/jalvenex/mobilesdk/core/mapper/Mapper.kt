/*
 * Base interface for mappers. Its invokeOrNull runs a block and returns null if the block throws
 * any Throwable.
 */
package com.jalvenex.mobilesdk.core.mapper

interface Mapper<Source, Destination> {
    fun <T> invokeOrNull(block: () -> T): T? {
        return try {
            block()

        } catch (ignore: Throwable) {
            null
        }
    }
}
