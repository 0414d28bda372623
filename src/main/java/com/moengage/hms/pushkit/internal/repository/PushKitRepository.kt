package com.moengage.hms.pushkit.internal.repository

/**
 * PushKitRepository delegates all calls to the local data source.
 */
internal class PushKitRepository(private val localRepository: LocalRepository) :
  LocalRepository by localRepository
